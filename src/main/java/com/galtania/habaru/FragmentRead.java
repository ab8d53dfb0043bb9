/*
 * Shows one news item that arrives as JSON text in the "send_news" broadcast, which FragmentList
 * sends. receiveNews fills the title, content, time, source label and colour, and image, sizes the
 * text from the activity's settings, and scrolls back to the top. The last received text stays in
 * news_temp, so the share and read-more buttons can read its title and URL later. Views, fonts and
 * the receiver are set up in onActivityCreated, and the receiver is removed in onDestroyView.
 */
package com.galtania.habaru;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class FragmentRead extends Fragment {

    BroadcastReceiver br;
    LinearLayout btn_read_more, btn_read_share;
    TextView  news_share_text, news_web_text, read_title, read_content, read_time, read_source;
    ImageView read_image;
    /**
     * Raw JSON of the item on screen; null until the first broadcast.
     */
    String news_temp;
    ScrollView read_scroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_read, container, false);
    }


    /**
     * The raw text goes into read_content first so something shows even if parsing fails, and a
     * valid item then overwrites it with news_content. A missing key or bad colour stops the fill
     * at that point, leaving the fields already set.
     */
    public void receiveNews(String news_data) {
        this.news_temp = news_data;
        read_content.setText(news_data);
        try {
            JSONObject temp = new JSONObject(news_data);
            read_title.setText(temp.getString("news_title"));
            read_content.setText(temp.getString("news_content"));
            read_time.setText(temp.getString("news_time").toUpperCase());
            read_source.setText(temp.getString("news_source").toUpperCase());
            // Color.parseColor needs a form such as "#RRGGBB" or a known colour name; anything
            // else throws and skips sizing and the image.
            read_source.setBackgroundColor(Color.parseColor(temp.getString("news_color").toUpperCase()));
            try {
                // Each size is a stored setting plus an offset, with 1 when the key is unset: a
                // heading value of 1 gives 11sp, and a date value of 1 gives 6sp for time and
                // source and 11sp for the button labels. This inner try keeps a sizing failure
                // from blocking the image load.
                read_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity) getActivity()).settings.getInt("font_size_heading", 1) + 10);
                read_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity) getActivity()).settings.getInt("font_size_news", 1) + 10);
                read_source.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity) getActivity()).settings.getInt("font_size_date", 1) + 5);
                read_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity) getActivity()).settings.getInt("font_size_date", 1) + 5);
                news_share_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity) getActivity()).settings.getInt("font_size_date", 1) + 10);
                news_web_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity) getActivity()).settings.getInt("font_size_date", 1) + 10);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Picasso loads the image asynchronously into read_image.
            Picasso.get().load(temp.getString("news_image")).into(read_image);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Posted to run after the current UI-thread work, so the scroll to the top applies to the
        // new content.
        if(read_scroll != null) {
            read_scroll.post(new Runnable() {
                @Override
                public void run() {
                    read_scroll.smoothScrollTo(0,0);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration at the end of onActivityCreated.
        getActivity().unregisterReceiver(br);
        super.onDestroyView();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up on the activity, so the layout inflated in onCreateView must already
        // be attached.
        read_scroll = getActivity().findViewById(R.id.read_scroll);
        read_title = getActivity().findViewById(R.id.read_title);
        read_time = getActivity().findViewById(R.id.read_time);
        read_source = getActivity().findViewById(R.id.read_source);
        read_content = getActivity().findViewById(R.id.read_content);
        news_share_text  = getActivity().findViewById(R.id.news_share_text);
        news_web_text  = getActivity().findViewById(R.id.news_web_text);
        read_image = getActivity().findViewById(R.id.read_image);
        btn_read_more = getActivity().findViewById(R.id.btn_read_more);
        btn_read_share = getActivity().findViewById(R.id.btn_read_share);
        // The casts require the host to be MainActivity, which holds the fonts and the settings
        // used in receiveNews.
        read_title.setTypeface(((MainActivity) getActivity()).second_font);
        read_content.setTypeface(((MainActivity) getActivity()).main_fonts);
        news_share_text.setTypeface(((MainActivity) getActivity()).main_fonts);
        news_web_text.setTypeface(((MainActivity) getActivity()).main_fonts);
        // Shares the title as subject and the article URL as text through a chooser; parse errors
        // only print.
        btn_read_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONObject temp = new JSONObject(news_temp);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, temp.getString("news_title"));
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, temp.getString("news_url"));
                    startActivity(Intent.createChooser(sharingIntent, "Share News"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the article's news_url in a Custom Tab.
        btn_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONObject temp = new JSONObject(news_temp);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.launchUrl(getContext(), Uri.parse(temp.getString("news_url")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        br = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                receiveNews(intent.getStringExtra("source_data"));
            }
        };
        // Listens for the "send_news" action, and the "source_data" key matches what
        // FragmentList's sendNews puts in.
        ContextCompat.registerReceiver(getActivity(), br, new IntentFilter("send_news"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

}
