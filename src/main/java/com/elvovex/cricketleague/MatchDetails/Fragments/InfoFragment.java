/*
 * Shows the saved match's summary. Team names, logos and status note come straight from the
 * SavePref item, and the series, title, start date, venue and toss come from a Retrofit match-info
 * call. A banner ad is built in code, inserted into the info layout and destroyed with the view.
 * Tapping either team block opens SquadsActivity. The loader overlay is shown while the info call
 * is in flight and hidden on both the response and failure paths.
 */
package com.elvovex.cricketleague.MatchDetails.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.LiveCricParsing.LiveApiBaseUrl;
import com.elvovex.cricketleague.LiveCricParsing.LiveRetrofitService;
import com.elvovex.cricketleague.MatchInformation.MatchInfoModel;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoFragment extends Fragment {
    TextView seriesnametv, matchnametv, venuetv, dateandtimetv, tosstv, team1tv, team2tv;
    ImageView team1iv, team2iv;

    RelativeLayout rl2, rl1;
    LiveRetrofitService liveRetrofitService;
    LinearLayout loaderlayout;
    SavePref savePref;
    TextView descriptiontv;
    /**
     * Created in onCreateView and destroyed in onDestroyView.
     */
    private AdView adView;
    private LinearLayout infoLayout;


    public void showLoader() {
        loaderlayout.setVisibility(View.VISIBLE);
        loaderlayout.setClickable(true);
    }

    public void hideLoader() {
        loaderlayout.setVisibility(View.GONE);
        loaderlayout.setClickable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        savePref = new SavePref(getActivity());
        infoLayout = view.findViewById(R.id.info_layout);

        adView = new AdView(getContext());

        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId(getResources().getString(R.string.banner_ad));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Index 1 places the banner after the layout's first child. info_layout must already hold
        // at least one child, because addView throws for an index past the child count.
        infoLayout.addView(adView, 1);

        adView.loadAd(adRequest);
        loaderlayout = view.findViewById(R.id.loaderlayout);
        savePref = new SavePref(getActivity());
        liveRetrofitService = LiveApiBaseUrl.getClient().create(LiveRetrofitService.class);
        seriesnametv = view.findViewById(R.id.seriesnametv);
        matchnametv = view.findViewById(R.id.matchnametv);
        dateandtimetv = view.findViewById(R.id.dateandtimetv);
        venuetv = view.findViewById(R.id.venuetv);
        tosstv = view.findViewById(R.id.tosstv);
        rl2 = view.findViewById(R.id.rl2);
        rl1 = view.findViewById(R.id.rl1);
        team1tv = view.findViewById(R.id.team1tv);
        team2tv = view.findViewById(R.id.team2tv);
        descriptiontv = view.findViewById(R.id.descriptiontv);
        team1iv = view.findViewById(R.id.team1iv);
        team2iv = view.findViewById(R.id.team2iv);

        // These fields come from the stored item and are set before the network call, so they show
        // even if the info request fails.
        team1tv.setText(savePref.getItem().getTeama().getShortName());
        team2tv.setText(savePref.getItem().getTeamb().getShortName());
        descriptiontv.setText(savePref.getItem().getStatusNote());
        // Logo failures are swallowed so that the click handlers and the info call below still
        // run.
        try {
            Glide.with(getActivity()).load(savePref.getItem().getTeama().getLogoUrl()).into(team1iv);
            Glide.with(getActivity()).load(savePref.getItem().getTeamb().getLogoUrl()).into(team2iv);
        } catch (Exception e) {
        }


        // Both team blocks open the same SquadsActivity with no extras, so which team was tapped
        // is not passed on.
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.disablefor1sec(v);
                Intent i = new Intent(getActivity(), SquadsActivity.class);
                startActivity(i);
            }
        });
        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.disablefor1sec(v);
                Intent i = new Intent(getActivity(), SquadsActivity.class);
                startActivity(i);
            }
        });
        getMatchInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The ad is destroyed before the view hierarchy is torn down, and a new one is built on
        // the next onCreateView.
        adView.destroy();
        super.onDestroyView();
    }

    private void getMatchInfo() {
        showLoader();
        // The match id and API token are passed as call arguments. Retrofit delivers callbacks on
        // the main thread on Android, so views are set directly.
        liveRetrofitService.getMatchesInfos("" + savePref.getItem().getMatchId(), SplashActivity.settingsDetailModel.getApi_token()).enqueue(new Callback<MatchInfoModel>() {
            @Override
            public void onResponse(Call<MatchInfoModel> call, final Response<MatchInfoModel> response) {
                try {
                    // body() is null for a non-success HTTP status. That, or any missing nested
                    // object, throws inside this try, and the catch hides the loader and logs the
                    // message. Fields set before the failing line keep their new text.
                    MatchInfoModel bean = response.body();
                    seriesnametv.setText(bean.getResponse().getCompetition().getTitle());
                    matchnametv.setText(bean.getResponse().getTitle());
                    dateandtimetv.setText(bean.getResponse().getDateStart());
                    // Venue is shown as name, comma, location. For example, name "Main Ground"
                    // with location "Springfield" gives "Main Ground, Springfield".
                    venuetv.setText(bean.getResponse().getVenue().getName() + ", " + bean.getResponse().getVenue().getLocation());
                    tosstv.setText(bean.getResponse().getToss().getText());
                    hideLoader();
                } catch (Exception e) {
                    hideLoader();
                    Log.e("Exceptioneee", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<MatchInfoModel> call, Throwable t) {
                hideLoader();
                Log.e("ExceptioneeeFail", String.valueOf(t.getMessage()));

                t.printStackTrace();
            }
        });
    }
}
