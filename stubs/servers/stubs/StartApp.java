// The start (README: mvn -B test -Dtest=StartApp): runs the app as Android would, under Robolectric, doing the
// host's part and no more. It starts the two server replacements, points both base-URL settings at them,
// launches SplashActivity and then the activity that it starts, waits until the home screen has loaded, prints
// what it shows and saves a picture of the screen (target/home.png, or the file that -Dstart.png names).
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvovex.cricketleague.Activities.NewHomeActivity;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.Fragments.HomeFragment;
import com.elvovex.cricketleague.LiveCricParsing.LiveApiBaseUrl;
import com.elvovex.cricketleague.R;
import com.elvovex.cricketleague.RetrofitUtils.ApiBaseUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStub backend = new BackendStub();
        CricketDataStub cricketData = new CricketDataStub();
        ApiBaseUrl.baseUrl = backend.url();
        LiveApiBaseUrl.baseUrl = cricketData.url();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        // Robolectric only records an activity that SplashActivity starts, where a device would
        // launch it, so the recorded intent is taken here and its activity is built and set up by
        // hand.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, next).setup().get();
        View page = loadedHomePage(home);
        ViewPager banners = page.findViewById(R.id.autoSwitcherViewPager);
        ViewPager liveMatches = page.findViewById(R.id.autoSwitcherViewPagerlivematches);
        RecyclerView videos = page.findViewById(R.id.recyclerview);
        RecyclerView news = page.findViewById(R.id.recyclerviewnews);
        // and the first banner's and video's images
        waitFor(() -> banners.getChildCount() > 0 && ((ImageView) banners.getChildAt(0)).getDrawable() != null
                && videos.getChildCount() > 0 && ((ImageView) videos.getChildAt(0).findViewById(R.id.videoimageiv)).getDrawable() != null);

        System.out.println("Home screen of " + home.getTitle());
        System.out.println("Banners: " + banners.getAdapter().getCount());
        System.out.println("Live matches: " + texts(liveMatches, R.id.matchtitletv));
        System.out.println("Videos: " + texts(videos, R.id.videottitletv));
        System.out.println("Top news: " + texts(news, R.id.newstitletv));

        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);
        backend.stop();
        cricketData.stop();
    }

    // the view of the home screen's first page, HomeFragment, once its banners, live matches, videos and news
    // have come
    public static View loadedHomePage(NewHomeActivity home) throws InterruptedException {
        return waitFor(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                View page = fragment.getView();
                if (fragment instanceof HomeFragment && page != null
                        && ((ViewPager) page.findViewById(R.id.autoSwitcherViewPager)).getAdapter() != null
                        && ((ViewPager) page.findViewById(R.id.autoSwitcherViewPagerlivematches)).getAdapter() != null
                        && ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter() != null
                        && ((RecyclerView) page.findViewById(R.id.recyclerviewnews)).getAdapter() != null) {
                    return page;
                }
            }
            return null;
        });
    }

    // idles the main looper, as a device's would run, until the value is there (or true)
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            // Robolectric's main looper runs posted work only when it is idled, unlike a device's,
            // which runs it on its own; each pass runs what is due and moves the looper's clock on
            // 20 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(10);
        }
    }

    // the texts of a list's or a pager's items: each item, made as the screen makes it
    public static List<String> texts(ViewGroup list, int textId) {
        List<String> texts = new ArrayList<>();
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                texts.add(((TextView) bind(adapter, list, i).findViewById(textId)).getText().toString());
            }
        } else {
            PagerAdapter adapter = ((ViewPager) list).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View page = (View) adapter.instantiateItem(new FrameLayout(list.getContext()), i);
                texts.add(((TextView) page.findViewById(textId)).getText().toString());
            }
        }
        return texts;
    }

    // a list's item at that position, made and bound as its list makes it
    @SuppressWarnings("unchecked")
    public static View bind(RecyclerView.Adapter<?> adapter, ViewGroup parent, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> items = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        RecyclerView.ViewHolder holder = items.createViewHolder(parent, items.getItemViewType(position));
        items.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
