/*
 * Shows the match commentary screen: a header card for each team with its short name, logo and
 * score, and a two-tab pager whose pages are Innings1Fragment and Innings2Fragment. onCreateView
 * inserts a banner, binds the header and builds the pager and tabs. It then sends two Volley GET
 * requests, one for each innings' commentary, and both share one loader overlay. The innings 1
 * reply fills names and logos and tags each card with the innings its team batted in. Each reply
 * writes its innings score to the card of the team whose id matches that innings' batting team id.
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.Adapters.ViewPagerAdapter;
import com.elvovex.cricketleague.CommentariesModule.CommentariesModel;
import com.elvovex.cricketleague.LiveCric.Item;
import com.elvovex.cricketleague.LiveCricParsing.LiveApiBaseUrl;
import com.elvovex.cricketleague.LiveCricParsing.LiveRetrofitService;
import com.elvovex.cricketleague.OtherUtils.AppController;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.json.JSONObject;

public class NewCommentsFragment extends Fragment {
    LinearLayout loaderlayout;
    SavePref savePref;
    CardView team1card, team2card;
    TextView team1scoretv, team1tv, team2scoretv, team2tv;
    ImageView team1iv, team2iv;

private AdView adView;
    private LinearLayout commentLayout;
    /**
     * The tab labels are applied by position after the pager is attached, so their count must not
     * exceed the two pages the adapter holds, or getTabAt returns null.
     */
    private String[] tabTitles = new String[]{"Innings1", "Innings2"};
    LiveRetrofitService liveRetrofitService;
    ViewPager viewPager;

    /**
     * Making the overlay clickable lets it consume any touch that reaches it while a request runs;
     * hideLoader reverses both settings.
     */
    public void showLoader() {
        loaderlayout.setVisibility(View.VISIBLE);
        loaderlayout.setClickable(true);

    }

    public void hideLoader() {
        loaderlayout.setVisibility(View.GONE);
        loaderlayout.setClickable(false);
    }

    public NewCommentsFragment() {
        // Required empty public constructor
    }

    TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_commentaries_new, container, false);
        savePref = new SavePref(getActivity());
        commentLayout = (LinearLayout) view.findViewById(R.id.comment_layout);
        adView = new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Index 2 places the banner after the first two children of comment_layout, so that layout
        // needs at least two children already or addView throws.
        commentLayout.addView(adView, 2);
        adView.loadAd(adRequest);
        loaderlayout = (LinearLayout) view.findViewById(R.id.loaderlayout);
        savePref = new SavePref(getActivity());
        liveRetrofitService = LiveApiBaseUrl.getClient().create(LiveRetrofitService.class);

        team2card = view.findViewById(R.id.team2card);
        team1card = view.findViewById(R.id.team1card);
        team1scoretv = view.findViewById(R.id.team1scoretv);
        team2scoretv = view.findViewById(R.id.team2scoretv);
        team1tv = view.findViewById(R.id.team1tv);
        team2tv = view.findViewById(R.id.team2tv);
        team1iv = view.findViewById(R.id.team1iv);
        team2iv = view.findViewById(R.id.team2iv);

        // Card clicks only pass the card to SplashActivity.disablefor1sec; the innings tags set
        // later are not read anywhere in this class.
        team1card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.disablefor1sec(view);

            }
        });
        team2card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashActivity.disablefor1sec(view);

            }
        });

        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, which creates one tab per page; the
        // loop then relabels those two tabs by index.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);

        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Both requests run at the same time and may finish in either order. If reading the stored
        // item throws, the exception is swallowed, no request is sent and the loader is never
        // shown.
        try {
            Item item = SavePref.getItem();
            getInnings2Commentary(item.getMatchId() + "");
            Log.e("MatchId",item.getMatchId() + "");
            getInnings1Commentary(item.getMatchId() + "");
        } catch (Exception e) {
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The banner is destroyed together with the view hierarchy it was added to, before the
        // superclass tears the view down.
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * Pages are added in innings order, so tab 0 is innings 1. An offscreen limit of 2 keeps both
     * pages created while the user switches between them.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setOffscreenPageLimit(2);
        adapter.addFragment(new Innings1Fragment(), "Innings1");
        adapter.addFragment(new Innings2Fragment(), "Innings2");
        viewPager.setAdapter(adapter);
    }

    /**
     * Builds the URL by hand from LiveApiBaseUrl.baseUrl with no slash added. For example, match
     * id 42 gives baseUrl followed by "matches/42/innings/1/commentary?token=" and the API token.
     */
    private void getInnings1Commentary(final String matchid) {
        showLoader();

        StringRequest strReq = new StringRequest(Request.Method.GET, LiveApiBaseUrl.baseUrl + "matches/" + matchid + "/innings/1/commentary?token=" + SplashActivity.settingsDetailModel.getApi_token(), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String jStatus = jsonObject.getString("status");

                    if (jStatus.equals("error")) {

                    } else {

                        Gson gson = new Gson();
                        // getJSONObject and getString throw if response, match, status or
                        // game_state is missing. Control then goes to the catch before any header
                        // view is set, and the catch only hides the loader.
                        CommentariesModel commentariesModel = gson.fromJson(response, CommentariesModel.class);

                        JSONObject object = new JSONObject(response);

                        String status1 = object.getString("status");

                        JSONObject object1 = object.getJSONObject("response");
                        JSONObject object2 = object1.getJSONObject("match");
                        String status = object2.getString("status");
                        String game_state = object2.getString("game_state");

                        Item item = SavePref.getItem();
                        // Logo failures are ignored so that the names, tags and score are still
                        // set.
                        try {
                            Glide.with(getActivity()).load(item.getTeama().getLogoUrl()).into(team1iv);
                            Glide.with(getActivity()).load(item.getTeamb().getLogoUrl()).into(team2iv);
                        } catch (Exception e) {

                        }
                        team2tv.setText(item.getTeamb().getShortName());
                        team1tv.setText(item.getTeama().getShortName());

                        // If team A batted in innings 1, card 1 is tagged innings1, card 2 is
                        // tagged innings2, and the score goes to team1scoretv. Otherwise the tags
                        // swap and the score goes to team 2's view.
                        if (item.getTeama().getTeamId().equals(commentariesModel.getResponse().getInning().getBattingTeamId())) {
                            team2card.setTag("innings2");
                            team1card.setTag("innings1");
                            team1scoretv.setText(commentariesModel.getResponse().getInning().getScoresFull());
                        } else {
                            team1card.setTag("innings2");
                            team2card.setTag("innings1");
                            team2scoretv.setText(commentariesModel.getResponse().getInning().getScoresFull());
                        }

                    }
                    hideLoader();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoader();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoader();
                VolleyLog.e("tagg", "Error: " + error.getMessage());


            }
        });


        // The request starts with a 5000 ms timeout and uses Volley's default retry count and
        // backoff multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // AppController's shared queue sends the request asynchronously, so this method returns at
        // once.
        AppController.getInstance().addToRequestQueue(strReq);
    }

    /**
     * Sends the same request for innings 2. Its reply sets only a score, leaving names, logos and
     * tags to the innings 1 reply.
     */
    private void getInnings2Commentary(final String matchid) {
        showLoader();

        StringRequest strReq = new StringRequest(Request.Method.GET, LiveApiBaseUrl.baseUrl + "matches/" + matchid + "/innings/2/commentary?token=" + SplashActivity.settingsDetailModel.getApi_token(), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String jStatus = jsonObject.getString("status");

                    if (jStatus.equals("error")) {

                    } else {

                        Gson gson = new Gson();
                        Log.e("Innings2Commentary", response);
                        CommentariesModel commentariesModel = gson.fromJson(response, CommentariesModel.class);
                        JSONObject object = new JSONObject(response);
                        String status1 = object.getString("status");
                        JSONObject object1 = object.getJSONObject("response");
                        JSONObject object2 = object1.getJSONObject("match");

                        Item item = SavePref.getItem();
                        // The innings 2 score goes to the view of the team whose id matches the
                        // batting team id. For example, if team B batted second, team2scoretv gets
                        // it, alongside the innings 1 score the other reply put in team1scoretv.
                        if (item.getTeama().getTeamId().equals(commentariesModel.getResponse().getInning().getBattingTeamId())) {
                            team1scoretv.setText(commentariesModel.getResponse().getInning().getScoresFull());
                        } else {
                            team2scoretv.setText(commentariesModel.getResponse().getInning().getScoresFull());
                        }

                    }
                    hideLoader();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoader();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure, the header keeps what it already showed and only the
                // loader is hidden.
                hideLoader();
                VolleyLog.e("tagg", "Error: " + error.getMessage());


            }
        });


        strReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        AppController.getInstance().addToRequestQueue(strReq);
    }
}
