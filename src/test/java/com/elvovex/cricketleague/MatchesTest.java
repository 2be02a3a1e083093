/*
 * Opens the matches page of the home screen and checks the live, upcoming and completed lists,
 * then taps one match of each kind. Only live and completed matches open the details screen, which
 * is titled with the match title.
 */
package com.elvovex.cricketleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elvovex.cricketleague.Activities.NewHomeActivity;
import com.elvovex.cricketleague.Activities.NewMatchesDetailsActivity;
import com.elvovex.cricketleague.LiveCricParsing.CompletedFragment;
import com.elvovex.cricketleague.LiveCricParsing.LiveFragment;
import com.elvovex.cricketleague.LiveCricParsing.UpcomingFragment;
import com.elvovex.cricketleague.PrefUtils.SavePref;

import org.junit.Test;

public class MatchesTest extends WithStubs {

    @Test
    public void liveUpcomingAndCompletedMatchesAreListedAndOnlyPlayedOnesOpenTheirDetails() {
        NewHomeActivity home = home();
        // Index 2 is the matches page, following the order in which NewHomeActivity adds its
        // pages.
        NewHomeActivity.viewPager.setCurrentItem(2);
        LiveFragment live = fragment(home, LiveFragment.class);
        View upcoming = fragment(home, UpcomingFragment.class).getView();
        ViewPager tabs = live.getParentFragment().getView().findViewById(R.id.viewpager);
        // A ViewPager keeps only neighbouring pages by default, so the inner pager moves to its
        // third page before the completed list is looked up.
        tabs.setCurrentItem(2);
        View completed = fragment(home, CompletedFragment.class).getView();

        View liveMatch = item(live.getView(), R.id.recyclerview, 0);
        assertEquals(1, count(live.getView(), R.id.recyclerview));
        assertEquals("India vs Australia, 2nd ODI", text(liveMatch, R.id.matchtitletv));
        assertEquals("Australia need 61 runs in 54 balls", text(liveMatch, R.id.descriptiontv));
        View upcomingMatch = item(upcoming, R.id.recyclerview, 0);
        assertEquals(2, count(upcoming, R.id.recyclerview));
        assertEquals("NZ", text(upcomingMatch, R.id.team1tv));
        View completedMatch = item(completed, R.id.recyclerview, 0);
        assertEquals(1, count(completed, R.id.recyclerview));
        assertEquals("England won by 7 wickets", text(completedMatch, R.id.descriptiontv));

        // An upcoming match starts nothing, so click returns null.
        assertNull(click(upcomingMatch.findViewById(R.id.cardView)));
        Intent details = click(liveMatch.findViewById(R.id.cardView));
        assertEquals(NewMatchesDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("India vs Australia, 2nd ODI", open(details).getTitle());
        details = click(completedMatch.findViewById(R.id.cardView));
        // Tapping a match stores it in SavePref before the details open; the completed match has
        // id 70088.
        assertEquals(70088, (int) SavePref.getItem().getMatchId());
        assertEquals("England vs South Africa, 1st T20I", open(details).getTitle());
    }
}
