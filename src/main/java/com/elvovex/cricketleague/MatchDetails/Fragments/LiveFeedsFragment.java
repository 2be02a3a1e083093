/*
 * Shows the live state of the match held by SavePref: team names and logos, two batsmen and two
 * bowlers with their figures, a grid of recent scores, and each team's full score line.
 * onCreateView inserts a banner ad and binds every view, then starts two asynchronous Retrofit
 * requests that share one loader overlay. Each callback fills only its own views and hides the
 * loader on success, on a parse error inside its try block, or on a network failure. onDestroyView
 * releases the banner.
 */
package com.elvovex.cricketleague.MatchDetails.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.LiveCric.Item;
import com.elvovex.cricketleague.LiveCricParsing.LiveApiBaseUrl;
import com.elvovex.cricketleague.LiveCricParsing.LiveRetrofitService;
import com.elvovex.cricketleague.LiveFeeds.LiveFeedModel;
import com.elvovex.cricketleague.MatchDetails.MatchDetailsModel;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view field is bound once in onCreateView and later written only from the request
 * callbacks.
 */
public class LiveFeedsFragment extends Fragment {
    LinearLayout loaderlayout;
    RecyclerView recyclerview;
    SavePref savePref;

    private AdView adView;
    private LinearLayout liveLayout;
    LiveRetrofitService liveRetrofitService;
    ImageView team1iv,team2iv;
    /**
     * Names ending in 2 show the entry at index 1 of the batsmen or bowlers list, and the plain
     * names show the entry at index 0.
     */
    TextView team1tv,team2tv,scoretv1,scoretv2,cricketernametv,cricketernametv2,runstv,runstv2,ballstv,ballstv2,fourstv,fourstv2,sixestv,sixestv2,strikeratestv,strikeratestv2,econtv,econtv2,maidenstv,maidenstv2,wicketstv,wicketstv2,bowrunstv,bowrunstv2,overstv,overstv2,bowlercricketernametv2,bowlercricketernametv;

    /**
     * Making the overlay clickable lets it consume any touch that reaches it while a request runs;
     * hideLoader undoes both the visibility and the click setting.
     */
    public void showLoader() {
        loaderlayout.setVisibility(View.VISIBLE);
        loaderlayout.setClickable(true);

    }

    public void hideLoader() {
        loaderlayout.setVisibility(View.GONE);
        loaderlayout.setClickable(false);
    }

