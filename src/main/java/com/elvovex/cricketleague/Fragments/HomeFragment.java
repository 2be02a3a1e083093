/*
 * Builds the home screen, which holds a banner slider, a match slider, a horizontal list of
 * featured videos, a news list and a banner ad. onCreateView finds the views, creates the two
 * Retrofit services and wires the click listeners. onResume then starts four asynchronous
 * requests, and each callback installs a new adapter. The request methods share one loader
 * overlay: each of the four that onResume calls shows it on start, and each callback hides it
 * without checking the others, so the first request to finish removes the overlay. When there are
 * no live matches, the live-match request chains a request for completed matches.
 */
package com.elvovex.cricketleague.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvovex.cricketleague.Activities.AllVideosActivity;
import com.elvovex.cricketleague.Activities.NewHomeActivity;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.Adapters.LiveMatchesSliderAdapter;
import com.elvovex.cricketleague.Adapters.SliderAdapter;
import com.elvovex.cricketleague.LiveCric.MatchesModel;
import com.elvovex.cricketleague.LiveCricParsing.LiveApiBaseUrl;
import com.elvovex.cricketleague.LiveCricParsing.LiveRetrofitService;
import com.elvovex.cricketleague.ModelClasses.BannerModel;
import com.elvovex.cricketleague.ModelClasses.NewsModel;
import com.elvovex.cricketleague.ModelClasses.VideosModel;
import com.elvovex.cricketleague.OtherUtils.AutoSwitcherViewPager;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.elvovex.cricketleague.RetrofitUtils.ApiBaseUrl;
import com.elvovex.cricketleague.RetrofitUtils.RetrofitService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    /**
     * Created and attached in onCreateView and released in onDestroyView.
     */
    private AdView adView;

    AutoSwitcherViewPager autoSwitcherViewPager, autoSwitcherViewPagerlivematches;
    RetrofitService retrofitService;
    LiveRetrofitService liveRetrofitService;
    TextView videosviewall, newsviewall, livematchestv;
    CircleIndicator indicator, indicatorlivematches;


    LinearLayout loaderlayout;
    private LinearLayout linearLayout;
    SavePref savePref;
    /**
     * Making the overlay clickable lets it take touches, so the content underneath cannot be
     * tapped while a request is running.
     */
    public void showLoader() {
        loaderlayout.setVisibility(View.VISIBLE);
        loaderlayout.setClickable(true);

    }

    /**
     * Called from every callback, whatever the result, and it does not track whether other
     * requests are still pending.
     */
    public void hideLoader() {
        loaderlayout.setVisibility(View.GONE);
        loaderlayout.setClickable(false);

    }

    RecyclerView recyclerview, recyclerviewnews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Runs on every view creation, before the banner AdView is built.
        MobileAds.initialize(getContext());
        autoSwitcherViewPager = (AutoSwitcherViewPager) view.findViewById(R.id.autoSwitcherViewPager);
        indicator = (CircleIndicator) view.findViewById(R.id.indicator);
        linearLayout = (LinearLayout) view.findViewById(R.id.home_layout);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad));
        // Inserts the ad at child index 8 of home_layout, so that layout must already hold at
        // least eight children or addView throws.
        linearLayout.addView(adView, 8);
        adView.loadAd(adRequest);
        autoSwitcherViewPagerlivematches = (AutoSwitcherViewPager) view.findViewById(R.id.autoSwitcherViewPagerlivematches);
        indicatorlivematches = (CircleIndicator) view.findViewById(R.id.indicatorlivematches);
        savePref = new SavePref(getActivity());
        // retrofitService handles banners, videos and news; liveRetrofitService handles the match
        // lists.
        retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);
        liveRetrofitService = LiveApiBaseUrl.getClient().create(LiveRetrofitService.class);


        loaderlayout = (LinearLayout) view.findViewById(R.id.loaderlayout);
        final SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);
        // Refresh reloads only the banners and live matches. The spinner is stopped at once
        // instead of in the callbacks, so the loader overlay is what shows progress.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getLiveMatches();
                getBanners();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        videosviewall = (TextView) view.findViewById(R.id.videosviewall);
        newsviewall = (TextView) view.findViewById(R.id.newsviewall);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        // The list scrolls horizontally, and a cache size of 0 sends off-screen cards straight to
        // the recycled pool.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemViewCacheSize(0);
        recyclerviewnews = (RecyclerView) view.findViewById(R.id.recyclerviewnews);
        recyclerviewnews.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewnews.setHasFixedSize(true);

        videosviewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.disablefor1sec(view);
                Intent intent = new Intent(getActivity(), AllVideosActivity.class);
                startActivity(intent);
            }
        });

        livematchestv = (TextView) view.findViewById(R.id.livematchestv);
        livematchestv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.disablefor1sec(v);
                // Switches the static pager in NewHomeActivity to page 2.
                NewHomeActivity.viewPager.setCurrentItem(2);
            }
        });


        newsviewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.disablefor1sec(v);
                // The "dataUpdated" broadcast goes out before switching to page 3.
                getActivity().sendBroadcast(new Intent("dataUpdated"));
                NewHomeActivity.viewPager.setCurrentItem(3);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The ad is destroyed before the superclass tears down the view.
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These run on every resume, so returning to the screen refetches all four sections and
        // replaces their adapters.
        getBanners();
        getFeaturedVideos();
        getLiveMatches();
        getTopNews();


    }

    /**
     * A null body or missing data throws inside the try, which is caught; the loader is hidden and
     * the slider keeps its previous adapter.
     */
    private void getBanners() {
        showLoader();
        retrofitService.getBanners().enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(Call<BannerModel> call, final Response<BannerModel> response) {
                try {
                    autoSwitcherViewPager.setAdapter(new SliderAdapter(getActivity(), response.body().getJsonData()));
                    indicator.setViewPager(autoSwitcherViewPager);
                    hideLoader();
                } catch (Exception e) {
                    hideLoader();
                }

            }

            @Override
            public void onFailure(Call<BannerModel> call, Throwable t) {
                t.printStackTrace();
                hideLoader();
            }
        });

    }


    private void getLiveMatches() {
        showLoader();
        // The first argument is the only one that changes across the three match requests: "3"
        // here, "2" in getCompletedMatches and "1" in getUpComingMatches. The token comes from
        // SplashActivity.settingsDetailModel, which must already be loaded, or this line throws
        // before the request is queued.
        liveRetrofitService.getMatches("3", SplashActivity.settingsDetailModel.getApi_token(), "10", "1").enqueue(new Callback<MatchesModel>() {
            @Override
            public void onResponse(Call<MatchesModel> call, final Response<MatchesModel> response) {

                // No live matches: fall back to completed ones
                if (response.body() == null) {
                    // With a null body the loader is hidden and no fallback request is made.
                    hideLoader();
                } else if (response.body().getResponse().getItems().size() == 0) {
                    // getCompletedMatches does not call showLoader, so the overlay shown above
                    // stays up until that callback hides it.
                    getCompletedMatches();
                } else {
                    try {
                        // A new adapter replaces the old one, and the indicator is bound to the
                        // pager again so its dots match the new page count.
                        autoSwitcherViewPagerlivematches.setAdapter(new LiveMatchesSliderAdapter(getActivity(), response.body().getResponse().getItems()));
                        indicatorlivematches.setViewPager(autoSwitcherViewPagerlivematches);
                        hideLoader();
                    } catch (Exception e) {
                        try {
                            hideLoader();
                        } catch (Exception ee) {
                        }
                        hideLoader();
                    }
                }


            }

            @Override
            public void onFailure(Call<MatchesModel> call, Throwable t) {
                hideLoader();
                t.printStackTrace();
            }
        });

    }

    /**
     * Works like getCompletedMatches with status "1". It does not show the loader itself, and its
     * callbacks still hide it.
     */
    private void getUpComingMatches() {
        liveRetrofitService.getMatches("1", SplashActivity.settingsDetailModel.getApi_token(), "10", "1").enqueue(new Callback<MatchesModel>() {
            @Override
            public void onResponse(Call<MatchesModel> call, final Response<MatchesModel> response) {
                try {
                    autoSwitcherViewPagerlivematches.setAdapter(new LiveMatchesSliderAdapter(getActivity(), response.body().getResponse().getItems()));
                    indicatorlivematches.setViewPager(autoSwitcherViewPagerlivematches);
                    hideLoader();
                } catch (Exception e) {
                    try {
                        hideLoader();
                    } catch (Exception ee) {
                    }
                    hideLoader();
                }


            }

            @Override
            public void onFailure(Call<MatchesModel> call, Throwable t) {
                hideLoader();
                t.printStackTrace();
            }
        });

    }

    /**
     * Reached only when the live-match request returns an empty item list, and it relies on the
     * loader that request already showed.
     */
    private void getCompletedMatches() {
        liveRetrofitService.getMatches("2", SplashActivity.settingsDetailModel.getApi_token(), "10", "1").enqueue(new Callback<MatchesModel>() {
            @Override
            public void onResponse(Call<MatchesModel> call, final Response<MatchesModel> response) {
                // A null body or null nested response throws inside the try; the exception is
                // caught, the loader is hidden and the slider keeps its previous adapter.
                try {
                    autoSwitcherViewPagerlivematches.setAdapter(new LiveMatchesSliderAdapter(getActivity(), response.body().getResponse().getItems()));
                    indicatorlivematches.setViewPager(autoSwitcherViewPagerlivematches);
                    hideLoader();
                } catch (Exception e) {
                    try {
                        hideLoader();
                    } catch (Exception ee) {
                    }
                    hideLoader();
                }


            }

            @Override
            public void onFailure(Call<MatchesModel> call, Throwable t) {
                hideLoader();
                t.printStackTrace();
            }
        });

    }

    private void getFeaturedVideos() {
        showLoader();
        retrofitService.getVideos().enqueue(new Callback<VideosModel>() {
            @Override
            public void onResponse(Call<VideosModel> call, final Response<VideosModel> response) {
                // The adapter is replaced only when a body arrives, and showAll is false, so the
                // home list shows at most five videos.
                if (response.body() != null)
                    recyclerview.setAdapter(new FeaturedVideosAdapter(getActivity(), response.body().getJsonData(), false));
                recyclerview.hasFixedSize();
                recyclerview.setHasFixedSize(true);
                // The zero view cache from onCreateView is set again after the adapter swap.
                recyclerview.setItemViewCacheSize(0);
                hideLoader();
            }

            @Override
            public void onFailure(Call<VideosModel> call, Throwable t) {
                t.printStackTrace();
                hideLoader();
            }
        });

    }

    /**
     * Fills the vertical news list the same way the videos are filled, replacing the adapter only
     * when a body is present.
     */
    private void getTopNews() {
        showLoader();
        retrofitService.getNews().enqueue(new Callback<NewsModel>() {
            @Override
            public void onResponse(Call<NewsModel> call, final Response<NewsModel> response) {
                if (response.body() != null)
                    recyclerviewnews.setAdapter(new TopNewsAdapter(getActivity(), response.body().getJsonData()));
                recyclerviewnews.hasFixedSize();
                recyclerviewnews.setHasFixedSize(true);

                // The loader is hidden whether or not a body arrived.
                hideLoader();
            }

            @Override
            public void onFailure(Call<NewsModel> call, Throwable t) {
                t.printStackTrace();
                hideLoader();
            }
        });

    }

}
