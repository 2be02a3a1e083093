/*
 * Fetches upcoming match predictions through getUpcomingPred and lists them with
 * PredictionAdapter. onCreateView builds the views, the service and the list settings, then
 * fetches, and pull-to-refresh repeats the fetch. Each fetch shows the loader and hides the
 * no-data panel. The async callback then installs a fresh adapter over the returned list, or shows
 * the no-data panel when the list is empty, the body cannot be read or the call fails, and the
 * loader is hidden in each outcome.
 */
package com.elvovex.cricketleague.InnerFrags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvovex.cricketleague.ModelClasses.PredictionModel;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.elvovex.cricketleague.RetrofitUtils.ApiBaseUrl;
import com.elvovex.cricketleague.RetrofitUtils.RetrofitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingPredFragment extends Fragment {

    RecyclerView recyclerview;
    LinearLayout loaderlayout, l_nodata;
    SavePref savePref;
    RetrofitService retrofitService;

    /**
     * Clickable so the overlay takes taps landing on it while loading; hideLoader reverts both
     * visibility and clickability.
     */
    public void showLoader() {
        loaderlayout.setVisibility(View.VISIBLE);
        loaderlayout.setClickable(true);
    }

    public void hideLoader() {
        loaderlayout.setVisibility(View.GONE);
        loaderlayout.setClickable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_upcoming_pred, container, false);
        l_nodata = v.findViewById(R.id.l_nodata);
        SwipeRefreshLayout mSwipeRefreshLayout = v.findViewById(R.id.swipeToRefresh);
        // Calling setRefreshing(false) right after starting the fetch stops the swipe spinner at
        // once, and the loader layout shows progress until the callback runs.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                     @Override
                                                     public void onRefresh() {
                                                         getPredictions();
                                                         mSwipeRefreshLayout.setRefreshing(false);
                                                     }
                                                 });
        loaderlayout=v.findViewById(R.id.loaderlayout);
        savePref=new SavePref(getActivity());
        // Must exist before getPredictions is called below.
        retrofitService= ApiBaseUrl.getClient().create(RetrofitService.class);
        loaderlayout=v.findViewById(R.id.loaderlayout);
        recyclerview=v.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        // With a cache of zero, off-screen rows are not held aside outside the recycled pool.
        recyclerview.setItemViewCacheSize(0);
        getPredictions();
        return v;
    }

    private void getPredictions() {
        showLoader();
        // Cleared on each fetch so an earlier empty result is not left showing.
        l_nodata.setVisibility(View.GONE);
        retrofitService.getUpcomingPred().enqueue(new Callback<PredictionModel>() {
            @Override
            public void onResponse(Call<PredictionModel> call, final Response<PredictionModel> response) {
                try {
                    // The adapter reads the list directly; a null body, which Retrofit gives for a
                    // non-success status, throws here and lands in the catch.
                    recyclerview.setAdapter(new PredictionAdapter(getActivity(),response.body().getJsonData()));
                    // The loader is hidden right after the adapter is set, before the empty check;
                    // the catch hides it separately because an exception above skips this line.
                    hideLoader();
                    recyclerview.hasFixedSize();
                    recyclerview.setHasFixedSize(true);
                    recyclerview.setItemViewCacheSize(0);
                    // Zero items shows the panel over an empty list; otherwise the panel is
                    // hidden.
                    if (response.body().getJsonData().size()==0)
                    {
                        l_nodata.setVisibility(View.VISIBLE);
                    }
                    else {
                        l_nodata.setVisibility(View.GONE);
                    }

                }catch (Exception e){
                    l_nodata.setVisibility(View.VISIBLE);
                    hideLoader();

                }

            }

            @Override
            public void onFailure(Call<PredictionModel> call, Throwable t) {
                // Reached on network or conversion failure; any adapter set earlier stays in
                // place.
                l_nodata.setVisibility(View.VISIBLE);
                hideLoader();
                t.printStackTrace();

            }
        });
    }

}
