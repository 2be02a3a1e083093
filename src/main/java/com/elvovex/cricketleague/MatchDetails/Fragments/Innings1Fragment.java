/*
 * Shows the ball-by-ball commentary of a match's first innings as a list. onCreateView binds the
 * views, creates savePref and calls getInnings1Commentary with the current match id, and a
 * swipe-to-refresh calls it again. That method shows the loader and queues a Volley GET authorised
 * by the token in SplashActivity.settingsDetailModel. On a non-error reply it parses the body with
 * Gson, reverses the commentary list, sets the innings name as the title and installs a new
 * CommentaryAdapter. The loader is hidden on each way the request can end.
 */
package com.elvovex.cricketleague.MatchDetails.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.CommentariesModule.CommentariesModel;
import com.elvovex.cricketleague.CommentariesModule.Commentary;
import com.elvovex.cricketleague.LiveCricParsing.LiveApiBaseUrl;
import com.elvovex.cricketleague.LiveCricParsing.LiveRetrofitService;
import com.elvovex.cricketleague.OtherUtils.AppController;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class Innings1Fragment extends Fragment {

    /**
     * loaderlayout covers the list while a request is in flight, and showLoader and hideLoader
     * toggle it.
     */
    LinearLayout loaderlayout,l_nodata;
    SavePref savePref;
    LiveRetrofitService liveRetrofitService;
    RecyclerView recyclerview;
    TextView innningsnametitletv1;

    /**
     * While the overlay is visible it is made clickable so it takes touches meant for the views
     * beneath it; hideLoader turns that off again.
     */
    public void showLoader() {
        loaderlayout.setVisibility(View.VISIBLE); loaderlayout.setClickable(true); }

    public void hideLoader() {
        loaderlayout.setVisibility(View.GONE); loaderlayout.setClickable(false); }




    public Innings1Fragment() {

        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rowView = inflater.inflate(R.layout.fragment_innings1, container, false);
        l_nodata = (LinearLayout) rowView.findViewById(R.id.l_nodata);
        // lookup the swipe container view
        final SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) rowView.findViewById(R.id.swipeToRefresh);
        // refresh scheme
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getInnings1Commentary(""+savePref.getItem().getMatchId());
                // The spinner stops at once rather than when the reply arrives, because progress
                // is shown by loaderlayout instead.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        loaderlayout=(LinearLayout) rowView.findViewById(R.id.loaderlayout);
        // savePref must be set before the fetch at the end of this method, which reads the match
        // id from it.
        savePref=new SavePref(getActivity());
        liveRetrofitService = LiveApiBaseUrl.getClient().create(LiveRetrofitService.class);



        loaderlayout=(LinearLayout)rowView.findViewById(R.id.loaderlayout);
        innningsnametitletv1=rowView.findViewById(R.id.innningsnametitletv1);
        recyclerview=rowView.findViewById(R.id.recyclerview);
        // With a view cache size of 0, no off-screen rows are kept ready, so rows scrolled back
        // into view are bound again.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemViewCacheSize(0);
        // This call runs last because showLoader needs loaderlayout and the reply writes into
        // recyclerview and the title view, all bound above; ""+ turns the id into a string.
        getInnings1Commentary(""+savePref.getItem().getMatchId());
        return rowView;
    }

    private void getInnings1Commentary(String matchid) {

        Log.e("Innings1Fragment",   LiveApiBaseUrl.baseUrl + "matches/"+matchid+"/innings/1/commentary");

        showLoader();
        // The URL is baseUrl + "matches/{id}/innings/1/commentary?token=" + the API token; for id
        // 1234 the path is matches/1234/innings/1/commentary.
        StringRequest strReq = new StringRequest(Request.Method.GET,
                LiveApiBaseUrl.baseUrl + "matches/"+matchid+"/innings/1/commentary?token="+ SplashActivity.settingsDetailModel.getApi_token(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response)
            {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    // getString throws JSONException when "status" is absent, and that lands in
                    // the catch below.
                    String status =jsonObject1.getString("status");
                    // An "error" status renders nothing and leaves any earlier list in place; the
                    // loader is still hidden after the if.
                    if (status.equals("error"))
                    {



                    }
                    else
                    {

                        // Gson builds the typed model used for display, while the JSONObject reads
                        // below throw if "response" or "response.match" is missing.
                        CommentariesModel commentariesModel = new Gson().fromJson(response,CommentariesModel.class);
                        JSONObject jb=new JSONObject(response);

                        String statuscode=jb.getString("status");
                        JSONObject jbres=jb.getJSONObject("response");

                        JSONObject game_state=jbres.getJSONObject("match");

                        String  matchstatus=game_state.getString("status");
                        String game_state1=game_state.getString("game_state");

                        if (savePref.getItem().getTeama().getTeamId().equals(commentariesModel.getResponse().getInning().getBattingTeamId()))
                        {
                            List<Commentary> commentaries=   commentariesModel.getResponse().getCommentaries();
                            // The list is reversed in place, so a server order [a, b, c] is shown
                            // as [c, b, a].
                            Collections.reverse(commentaries);
                            innningsnametitletv1.setText(commentariesModel.getResponse().getInning().getName());
                            recyclerview.setAdapter(new CommentaryAdapter(getActivity(),commentaries));
                            recyclerview.hasFixedSize();
                            recyclerview.setHasFixedSize(true);
                            recyclerview.setItemViewCacheSize(0);
                        }
                        else
                        {
                            List<Commentary> commentaries=   commentariesModel.getResponse().getCommentaries();
                            Collections.reverse(commentaries);
                            innningsnametitletv1.setText(commentariesModel.getResponse().getInning().getName());
                            recyclerview.setAdapter(new CommentaryAdapter(getActivity(),commentaries));
                            recyclerview.hasFixedSize();
                            recyclerview.setHasFixedSize(true);
                            recyclerview.setItemViewCacheSize(0);
                        }



                    }



                    hideLoader();

                }
                catch (Exception e)
                {
                    // Any exception from parsing or from a null inside the model ends up here;
                    // hiding the loader keeps the screen from staying covered.
                    e.printStackTrace();
                    hideLoader();
                    Log.e("Innings1Fragment",String.valueOf(e.getMessage()));
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure or timeout ends here, and only the loader changes.
                VolleyLog.e("tagg", "Error: " + error.getMessage());
                Log.e("Innings1Fragment",String.valueOf(error.getMessage()));
                hideLoader();
            }
        });


        // The first attempt times out after 5000 ms; with Volley's default of one retry and a
        // backoff multiplier of 1, the retry gets 5000 + 5000 × 1 = 10000 ms before the error
        // listener runs.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);
    }

}
