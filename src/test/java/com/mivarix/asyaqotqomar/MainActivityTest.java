/*
 * Drives MainActivity under Robolectric against a StoryServer started on a free port for each
 * test, so every list is checked against HTTP answers built from stories.json. Retrofit callbacks
 * are posted to the main Looper, so assertions go through waitFor, which sleeps and idles that
 * Looper until the expected rows appear. setUp resets the static Config limits and AdsManager
 * state before each activity starts, and tearDown stops the server.
 */
package com.mivarix.asyaqotqomar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.mivarix.asyaqotqomar.utils.AdsManager;
import com.mivarix.asyaqotqomar.utils.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StoryServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The three newest stories by id, the answer to the latest-story call with the limit of 3 set
     * in setUp; as an Object[] it is passed as the whole varargs array.
     */
    private static final Object[] NEWEST_STORIES = {"The Weaver of Clouds", "The Proud Rooster", "The Last Ferry"};
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = StoryServer.start(0);
        // Retrofit's baseUrl must end in a slash, and port 0 means the real port has to be read
        // back from the server.
        Config.SERVER_URL = "http://localhost:" + server.getAddress().getPort() + "/";
        Config.LATEST_CATEGORY_LIMIT = 2;
        Config.LATEST_STORY_LIMIT = 3;
        // AdsManager keeps its tap counter and loaded interstitial in static fields, which outlive
        // each test in the same JVM.
        AdsManager.inter_i = 0;
        AdsManager.googleFullscreen = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds; idling in each round runs the callbacks
        // that the network threads posted meanwhile.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<>();
        // A list with no adapter yet, before its first answer, reads as empty.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        return rows;
    }

    private static ListView list(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    /** Waits until the list shows these rows. */
    private void assertRows(MainActivity activity, int id, Object... expected) throws InterruptedException {
        waitFor(() -> rows(list(activity, id)).equals(List.of(expected)));
    }

    private void clickAndAssertRows(MainActivity activity, int button, int id, Object... expected) throws InterruptedException {
        activity.findViewById(button).performClick();
        assertRows(activity, id, expected);
    }

    private static void tap(ListView list, int position) {
        // Idling runs anything the click posted to the main Looper before the caller checks
        // dialogs or counts.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void longPress(ListView list, int position) {
        // Calls the long-click listener directly with a null row view; the activity's handler uses
        // only the position.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    private static long adDialogs() {
        // Only the stub interstitial's dialog has the message "Ad", so story dialogs are not
        // counted.
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> "Ad".equals(shadowOf((AlertDialog) dialog).getMessage().toString())).count();
    }

    @Test
    public void homeShowsSliderStoriesAndNewestCategoriesAndStories() throws Exception {
        MainActivity activity = start();
        assertRows(activity, R.id.banner_list, "The Patient Crow", "The Bell Under the Lake", "The Last Ferry");
        // With limit 2 the server returns the two highest-id categories, highest first.
        assertRows(activity, R.id.category_list, "Travels", "Legends");
        assertRows(activity, R.id.story_list, NEWEST_STORIES);
    }

    @Test
    public void categoriesAndStoriesButtonsListAll() throws Exception {
        MainActivity activity = start();
        clickAndAssertRows(activity, R.id.categories, R.id.category_list, "Fables", "Legends", "Travels");
        activity.findViewById(R.id.stories).performClick();
        waitFor(() -> rows(list(activity, R.id.story_list)).size() == 8);
    }

    @Test
    public void categoryTapListsItsStories() throws Exception {
        MainActivity activity = start();
        assertRows(activity, R.id.category_list, "Travels", "Legends");
        tap(list(activity, R.id.category_list), 1);
        assertRows(activity, R.id.story_list, "The Bell Under the Lake", "The Stone Giant", "The Weaver of Clouds");
    }

    @Test
    public void longPressTogglesFavourites() throws Exception {
        MainActivity activity = start();
        ListView stories = list(activity, R.id.story_list);
        assertRows(activity, R.id.story_list, NEWEST_STORIES);
        longPress(stories, 0);
        longPress(stories, 2);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        clickAndAssertRows(activity, R.id.favourites, R.id.story_list, "The Last Ferry", "The Weaver of Clouds");
        // After the favourites click the story list holds the favourites, so position 0 is now The
        // Last Ferry, and removing it leaves The Weaver of Clouds.
        longPress(stories, 0);
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        clickAndAssertRows(activity, R.id.favourites, R.id.story_list, "The Weaver of Clouds");
    }

    @Test
    public void storyTapShowsItsText() throws Exception {
        MainActivity activity = start();
        assertRows(activity, R.id.banner_list, "The Patient Crow", "The Bell Under the Lake", "The Last Ferry");
        tap(list(activity, R.id.banner_list), 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The Last Ferry", shadowOf(dialog).getTitle().toString());
        assertEquals("The ferryman waited one more hour for a traveller.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void backendStoppedSaysTryAgainAndHidesProgress() throws Exception {
        // The server is stopped before the activity starts, so every request fails to connect; the
        // error path must still hide the progress view.
        server.stop(0);
        MainActivity activity = start();
        waitFor(() -> ShadowToast.showedToast("please try again"));
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void unservedPathShowsReasonPhrase() throws Exception {
        // Every request then goes to /other/api.php, which StoryServer answers with 404, and the
        // toast is expected to carry its reason phrase.
        Config.SERVER_URL += "other/";
        start();
        waitFor(() -> ShadowToast.showedToast("Not Found"));
    }

    @Test
    public void bannerAdAndInterstitialOnEverySecondTap() throws Exception {
        MainActivity activity = start();
        FrameLayout adContainer = activity.findViewById(R.id.ad_container);
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
        waitFor(() -> ShadowToast.showedToast("ad loaded"));
        ListView stories = list(activity, R.id.story_list);
        assertRows(activity, R.id.story_list, NEWEST_STORIES);
        // These are the expected ad dialog counts after taps one to four: the interstitial appears
        // on the second and fourth tap only, and the story dialogs are left out of the count.
        for (long ads : new long[] {0, 1, 1, 2}) {
            tap(stories, 0);
            assertEquals(ads, adDialogs());
        }
    }
}
