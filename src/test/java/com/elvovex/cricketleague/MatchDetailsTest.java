/*
 * Opens the details screen of the first live match on each of its four tabs and checks what the
 * info, live feed, scorecard and commentary pages show, plus the squads screen reached from info.
 * Pages fill in after network answers arrive, so checks first wait for a filled field or a row.
 * The last test edits the backend's match data to check that loaders still hide.
 */
package com.elvovex.cricketleague;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elvovex.cricketleague.Activities.NewMatchesDetailsActivity;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.LiveCric.Item;
import com.elvovex.cricketleague.LiveCricParsing.LiveApiBaseUrl;
import com.elvovex.cricketleague.LiveCricParsing.LiveRetrofitService;
import com.elvovex.cricketleague.MatchDetails.Fragments.InfoFragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.Innings1Fragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.Innings2Fragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.LiveFeedsFragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.NewCommentsFragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.ScoreCardFragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.SquadsActivity;
import com.elvovex.cricketleague.MatchDetails.Fragments.Team1Fragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.Team2Fragment;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.LocalDate;

public class MatchDetailsTest extends WithStubs {

    // the details of the live match, saved as its list saves it, on the page of that tab
    private NewMatchesDetailsActivity liveMatch(int tab) throws IOException {
        // The splash step runs first so that SplashActivity.settingsDetailModel holds the api
        // token used in the matches call.
        splash();
        Item item = LiveApiBaseUrl.getClient().create(LiveRetrofitService.class)
                .getMatches("3", SplashActivity.settingsDetailModel.getApi_token(), "10", "1")
                .execute().body().getResponse().getItems().get(0);
        // The details screen reads its match from SavePref, so the match is stored before the
        // activity is built.
        new SavePref(RuntimeEnvironment.getApplication());
        SavePref.setItem(item);
        NewMatchesDetailsActivity activity = Robolectric.buildActivity(NewMatchesDetailsActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab);
        return activity;
    }

    @Test
    public void infoShowsTheMatchAndOpensBothSquads() throws IOException {
        View info = fragment(liveMatch(0), InfoFragment.class).getView();
        // The venue is filled only after an answer arrives, so the test waits for it before
        // reading any field.
        waitFor(() -> text(info, R.id.venuetv).length() > 0);
        assertEquals("Australia tour of India", text(info, R.id.seriesnametv));
        assertEquals("India vs Australia, 2nd ODI", text(info, R.id.matchnametv));
        // The backend dates the match today, so the expected time is built from LocalDate.now().
        assertEquals(LocalDate.now() + " 09:00:00", text(info, R.id.dateandtimetv));
        assertEquals("Wankhede Stadium, Mumbai", text(info, R.id.venuetv));
        assertEquals("India won the toss and elected to bat", text(info, R.id.tosstv));
        assertEquals("IND", text(info, R.id.team1tv));

        // click gives back the intent the tap started, here one for SquadsActivity.
        Intent squads = click(info.findViewById(R.id.rl2));
        assertEquals(SquadsActivity.class.getName(), squads.getComponent().getClassName());
        SquadsActivity activity = open(squads);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("India", tabs.getTabAt(0).getText());
        assertEquals("Australia", tabs.getTabAt(1).getText());
        View team1 = fragment(activity, Team1Fragment.class).getView();
        View team2 = fragment(activity, Team2Fragment.class).getView();
        assertEquals("Rohit Sharma (bat)", text(item(team1, R.id.recyclerview, 0), R.id.cricketernametv));
        // Both squads list nine players, each row showing the name and the role in brackets.
        assertEquals(9, count(team1, R.id.recyclerview));
        assertEquals("Travis Head (bat)", text(item(team2, R.id.recyclerview, 0), R.id.cricketernametv));
        assertEquals(9, count(team2, R.id.recyclerview));
    }

    @Test
    public void liveFeedShowsTheBatsmenBowlersScoresAndRecentBalls() throws IOException {
        View feed = fragment(liveMatch(1), LiveFeedsFragment.class).getView();
        // Waits for the recent-balls rows and the second score, since both are filled by later
        // answers.
        waitFor(() -> count(feed, R.id.recyclerview) > 0 && text(feed, R.id.scoretv2).length() > 0);
        assertEquals("India", text(feed, R.id.team1tv));
        // Score lines end with a newline, so the expected strings include it.
        assertEquals("287/6 (50 ov)\n", text(feed, R.id.scoretv1));
        assertEquals("227/4 (41 ov)\n", text(feed, R.id.scoretv2));
        assertEquals("Steven Smith", text(feed, R.id.cricketernametv));
        assertEquals("71", text(feed, R.id.runstv));
        assertEquals("101.43", text(feed, R.id.strikeratestv));
        assertEquals("Glenn Maxwell", text(feed, R.id.cricketernametv2));
        assertEquals("7", text(feed, R.id.ballstv2));
        assertEquals("Jasprit Bumrah", text(feed, R.id.bowlercricketernametv));
        assertEquals("41", text(feed, R.id.bowrunstv));
        assertEquals("Kuldeep Yadav", text(feed, R.id.bowlercricketernametv2));
        assertEquals("2", text(feed, R.id.wicketstv2));
        // The recent-balls list has twelve rows, and the fourth is a wicket shown as a lowercase
        // w.
        assertEquals(12, count(feed, R.id.recyclerview));
        assertEquals("w", text(item(feed, R.id.recyclerview, 3), R.id.strtv));
    }

