/*
 * Shows news sources, each a JSON string with name, color and image keys, as colored cards in a
 * RecyclerView. The list editing methods work as in the news adapter: each edits the caller's list
 * and then issues the matching notify call. Binding parses the row's string each time and takes
 * its typeface and the text size setting from the context cast to MainActivity.
 */
package com.galtania.habaru;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class adapter_source extends RecyclerView.Adapter<adapter_source.SourceViewHolder> {

    private ArrayList<String> data;
    private Context context;

    adapter_source(Context context, ArrayList<String> data) {
        this.data = data;
        this.context = context;
    }

    public void addItem(int index, String json) {
        // An index equal to size appends; larger indexes are dropped without notifying.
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
        int item = data.size();
        if(item > 0) {
            // The count is fixed before the loop so one range notification covers every removed
            // row; an empty list sends none.
            for(int i =0; i < item; i++) {
                this.data.remove(0);
            }
            notifyItemRangeRemoved(0, item);
        }

    }

    @Override
    public SourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_source, parent, false);
        return new SourceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SourceViewHolder holder, final int position) {


        try {

            // Any parse, cast or color error jumps to the empty catch below, so a failed row
            // silently keeps the values of its earlier bind and gets no new image.
            JSONObject obj = new JSONObject(this.data.get(position));


            holder.source_name.setVisibility(View.VISIBLE);
            holder.source_name.setTypeface(((MainActivity) this.context).main_fonts);
            holder.source_name.setText(obj.getString("source_name"));
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB; any other string throws here,
            // before the text size and image are set.
            holder.card_view.setCardBackgroundColor(Color.parseColor(obj.getString("source_color").toUpperCase()));


            try {
                // The default setting 1 gives 11 sp; a failure here is only printed and does not
                // stop the image load.
                holder.source_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((MainActivity) this.context).settings.getInt("font_size_source", 1) + 10);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Picasso.get()
                    .load(obj.getString("source_image"))
                    .into(holder.source_image);
        } catch (Exception ignored) {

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

    public static class SourceViewHolder extends RecyclerView.ViewHolder {

        TextView source_name;
        ImageView source_image;
        CardView card_view;

        SourceViewHolder(View v) {
            super(v);
            source_name = v.findViewById(R.id.source_name);
            source_image = v.findViewById(R.id.source_image);
            card_view = v.findViewById(R.id.card);
        }
    }
}
