package com.elvovex.cricketleague.LiveCricParsing;

import com.elvovex.cricketleague.RetrofitUtils.ApiBaseUrl;

import retrofit2.Retrofit;

public class LiveApiBaseUrl {

    // the cricket data service's address: a run or a test points it at another server
    public static String baseUrl = "https://rest.entitysport.com/v2/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = ApiBaseUrl.create(baseUrl);
        }
        return retrofit;
    }
}
