/*
 * Shows a settings page that ties a dark-theme checkbox and five font-size seek bars to keys in
 * the shared preferences file, plus a button that restarts the app. All views are looked up once
 * the activity exists. Each control is first loaded from the stored value and only then given a
 * listener that writes every change straight back. The fragment reads the typeface and the
 * preferences object from its host, so it only works inside MainActivity, whose onCreate must
 * already have set both. Label sizes are read once at creation, so changes show only after the app
 * restarts.
 */
package com.galtania.habaru;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Holds references to its widgets only to wire them in onActivityCreated. It keeps no other state
 * across calls.
 */
public class FragmentSetting extends Fragment {

    LinearLayout btn_setting_save;
    TextView news_setting_save;
    SharedPreferences settings;
    /**
     * Created once in onActivityCreated. Every change from the checkbox and the seek bars goes
     * through this one editor.
     */
    SharedPreferences.Editor editor;
    CheckBox check_darkTheme; TextView
            text_size_news,
            text_size_heading,
            text_size_source,
            text_size_date,
            text_size_setting;
    SeekBar font_size_heading;
    SeekBar font_size_news;
    SeekBar font_size_source;
    SeekBar font_size_date;
    SeekBar font_size_setting;
    BroadcastReceiver br;

    public FragmentSetting() {
        // Required empty public constructor

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is returned unattached (attachToRoot false), so the fragment manager decides
        // where it is added.
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    /**
     * Every view is found through getActivity().findViewById, which searches the whole activity's
     * view tree. These ids must therefore resolve to this fragment's widgets and not to another
     * pager page's.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // SharedPreferences
        settings = getActivity().getSharedPreferences("ADAFI_2020", Context.MODE_PRIVATE);
        // Uses the same file name and private mode as MainActivity, so both see the same
        // values. This one editor is shared by all the listeners below, and each listener commits
        // on its own.
        editor = settings.edit();

        btn_setting_save = getActivity().findViewById(R.id.btn_setting_save);
        // doRestart is static and takes the activity as its context. If the cast or the restart
        // throws, the exception is only printed and the app keeps running.
        btn_setting_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    MainActivity ma = (MainActivity)getActivity();
                    ma.doRestart(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        check_darkTheme = getActivity().findViewById(R.id.check_darkTheme); // SETTING
        // main_fonts is assigned in MainActivity.onCreate before the pager adds this fragment, so
        // it is already set here.
        check_darkTheme.setTypeface(((MainActivity)getActivity()).main_fonts);
        // The default true matches MainActivity, which turns on night mode when the key is absent.
        // When the stored value is false, nothing is set and the layout's own checked state stays.
        if (settings.getBoolean("dark_theme", true)){
            check_darkTheme.setChecked(true);
        }
        // The listener is attached after setChecked, so loading the stored state neither writes it
        // back nor shows the toast.
        check_darkTheme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit writes synchronously. The theme itself is only read in
                // MainActivity.onCreate, which is why the toast asks for a restart.
                editor.putBoolean("dark_theme", isChecked); editor.commit();
                Toast.makeText(getContext(), "Restart App to apply changes", Toast.LENGTH_SHORT).show();
            }
        });

        news_setting_save = getActivity().findViewById(R.id.news_setting_save); // SETTING FONTS
        news_setting_save.setTypeface(((MainActivity)getActivity()).main_fonts);

        text_size_heading = getActivity().findViewById(R.id.text_size_heading); // HEADING FONT SIZE
        text_size_heading.setTypeface(((MainActivity)getActivity()).main_fonts);
        font_size_heading = getActivity().findViewById(R.id.font_size_heading); // FONT SIZES HEADING VALUE
        // The fallback of 20 is used only if the key is missing. MainActivity.setDefaultFontSizes
        // seeds the key first, so on a first run this shows 12. As with the checkbox, the listener
        // is attached afterwards, so this setProgress is not written back.
        font_size_heading.setProgress(((MainActivity)getActivity()).settings.getInt("font_size_heading", 20));
        font_size_heading.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {   }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress step, whether from the user or not, so a drag commits
                // once per step. The raw progress is stored, and readers add their own offset.
                editor.putInt("font_size_heading", progress); editor.commit();
            }
        });

        text_size_news = getActivity().findViewById(R.id.text_size_news); // NEWS FONT SIZE
        text_size_news.setTypeface(((MainActivity)getActivity()).main_fonts);
        font_size_news = getActivity().findViewById(R.id.font_size_news); // FONT SIZES NEWS VALUE
        // Same pattern as the heading bar, with a fallback of 20; the seeded default is 5.
        font_size_news.setProgress(((MainActivity)getActivity()).settings.getInt("font_size_news", 20));
        font_size_news.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {   }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                editor.putInt("font_size_news", progress); editor.commit();
            }
        });

        text_size_source = getActivity().findViewById(R.id.text_size_source); // SOURCE FONT SIZE
        text_size_source.setTypeface(((MainActivity)getActivity()).main_fonts);
        font_size_source = getActivity().findViewById(R.id.font_size_source); // FONT SIZES SOURCE VALUE
        // Same pattern, with a fallback of 15; the seeded default is 5.
        font_size_source.setProgress(((MainActivity)getActivity()).settings.getInt("font_size_source", 15));
        font_size_source.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {   }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                editor.putInt("font_size_source", progress); editor.commit();
            }
        });

        text_size_date = getActivity().findViewById(R.id.text_size_date); // DATE FONT SIZE
        text_size_date.setTypeface(((MainActivity)getActivity()).main_fonts);
        font_size_date = getActivity().findViewById(R.id.font_size_date); // FONT SIZES DATE VALUE
        // Same pattern, with a fallback of 10; the seeded default is 5.
        font_size_date.setProgress(((MainActivity)getActivity()).settings.getInt("font_size_date", 10));
        font_size_date.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {   }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                editor.putInt("font_size_date", progress); editor.commit();
            }
        });

        text_size_setting = getActivity().findViewById(R.id.text_size_setting); // SETTING FONT SIZE
        text_size_setting.setTypeface(((MainActivity)getActivity()).main_fonts);
        font_size_setting = getActivity().findViewById(R.id.font_size_setting); // FONT SIZES SETTING VALUE
        // Same pattern, with a fallback of 15; the seeded default is 5. This key also sets the
        // size of the labels below.
        font_size_setting.setProgress(((MainActivity)getActivity()).settings.getInt("font_size_setting", 15));
        font_size_setting.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {   }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                editor.putInt("font_size_setting", progress); editor.commit();
            }
        });

        try {
            // Sizes are stored progress plus 10 sp: the seeded 5 gives 15 sp, and a missing key
            // gives 1 + 10 = 11 sp. This heading follows the date size, and all other labels
            // follow the setting size. If one line throws, the lines after it are skipped and only
            // the trace is printed.
            news_setting_save.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity)getActivity()).settings.getInt("font_size_date", 1) + 10);
            check_darkTheme.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity)getActivity()).settings.getInt("font_size_setting", 1) + 10);
            text_size_heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity)getActivity()).settings.getInt("font_size_setting", 1) + 10);
            text_size_news.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity)getActivity()).settings.getInt("font_size_setting", 1) + 10);
            text_size_source.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity)getActivity()).settings.getInt("font_size_setting", 1) + 10);
            text_size_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity)getActivity()).settings.getInt("font_size_setting", 1) + 10);
            text_size_setting.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity)getActivity()).settings.getInt("font_size_setting", 1) + 10);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
