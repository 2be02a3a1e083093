/*
 * Checks the predictions page of the home screen: today's and upcoming lists with two rows each.
 * It then opens the first of today's predictions and checks its header, its date, and its Preview
 * and Teams tabs.
 */
package com.elvovex.cricketleague;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elvovex.cricketleague.Activities.NewHomeActivity;
import com.elvovex.cricketleague.Activities.PredictionDetailActivity;
import com.elvovex.cricketleague.Fragments.PreviousFragment;
import com.elvovex.cricketleague.Fragments.TeamFragment;
import com.elvovex.cricketleague.InnerFrags.TodayPredFragment;
import com.elvovex.cricketleague.InnerFrags.UpcomingPredFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.time.LocalDate;

public class PredictionsTest extends WithStubs {

    @Test
    public void todaysAndUpcomingPredictionsAreListedAndOneOpensItsPreviewAndTeams() {
        NewHomeActivity home = home();
        View today = fragment(home, TodayPredFragment.class).getView();
        View upcoming = fragment(home, UpcomingPredFragment.class).getView();
        // The first row of each list is fetched before counting, and the upcoming list's row is
        // fetched again below for its title.
        View first = item(today, R.id.recyclerview, 0);
        item(upcoming, R.id.recyclerview, 0);
        assertEquals(2, count(today, R.id.recyclerview));
        // Titles join the two team names with an uppercase VS.
        assertEquals("England VS South Africa", text(first, R.id.title2tv));
        assertEquals(2, count(upcoming, R.id.recyclerview));
        assertEquals("India VS England", text(item(upcoming, R.id.recyclerview, 0), R.id.title2tv));

        Intent detail = click(first.findViewById(R.id.cardView));
        assertEquals(PredictionDetailActivity.class.getName(), detail.getComponent().getClassName());
        PredictionDetailActivity activity = open(detail);
        View screen = activity.getWindow().getDecorView();
        assertEquals("South Africa tour of England", text(screen, R.id.titletv));
        assertEquals("England", text(screen, R.id.team1tv));
        assertEquals("South Africa", text(screen, R.id.team2tv));
        // The backend dates today's predictions to today, so the expected date is built from
        // LocalDate.now(), with the time after a bar.
        assertEquals(LocalDate.now() + " | 18:30", text(screen, R.id.datetv));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Preview", tabs.getTabAt(0).getText());
        assertEquals("Teams", tabs.getTabAt(1).getText());
        // Both tab texts are trimmed before comparing, so leading or trailing whitespace in the
        // shown text does not matter.
        assertEquals("England vs South Africa. Rain is forecast for the evening, so the toss could decide it: both captains will want to chase.",
                text(fragment(activity, PreviousFragment.class).getView(), R.id.texttv).trim());
        assertEquals("England: unchanged from the last match.\n\nSouth Africa: one change, an extra spinner in for a seamer.",
                text(fragment(activity, TeamFragment.class).getView(), R.id.texttv).trim());
    }
}
