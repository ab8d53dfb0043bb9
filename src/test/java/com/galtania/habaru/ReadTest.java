/*
 * Sends news items to READ with the send_news broadcast and checks how they are shown, shared and
 * opened. The app starts with no fetch answering, so these broadcasts are READ's only input. The
 * content is long enough for the scroll view to scroll, which the first test needs.
 */
package com.galtania.habaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.ScrollView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Reading a news item, sharing it and reading more. */
@RunWith(RobolectricTestRunner.class)
public class ReadTest extends App {

    /**
     * The 40 NUL chars are each replaced by the 25-character sentence, giving 1000 characters.
     */
    private final String content = new String(new char[40]).replace("\0", "The race starts at noon. ");
    /**
     * A news item in the JSON shape that send_news carries; news_color is a valid hex colour, so
     * the source label's background can be checked against it.
     */
    private final JSONObject news = new JSONObject()
            .put("news_type", "1").put("news_title", "Boat race today").put("news_content", content)
            .put("news_time", "2 hours ago").put("news_source", "Sea Times").put("news_color", "#0277BD")
            .put("news_image", "https://beta.source-api.example/beta/images/news-blue.png").put("news_url", "https://sea.example/news/9");

    /**
     * Declared to throw because JSONObject.put, called in the field initialiser, throws the
     * checked JSONException.
     */
    public ReadTest() throws Exception { }

    @Test
    public void newsShowsWithTheStoredSizesFromTheTop() throws Exception {
        MainActivity activity = startOffline();
        // Scrolls to 200, then sends the same item again, which must bring READ back to the top;
        // the last wait checks that.
        send(activity, news);
        ScrollView scroll = activity.findViewById(R.id.read_scroll);
        scroll.scrollTo(0, 200);
        assertEquals(200, scroll.getScrollY());
        send(activity, news);

        assertEquals("Boat race today", text(activity, R.id.read_title));
        assertEquals(content, text(activity, R.id.read_content));
        // Time and source are shown upper-cased.
        assertEquals("2 HOURS AGO", text(activity, R.id.read_time));
        assertEquals("SEA TIMES", text(activity, R.id.read_source));
        assertEquals(Color.parseColor("#0277BD"), ((ColorDrawable) activity.findViewById(R.id.read_source).getBackground()).getColor());
        // With nothing stored in settings, the title shows at 22sp, the content and share text at
        // 15sp, and the time and source at 10sp.
        assertSize(activity, R.id.read_title, 22);
        assertSize(activity, R.id.read_content, 15);
        assertSize(activity, R.id.read_time, 10);
        assertSize(activity, R.id.read_source, 10);
        assertSize(activity, R.id.news_share_text, 15);
        waitFor(() -> ((ImageView) activity.findViewById(R.id.read_image)).getDrawable() != null);
        // computeScroll lets any scroll under way advance before each check of the position.
        waitFor(() -> {
            scroll.computeScroll();
            return scroll.getScrollY() == 0;
        });
    }

    @Test
    public void aColourThatDoesNotParseKeepsTheOldLabelColour() throws Exception {
        MainActivity activity = startOffline();
        send(activity, news);
        // A copy of the item whose news_color is "reddish", which Color.parseColor rejects: the
        // title and source still change, but the label keeps the earlier colour.
        send(activity, new JSONObject(news.toString()).put("news_title", "Bad colour").put("news_color", "reddish"));

        assertEquals("Bad colour", text(activity, R.id.read_title));
        assertEquals("SEA TIMES", text(activity, R.id.read_source));
        assertEquals(Color.parseColor("#0277BD"), ((ColorDrawable) activity.findViewById(R.id.read_source).getBackground()).getColor());
    }

    @Test
    public void shareSendsTheTitleAndLinkOnlyOnceThereIsNews() throws Exception {
        MainActivity activity = startOffline();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Before any news has arrived, the share button starts nothing.
        activity.findViewById(R.id.btn_read_share).performClick();
        assertNull(app.getNextStartedActivity());

        send(activity, news);
        activity.findViewById(R.id.btn_read_share).performClick();
        // Sharing goes through a chooser titled Share News that wraps ACTION_SEND, with the title
        // as subject and news_url as text.
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share News", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Boat race today", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://sea.example/news/9", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void readMoreOpensTheLinkInACustomTab() throws Exception {
        MainActivity activity = startOffline();
        send(activity, news);
        activity.findViewById(R.id.btn_read_more).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://sea.example/news/9", open.getDataString());
        // The session extra is a key that the Custom Tabs library puts on the intents it builds,
        // which tells this open apart from a plain view intent.
        assertTrue(open.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    /**
     * Sends to this package only, then settles so that the receiver has run before the caller
     * reads the views.
     */
    private static void send(MainActivity activity, JSONObject news) throws InterruptedException {
        activity.sendBroadcast(new Intent("send_news").setPackage(activity.getPackageName()).putExtra("source_data", news.toString()));
        settle();
    }
}
