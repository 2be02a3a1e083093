/*
 * Follows videos and news from their lists to their detail screens. A card click records an
 * intent, which is checked for its target and extra and then opened as an activity. That
 * activity's views, and for a video its web view, are checked against the same item. Dates are
 * matched only by their yyyy-mm-dd shape, so nothing rests on a fixed day.
 */
package com.elvovex.cricketleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.elvovex.cricketleague.Activities.AllVideosActivity;
import com.elvovex.cricketleague.Activities.NewHomeActivity;
import com.elvovex.cricketleague.Activities.NewsDetailActivity;
import com.elvovex.cricketleague.Activities.PlayVideoActivity;
import com.elvovex.cricketleague.Fragments.NewsFragment;
import com.elvovex.cricketleague.ModelClasses.NewsDetailModel;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VideosAndNewsTest extends WithStubs {

    @Test
    public void allVideosAreListedAndAVideoPlaysWithItsTitleAndDate() {
        // Runs the splash and home first, so the settings they load and save are in place before
        // the videos screen is built on its own.
        home();
        AllVideosActivity videos = Robolectric.buildActivity(AllVideosActivity.class).setup().get();
        // Waiting for row 1 first means the count below reads a list that has loaded.
        View second = item(videos.getWindow().getDecorView(), R.id.recyclerview, 1);
        assertEquals(7, count(videos.getWindow().getDecorView(), R.id.recyclerview));

        Intent play = click(second.findViewById(R.id.cardView));
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The video's URL travels in the id extra, and it is also the URL the player's web view
        // loads.
        assertEquals("https://www.youtube.com/embed/video2", play.getStringExtra("id"));
        PlayVideoActivity player = open(play);
        assertEquals("Every wicket from a five-for at the Wankhede", text(player.getWindow().getDecorView(), R.id.videottitletv));
        assertTrue(text(player.getWindow().getDecorView(), R.id.datetv).matches("\\d{4}-\\d\\d-\\d\\d"));
        WebView webView = player.findViewById(R.id.videowebview);
        assertEquals("https://www.youtube.com/embed/video2", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void newsAreListedAndAnItemOpensItsDetail() {
        NewHomeActivity home = home();
        NewHomeActivity.viewPager.setCurrentItem(3);
        NewsFragment news = fragment(home, NewsFragment.class);
        // Waiting for row 1 of the news tab ensures the list has loaded before it is counted.
        View second = item(news.getView(), R.id.recyclerview, 1);
        assertEquals(4, count(news.getView(), R.id.recyclerview));
        assertEquals(View.GONE, news.getView().findViewById(R.id.l_nodata).getVisibility());

        Intent detail = click(second.findViewById(R.id.cardView));
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("South Africa name an unchanged squad for the T20Is",
                ((NewsDetailModel) detail.getSerializableExtra("NewsDetailModel")).getnTitle());
        View screen = open(detail).getWindow().getDecorView();
        assertEquals("South Africa name an unchanged squad for the T20Is", text(screen, R.id.newstitletv));
        assertTrue(text(screen, R.id.newsdatetv).matches("\\d{4}-\\d\\d-\\d\\d"));
        // trim drops whitespace around the displayed description, so only its text is compared.
        assertEquals("The selectors have kept faith with the side that won in the last series, with the captain fit again after a hamstring strain.",
                text(screen, R.id.newsdesctv).trim());
    }
}
