/*
 * Checks the display rules of the list adapters under Robolectric, building models from JSON
 * strings with Gson and binding single rows. The rules covered are item caps, dashes for empty
 * fields, colours by outcome, player initials, over numbering, and banner rows that stay single
 * when rebound. Rows are bound through StartApp.bind into a fresh FrameLayout parent.
 */
package com.elvovex.cricketleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.CommentariesModule.Commentary;
import com.elvovex.cricketleague.Fragments.FeaturedVideosAdapter;
import com.elvovex.cricketleague.Fragments.TopNewsAdapter;
import com.elvovex.cricketleague.InnerFrags.PredictionAdapter;
import com.elvovex.cricketleague.MatchDetails.Batsman;
import com.elvovex.cricketleague.MatchDetails.Bowler;
import com.elvovex.cricketleague.MatchDetails.Fow;
import com.elvovex.cricketleague.MatchDetails.Inning;
import com.elvovex.cricketleague.MatchDetails.Fragments.BatsmanAdapter;
import com.elvovex.cricketleague.MatchDetails.Fragments.BowlersAdapter;
import com.elvovex.cricketleague.MatchDetails.Fragments.CommentaryAdapter;
import com.elvovex.cricketleague.MatchDetails.Fragments.FallofWicketAdapter;
import com.elvovex.cricketleague.MatchDetails.Fragments.InningsAdapter;
import com.elvovex.cricketleague.MatchDetails.Fragments.Last24BallsAdapter;
import com.elvovex.cricketleague.MatchDetails.Fragments.SquadAdapter;
import com.elvovex.cricketleague.ModelClasses.NewsDetailModel;
import com.elvovex.cricketleague.ModelClasses.PredictionDetailModel;
import com.elvovex.cricketleague.ModelClasses.SettingsDetailModel;
import com.elvovex.cricketleague.ModelClasses.VideosDetailModel;
import com.elvovex.cricketleague.Squads.Squad;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.StartApp;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Missing keys leave the model's fields unset, so "{}" gives an item with every field null.
     */
    private static <T> T model(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Each call passes a new FrameLayout as the parent and returns the bound row's view.
     */
    private View bind(RecyclerView.Adapter<?> adapter, int position) {
        return StartApp.bind(adapter, new FrameLayout(context), position);
    }

    private static TextView text(View item, int id) {
        return item.findViewById(id);
    }

    @Test
    public void homeShowsFiveVideosUnlessAllAndTwentyTopNews() {
        // nCopies repeats one shared model six times, which is enough since only the counts are
        // checked.
        List<VideosDetailModel> six = Collections.nCopies(6, model(VideosDetailModel.class, "{}"));
        // Without the show-all flag the videos list stops at five rows; with it, all six show; a
        // shorter list of four keeps all four.
        assertEquals(5, new FeaturedVideosAdapter(context, six, false).getItemCount());
        assertEquals(6, new FeaturedVideosAdapter(context, six, true).getItemCount());
        assertEquals(4, new FeaturedVideosAdapter(context, six.subList(0, 4), false).getItemCount());
        List<NewsDetailModel> news = Collections.nCopies(25, model(NewsDetailModel.class, "{}"));
        // Top news stops at twenty rows: 25 give 20, and 19 give 19.
        assertEquals(20, new TopNewsAdapter(context, news).getItemCount());
        assertEquals(19, new TopNewsAdapter(context, news.subList(0, 19)).getItemCount());
    }

    @Test
    public void scorecardRowsShowADashForAnEmptyFieldAndColourTheDismissal() {
        // A shared tail of stats in which balls, sixes and strike rate are empty strings, to
        // exercise the dash rule.
        String stats = "\"runs\":\"12\",\"balls_faced\":\"\",\"fours\":\"1\",\"sixes\":\"\",\"strike_rate\":\"\"";
        BatsmanAdapter batsmen = new BatsmanAdapter(context, Arrays.asList(
                model(Batsman.class, "{\"name\":\"A\",\"how_out\":\"Not out\"," + stats + "}"),
                model(Batsman.class, "{\"name\":\"B\",\"how_out\":\"b Starc\"," + stats + "}"),
                model(Batsman.class, "{\"name\":\"C\",\"how_out\":\"\"," + stats + "}")));
        View notOut = bind(batsmen, 0);
        // Not out is coloured green and any other dismissal red; an empty dismissal text shows a
        // dash.
        assertEquals(context.getColor(R.color.green), text(notOut, R.id.howouttv).getCurrentTextColor());
        assertEquals("12", text(notOut, R.id.runstv).getText().toString());
        // Empty strings show "-", while filled ones, like runs, show as given.
        assertEquals("-", text(notOut, R.id.ballstv).getText().toString());
        assertEquals("-", text(notOut, R.id.srtv).getText().toString());
        assertEquals(context.getColor(R.color.red), text(bind(batsmen, 1), R.id.howouttv).getCurrentTextColor());
        assertEquals("-", text(bind(batsmen, 2), R.id.howouttv).getText().toString());

        View bowler = bind(new BowlersAdapter(context, Collections.singletonList(model(Bowler.class,
                "{\"name\":\"D\",\"overs\":\"4\",\"maidens\":\"\",\"runs_conceded\":\"30\",\"wickets\":\"\",\"econ\":\"7.50\"}"))), 0);
        // The bowler and fall-of-wicket rows follow the same dash rule for their empty fields.
        assertEquals("-", text(bowler, R.id.maidenstv).getText().toString());
        assertEquals("30", text(bowler, R.id.runstv).getText().toString());
        View wicket = bind(new FallofWicketAdapter(context, Collections.singletonList(model(Fow.class,
                "{\"name\":\"E\",\"score_at_dismissal\":\"\",\"overs_at_dismissal\":\"3.2\"}"))), 0);
        assertEquals("-", text(wicket, R.id.scoreatdismissaltv).getText().toString());
        assertEquals("3.2", text(wicket, R.id.oversatdismissaltv).getText().toString());
    }

    @Test
    public void recentBallsAreColouredByTheirOutcome() {
        // Five outcomes: the first four map in order to the circles below, and "3" gets no circle.
        Last24BallsAdapter balls = new Last24BallsAdapter(context, Arrays.asList("2", "0", "W", "4", "3"));
        int[] circles = {R.drawable.greenfullcircle, R.drawable.fullcircle, R.drawable.redfullcircle, R.drawable.purplefullcircle};
        for (int i = 0; i < circles.length; i++) {
            // getCreatedFromResId tells which drawable resource the background was loaded from.
            assertEquals(circles[i], shadowOf(text(bind(balls, i), R.id.strtv).getBackground()).getCreatedFromResId());
        }
        // A run of three has no coloured background at all.
        assertNull(text(bind(balls, 4), R.id.strtv).getBackground());
    }

    @Test
    public void squadShowsEachPlayersRoleAndInitialsAlsoForAOneWordName() {
        SquadAdapter squad = new SquadAdapter(context, Arrays.asList(
                model(Squad.class, "{\"name\":\"Virat Kohli\",\"role\":\"bat\"}"), model(Squad.class, "{\"name\":\"Siraj\",\"role\":\"bowl\"}")));
        // Initials take the first letter of each word, so two words give two letters and a
        // one-word name gives one.
        assertEquals("VK", text(bind(squad, 0), R.id.initialstv).getText().toString());
        assertEquals("S", text(bind(squad, 1), R.id.initialstv).getText().toString());
        // The name row appends the role in brackets.
        assertEquals("Siraj (bowl)", text(bind(squad, 1), R.id.cricketernametv).getText().toString());
    }

    @Test
    public void commentaryNumbersTheBallInItsOverAndShowsTheOverEndAsAHeading() {
        CommentaryAdapter commentary = new CommentaryAdapter(context, Arrays.asList(
                model(Commentary.class, "{\"event\":\"ball\",\"over\":\"40\",\"ball\":\"3\",\"score\":\"4\",\"commentary\":\"Four\"}"),
                model(Commentary.class, "{\"event\":\"overend\",\"over\":\"40\",\"ball\":\"6\",\"score\":\"\",\"commentary\":\"End of over 41\"}")));
        View ball = bind(commentary, 0);
        // The ball number shows the over as one more than the "over" field: over 40, ball 3 reads
        // 41.3.
        assertEquals("41.3", text(ball, R.id.ballnumbertv).getText().toString());
        assertEquals("4", text(ball, R.id.scoretexttv2).getText().toString());
        assertEquals(View.VISIBLE, ball.findViewById(R.id.commentcv).getVisibility());
        assertEquals(View.GONE, ball.findViewById(R.id.headcv).getVisibility());
        // An overend event swaps the cards: the heading card shows its commentary text and the
        // ball card hides.
        View overEnd = bind(commentary, 1);
        assertEquals(View.VISIBLE, overEnd.findViewById(R.id.headcv).getVisibility());
        assertEquals(View.GONE, overEnd.findViewById(R.id.commentcv).getVisibility());
        assertEquals("End of over 41", text(overEnd, R.id.commentarytitletv).getText().toString());
    }

    @Test
    public void anAdRowBoundAgainKeepsOneBanner() {
        // Set directly because no splash screen runs here; a non-empty banner_ads value gives the
        // adapters a banner unit to show.
        SplashActivity.settingsDetailModel = model(SettingsDetailModel.class, "{\"banner_ads\":\"unit\"}");
        List<RecyclerView.Adapter<?>> adapters = Arrays.asList(
                new PredictionAdapter(context, Collections.singletonList(model(PredictionDetailModel.class, "{}"))),
                new FeaturedVideosAdapter(context, Collections.singletonList(model(VideosDetailModel.class, "{}")), true),
                new SquadAdapter(context, Collections.singletonList(model(Squad.class, "{\"name\":\"Siraj\"}"))),
                new CommentaryAdapter(context, Collections.singletonList(model(Commentary.class, "{\"event\":\"ball\",\"over\":\"1\"}"))),
                new InningsAdapter(context, Collections.singletonList(model(Inning.class, "{\"did_not_bat\":[]}"))));
        for (RecyclerView.Adapter<?> adapter : adapters) {
            // The cast lets the test call createViewHolder and bindViewHolder, which need a
            // concrete holder type.
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
            // The adapter's row type at position 0 decides which layout the holder gets.
            RecyclerView.ViewHolder holder = rows.createViewHolder(new FrameLayout(context), rows.getItemViewType(0));
            rows.bindViewHolder(holder, 0);
            // Binding the same holder twice must not stack a second banner, so ad_layout must end
            // with one child. The assertion message names the adapter that failed.
            rows.bindViewHolder(holder, 0);
            assertEquals(adapter.getClass().getSimpleName(), 1, ((ViewGroup) holder.itemView.findViewById(R.id.ad_layout)).getChildCount());
        }
    }
}
