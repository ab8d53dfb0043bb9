/*
 * Exercises Crawler.getData end to end. The get helper sends a request, copies whatever the
 * callback delivers into fields, and runs the main looper until the callback sets answered. The
 * tests then check a successful answer, the zero-and-null result on failure, and the form encoding
 * of post data.
 */
package com.galtania.habaru.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.galtania.habaru.Launcher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The crawler, against the news API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CrawlerTest {

    /**
     * These are written by the callback in get and read by the tests once get returns.
     */
    private int status;
    private String message, body;
    private boolean answered, onMainThread;

    private void get(String url) throws InterruptedException {
        // This is reset before each request, so a loop of calls can't pass on the previous answer.
        answered = false;
        Crawler.getData(url, (status, message, body) -> {
            this.status = status;
            this.message = message;
            this.body = body;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            answered = true;
        });
        // A callback that never fires within 20 seconds makes runLooper's result false and fails
        // the test.
        assertTrue(Launcher.runLooper(Duration.ofSeconds(20), () -> answered));
    }

    @Test
    public void aGetAnswersWithItsBodyOnTheMainThread() throws Exception {
        get("https://beta.source-api.example/beta/api/source?version=android_1");
        assertEquals(200, status);
        assertEquals("OK", message);
        // The body must parse as a JSON array with three entries.
        assertEquals(3, new JSONArray(body).length());
        assertTrue(onMainThread);
    }

    @Test
    public void anUnreachableHostOrAnErrorStatusGivesZeroAndNulls() throws Exception {
        for (String url : new String[] {"https://unreachable.source-api.example/", "https://beta.source-api.example/beta/api/news?source=none&page=1"}) {
            get(url);
            // The url is the assertion message, so a failure names the case: an unreachable host
            // and an error status must both give 0 with a null message and body.
            assertEquals(url, 0, status);
            assertNull(message);
            assertNull(body);
        }
    }

    @Test
    public void postDataIsFormEncoded() throws Exception {
        // Pairs are joined with &, and the space in "x y" becomes +, as in form URL encoding; the
        // expected string also fixes the order a then b.
        assertEquals("a=x+y&b=1", new Crawler.ApiAsyncTask(null, null).getPostDataString(new JSONObject("{\"a\":\"x y\",\"b\":1}")));
    }
}
