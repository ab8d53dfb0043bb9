/*
 * Shows news items, each stored as a JSON string, as cards in a RecyclerView. Callers hand in the
 * list once and later change it through addItem, removeItem and clearData, each of which edits the
 * list first and then sends the matching notify call so only the affected rows are rebound.
 * Binding parses the row's string each time and takes fonts and a settings store from the context,
 * cast to MainActivity.
 */
package com.galtania.habaru;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class adapter_news extends RecyclerView.Adapter<adapter_news.NewsViewHolder> {

    /**
     * The caller's list itself, so changes made to it elsewhere need their own notify call.
     */
    private ArrayList<String> data;
    private Context context;

    adapter_news(Context context, ArrayList<String> data) {
        this.data = data;
        this.context = context;
    }

    public void addItem(int index, String json) {
        // An index equal to size appends; larger ones are dropped without notifying. A negative
        // index passes this check and makes add throw.
        if(index > data.size()) {
            return;
        }
        data.add(index, json);
        notifyItemInserted(index);
    }

    public void removeItem(int index) {
        if(index >= data.size()) {
            return;
        }
        data.remove(index);
        notifyItemRemoved(index);
    }

    public void clearData() {
        // Size is read once so the removals and the notified range match: with 3 items, index 0 is
        // removed three times, then notifyItemRangeRemoved(0, 3) fires once. An empty list sends
        // nothing.
        int item = data.size();
        if(item > 0) {
            for(int i =0; i < item; i++) {
                this.data.remove(0);
            }
            notifyItemRangeRemoved(0, item);
        }

    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_news, parent, false);
        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final NewsViewHolder holder, final int position) {


        try {

            // A malformed string, missing key or bad color throws to the outer catch, which only
            // prints it, so the holder keeps whatever an earlier bind left there.
            JSONObject obj = new JSONObject(this.data.get(position));


            // Type "2" hides the text block, but the image below is still loaded.
            if(obj.getString("news_type").equals("2")) {

                holder.news_view.setVisibility(View.GONE);

            }
            else {
                holder.news_view.setVisibility(View.VISIBLE);

                holder.news_title.setTypeface(((MainActivity) this.context).second_font);
                holder.news_title.setText(obj.getString("news_title"));
                holder.news_source.setText(obj.getString("news_source").toUpperCase());
                holder.news_source.setBackgroundColor(Color.parseColor(obj.getString("news_color").toUpperCase()));
                holder.news_time.setText(obj.getString("news_time").toUpperCase());

                try {
                    // Size in sp is the stored setting plus an offset: the default 1 gives an 11
                    // sp title and 6 sp source and time. Its own try lets the image still load if
                    // this fails.
                    holder.news_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity) this.context).settings.getInt("font_size_heading", 1) + 10);
                    holder.news_source.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity) this.context).settings.getInt("font_size_date", 1) + 5);
                    holder.news_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity) this.context).settings.getInt("font_size_date", 1) + 5);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


            Picasso.get()
                    .load(obj.getString("news_image"))
                    .fit()
                    .centerCrop()
                    .into(holder.news_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        TextView news_title, news_source, news_time;
        ImageView news_image;
        LinearLayout news_view;
        CardView card_view_package;

        NewsViewHolder(View v) {
            super(v);
            news_title = v.findViewById(R.id.news_title);
            news_source = v.findViewById(R.id.news_source);
            news_time = v.findViewById(R.id.news_time);
            news_image = v.findViewById(R.id.news_image);
            news_view = v.findViewById(R.id.news_view);
        }
    }
}
