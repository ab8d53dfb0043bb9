/*
 * Checks the sources grid on page 3: its cards, its refresh, a refresh racing the first load, and
 * tapping a card to list that source's news on page 2. Expected names, colours and counts come
 * from App.data(). The racing test queues AsyncTask work through ShadowPausedAsyncTask and runs it
 * by hand, so the order of the fetches is fixed.
 */
package com.galtania.habaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The sources grid and choosing a source. */
@RunWith(RobolectricTestRunner.class)
public class SourceTest extends App {

    @Test
    public void sourcesShowAsCardsAndTheFirstGoesToList() throws Exception {
        MainActivity activity = start();
        JSONArray sources = data().getJSONArray("sources");
        RecyclerView grid = activity.findViewById(R.id.rv_news_source);
        // Waits for the full count and for the last card to be bound, since every card's views are
        // read below.
        waitFor(() -> rows(activity, R.id.rv_news_source) == sources.length() && row(grid, sources.length() - 1) != null);

        // Source names are expected at 15sp, as no settings are stored.
        float size = sp(activity, 15);
        for (int i = 0; i < sources.length(); i++) {
            JSONObject source = sources.getJSONObject(i);
            CardView card = (CardView) row(grid, i);
            TextView name = card.findViewById(R.id.source_name);
            assertEquals(source.getString("source_name"), name.getText().toString());
            assertEquals(size, name.getTextSize(), 0.01);
            assertEquals(Color.parseColor(source.getString("source_color")), card.getCardBackgroundColor().getDefaultColor());
            // Each card's image arrives later, so its drawable is waited for.
            waitFor(() -> ((ImageView) card.findViewById(R.id.source_image)).getDrawable() != null);
        }
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(sources.getJSONObject(0).getString("source_name").toUpperCase(), text(row(activity.findViewById(R.id.rv_news_list), 0), R.id.news_source));
    }

    @Test
    public void refreshReloadsAndAFailedFetchLeavesTheGrid() throws Exception {
        MainActivity activity = start();
        int count = data().getJSONArray("sources").length();
        FragmentSource sources = fragment(activity, FragmentSource.class);
        waitFor(() -> rows(activity, R.id.rv_news_source) == count);

        // Refresh empties the grid at once, and the next fetch fills it again.
        sources.onRefreshListener.onRefresh();
        assertEquals(0, rows(activity, R.id.rv_news_source));
        waitFor(() -> rows(activity, R.id.rv_news_source) == count);

        SwipeRefreshLayout spinner = activity.findViewById(R.id.swipe_news_source);
        // With the spinner on and source_url replaced, the failed fetch from getDATA must stop the
        // spinner and leave the cards that are already there.
        spinner.setRefreshing(true);
        sources.source_url = "https://beta.source-api.example/beta/api/nothing";
        sources.getDATA();
        waitFor(() -> !spinner.isRefreshing());
        assertEquals(count, rows(activity, R.id.rv_news_source));
    }

    @Test
    public void aRefreshDuringTheFirstLoadListsEachSourceOnce() throws Exception {
        // Each AsyncTask is held in fetches instead of run, so the first load's fetch and the
        // refresh's fetch are both pending at once.
        List<Runnable> fetches = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        MainActivity activity = launch();
        fragment(activity, FragmentSource.class).onRefreshListener.onRefresh();
        // Restored before the held fetches run, so the tasks that they start run normally.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.SERIAL_EXECUTOR);
        fetches.forEach(Runnable::run);
        // LIST's fetch follows both fetches of the sources.
        waitFor(() -> rows(activity, R.id.rv_news_list) > 0);
        // Both source fetches answered, yet each source must be listed once.
        assertEquals(data().getJSONArray("sources").length(), rows(activity, R.id.rv_news_source));
    }

    @Test
    public void tappingASourceListsItsNews() throws Exception {
        MainActivity activity = start();
        String name = data().getJSONArray("sources").getJSONObject(1).getString("source_name");
        RecyclerView grid = activity.findViewById(R.id.rv_news_source);
        // Page 3 shows the grid; row 1 must be bound before it is tapped.
        activity.viewPager.setCurrentItem(3);
        waitFor(() -> row(grid, 1) != null);

        tap(grid, 1);
        RecyclerView list = activity.findViewById(R.id.rv_news_list);
        // The list must fill from source 1, so its first row shows that source's name upper-cased.
        waitFor(() -> row(list, 0) != null && text(row(list, 0), R.id.news_source).equals(name.toUpperCase()));
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertFalse(text(row(list, 0), R.id.news_title).isEmpty());
    }
}
