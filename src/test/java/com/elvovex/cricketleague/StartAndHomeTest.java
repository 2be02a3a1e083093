/*
 * Covers the path from the splash screen to a loaded home page. The splash fetches the settings,
 * saves them and starts the home activity, whose first tab then loads banners, live matches,
 * videos and news. Tests run on the shipped data, on copies edited through useData, or against an
 * address nothing answers. The last test follows the home page's links to other activities and to
 * other tabs of the static home pager.
 */
package com.elvovex.cricketleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvovex.cricketleague.Activities.AllVideosActivity;
import com.elvovex.cricketleague.Activities.NewHomeActivity;
import com.elvovex.cricketleague.Activities.NewMatchesDetailsActivity;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.Fragments.HomeFragment;
import com.elvovex.cricketleague.PrefUtils.SavePref;
import com.elvovex.cricketleague.RetrofitUtils.ApiBaseUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import java.util.Arrays;

import stubs.BackendStub;
import stubs.StartApp;

public class StartAndHomeTest extends WithStubs {

    @Test
    public void splashLoadsTheSettingsAndOpensTheHomeScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The home intent is recorded only after the settings answer comes back, so it is awaited
        // rather than read at once.
        Intent next = waitFor(this::nextActivity);
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The token is the api_token in the settings of backend.json, which the cricket data
        // server also demands. It is checked both in the splash's static field and in the saved
        // preferences.
        assertEquals("e3b0c44298fc1c14", SplashActivity.settingsDetailModel.getApi_token());
        assertEquals("e3b0c44298fc1c14", SavePref.getSettingsDetailModel().getApi_token());
    }

    @Test
    public void splashSaysSoWhenTheSettingsCannotBeLoaded() throws IOException {
        BackendStub gone = new BackendStub();
        gone.stop();
        // Pointing only the backend URL at a dead address makes the settings call fail.
        ApiBaseUrl.baseUrl = gone.url();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The toast marks the failure as handled, so checking afterwards that no activity was
        // started is meaningful.
        waitFor(ShadowToast::getTextOfLatestToast);
        assertEquals(splash.getString(R.string.settings_error), ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity());
    }

    @Test
    public void homeStillLoadsWhenLiveMatchesVideosAndNewsAnswerAnError() throws IOException {
        // Without videos and news in backend.json, the backend has no list to answer those calls
        // with. A match without status breaks the server's match listing, which reads the status
        // of every match.
        useData(backend -> {
            backend.remove("videos");
            backend.remove("news");
        }, matches -> matches.getAsJsonArray("matches").get(0).getAsJsonObject().remove("status"));
        NewHomeActivity home = home();
        // settle waits for every call of both clients to end and their callbacks to run, so the
        // empty results below are final and not merely unloaded.
        settle();
        View page = fragment(home, HomeFragment.class).getView();
        // The edits leave the banners call alone, so all three banners still load.
        assertEquals(3, ((ViewPager) page.findViewById(R.id.autoSwitcherViewPager)).getAdapter().getCount());
        assertNull(((ViewPager) page.findViewById(R.id.autoSwitcherViewPagerlivematches)).getAdapter());
        assertEquals(0, count(page, R.id.recyclerview));
        assertEquals(0, count(page, R.id.recyclerviewnews));
        assertEquals(View.GONE, page.findViewById(R.id.loaderlayout).getVisibility());
    }

    @Test
    public void homeShowsBannersLiveMatchesVideosAndNewsAndLinksToThem() throws InterruptedException {
        View page = StartApp.loadedHomePage(home());
        ViewPager banners = page.findViewById(R.id.autoSwitcherViewPager);
        ViewPager liveMatches = page.findViewById(R.id.autoSwitcherViewPagerlivematches);
        RecyclerView videos = page.findViewById(R.id.recyclerview);
        RecyclerView news = page.findViewById(R.id.recyclerviewnews);
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(Arrays.asList("India vs Australia, 2nd ODI"), StartApp.texts(liveMatches, R.id.matchtitletv));
        // The all-videos screen lists 7 videos from the same shipped data, so the home list shows
        // 5 of them.
        assertEquals(5, videos.getAdapter().getItemCount());
        assertEquals("India's final-over win over Australia: highlights", StartApp.texts(videos, R.id.videottitletv).get(0));
        assertEquals(4, news.getAdapter().getItemCount());
        assertEquals("India take a 1-0 lead in the ODI series", StartApp.texts(news, R.id.newstitletv).get(0));
        assertEquals(View.GONE, page.findViewById(R.id.loaderlayout).getVisibility());

        // A click needs a laid-out slider page, so the first child is awaited before the card
        // inside it is clicked.
        View liveMatch = waitFor(() -> liveMatches.getChildAt(0));
        Intent details = click(liveMatch.findViewById(R.id.cardView));
        assertEquals(NewMatchesDetailsActivity.class.getName(), details.getComponent().getClassName());
        Intent allVideos = click(page.findViewById(R.id.videosviewall));
        assertEquals(AllVideosActivity.class.getName(), allVideos.getComponent().getClassName());
        // These two links start no activity: they switch the static home pager to the live tab (2)
        // and the news tab (3).
        page.findViewById(R.id.livematchestv).performClick();
        assertEquals(2, NewHomeActivity.viewPager.getCurrentItem());
        page.findViewById(R.id.newsviewall).performClick();
        assertEquals(3, NewHomeActivity.viewPager.getCurrentItem());
    }
}