    @Test
    public void scorecardShowsEachInningsWithBatsmenBowlersWicketsAndDidNotBat() throws IOException {
        View scorecard = fragment(liveMatch(2), ScoreCardFragment.class).getView();
        View first = item(scorecard, R.id.recyclerview, 0);
        // There are two innings rows, each holding its own batsman, bowler and fall-of-wicket
        // lists plus the did-not-bat names joined with a comma.
        assertEquals(2, count(scorecard, R.id.recyclerview));
        assertEquals("India Inning", text(first, R.id.inningsnametv));
        assertEquals("287/6 (50)", text(first, R.id.scorenametv));
        assertEquals(7, count(first, R.id.recyclerviewbatsman));
        assertEquals("c Carey b Starc", text(item(first, R.id.recyclerviewbatsman, 0), R.id.howouttv));
        assertEquals(5, count(first, R.id.recyclerviewbowlers));
        assertEquals("5.80", text(item(first, R.id.recyclerviewbowlers, 0), R.id.econtv));
        assertEquals(6, count(first, R.id.recyclerviewfallofwicket));
        // Fall-of-wicket overs show as given, here 9.4.
        assertEquals("9.4", text(item(first, R.id.recyclerviewfallofwicket, 0), R.id.oversatdismissaltv));
        assertEquals("Jasprit Bumrah, Siraj", text(first, R.id.didnotbattv));
    }

    @Test
    public void commentaryShowsBothInningsWithTheTeamsScores() throws IOException {
        NewMatchesDetailsActivity activity = liveMatch(3);
        View comments = fragment(activity, NewCommentsFragment.class).getView();
        View innings1 = fragment(activity, Innings1Fragment.class).getView();
        View innings2 = fragment(activity, Innings2Fragment.class).getView();
        View lastOfInnings1 = item(innings1, R.id.recyclerview, 0);
        // Only the first row of the second innings is fetched; its view is not checked.
        item(innings2, R.id.recyclerview, 0);
        waitFor(() -> text(comments, R.id.team1scoretv).length() > 0 && text(comments, R.id.team2scoretv).length() > 0);
        assertEquals("287/6 (50 ov)", text(comments, R.id.team1scoretv));
        assertEquals("227/4 (41 ov)", text(comments, R.id.team2scoretv));
        assertEquals("India Inning", text(innings1, R.id.innningsnametitletv1));
        assertEquals(5, count(innings1, R.id.recyclerview));
        // Row 0 holds the end of over 50 with India's final score, so each innings list starts
        // from its latest event.
        assertEquals("End of over 50: India 287/6", text(lastOfInnings1, R.id.commentarytitletv));
        assertEquals("Australia Inning", text(innings2, R.id.innningsnametitletv1));
        assertEquals(7, count(innings2, R.id.recyclerview));
    }

    @Test
    public void detailsHideTheirLoadersWhenAnAnswerLacksAFieldOrIsAnError() throws IOException {
        // First case: the first match loses its game_state key, and the first innings page must
        // still hide its loader.
        useData(backend -> { }, matches -> matches.getAsJsonArray("matches").get(0).getAsJsonObject().remove("game_state"));
        assertLoaderHides(fragment(liveMatch(3), Innings1Fragment.class));

        // Second case: a match whose match_id is an array rather than a number, with status "4",
        // is appended to the list.
        JsonObject unknown = new JsonObject();
        unknown.add("match_id", new JsonArray());
        unknown.addProperty("status", "4");
        useData(backend -> { }, matches -> matches.getAsJsonArray("matches").add(unknown));
        NewMatchesDetailsActivity activity = liveMatch(1);
        assertLoaderHides(fragment(activity, LiveFeedsFragment.class));
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(3);
        assertLoaderHides(fragment(activity, Innings1Fragment.class));
        assertLoaderHides(fragment(activity, Innings2Fragment.class));
    }

    private static void assertLoaderHides(Fragment fragment) {
        // Passes once the loader layout is GONE, whether the answer was full, partial or an error.
        settle();
        waitFor(() -> fragment.getView().findViewById(R.id.loaderlayout).getVisibility() == View.GONE);
    }
}
