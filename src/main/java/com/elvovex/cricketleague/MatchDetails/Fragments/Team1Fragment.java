/*
 * Lists the first team's squad for the current match. When the view is created, it requests the
 * match squads from the live API and binds the teama squad to a RecyclerView through SquadAdapter.
 * A swipe-to-refresh runs the same request again. Each run shows a loader overlay and hides it on
 * success, on a response that cannot be read, or on network failure. The match id comes from
 * SavePref.getItem() and the API token from the static settings in SplashActivity.
 */
package com.elvovex.cricketleague.MatchDetails.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.LiveCricParsing.LiveApiBaseUrl;
import com.elvovex.cricketleague.LiveCricParsing.LiveRetrofitService;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.elvovex.cricketleague.Squads.SquadsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Team1Fragment extends Fragment {

    SavePref savePref;
    LinearLayout loaderlayout;
    LiveRetrofitService liveRetrofitService;
    RecyclerView recyclerview;
    LinearLayout l_nodata;

    /**
     * The overlay is clickable while shown, so touches stop at it instead of reaching views
     * underneath.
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
        View v=inflater.inflate(R.layout.fragment_team1,container,false);
        l_nodata=(LinearLayout)v.findViewById(R.id.l_nodata);
        final SwipeRefreshLayout mSwipeRefreshLayout =
                (SwipeRefreshLayout)v.findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The request is asynchronous, so the swipe spinner is stopped right away
                        // and the loader overlay serves as the progress indicator until the
                        // callback arrives.
                        getSquad();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        // loaderlayout must be set before getSquad runs, because showLoader uses it immediately.
        loaderlayout=(LinearLayout)v.findViewById(R.id.loaderlayout);
        savePref=new SavePref(getActivity());
        liveRetrofitService= LiveApiBaseUrl.getClient().create(LiveRetrofitService.class);
        loaderlayout=(LinearLayout)v.findViewById(R.id.loaderlayout);
        recyclerview=(RecyclerView)v.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemViewCacheSize(0);
        getSquad();
        return v;
    }
    private void getSquad() {
        showLoader();
        // The match id is turned into a string by concatenation, and Retrofit delivers the
        // callback on the Android main thread, so views can be updated there.
        liveRetrofitService.getMatchesSquads(""+SavePref.getItem().getMatchId(),
                SplashActivity.settingsDetailModel.getApi_token()).enqueue(new Callback<SquadsModel>() {
            @Override
            public void onResponse(Call<SquadsModel> call, final Response<SquadsModel> response) {
                try {
                    // Only the teama squad is shown here. A null body or missing team throws into
                    // the catch below, which hides the loader and leaves the previous list in
                    // place.
                    recyclerview.setAdapter(new SquadAdapter(getActivity(),response.body().getResponse().getTeama().getSquads()));
                    recyclerview.hasFixedSize();
                    recyclerview.setHasFixedSize(true);
                    recyclerview.setItemViewCacheSize(0);
                    hideLoader();
                }catch (Exception e){
                    hideLoader();
                    Log.e("Exceptioneee",String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<SquadsModel> call, Throwable t) {
                // Network or conversion failures end here, and only the loader is dismissed.
                hideLoader();
                Log.e("ExceptioneeeFail",String.valueOf(t.getMessage()));
                t.printStackTrace();

            }

        });
    }

}
