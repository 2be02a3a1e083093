/*
 * Shows the two squads of the match held in SavePref as two tabs over activity_tabs. SavePref is
 * constructed with this activity before getItem is read. The tab labels are the full names of
 * teama and teamb, in that order, matching Team1Fragment and Team2Fragment.
 */
package com.elvovex.cricketleague.MatchDetails.Fragments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elvovex.cricketleague.Adapters.ViewPagerAdapter;
import com.elvovex.cricketleague.LiveCric.Item;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;

public class SquadsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        new SavePref(this);
        Item item = SavePref.getItem();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Team1Fragment(), item.getTeama().getName());
        adapter.addFragment(new Team2Fragment(), item.getTeamb().getName());
        adapter.showIn(findViewById(android.R.id.content));
    }
}
