/*
 * Shows a list of matches fetched with status "3" on the shared fragment_live layout. The request
 * is made when the view is created and repeated on each swipe-to-refresh. While it runs, the
 * loader overlay is up and the no-data view is hidden. A reply with items installs a fresh
 * LiveCricAdapter of type "3". An empty list, an unreadable body or a failed call shows the
 * no-data view instead, and the loader is hidden on every path.
 */
package com.elvovex.cricketleague.LiveCricParsing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.LiveCric.MatchesModel;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveFragment extends Fragment {
    RecyclerView recyclerview;
    LiveRetrofitService liveRetrofitService;

    /**
     * The overlay is made clickable so it takes the taps it receives while loading.
     */
    public void showLoader() {
        loaderlayout.setVisibility(View.VISIBLE);
        loaderlayout.setClickable(true);
    }


    public void hideLoader() {
        loaderlayout.setVisibility(View.GONE);
        loaderlayout.setClickable(false);
    }

    LinearLayout loaderlayout;
    SavePref savePref;
    LinearLayout l_nodata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        l_nodata = view.findViewById(R.id.l_nodata);
        final SwipeRefreshLayout mSwipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getMatches();
                        // The refresh spinner is cleared right after queuing; the overlay covers
                        // the wait.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        loaderlayout = view.findViewById(R.id.loaderlayout);
        savePref = new SavePref(getActivity());
        liveRetrofitService = LiveApiBaseUrl.getClient().create(LiveRetrofitService.class);
        loaderlayout = view.findViewById(R.id.loaderlayout);
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemViewCacheSize(0);

        // This call comes after every field it uses has been assigned, since getMatches touches
        // the loader, l_nodata, the list and the service.
        getMatches();
        return view;
    }

    private void getMatches() {
        showLoader();
        l_nodata.setVisibility(View.GONE);
        // The token comes from SplashActivity's static settings when each request is made, so
        // those settings must be loaded by then. Only the first page of 50 is asked for.
        liveRetrofitService.getMatches("3", SplashActivity.settingsDetailModel.getApi_token(), "50"
                ,"1").enqueue(new Callback<MatchesModel>() {

            @Override
            public void onResponse(Call<MatchesModel> call, final Response<MatchesModel> response) {

                try {
                    recyclerview.setAdapter(new LiveCricAdapter(getActivity(), response.body().getResponse().getItems(),"3"));
                    // An empty items list still installs an empty adapter, replacing any old rows,
                    // and then the no-data view is shown.
                    if (response.body().getResponse().getItems().size() == 0) {
                        l_nodata.setVisibility(View.VISIBLE);
                    }

                    recyclerview.hasFixedSize();
                    recyclerview.setHasFixedSize(true);
                    recyclerview.setItemViewCacheSize(0);
                    hideLoader();
                } catch (Exception ex) {
                    // A null body from a non-2xx reply, or a null response or items, throws above
                    // and ends here.
                    l_nodata.setVisibility(View.VISIBLE);
                    hideLoader();
                }
            }

            @Override
            public void onFailure(Call<MatchesModel> call, Throwable t) {
                l_nodata.setVisibility(View.VISIBLE);
                hideLoader();
                t.printStackTrace();
            }
        });
    }
}
