/*
 * Shows a match scorecard. When the view is created, it fills a header with both teams' short
 * names, logos and status note from the match held in SavePref.getItem() and adds a banner ad. It
 * then requests the match details from the live API and binds the innings to a RecyclerView
 * through InningsAdapter. A loader overlay is shown before the request and hidden on each outcome:
 * success, empty innings, an exception while reading the response, or network failure. The banner
 * is created for each view and destroyed in onDestroyView.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.LiveCricParsing.LiveApiBaseUrl;
import com.elvovex.cricketleague.LiveCricParsing.LiveRetrofitService;
import com.elvovex.cricketleague.MatchDetails.MatchDetailsModel;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreCardFragment extends Fragment {

    SavePref savePref;
    private AdView adView;
    private LinearLayout scoreLayout;
    LinearLayout loaderlayout;
    LiveRetrofitService liveRetrofitService;
    RecyclerView recyclerview;
    TextView team1tv,team2tv,descriptiontv;
    ImageView team1iv,team2iv;
    /**
     * Making the overlay clickable means taps land on it instead of passing through to views
     * underneath while the request runs.
     */
    public void showLoader(){
        loaderlayout.setVisibility(View.VISIBLE);
        loaderlayout.setClickable(true);
    }
    public void hideLoader(){
        loaderlayout.setVisibility(View.GONE);
        loaderlayout.setClickable(false);
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_score_card,container,false);
        savePref=new SavePref(getActivity());
        scoreLayout=v.findViewById(R.id.score_card_layout);
        adView=new AdView(getContext());
        adView.setAdUnitId(getResources().getString(R.string.banner_ad));
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Index 1 makes the banner the second child of the score card layout, after the first
        // child declared in the layout file.
        scoreLayout.addView(adView,1);
        adView.loadAd(adRequest);
        loaderlayout=(LinearLayout)v.findViewById(R.id.loaderlayout);
        liveRetrofitService= LiveApiBaseUrl.getClient().create(LiveRetrofitService.class);
        team1tv=(TextView)v.findViewById(R.id.team1tv);
        team2tv=(TextView)v.findViewById(R.id.team2tv);
        descriptiontv=(TextView)v.findViewById(R.id.descriptiontv);
        team1iv=(ImageView)v.findViewById(R.id.team1iv);
        team2iv=(ImageView)v.findViewById(R.id.team2iv);
        // These reads expect SavePref.getItem() to already hold the selected match with both teams
        // set.
        team1tv.setText(SavePref.getItem().getTeama().getShortName());
        team2tv.setText(SavePref.getItem().getTeamb().getShortName());
        descriptiontv.setText(SavePref.getItem().getStatusNote());
        try{
            // A failure while loading either logo is caught here, so the list setup and the
            // request below still run.
            Glide.with(getActivity()).load(SavePref.getItem().getTeama().getLogoUrl()).into(team1iv);
            Glide.with(getActivity()).load(SavePref.getItem().getTeamb().getLogoUrl()).into(team2iv);
        }catch (Exception e){

        }
        recyclerview=(RecyclerView)v.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemViewCacheSize(0);
        // Called last, after loaderlayout and recyclerview are found, because it shows the loader
        // at once and its callback writes to the list.
        getScoreCard();
        return v;
    }

    @Override
    public void onDestroyView() {
        // The banner belongs to this view only, so it is released with it, and a recreated view
        // builds a new one.
        adView.destroy();
        super.onDestroyView();
    }

    private void getScoreCard() {
        showLoader();
        // The match id is turned into a string by concatenation, and the token comes from the
        // static settings in SplashActivity. Retrofit runs the call in the background and delivers
        // the callback on the Android main thread, so views can be updated there.
        liveRetrofitService.getMatchesDetails(""+SavePref.getItem().getMatchId(),
                SplashActivity.settingsDetailModel.getApi_token()).enqueue(new Callback<MatchDetailsModel>() {
            @Override
            public void onResponse(Call<MatchDetailsModel> call, final Response<MatchDetailsModel> response) {
                try {
                    // A null body, as on an HTTP error, throws here and lands in the catch, which
                    // still hides the loader. An empty innings list leaves the list without an
                    // adapter.
                    if(response.body().getResponse().getInnings().size()!=0) {
                        recyclerview.setAdapter(new InningsAdapter(getActivity(),response.body().getResponse().getInnings()));
                        recyclerview.hasFixedSize();
                        recyclerview.setHasFixedSize(true);
                        recyclerview.setItemViewCacheSize(0);
                    }
                    hideLoader();
                }catch (Exception e){
                    hideLoader();
                    Log.e("Exceptioneee",String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<MatchDetailsModel> call, Throwable t) {
                // Network or conversion failures end here, and only the loader is dismissed.
                hideLoader();
                Log.e("ExceptioneeeFail",String.valueOf(t.getMessage()));
                t.printStackTrace();

            }

        });
    }

}
