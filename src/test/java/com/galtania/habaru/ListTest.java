/*
 * Drives the news list through the App helpers against the data file that the news API script
 * serves. Each test starts the app, reads the expected titles, names and counts from data(), then
 * swipes, taps or broadcasts and runs the looper until the list's row count or row text matches.
 * The API process is shared by every test: newsApi stops and starts it, so a test that stops it
 * must start it again in a finally block. Rows are bound only once laid out, so a row's views are
 * read only after waiting for row(list, n).
 */
package com.galtania.habaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The news list and its paging, and opening a news item. */
@RunWith(RobolectricTestRunner.class)
public class ListTest extends App {

    @Test
    public void rowsShowTheNewsAndScrollingLoadsTheNextPages() throws Exception {
        MainActivity activity = start();
        JSONObject source = data().getJSONArray("sources").getJSONObject(0);
        JSONArray news = source.getJSONArray("news");
        RecyclerView list = activity.findViewById(R.id.rv_news_list);
        // row(list, 3) stays null until the list has laid out that far, and rows 0 to 3 are read
        // below.
        waitFor(() -> row(list, 3) != null);

        View first = row(list, 0);
        assertEquals(news.getJSONObject(0).getString("news_title"), text(first, R.id.news_title));
        assertEquals(source.getString("source_name").toUpperCase(), text(first, R.id.news_source));
        assertEquals(Color.parseColor(source.getString("source_color")), ((ColorDrawable) first.findViewById(R.id.news_source).getBackground()).getColor());
        assertEquals(news.getJSONObject(0).getString("news_time").toUpperCase(), text(first, R.id.news_time));
        waitFor(() -> ((ImageView) first.findViewById(R.id.news_image)).getDrawable() != null);
        // Pins the data so that the next line checks the layout of a type "2" item, whose
        // news_view is GONE.
        assertEquals("2", news.getJSONObject(3).getString("news_type"));
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.news_view).getVisibility());
        // The first item goes to READ by itself, and the page stays.
        assertEquals(news.getJSONObject(0).getString("news_title"), text(activity, R.id.read_title));
        assertEquals(2, activity.viewPager.getCurrentItem());

        // Each pass swipes from near the bottom to near the top, then waits for the count to grow,
        // so the loop ends once every item of the first source is listed; a page that never
        // arrives fails waitFor after 20 seconds.
        int all = news.length();
        for (int shown = rows(activity, R.id.rv_news_list); shown < all; shown = rows(activity, R.id.rv_news_list)) {
            int before = shown;
            swipe(list, 100, list.getHeight() - 10, 100, 10);
            waitFor(() -> rows(activity, R.id.rv_news_list) > before);
        }
        // One more swipe at the end must fetch nothing, so the count stays at all.
        swipe(list, 100, list.getHeight() - 10, 100, 10);
        assertEquals(all, rows(activity, R.id.rv_news_list));
        // The row at all - 2 (index 8 for 10 items) must hold that item's title, so the pages were
        // appended in the data's order.
        assertEquals(news.getJSONObject(all - 2).getString("news_title"), text(row(list, all - 2), R.id.news_title));
        assertEquals(2, activity.viewPager.getCurrentItem());

        // Calling the refresh listener directly, as a pull down does, must drop the appended
        // pages: the wait passes once the list holds some rows but fewer than all.
        fragment(activity, FragmentList.class).onRefreshListener.onRefresh();
        waitFor(() -> rows(activity, R.id.rv_news_list) > 0 && rows(activity, R.id.rv_news_list) < all);
    }

    /**
     * The h1400dp qualifier makes the screen tall enough that the first page leaves empty room, so
     * the following pages must be asked for with no swipe at all.
     */
    @Test
    @Config(qualifiers = "+h1400dp")
    public void aFirstPageThatFitsIsFollowedByTheNextWithoutAScroll() throws Exception {
        MainActivity activity = start();
        int all = data().getJSONArray("sources").getJSONObject(0).getJSONArray("news").length();
        waitFor(() -> rows(activity, R.id.rv_news_list) == all);
    }

    @Test
    public void aPageThatFailedIsAskedForAgainByALaterScroll() throws Exception {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.rv_news_list);
        // The count after start, which has already let the self-following pages arrive.
        int shown = rows(activity, R.id.rv_news_list);
        try {
            // With the API stopped, the next page fetch fails; newsApi fails the test if the
            // script exits non-zero.
            newsApi("stop");
            // Two swipes reach the end: the last loaded row is bound, yet the count is unchanged
            // because the fetch failed.
            swipe(list, 100, list.getHeight() - 10, 100, 10);
            swipe(list, 100, list.getHeight() - 10, 100, 10);
            assertNotNull(row(list, shown - 1));
            assertEquals(shown, rows(activity, R.id.rv_news_list));
        } finally {
            // Restarts the API even when an assertion above fails, so later tests still get data.
            newsApi("start");
        }
        // A swipe down and then up gives a fresh downward scroll near the end, which must ask for
        // the failed page again.
        swipe(list, 100, 300, 100, 500);
        swipe(list, 100, 500, 100, 100);
        waitFor(() -> rows(activity, R.id.rv_news_list) > shown);
    }

    @Test
    public void aSourceWithoutSourceUrlLeavesTheList() throws Exception {
        MainActivity activity = start();
        String title = text(row(activity.findViewById(R.id.rv_news_list), 0), R.id.news_title);
        int shown = rows(activity, R.id.rv_news_list);
        // A source with only a name and no source_url must leave the list's rows and its first
        // title as they were.
        activity.sendBroadcast(new Intent("send_source").setPackage(activity.getPackageName()).putExtra("source_data", "{\"source_name\":\"No URL\"}"));
        settle();
        assertEquals(shown, rows(activity, R.id.rv_news_list));
        assertEquals(title, text(row(activity.findViewById(R.id.rv_news_list), 0), R.id.news_title));
    }

    @Test
    public void aSourceChosenWhileAnotherLoadsListsOnlyItsNews() throws Exception {
        MainActivity activity = start();
        JSONObject last = data().getJSONArray("sources").getJSONObject(2);
        int count = last.getJSONArray("news").length();
        RecyclerView grid = activity.findViewById(R.id.rv_news_source);
        // Page 3 holds the sources grid; rows 1 and 2 must be bound before they can be tapped.
        activity.viewPager.setCurrentItem(3);
        waitFor(() -> row(grid, 2) != null);

        // Tapping source 1 and then source 2 at once chooses source 2 while source 1's news is
        // still loading.
        tap(grid, 1);
        tap(grid, 2);
        waitFor(() -> rows(activity, R.id.rv_news_list) == count);
        // Lets any late answer for source 1 arrive; the count must still be source 2's.
        settle();
        assertEquals(count, rows(activity, R.id.rv_news_list));
        assertEquals(last.getString("source_name").toUpperCase(), text(row(activity.findViewById(R.id.rv_news_list), 0), R.id.news_source));
    }

    @Test
    public void tappingARowReadsItOrOpensItsLink() throws Exception {
        MainActivity activity = start();
        JSONArray news = data().getJSONArray("sources").getJSONObject(0).getJSONArray("news");
        RecyclerView list = activity.findViewById(R.id.rv_news_list);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> row(list, 5) != null);

        // Row 1 opens in READ on page 1 and starts no activity.
        tap(list, 1);
        settle();
        assertEquals(news.getJSONObject(1).getString("news_title"), text(activity, R.id.read_title));
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertNull(app.getNextStartedActivity());

        // Row 3, whose news_type is "2" in the data, opens its news_url with ACTION_VIEW instead.
        tap(list, 3);
        Intent link = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(news.getJSONObject(3).getString("news_url"), link.getDataString());

        // Row 5 has an empty news_url, so tapping it must start nothing.
        assertEquals("", news.getJSONObject(5).getString("news_url"));
        tap(list, 5);
        assertNull(app.getNextStartedActivity());
    }

    /**
     * Runs the script stubs/news-api/<command> with this process's console and waits for it to
     * exit; start and stop are the commands used.
     */
    private static void newsApi(String command) throws Exception {
        assertEquals(0, new ProcessBuilder("stubs/news-api/" + command).inheritIO().start().waitFor());
    }
}
