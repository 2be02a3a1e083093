/*
 * Base of the app's Robolectric tests. Before each test it starts both local servers and points
 * both Retrofit base URLs at them. After each test it stops the servers and clears any edited-data
 * setting. splash and home go through the app's real start path, open builds whatever activity an
 * intent names, and click and nextActivity read the starts Robolectric records. fragment, item and
 * settle turn asynchronous loading into waits through StartApp.waitFor.
 */
package com.elvovex.cricketleague;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvovex.cricketleague.Activities.NewHomeActivity;
import com.elvovex.cricketleague.Activities.SplashActivity;
import com.elvovex.cricketleague.LiveCricParsing.LiveApiBaseUrl;
import com.elvovex.cricketleague.RetrofitUtils.ApiBaseUrl;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import stubs.BackendStub;
import stubs.CricketDataStub;
import stubs.StartApp;

// Each test runs the app against the two server replacements of stubs/, started for it.
@RunWith(RobolectricTestRunner.class)
public abstract class WithStubs {

    protected BackendStub backend;
    protected CricketDataStub cricketData;

    @Before
    public void startStubs() throws IOException {
        backend = new BackendStub();
        cricketData = new CricketDataStub();
        // Both base URLs are static fields, so each test sets them again; anything a test pointed
        // elsewhere is undone by the next test's setup.
        ApiBaseUrl.baseUrl = backend.url();
        LiveApiBaseUrl.baseUrl = cricketData.url();
    }

    @After
    public void stopStubs() {
        backend.stop();
        cricketData.stop();
        // Clearing the property makes the next test start on the shipped data, even after useData
        // pointed this one at a temporary copy.
        System.clearProperty("stubs.data");
    }

    // restarts the stubs on a copy of stubs/data, changed by the two edits
    protected void useData(Consumer<JsonObject> backendEdit, Consumer<JsonObject> matchesEdit) throws IOException {
        // Both files are always written, even when an edit does nothing, so the restarted servers
        // find both files they read.
        Path folder = Files.createTempDirectory("data");
        edit("backend.json", folder, backendEdit);
        edit("matches.json", folder, matchesEdit);
        stopStubs();
        // The property is set only after stopping, because stopStubs clears it; if it were set
        // earlier it would be lost before startStubs runs.
        System.setProperty("stubs.data", folder.toString());
        startStubs();
    }

    private static void edit(String file, Path folder, Consumer<JsonObject> edit) throws IOException {
        // Edits always start from the shipped file under stubs/data, resolved against the working
        // directory, so two useData calls in one test do not stack.
        String text = new String(Files.readAllBytes(Paths.get("stubs/data", file)), StandardCharsets.UTF_8);
        JsonObject json = new Gson().fromJson(text, JsonObject.class);
        edit.accept(json);
        Files.write(folder.resolve(file), new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    // SplashActivity loads the settings and starts the home screen: the intent that it starts
    protected Intent splash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // setup takes the splash through create, start and resume, but its home intent appears
        // only after the settings answer, hence the wait.
        return waitFor(this::nextActivity);
    }

    protected NewHomeActivity home() {
        // The generic cast in open is unchecked, so an intent for any other activity throws
        // ClassCastException here at the return.
        return open(splash());
    }

    protected static String text(View root, int id) {
        // Throws if the id is not in the tree or is not a TextView, so a missing view fails the
        // test at once.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // A list that has no adapter yet counts as 0 items, which is how a failed load shows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must be explicit; if the
            // class cannot be found, the test fails with an AssertionError.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Passing the intent lets the activity read its extras, which the video and news
            // detail screens rely on.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected Intent nextActivity() {
        // Each call takes one intent off Robolectric's record and gives null when none is left, so
        // every start is returned only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected Intent click(View view) {
        view.performClick();
        return nextActivity();
    }

    // a fragment of the activity, at any depth, once its view is made
    protected <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        return waitFor(() -> find(activity.getSupportFragmentManager(), type));
    }

    /**
     * Searches depth first, testing each fragment before its own children; a fragment of the right
     * type that has no view yet is passed over, but its children are still searched.
     */
    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            F child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    // a list once its item at that position is shown
    protected static View item(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        return waitFor(() -> {
            // A view holder exists for a position only after the list has laid out that row, so
            // null means the row is not shown yet.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    // idles the main looper until no call of the two Retrofit clients is running and their answers are handled
    protected static void settle() {
        // The order matters: Retrofit delivers answers on the main looper, so idling before a call
        // has ended would miss its callback.
        waitFor(() -> running(ApiBaseUrl.getClient()) + running(LiveApiBaseUrl.getClient()) == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int running(Retrofit client) {
        // Counts the calls that OkHttp's dispatcher is executing, which requires each client's
        // call factory to be an OkHttpClient.
        return ((OkHttpClient) client.callFactory()).dispatcher().runningCallsCount();
    }

    protected static <T> T waitFor(java.util.function.Supplier<T> value) {
        try {
            // InterruptedException is turned into an AssertionError so that tests and helpers need
            // not declare it.
            return StartApp.waitFor(value);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
