/*
 * Builds the main screen: a pager of home, predictions, matches and news pages, with a tab strip
 * that takes its titles from the adapter. It keeps the pager in a static field so other code can
 * switch pages.
 */
package com.elvovex.cricketleague.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.elvovex.cricketleague.Adapters.ViewPagerAdapter;
import com.elvovex.cricketleague.Fragments.HomeFragment;
import com.elvovex.cricketleague.Fragments.NewsFragment;
import com.elvovex.cricketleague.Fragments.TabsFragment;
import com.elvovex.cricketleague.R;
import com.google.android.material.tabs.TabLayout;

public class NewHomeActivity extends AppCompatActivity {

    public static ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);
        viewPager = findViewById(R.id.homepager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls fixes each page's index, 0 to 3, and MatchesTest
        // opens the matches page by index 2.
        adapter.addFragment(new HomeFragment(), "Home");
        adapter.addFragment(TabsFragment.newInstance(TabsFragment.PREDICTIONS), "Predictions");
        adapter.addFragment(TabsFragment.newInstance(TabsFragment.MATCHES), "Matches");
        adapter.addFragment(new NewsFragment(), "News");
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.hometabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the static pager must not keep this screen alive once it is gone
        if (viewPager == findViewById(R.id.homepager)) {
            viewPager = null;
        }
    }
}
