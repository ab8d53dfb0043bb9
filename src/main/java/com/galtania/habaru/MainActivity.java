/*
 * Hosts a four-page ViewPager (settings, read, list, sources) with a matching icon tab for each
 * page, and sets up state the fragments read from it: the preferences file, seeded font-size
 * defaults and two typefaces. The stored dark-theme flag picks night or day mode and the header
 * image. An unexported receiver for "send_tab" lets the fragments switch pages by broadcast. Back
 * returns to the list page, and from there a second press within five seconds exits. doRestart
 * schedules a relaunch with AlarmManager and then ends the process.
 */
package com.galtania.habaru;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    public TabLayout tab_layout;
    public ViewPager viewPager;
    ViewPagerAdapter adapter;
    TextView main_title;
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    FragmentRead frgRead;
    FragmentList frgList;
    FragmentSource frgSource;
    FragmentSetting frgSetting;
    ImageView news_image;

    /**
     * Public so the fragments can read them. Both are created in onCreate before setupViewPager
     * adds the fragments.
     */
    public Typeface main_fonts, second_font;
    InputMethodManager imm;
    /**
     * "0" means no recent back press on the list page. "1" means one press is pending, and a
     * second press within five seconds exits.
     */
    String back_action = "0";
    BroadcastReceiver br;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        settings = getSharedPreferences("ADAFI_2020", MODE_PRIVATE);
        editor = settings.edit();

        // Runs before any fragment reads the font-size keys, so they see the seeded values.
        setDefaultFontSizes();

        // FONTS
        main_fonts = Typeface.createFromAsset(getAssets(), "mvtyper.ttf");
        second_font = Typeface.createFromAsset(getAssets(), "waheed.otf");

        // Defaults
        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        news_image = findViewById(R.id.news_image);
        main_title = findViewById(R.id.main_title); main_title.setTypeface(main_fonts);
        // An absent key counts as dark, matching the checkbox default in FragmentSetting.
        if (settings.getBoolean("dark_theme", true)){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            news_image.setImageResource(R.drawable.adafi_drk);
        } else  {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            news_image.setImageResource(R.drawable.adafi_lgt);
        }
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // COMPLETE SETUPS
        setupViewPager();
        // A limit of 4 covers every page on either side, so all four fragments are created and
        // kept alive together.
        viewPager.setOffscreenPageLimit(4);
        // The page-change listener is installed before the setCurrentItem calls, so each of them
        // also selects the matching tab.
        handleTabs();
        viewPager.setCurrentItem(0);
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(2);
        // The walk through indexes 0 to 3 leaves the SOURCES page current at startup.
        viewPager.setCurrentItem(3);

        // Setting the navigation bar color needs API 21 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_bar));
        }

        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra falls back to 0, the settings page.
                viewPager.setCurrentItem(intent.getIntExtra("current_tab", 0));
            }
        };
        // Not exported, so only broadcasts from inside this app, such as FragmentSource's
        // package-limited ones, arrive here.
        ContextCompat.registerReceiver(this, br, new IntentFilter("send_tab"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(br);
        super.onDestroy();
    }

    private void setDefaultFontSizes() {
        // A heading size of 0 stands for "never set". If 0 is ever stored, all five sizes are
        // reset to these defaults on the next launch.
        if (settings.getInt("font_size_heading",0) == 0){
            editor.putInt("font_size_heading", 12); // TITLES
            editor.putInt("font_size_news", 5); // NEWS
            editor.putInt("font_size_source", 5); // SOURCES
            editor.putInt("font_size_date", 5); // DATE DIFFERENCE
            editor.putInt("font_size_setting", 5); // SETTINGS
            editor.commit();
        }
    }


    private void setupViewPager() {
        frgSource = new FragmentSource();

        frgList = new FragmentList();
        frgRead = new FragmentRead();
        frgSetting = new FragmentSetting();

        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of addFragment fixes the page indexes: 0 SETTING, 1 READ, 2 LIST, 3 SOURCES.
        // The tabs below are added in the same order, so tab and page positions match.
        adapter.addFragment(frgSetting, "SETTING");
        adapter.addFragment(frgRead, "READ");
        adapter.addFragment(frgList, "LIST");
        adapter.addFragment(frgSource, "SOURCES");
        viewPager.setAdapter(adapter);

        tab_layout.addTab(tab_layout.newTab().setIcon(R.drawable.ic_setting), tab_layout.getTabCount());
        tab_layout.addTab(tab_layout.newTab().setIcon(R.drawable.ic_read), tab_layout.getTabCount());
        tab_layout.addTab(tab_layout.newTab().setIcon(R.drawable.ic_news), tab_layout.getTabCount());
        tab_layout.addTab(tab_layout.newTab().setIcon(R.drawable.ic_folder), tab_layout.getTabCount());
        // Tab 0 starts highlighted; the listener recolors tabs as they are selected and
        // unselected.
        tab_layout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.indicator_toolbar), PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.tab_text), PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(2).getIcon().setColorFilter(getResources().getColor(R.color.tab_text), PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(3).getIcon().setColorFilter(getResources().getColor(R.color.tab_text), PorterDuff.Mode.SRC_IN);

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.indicator_toolbar), PorterDuff.Mode.SRC_IN);
                // Each tab position maps to the page with the same index, and positions outside 0
                // to 3 do nothing.
                switch (tab.getPosition()){
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3);
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_60), PorterDuff.Mode.SRC_IN); }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    private void handleTabs() {
        // Together with the tab listener, this keeps tab and page in step. Selecting a tab that is
        // already selected only reaches onTabReselected, which does nothing, so the two never call
        // each other in a loop.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            public void onPageSelected(int position) {
                TabLayout.Tab tab = tab_layout.getTabAt(position);
                tab.select();
            }

            public void onPageScrollStateChanged(int state) { }
        });
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) { super(manager); }
        /**
         * Returns the instances built in setupViewPager, and never creates new ones.
         */
        @Override public Fragment getItem(int position) { return mFragmentList.get(position); }
        @Override public int getCount() { return mFragmentList.size(); }
        public void addFragment(Fragment fragment, String title) { mFragmentList.add(fragment); mFragmentTitleList.add(title); }
        public String getTitle(int position) { return mFragmentTitleList.get(position); }
        @Override  public CharSequence getPageTitle(int position) { return mFragmentTitleList.get(position); }
    }

    @Override
    public void onBackPressed(){
        // From any page other than LIST (index 2), back first returns to LIST.
        if(viewPager.getCurrentItem()!=2){
            viewPager.setCurrentItem(2);
        } else{
            if (back_action == "0"){
                back_action = "1";
                Toast.makeText(getApplicationContext(), "Press again to exit!", Toast.LENGTH_SHORT).show();
                // Ticks once per second but only acts at the end: after 5000 ms it clears the
                // pending flag, so a later press starts over.
                new CountDownTimer(5000, 1000) {
                    public void onTick(long millisUntilFinished) { }
                    public void onFinish() { back_action = "0"; }
                }.start();
            } else {
                try {
                    // Finishes this activity and those below it in the task. If that throws, only
                    // this activity is finished.
                    finishAffinity();
                } catch(Exception ex) {
                    finish();
                }
            }
        }
    }

    /**
     * Static, so FragmentSetting can call it with any context. Each null check logs and returns
     * without exiting, so the app keeps running when a restart cannot be scheduled.
     */
    public static void doRestart(Context c) {
        try {
            if (c != null) {
                PackageManager pm = c.getPackageManager();
                if (pm != null) {
                    Intent mStartActivity = pm.getLaunchIntentForPackage(c.getPackageName());
                    if (mStartActivity != null) {
                        mStartActivity.addCategory(Intent.CATEGORY_LAUNCHER);
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        int mPendingIntentId = 223344;
                        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same
                        // request code, so repeated restarts keep only one.
                        PendingIntent mPendingIntent = PendingIntent.getActivity(c, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                        AlarmManager mgr = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
                        // The alarm fires 100 ms from now on the wall clock. System.exit(0) then
                        // ends the process at once, and the alarm starts the launcher activity
                        // again in a fresh process.
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                        System.exit(0);
                    } else {
                        Log.e("FASEYHA", "Was not able to restart application, mStartActivity null");
                    }
                } else {
                    Log.e("FASEYHA", "Was not able to restart application, PM null");
                }
            } else {
                Log.e("FASEYHA", "Was not able to restart application, Context null");
            }
        } catch (Exception ex) {
            Log.e("FASEYHA", "Was not able to restart application");
        }
    }
}
