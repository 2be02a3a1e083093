/*
 * Shows the full news list. On view creation it requests news through a Retrofit service and shows
 * a loader while the call is pending. It then installs a NewsAdapter with the returned items, or
 * shows a no-data panel when the body or its list is missing, the list is empty, or the call
 * fails. Pulling to refresh repeats the same request, and each successful response replaces the
 * adapter with a new one. The loader and no-data views are used by both paths, so onCreateView
 * must look them up before the first request.
 */
package com.elvovex.cricketleague.Fragments;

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

import com.elvovex.cricketleague.ModelClasses.NewsModel;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.elvovex.cricketleague.RetrofitUtils.ApiBaseUrl;
import com.elvovex.cricketleague.RetrofitUtils.RetrofitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment {
    RecyclerView recyclerview;
    SavePref savePref;
    RetrofitService retrofitService;
    LinearLayout loaderlayout;
    LinearLayout l_nodata;

    /**
     * Makes the loader visible and clickable, so it takes taps on its area while a request runs.
     */
    public void showLoader() {
        loaderlayout.setVisibility(View.VISIBLE);
        loaderlayout.setClickable(true);
    }

    public void hideLoader() {
        loaderlayout.setVisibility(View.GONE);
        loaderlayout.setClickable(false);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        l_nodata=view.findViewById(R.id.l_nodata);
        final SwipeRefreshLayout mSwipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped right after the request is enqueued, so during a
                // reload progress shows only through the loader layout.
                getNews();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        loaderlayout=view.findViewById(R.id.loaderlayout);
        savePref = new SavePref(getActivity());
        retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);
        loaderlayout = view.findViewById(R.id.loaderlayout);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemViewCacheSize(0);
        // The first fetch starts only after every view field and the service are set, since
        // getNews and its callbacks use them.
        getNews();


        return view;
    }

    private void getNews() {
        // Hides a no-data panel left from an earlier request before the new one starts.
        l_nodata.setVisibility(View.GONE);
        showLoader();
        Call<NewsModel> call = retrofitService.getNews();
        call.enqueue(new Callback<NewsModel>() {
            @Override
            public void onResponse(Call<NewsModel> call, final Response<NewsModel> response) {
                // A missing body, or a body without a list, counts as no data. The loader is
                // hidden and no adapter is set, so any earlier list stays on screen.
                if (response.body() == null || response.body().getJsonData() == null) {
                    l_nodata.setVisibility(View.VISIBLE);
                    hideLoader();
                    return;
                }
                // A fresh adapter per response means a refresh rebuilds every row instead of
                // updating the old list.
                recyclerview.setAdapter(new NewsAdapter(getActivity(),response.body().getJsonData()));
                recyclerview.hasFixedSize();
                recyclerview.setHasFixedSize(true);
                recyclerview.setItemViewCacheSize(0);
                // An empty list still gets an adapter with zero rows, and the no-data panel is
                // shown as well.
                if(response.body().getJsonData().size()==0){
                    l_nodata.setVisibility(View.VISIBLE);
                }
                else {
                    l_nodata.setVisibility(View.GONE);
                }
                hideLoader();
            }

            @Override
            public void onFailure(Call<NewsModel> call, Throwable t) {
                // A network or parsing failure shows the no-data panel and hides the loader,
                // leaving any earlier adapter in place.
                t.printStackTrace();
                l_nodata.setVisibility(View.VISIBLE);
                hideLoader();
            }
        });
    }
}
