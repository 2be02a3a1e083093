/*
 * Declares the Retrofit endpoints for match data. LiveApiBaseUrl.getClient() supplies the base URL
 * that these relative paths resolve against, and the fragments create the implementation from it.
 * The match list takes status, token, per_page and paged as query strings. The four per-match
 * calls put task_id into the path and send only the token.
 */
package com.elvovex.cricketleague.LiveCricParsing;

import com.elvovex.cricketleague.LiveCric.MatchesModel;
import com.elvovex.cricketleague.LiveFeeds.LiveFeedModel;
import com.elvovex.cricketleague.MatchDetails.MatchDetailsModel;
import com.elvovex.cricketleague.MatchInformation.MatchInfoModel;
import com.elvovex.cricketleague.Squads.SquadsModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveRetrofitService {

    /**
     * Every parameter is a String, so numbers such as per_page travel as text like "50".
     */
    @GET("matches/?")
    Call<MatchesModel> getMatches(
            @Query("status") String status,
            @Query("token") String token,
            @Query("per_page") String per_page,
            @Query("paged") String paged);
    @GET("matches/{task_id}/live?")
    Call<LiveFeedModel> getMatchLiveInfo(@Path("task_id") String task_id,
                                         @Query("token") String token);


    @GET("matches/{task_id}/info?")
    Call<MatchInfoModel> getMatchesInfos(@Path("task_id") String task_id,
                                                @Query("token") String token);
    @GET("matches/{task_id}/squads?")
    Call<SquadsModel> getMatchesSquads(@Path("task_id") String task_id,
                                    @Query("token") String token);
    @GET("matches/{task_id}/scorecard?")
    Call<MatchDetailsModel> getMatchesDetails(@Path("task_id") String task_id,
                                    @Query("token") String token);

}
