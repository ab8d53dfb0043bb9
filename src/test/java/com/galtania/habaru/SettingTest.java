/*
 * Checks the settings page, whose controls write each change to activity.settings at once, and the
 * save button, which sets an alarm to relaunch MainActivity. A new activity is then built from
 * that alarm's intent to show that the stored values take effect on the next start. The night mode
 * that this start sets is reset by App.close.
 */
package com.galtania.habaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The settings, and saving them with a restart. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends App {

    @Test
    public void settingsShowAndStoreEachChange() throws Exception {
        MainActivity activity = startOffline();
        activity.viewPager.setCurrentItem(0);
        CheckBox dark = activity.findViewById(R.id.check_darkTheme);
        SeekBar heading = activity.findViewById(R.id.font_size_heading);

        // With nothing stored, dark theme is checked, heading progress is 12 and date progress is
        // 5, and the settings page's own text is 15sp.
        assertTrue(dark.isChecked());
        assertEquals(12, heading.getProgress());
        assertEquals(5, ((SeekBar) activity.findViewById(R.id.font_size_date)).getProgress());
        assertSize(activity, R.id.text_size_heading, 15);
        assertSize(activity, R.id.news_setting_save, 15);

        // A click or a new progress is stored at once without save; the dark theme change also
        // shows a toast that a restart is needed.
        dark.performClick();
        assertFalse(activity.settings.getBoolean("dark_theme", true));
        assertEquals("Restart App to apply changes", ShadowToast.getTextOfLatestToast());
        heading.setProgress(20);
        assertEquals(20, activity.settings.getInt("font_size_heading", 0));
    }

    @Test
    public void saveSetsTheRelaunchAlarmAndTheNextStartAppliesTheSettings() throws Exception {
        MainActivity activity = startOffline();
        ((CheckBox) activity.findViewById(R.id.check_darkTheme)).performClick();
        ((SeekBar) activity.findViewById(R.id.font_size_setting)).setProgress(8);

        // Read before save so the alarm time can be bounded: between 100 ms and 1 s after it.
        long now = System.currentTimeMillis();
        SecurityManager before = System.getSecurityManager();
        // checkExit throws, so a System.exit call cannot end the test JVM; checkPermission allows
        // everything else, so the rest of the run is unaffected.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(Permission permission) { }
        });
        try {
            activity.findViewById(R.id.btn_setting_save).performClick();
        } finally {
            // Restored in finally, so later tests run without the override even if the click
            // throws.
            System.setSecurityManager(before);
        }

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= now + 100 && alarm.getTriggerAtMs() < now + 1000);
        // The alarm's PendingIntent must relaunch MainActivity.
        Intent relaunch = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());

        // The next start applies the stored values: dark theme off gives MODE_NIGHT_NO, and a
        // font_size_setting of 8 shows the news text at 18sp.
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class, relaunch).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertSize(next.get(), R.id.text_size_news, 18);
        // This second activity is not the one App.close ends, so it is destroyed here.
        next.pause().stop().destroy();
    }
}
