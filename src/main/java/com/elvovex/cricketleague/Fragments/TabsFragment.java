/*
 * Builds a tabbed page, choosing its tabs from an int argument that newInstance stores under the
 * key page. onCreateView inflates activity_tabs, fills a ViewPagerAdapter and binds it with
 * showIn.
 */
package com.elvovex.cricketleague.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elvovex.cricketleague.Adapters.ViewPagerAdapter;
import com.elvovex.cricketleague.InnerFrags.TodayPredFragment;
import com.elvovex.cricketleague.InnerFrags.UpcomingPredFragment;
import com.elvovex.cricketleague.LiveCricParsing.CompletedFragment;
import com.elvovex.cricketleague.LiveCricParsing.LiveFragment;
import com.elvovex.cricketleague.LiveCricParsing.UpcomingFragment;
import com.elvovex.cricketleague.R;

// A page of the home screen that holds tabs: the predictions, or the matches
public class TabsFragment extends Fragment {

    public static final int PREDICTIONS = 1;
    public static final int MATCHES = 2;

    /**
     * Use this factory, so that the page argument exists when onCreateView reads getArguments; the
     * arguments survive the system recreating the fragment.
     */
    public static TabsFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        TabsFragment fragment = new TabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_tabs, container, false);
        // The child fragment manager is used because these tab fragments live inside this
        // fragment, not directly in the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Only PREDICTIONS picks the prediction tabs. Any other value, MATCHES or a missing value
        // read as 0, falls through to Live, Upcoming and Completed.
        if (getArguments().getInt("page") == PREDICTIONS) {
            adapter.addFragment(new TodayPredFragment(), "Today");
            adapter.addFragment(new UpcomingPredFragment(), "Upcoming");
        } else {
            adapter.addFragment(new LiveFragment(), "Live");
            adapter.addFragment(new UpcomingFragment(), "Upcoming");
            adapter.addFragment(new CompletedFragment(), "Completed");
        }
        adapter.showIn(view);
        return view;
    }
}
