/*
 * Starts MainActivity under Robolectric through the inherited startOffline and checks what its
 * first start leaves behind: the night mode and the matching configuration, the theme's logo
 * drawable, the font sizes in shared preferences, and the tab layout. One test starts with empty
 * preferences and expects dark defaults. The other writes a light theme and custom sizes first and
 * expects them kept.
 */
package com.galtania.habaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start of the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends App {

    private SharedPreferences settings;

    @Before
    public void openSettings() {
        // Robolectric gives each test a fresh application, so this file is empty unless a test
        // writes to it before starting the activity.
        settings = RuntimeEnvironment.getApplication().getSharedPreferences("ADAFI_2020", Context.MODE_PRIVATE);
    }

    @Test
    public void firstStartIsDarkSeedsTheSizesAndEndsOnSources() throws Exception {
        MainActivity activity = startOffline();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Masking uiMode down to its night bits keeps the other configuration flags out of the
        // comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The shadow reports the resource id the drawable was created from, which tells the dark
        // logo apart from the light one.
        assertEquals(R.drawable.adafi_drk, shadowOf(((ImageView) activity.findViewById(R.id.news_image)).getDrawable()).getCreatedFromResId());
        // With nothing stored, start must seed 12 for the heading and 5 for each other size, and
        // the default of 0 makes an unwritten key fail.
        assertEquals(12, settings.getInt("font_size_heading", 0));
        for (String size : new String[] {"font_size_news", "font_size_source", "font_size_date", "font_size_setting"}) {
            assertEquals(size, 5, settings.getInt(size, 0));
        }
        assertNotNull(activity.main_fonts);
        assertNotNull(activity.second_font);
        assertEquals(4, activity.tab_layout.getTabCount());
        for (int tab = 0; tab < 4; tab++) {
            assertNotNull(activity.tab_layout.getTabAt(tab).getIcon());
        }
        // Index 3 is the last of the four tabs, and both the pager and the tab layout must be on
        // it.
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals(3, activity.tab_layout.getSelectedTabPosition());
    }

    @Test
    public void storedLightThemeAndSizesAreKept() throws Exception {
        // commit writes synchronously, so these values are in place before the activity reads
        // them.
        settings.edit().putBoolean("dark_theme", false).putInt("font_size_heading", 20).putInt("font_size_news", 9).commit();
        MainActivity activity = startOffline();

        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_NO, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(R.drawable.adafi_lgt, shadowOf(((ImageView) activity.findViewById(R.id.news_image)).getDrawable()).getCreatedFromResId());
        // 20 and 9 differ from the seeded 12 and 5, so these checks fail if start overwrites
        // stored sizes.
        assertEquals(20, settings.getInt("font_size_heading", 0));
        assertEquals(9, settings.getInt("font_size_news", 0));
    }
}
