package com.galtania.habaru.api;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page whenever a downward scroll, or a layout that changes the rows in view
 * (reported as a scroll of 0), leaves the view within a few rows of the last loaded one.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /** How many rows before the end a scroll asks for more. */
    private static final int ROWS_LEFT = 3;

    private LinearLayoutManager layoutManager;
    private int current_page = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy >= 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 - ROWS_LEFT) {
            current_page++;
            onLoadMore(current_page);
        }
    }

    public abstract void onLoadMore(int current_page);
}
