/*
 * Checks how the app behaves when data is missing or requests fail. Three tests reshape the
 * servers' JSON through useData or point the clients at an address nothing answers. They open
 * screens through the WithStubs helpers and wait for each loader to hide before asserting. The
 * last test reads preferences, which Robolectric starts empty for every test. On the home pager,
 * page 2 is the live tab and page 3 is the news tab.
 */
package com.elvovex.cricketleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvovex.cricketleague.Activities.NewHomeActivity;
import com.elvovex.cricketleague.Activities.NewMatchesDetailsActivity;
import com.elvovex.cricketleague.Fragments.NewsFragment;
import com.elvovex.cricketleague.InnerFrags.TodayPredFragment;
import com.elvovex.cricketleague.InnerFrags.UpcomingPredFragment;
import com.elvovex.cricketleague.LiveCricParsing.LiveApiBaseUrl;
import com.elvovex.cricketleague.LiveCricParsing.LiveFragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.Innings1Fragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.Innings2Fragment;
import com.elvovex.cricketleague.MatchDetails.Fragments.NewCommentsFragment;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.RetrofitUtils.ApiBaseUrl;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

import stubs.BackendStub;
import stubs.StartApp;

public class RulesTest extends WithStubs {

    /**
     * The loader is awaited first because reading the empty-state view while the request is still
     * running could see the state from before the answer.
     */
    private static void assertNoData(View list) {
        waitFor(() -> list.findViewById(R.id.loaderlayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.l_nodata).getVisibility());
    }

    @Test
    public void emptyListsAndNoServerShowNoData() throws IOException {
        // With empty arrays, the backend answers JSON_DATA with no items to both prediction calls,
        // since both draw on the same predictions list, and to news; the match data stays as
        // shipped.
        useData(backend -> {
            backend.add("predictions", new JsonArray());
            backend.add("news", new JsonArray());
        }, matches -> { });
        NewHomeActivity home = home();
        assertNoData(fragment(home, TodayPredFragment.class).getView());
        assertNoData(fragment(home, UpcomingPredFragment.class).getView());
        // The news fragment is looked for only after switching to its page, and fragment() returns
        // it once its view exists.
        NewHomeActivity.viewPager.setCurrentItem(3);
        assertNoData(fragment(home, NewsFragment.class).getView());

        // Starting a server and stopping it at once leaves a URL that nothing answers, so every
        // request of both clients fails.
        BackendStub gone = new BackendStub();
        gone.stop();
        ApiBaseUrl.baseUrl = gone.url();
        LiveApiBaseUrl.baseUrl = gone.url() + "v2/";
        // The home screen is built directly instead of through home(), because without a backend
        // the splash starts nothing, as the splash settings-error test shows.
        home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        assertNoData(fragment(home, TodayPredFragment.class).getView());
        NewHomeActivity.viewPager.setCurrentItem(2);
        assertNoData(fragment(home, LiveFragment.class).getView());
        NewHomeActivity.viewPager.setCurrentItem(3);
        assertNoData(fragment(home, NewsFragment.class).getView());
    }

    @Test
    public void homeSliderShowsCompletedMatchesWhenNoneIsLive() throws IOException {
        // Removing the first match of matches.json, which the slider shows when the data is
        // unchanged, makes it show a different match's title instead.
        useData(backend -> { }, matches -> matches.getAsJsonArray("matches").remove(0));
        ViewPager slider = home().findViewById(R.id.autoSwitcherViewPagerlivematches);
        // The slider gets its adapter only after the matches answer arrives, so its titles are
        // read only after that.
        waitFor(() -> slider.getAdapter() != null);
        assertEquals(Arrays.asList("England vs South Africa, 1st T20I"), StartApp.texts(slider, R.id.matchtitletv));
    }

    @Test
    public void anInningsNotPlayedLeavesItsCommentaryEmptyAndTheLoaderHidden() throws IOException {
        // Dropping the second innings and its commentary leaves one innings played. The request
        // innings/2/commentary then fails the server's check (2 is more than 1 innings) and gets
        // an error answer.
        useData(backend -> { }, matches -> {
            JsonObject live = matches.getAsJsonArray("matches").get(0).getAsJsonObject();
            live.getAsJsonArray("innings").remove(1);
            live.getAsJsonArray("commentaries").remove(1);
        });
        NewHomeActivity home = home();
        NewHomeActivity.viewPager.setCurrentItem(2);
        View live = fragment(home, LiveFragment.class).getView();
        // Opens the first live match's details by clicking its card and starting the intent that
        // the click records.
        NewMatchesDetailsActivity details = open(click(item(live, R.id.recyclerview, 0).findViewById(R.id.cardView)));
        ((ViewPager) details.findViewById(R.id.viewpager)).setCurrentItem(3);
        View comments = fragment(details, NewCommentsFragment.class).getView();
        View innings1 = fragment(details, Innings1Fragment.class).getView();
        View innings2 = fragment(details, Innings2Fragment.class).getView();
        // Waiting for row 0 of innings 1 shows that the played innings did load, so the empty
        // second innings comes from the edited data and not from timing.
        item(innings1, R.id.recyclerview, 0);
        waitFor(() -> innings2.findViewById(R.id.loaderlayout).getVisibility() == View.GONE
                && comments.findViewById(R.id.loaderlayout).getVisibility() == View.GONE);
        // After the error answer, innings 2 has no adapter and an empty title, and the commentary
        // shows only the first team's score.
        assertNull(((RecyclerView) innings2.findViewById(R.id.recyclerview)).getAdapter());
        assertEquals("", text(innings2, R.id.innningsnametitletv1));
        assertEquals("287/6 (50 ov)", text(comments, R.id.team1scoretv));
        assertEquals("", text(comments, R.id.team2scoretv));
    }

    @Test
    public void whatWasNeverSavedReadsAsNothing() {
        // Nothing has been saved in this test's fresh preferences, so each of the three reads must
        // give null rather than an empty model.
        new SavePref(RuntimeEnvironment.getApplication());
        assertNull(SavePref.getSettingsDetailModel());
        assertNull(SavePref.getPredictionDetailModel());
        assertNull(SavePref.getItem());
    }
}
