/*
 * Checks back presses, the tab bar and tab broadcasts on an app started with no fetch ever
 * answering, so no loaded data can move the pager. ShadowToast records each toast, so the tests
 * can read the exit prompt and count how many were shown.
 */
package com.galtania.habaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The back press and the tabs. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends App {

    @Test
    public void backGoesToListThenAsksOnceMoreBeforeExiting() throws Exception {
        // The first press must leave the pager on page 2, the list, and show no toast.
        MainActivity activity = startOffline();
        activity.onBackPressed();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertNull(ShadowToast.getTextOfLatestToast());

        // On the list, one press shows the prompt and keeps the activity; a second press right
        // after finishes it.
        activity.onBackPressed();
        assertEquals("Press again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFirstPressOnListIsForgottenAfterFiveSeconds() throws Exception {
        MainActivity activity = startOffline();
        activity.viewPager.setCurrentItem(2);
        activity.onBackPressed();
        // settle runs 300 ms, then idleFor moves the main looper's clock 5 s further, so the
        // second press counts as a first one again: a second toast and no finish.
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void tabsPagesAndSendTabStayInStep() throws Exception {
        MainActivity activity = startOffline();
        int width = activity.viewPager.getWidth();
        // A left-to-right swipe over 80% of the width must leave the pager and the tab bar both on
        // page 2.
        swipe(activity.viewPager, width * 0.1f, 300, width * 0.9f, 300);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(2, activity.tab_layout.getSelectedTabPosition());

        // Clicking tab 1 moves the pager; the selected tab's icon gets the indicator_toolbar tint
        // and the others grey_60.
        activity.tab_layout.getTabAt(1).view.performClick();
        settle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(tint(activity, R.color.indicator_toolbar), icon(activity, 1).getColorFilter());
        assertEquals(tint(activity, R.color.grey_60), icon(activity, 2).getColorFilter());

        // send_tab with current_tab moves to that page; without the extra the page becomes 0, and
        // the tab bar follows.
        activity.sendBroadcast(new Intent("send_tab").setPackage(activity.getPackageName()).putExtra("current_tab", 3));
        settle();
        assertEquals(3, activity.viewPager.getCurrentItem());
        activity.sendBroadcast(new Intent("send_tab").setPackage(activity.getPackageName()));
        settle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(0, activity.tab_layout.getSelectedTabPosition());
    }

    @Test
    public void afterARotationEachBroadcastHasOneReceiver() throws Exception {
        // Recreating the activity must unregister the old receivers, so each of the three actions
        // has exactly one receiver afterwards.
        startOffline();
        rotate();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (String action : new String[] {"send_tab", "send_source", "send_news"}) {
            assertEquals(action, 1, app.getReceiversForIntent(new Intent(action)).size());
        }
    }

    private static Drawable icon(MainActivity activity, int tab) {
        return activity.tab_layout.getTabAt(tab).getIcon();
    }

    /**
     * The SRC_IN filter that a tab icon is expected to carry for a colour resource.
     */
    private static PorterDuffColorFilter tint(MainActivity activity, int color) {
        return new PorterDuffColorFilter(activity.getColor(color), PorterDuff.Mode.SRC_IN);
    }
}