    public LiveFeedsFragment() {
        // Required empty public constructor
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_feeds, container, false);
        savePref = new SavePref(getActivity());
        // The banner is built in code, with the unit id taken from a string resource, and it is
        // loaded only after it has been added to the layout.
        adView = new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad));
        liveLayout = (LinearLayout) view.findViewById(R.id.live_feed_layout);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Index 1 puts the banner after the first child of live_feed_layout, so that layout must
        // already have at least one child or addView throws.
        liveLayout.addView(adView, 1);
        adView.loadAd(adRequest);
        loaderlayout = (LinearLayout) view.findViewById(R.id.loaderlayout);
        // One service instance serves both requests started at the end of this method.
        liveRetrofitService = LiveApiBaseUrl.getClient().create(LiveRetrofitService.class);
        team1tv = view.findViewById(R.id.team1tv);
        team2tv = view.findViewById(R.id.team2tv);
        team1iv = view.findViewById(R.id.team1iv);
        team2iv = view.findViewById(R.id.team2iv);
        scoretv1 = view.findViewById(R.id.scoretv1);
        scoretv2 = view.findViewById(R.id.scoretv2);
        cricketernametv2 = view.findViewById(R.id.cricketernametv2);
        cricketernametv = view.findViewById(R.id.cricketernametv);
        runstv2 = view.findViewById(R.id.runstv2);
        runstv = view.findViewById(R.id.runstv);
        ballstv2 = view.findViewById(R.id.ballstv2);
        ballstv = view.findViewById(R.id.ballstv);
        fourstv2 = view.findViewById(R.id.fourstv2);
        fourstv = view.findViewById(R.id.fourstv);
        sixestv2 = view.findViewById(R.id.sixestv2);
        sixestv = view.findViewById(R.id.sixestv);
        strikeratestv2 = view.findViewById(R.id.strikeratestv2);
        strikeratestv = view.findViewById(R.id.strikeratestv);
        econtv2 = view.findViewById(R.id.econtv2);
        econtv = view.findViewById(R.id.econtv);
        maidenstv2 = view.findViewById(R.id.maidenstv2);
        maidenstv = view.findViewById(R.id.maidenstv);
        wicketstv2 = view.findViewById(R.id.wicketstv2);
        wicketstv = view.findViewById(R.id.wicketstv);
        bowrunstv2 = view.findViewById(R.id.bowrunstv2);
        bowrunstv = view.findViewById(R.id.bowrunstv);
        overstv2 = view.findViewById(R.id.overstv2);
        overstv = view.findViewById(R.id.overstv);
        bowlercricketernametv2 = view.findViewById(R.id.bowlercricketernametv2);
        bowlercricketernametv = view.findViewById(R.id.bowlercricketernametv);
        recyclerview = view.findViewById(R.id.recyclerview);
        // The grid has six columns and each comma-separated recent score takes one cell, so eight
        // entries fill one row of six and two cells of the next. A cache size of 0 keeps no views
        // detached from the screen in RecyclerView's view cache.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemViewCacheSize(0);

        // Both calls return at once. Their replies may arrive in either order and touch separate
        // views, and each reply hides the shared loader when it completes.
        getLiveFeed();
        getScores();
        return view;
    }




    @Override
    public void onDestroyView() {
        // The banner is destroyed together with the view hierarchy it was added to; a later
        // onCreateView builds a new one.
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * Requests batting and bowling data for the stored match id, which is turned into a string by
     * concatenation, and sends the API token from SplashActivity's settings.
     */
    private void getLiveFeed() {
        showLoader();
        Log.w("MatchIds",SavePref.getItem().getMatchId()+"");

        Call<LiveFeedModel> model = liveRetrofitService.getMatchLiveInfo(SavePref.getItem().getMatchId() + "", SplashActivity.settingsDetailModel.getApi_token());
        model.enqueue(new Callback<LiveFeedModel>() {
            @Override
            public void onResponse(Call<LiveFeedModel> call, final Response<LiveFeedModel> response) {
                try {
                    Log.w("LiveFeedModel",response.body().getResponse().getBatsmen().toString());
                    LiveFeedModel liveFeedModel = response.body();
                    SavePref savePref = new SavePref(getActivity());
                    Item item = SavePref.getItem();

                    // Team names and logos come from the stored item, not from this response.
                    team1tv.setText(item.getTeama().getName());
                    team2tv.setText(item.getTeamb().getName());
                    Log.w("TeamsNames",item.getTeama().getName()+"\n"+item.getTeamb().getName());
                    // Failures while loading logos are ignored so that the statistics below are
                    // still filled.
                    try {
                        Glide.with(getActivity()).load(item.getTeama().getLogoUrl()).into(team1iv);
                        Glide.with(getActivity()).load(item.getTeamb().getLogoUrl()).into(team2iv);
                    } catch (Exception ignored) {

                    }
                    //batsmen
                    cricketernametv2.setText(liveFeedModel.getResponse().getBatsmen().get(1).getName());
                    cricketernametv.setText(liveFeedModel.getResponse().getBatsmen().get(0).getName());
                    runstv2.setText(liveFeedModel.getResponse().getBatsmen().get(1).getRuns());
                    runstv.setText(liveFeedModel.getResponse().getBatsmen().get(0).getRuns());
                    ballstv2.setText(liveFeedModel.getResponse().getBatsmen().get(1).getBallsFaced());
                    ballstv.setText(liveFeedModel.getResponse().getBatsmen().get(0).getBallsFaced());
                    fourstv2.setText(liveFeedModel.getResponse().getBatsmen().get(1).getFours());
                    fourstv.setText(liveFeedModel.getResponse().getBatsmen().get(0).getFours());
                    sixestv2.setText(liveFeedModel.getResponse().getBatsmen().get(1).getSixes());
                    sixestv.setText(liveFeedModel.getResponse().getBatsmen().get(0).getSixes());
                    strikeratestv2.setText(liveFeedModel.getResponse().getBatsmen().get(1).getStrikeRate());
                    strikeratestv.setText(liveFeedModel.getResponse().getBatsmen().get(0).getStrikeRate());
                    //bowlers
                    econtv2.setText(liveFeedModel.getResponse().getBowlers().get(1).getEcon());
                    econtv.setText(liveFeedModel.getResponse().getBowlers().get(0).getEcon());
                    maidenstv2.setText(liveFeedModel.getResponse().getBowlers().get(1).getMaidens());
                    maidenstv.setText(liveFeedModel.getResponse().getBowlers().get(0).getMaidens());
                    wicketstv2.setText(liveFeedModel.getResponse().getBowlers().get(1).getWickets());
                    wicketstv.setText(liveFeedModel.getResponse().getBowlers().get(0).getWickets());
                    bowrunstv2.setText(liveFeedModel.getResponse().getBowlers().get(1).getRunsConceded());
                    bowrunstv.setText(liveFeedModel.getResponse().getBowlers().get(0).getRunsConceded());
                    // Overs and bowler names are concatenated with an empty string, so a null
                    // value is shown as the text null instead of throwing.
                    overstv2.setText(liveFeedModel.getResponse().getBowlers().get(1).getOvers()+"");
                    overstv.setText(liveFeedModel.getResponse().getBowlers().get(0).getOvers()+"");
                    bowlercricketernametv2.setText(liveFeedModel.getResponse().getBowlers().get(1).getName()+"");
                    bowlercricketernametv.setText(liveFeedModel.getResponse().getBowlers().get(0).getName()+"");

                    // The recent-scores string is split on commas into one adapter item per piece.
                    // For example, "1,0,4" gives three cells in the first grid row. If the string
                    // is null, this line throws and no adapter is set.
                    String recentScores = liveFeedModel.getResponse().getLiveInning().getRecentScores();
                    ArrayList<String> items = new ArrayList<String>(Arrays.asList(recentScores.split(",")));

                    // A new adapter replaces any earlier one each time this reply arrives.
                    recyclerview.setAdapter(new Last24BallsAdapter(getActivity(), items));
                    recyclerview.hasFixedSize();
                    recyclerview.setHasFixedSize(true);
                    recyclerview.setItemViewCacheSize(0);

                    hideLoader();
                } catch (Exception e) {
                    hideLoader();
                    Log.e("LiveFeedError",String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<LiveFeedModel> call, Throwable t) {
                // On a network or conversion failure, the loader is hidden and the views keep
                // whatever they already showed.
                hideLoader();
                Log.e("LiveFeedFailer",String.valueOf(t.getMessage()));
                t.printStackTrace();
            }
        });
    }
    /**
     * Requests match details for the same stored id and token, so that each team's full score can
     * be shown.
     */
    private void getScores() {
        showLoader();
        Call<MatchDetailsModel> model = liveRetrofitService.getMatchesDetails(SavePref.getItem().getMatchId() + "", SplashActivity.settingsDetailModel.getApi_token());
        model.enqueue(new Callback<MatchDetailsModel>() {
            @Override
            public void onResponse(Call<MatchDetailsModel> call, final Response<MatchDetailsModel> response) {
                try {
                    // When there are no innings yet, the score views are left unchanged and only
                    // the loader is hidden.
                    if (response.body().getResponse().getInnings().size() != 0) {
                        String score1 = response.body().getResponse().getTeama().getScoresFull();
                        // A line break is added after every closing parenthesis. For example,
                        // "120/4 (18 ov) & 95/2 (10 ov)" shows as "120/4 (18 ov)", then " & 95/2
                        // (10 ov)" on the next line, followed by a trailing break.
                        String value1 = score1.replace(")",")\n");
                        scoretv1.setText(value1);
                        String score2 = response.body().getResponse().getTeamb().getScoresFull();
                        String value2 = score2.replace(")",")\n");
                        scoretv2.setText(value2);
                    }
                    hideLoader();
                } catch (Exception e) {
                    // A null body, a missing team or a null score string lands here, which hides
                    // the loader and leaves both score views as they were.
                    hideLoader();
                    Log.e("Exceptioneee",String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<MatchDetailsModel> call, Throwable t) {
                hideLoader();
                Log.e("ExceptioneeeFail",String.valueOf(t.getMessage()));
                t.printStackTrace();

            }
        });

    }

}
