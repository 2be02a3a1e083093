/*
 * Shows ball-by-ball commentary for the saved match's two innings, one list per innings, under a
 * header card for each team. onCreateView binds the views and then sends two independent Volley
 * GET requests, for innings 2 and innings 1. Each response fills its own list, title and a team
 * score. The innings 1 response also decides which team batted first and records it as
 * "innings1"/"innings2" tags on the two team cards, which the card click handlers read to pick the
 * list to show. Both requests share one loader overlay, and every completion path hides it.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.CommentariesModule.CommentariesModel;
import com.elvovex.cricketleague.LiveCric.Item;
import com.elvovex.cricketleague.LiveCricParsing.LiveApiBaseUrl;
import com.elvovex.cricketleague.LiveCricParsing.LiveRetrofitService;
import com.elvovex.cricketleague.OtherUtils.AppController;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CommentsFragment extends Fragment {

    /**
     * recyclerview1 holds innings 1 commentary inside card1 and recyclerview2 holds innings 2
     * inside card2. The click handlers keep only one of the two containers visible.
     */
    RecyclerView recyclerview1;
    /**
     * Tapping a team card shows the innings that team batted. Each card's tag holds "innings1" or
     * "innings2", and only the innings 1 response rewrites the tags.
     */
    CardView team2card, team1card;
    TextView team1scoretv, team2scoretv, team1tv, team2tv, innningsnametitletv1, innningsnametitletv2;
    ImageView team1iv, team2iv;
    RecyclerView recyclerview2;
    LinearLayout card1, card2;
    LiveRetrofitService liveRetrofitService;
    /**
     * Overlay shared by both commentary requests.
     */
    LinearLayout loaderlayout;
    SavePref savePref;

    /**
     * The overlay is made clickable while shown so it consumes taps. hideLoader undoes both
     * settings.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_live_commentaries, container, false);
        savePref = new SavePref(getActivity());
        loaderlayout = view.findViewById(R.id.loaderlayout);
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
        recyclerview1 = view.findViewById(R.id.recyclerview1);
        recyclerview1.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview1.setHasFixedSize(true);
        recyclerview2 = view.findViewById(R.id.recyclerview2);
        recyclerview2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview2.setHasFixedSize(true);
        card1 = view.findViewById(R.id.card1);
        card2 = view.findViewById(R.id.card2);
        innningsnametitletv1 = view.findViewById(R.id.innningsnametitletv1);
        innningsnametitletv2 = view.findViewById(R.id.innningsnametitletv2);
        // until an innings answers, team 1's card shows innings 1
        team1card.setTag("innings1");
        team2card.setTag("innings2");
        // The innings 2 container's tap only goes through disablefor1sec and does not change which
        // list is shown.
        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.disablefor1sec(v);
            }
        });
        team1card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.disablefor1sec(v);
                // Team 1 batted second when its tag is "innings2" and team 2's is "innings1", and
                // then the innings 2 list is shown. Any other tag pair, including the defaults set
                // above, shows innings 1. Example: if team B batted first, the innings 1 response
                // set team1card to "innings2" and team2card to "innings1", so this tap shows
                // card2.
                if (team1card.getTag().toString().equalsIgnoreCase("innings2") && team2card.getTag().toString().equalsIgnoreCase("innings1")) {
                    card1.setVisibility(View.GONE);
                    card2.setVisibility(View.VISIBLE);
                    return;
                }
                card1.setVisibility(View.VISIBLE);
                card2.setVisibility(View.GONE);

            }
        });
        team2card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.disablefor1sec(v);
                // This mirrors the team 1 check. Team 2 batted first exactly when its tag is
                // "innings1" and team 1's is "innings2", so innings 1 is shown. Otherwise innings
                // 2 is shown.
                if (team2card.getTag().toString().equalsIgnoreCase("innings1") && team1card.getTag().toString().equalsIgnoreCase("innings2")) {
                    card2.setVisibility(View.GONE);
                    card1.setVisibility(View.VISIBLE);
                    return;
                }
                card2.setVisibility(View.VISIBLE);
                card1.setVisibility(View.GONE);

            }
        });
        // The match comes from the item stored in SavePref, and its id is turned into a string for
        // both URLs. The two requests complete in any order, so the innings 2 list may be filled
        // before innings 1.
        Item item = savePref.getItem();
        getInnings2Commentary(item.getMatchId() + "");
        Log.e("MatchId", "" + item.getMatchId());
        getInnings1Commentary(item.getMatchId() + "");
        // Innings 1 is the list shown first, whatever the responses later set.
        card2.setVisibility(View.GONE);
        card1.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Fetches innings 1 commentary and fills the team names and logos, the innings 1 title and
     * list, and the batting team's score. It is the only place the card tags are set from data.
     * The API token is read from SplashActivity.settingsDetailModel, which must be loaded before
     * this runs.
     */
    private void getInnings1Commentary(String matchid) {
        showLoader();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, LiveApiBaseUrl.baseUrl + "matches/" + matchid + "/innings/1/commentary?token=" + SplashActivity.settingsDetailModel.getApi_token(),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObjectt = new JSONObject(response);
                            // A body whose status is "error" is skipped without touching any view.
                            // A body that is not JSON or has no status key throws, and the catch
                            // only logs and hides the loader.
                            if (!jsonObjectt.getString("status").equals("error")) {
                                // The body is read twice: Gson maps it to CommentariesModel for
                                // the shown fields, and the raw JSONObject is walked for
                                // response.match. A missing "response" or "match" object throws
                                // before any view is updated.
                                CommentariesModel bean = new Gson().fromJson(response, CommentariesModel.class);
                                JSONObject mainJson = new JSONObject(response);
                                String status = mainJson.getString("status");

                                JSONObject object = mainJson.getJSONObject("response");
                                JSONObject matchObject = object.getJSONObject("match");
                                String mstatus = matchObject.getString("status");
                                String gstate = matchObject.getString("game_state");
                               Item item = savePref.getItem();
                                // Logo failures are swallowed so that the names, tags and
                                // commentary below are still set.
                                try {
                                    Glide.with(getActivity()).load(item.getTeama().getLogoUrl()).into(team1iv);
                                    Glide.with(getActivity()).load(item.getTeamb().getLogoUrl()).into(team2iv);
                                } catch (Exception e) {
                                }
                                team2tv.setText(item.getTeamb().getShortName());
                                team1tv.setText(item.getTeama().getShortName());

                                // The team whose id matches the innings' batting team id batted
                                // first. If that is team A, the tags follow card order and the
                                // score goes to team1scoretv. Otherwise the tags swap and the
                                // score goes to team2scoretv. In both cases the list and title go
                                // to the innings 1 views.
                                if (item.getTeama().getTeamId().equals(bean.getResponse().getInning().getBattingTeamId())) {
                                    team2card.setTag("innings2");
                                    team1card.setTag("innings1");
                                    innningsnametitletv1.setText(bean.getResponse().getInning().getName());
                                    recyclerview1.setAdapter(new CommentaryAdapter(getActivity(), bean.getResponse().getCommentaries()));
                                    recyclerview1.hasFixedSize();
                                    recyclerview1.setHasFixedSize(true);
                                    team1scoretv.setText(bean.getResponse().getInning().getScoresFull());
                                } else {
                                    team1card.setTag("innings2");
                                    team2card.setTag("innings1");
                                    innningsnametitletv1.setText(bean.getResponse().getInning().getName());
                                    recyclerview1.setAdapter(new CommentaryAdapter(getActivity(), bean.getResponse().getCommentaries()));
                                    recyclerview1.hasFixedSize();
                                    recyclerview1.setHasFixedSize(true);
                                    team2scoretv.setText(bean.getResponse().getInning().getScoresFull());
                                }

                            }
                            // Also reached for "error" bodies, so the loader is hidden whichever
                            // branch ran.
                            hideLoader();
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideLoader();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures only log and hide the loader, and the views keep their
                // earlier content.
                VolleyLog.e("tagg", "Error: " + error.getMessage());
                hideLoader();
            }
        });
        // Each attempt has a 5000 ms initial timeout, with Volley's default retry count and
        // backoff multiplier. The innings 2 request uses the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes onto the app-wide Volley queue. The listeners run later, after
        // onCreateView has returned.
        AppController.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Same request and parsing as innings 1 against the innings/2 path. It fills recyclerview2 and
     * innningsnametitletv2 and never touches the card tags, so tap behaviour rests on the innings
     * 1 response alone.
     */
    private void getInnings2Commentary(String matchid) {
        showLoader();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, LiveApiBaseUrl.baseUrl + "matches/" + matchid + "/innings/2/commentary?token=" + SplashActivity.settingsDetailModel.getApi_token(),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObjectt = new JSONObject(response);
                            if (!jsonObjectt.getString("status").equals("error")) {
                                CommentariesModel bean = new Gson().fromJson(response, CommentariesModel.class);
                                JSONObject mainJson = new JSONObject(response);
                                String status = mainJson.getString("status");

                                JSONObject object = mainJson.getJSONObject("response");
                                JSONObject matchObject = object.getJSONObject("match");
                                Item item = savePref.getItem();
                                // The score goes to the card of the team batting this innings:
                                // team1scoretv when team A's id matches the batting team id,
                                // team2scoretv otherwise. When each team bats once, innings 1
                                // writes the other team's field, so the two scores do not
                                // overwrite each other.
                                if (item.getTeama().getTeamId().equals(bean.getResponse().getInning().getBattingTeamId())) {
                                    innningsnametitletv2.setText(bean.getResponse().getInning().getName());

                                    recyclerview2.setAdapter(new CommentaryAdapter(getActivity(), bean.getResponse().getCommentaries()));
                                    recyclerview2.hasFixedSize();
                                    recyclerview2.setHasFixedSize(true);
                                    team1scoretv.setText(bean.getResponse().getInning().getScoresFull());

                                } else {
                                    team2scoretv.setText(bean.getResponse().getInning().getScoresFull());
                                    innningsnametitletv2.setText(bean.getResponse().getInning().getName());

                                    recyclerview2.setAdapter(new CommentaryAdapter(getActivity(), bean.getResponse().getCommentaries()));
                                    recyclerview2.hasFixedSize();
                                    recyclerview2.setHasFixedSize(true);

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
                VolleyLog.e("tagg", "Error: " + error.getMessage());
                hideLoader();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest);

    }

}
