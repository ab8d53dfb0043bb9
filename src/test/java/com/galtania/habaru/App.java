package com.galtania.habaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as the launcher does and acts on it as a user does. Tests extend it, so that
 * after each the app is closed and AppCompat's night mode is as in a new process: AppCompat keeps
 * both across tests.
 */
abstract class App {

    private static ActivityController<MainActivity> app;

    @After
    public void close() {
        app.pause().stop().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    /**
     * Starts the app, waits until the first source's news fills LIST and READ, then lets the pages
     * that follow by themselves arrive.
     */
    static MainActivity start() throws Exception {
        MainActivity activity = launch();
        waitFor(() -> rows(activity, R.id.rv_news_list) > 0 && text(activity, R.id.read_title).length() > 0);
        settle();
        return activity;
    }

    /** Starts the app and returns while its first fetches are under way. */
    static MainActivity launch() throws Exception {
        return (app = Launcher.launch()).get();
    }

    /** Starts the app with no fetch ever answering. */
    static MainActivity startOffline() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        return launch();
    }

    /** Makes the activity again, as a rotation does. */
    static MainActivity rotate() {
        return app.recreate().get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", Launcher.runLooper(Duration.ofSeconds(20), done));
    }

    /** Lets what is under way settle. */
    static void settle() throws InterruptedException {
        Launcher.runLooper(Duration.ofMillis(300), () -> false);
    }

    /** A text size in pixels on the app's screen. */
    static float sp(MainActivity activity, int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
    }

    /** Checks a view's text size against a size in sp. */
    static void assertSize(MainActivity activity, int id, int sp) {
        assertEquals(sp(activity, sp), ((TextView) activity.findViewById(id)).getTextSize(), 0.01);
    }

    static int rows(MainActivity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(MainActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The app's fragment of the given class. */
    static <T> T fragment(MainActivity activity, Class<T> type) {
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The shown row of a list at a position, or null. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** A finger down and up on the middle of a row of a list. */
    static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    /** A finger drawn across a view in small steps, then lifted. */
    static void swipe(ViewGroup view, float fromX, float fromY, float toX, float toY) throws InterruptedException {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int step = 1; step <= 20; step++) {
            touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 20, fromY + (toY - fromY) * step / 20);
        }
        touch(view, MotionEvent.ACTION_UP, toX, toY);
        settle();
    }

    private static long down;

    private static void touch(ViewGroup view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) down = now;
        MotionEvent event = MotionEvent.obtain(down, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        SystemClock.sleep(10);
    }

    /** The news API stand-in's data. */
    static JSONObject data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/news-api/data.json")), StandardCharsets.UTF_8));
    }
}
