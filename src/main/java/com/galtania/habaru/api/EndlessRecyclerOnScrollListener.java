package com.galtania.habaru.api;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once a downward scroll comes within a few rows of the last loaded one,
 * and not again until more rows have arrived.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /** How many rows before the end a scroll asks for more. */
    private static final int ROWS_LEFT = 3;

    private LinearLayoutManager layoutManager;
    private int current_page = 1;
    /** The row count when the last page was asked for. */
    private int asked_at = 0;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int rows = layoutManager.getItemCount();
        if (dy > 0 && rows > asked_at && layoutManager.findLastVisibleItemPosition() >= rows - 1 - ROWS_LEFT) {
            asked_at = rows;
            current_page++;
            onLoadMore(current_page);
        }
    }

    public abstract void onLoadMore(int current_page);
}
