/*
 * Builds the match details screen as four tabs over the activity_tabs layout. SavePref is
 * constructed with this activity before its static getItem is read, and that match's title becomes
 * the screen title. The tabs appear in addFragment order: Info, Live, Scorecard, Commentary.
 */
package com.elvovex.cricketleague.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elvovex.cricketleague.Adapters.ViewPagerAdapter;
import com.elvovex.cricketleague.MatchDetails.Fragments.InfoFragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.LiveFeedsFragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.NewCommentsFragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.ScoreCardFragment;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.R;

public class NewMatchesDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        new SavePref(this);
        setTitle(SavePref.getItem().getTitle());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new InfoFragment(), "Info");
        adapter.addFragment(new LiveFeedsFragment(), "Live");
        adapter.addFragment(new ScoreCardFragment(), "Scorecard");
        adapter.addFragment(new NewCommentsFragment(), "Commentary");
        // android.R.id.content is the root holding the inflated layout, so showIn finds the
        // viewpager and tabs inside it.
        adapter.showIn(findViewById(android.R.id.content));
    }
}
