// Stand-in for PagerGridLayoutManager (com.shencoder.pagergridlayoutmanager, not served by any
// registry), written from the app's call: lays items in pages of rows x columns, pages side by
// side (HORIZONTAL), each cell a column's share of the width and a row's share of the height;
// scrolling sideways snaps to the nearest page when it stops. Tells the PagerChangedListener the
// page count after each layout and the page index when it changes. Lays out every item (no view
// recycling), which suits the short lists it is used for. Does not: vertical paging.
package com.shencoder.pagergridlayoutmanager;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Places every item from one horizontal scroll offset, with pages counted as items over rows times
 * columns rounded up (7 items in 2x2 pages gives 2 pages), and snaps to the nearest page when
 * scrolling stops; unlike the library, which also pages vertically, any orientation but HORIZONTAL
 * leaves this stub with no scrolling at all, since only canScrollHorizontally is overridden.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;

    public interface PagerChangedListener {
        void onPagerCountChanged(int pagerCount);

        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }

    private final int rows;
    private final int columns;
    private final int orientation;
    private PagerChangedListener listener;
    private RecyclerView recyclerView;
    private int offsetX;
    private int pageCount = -1;
    private int pageIndex;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    public void setPagerChangedListener(PagerChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int perPage() {
        return rows * columns;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int pages = count == 0 ? 0 : (count + perPage() - 1) / perPage();
        offsetX = Math.max(0, Math.min(offsetX, Math.max(0, (pages - 1) * pageWidth())));
        layoutAll(recycler, count);
        if (pages != pageCount) {
            pageCount = pages;
            if (listener != null) listener.onPagerCountChanged(pages);
        }
        updatePageIndex();
    }

    private void layoutAll(RecyclerView.Recycler recycler, int count) {
        int cellWidth = pageWidth() / columns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            int page = i / perPage();
            int index = i % perPage();
            int left = getPaddingLeft() + page * pageWidth() + (index % columns) * cellWidth - offsetX;
            int top = getPaddingTop() + (index / columns) * cellHeight;
            measureChildWithMargins(child, getWidth() - cellWidth, getHeight() - cellHeight);
            layoutDecoratedWithMargins(child, left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, (pageCount - 1) * pageWidth());
        int consumed = Math.max(-offsetX, Math.min(dx, max - offsetX));
        offsetX += consumed;
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageWidth() <= 0) return;
        int target = Math.round(offsetX / (float) pageWidth()) * pageWidth();
        if (target != offsetX && recyclerView != null) {
            recyclerView.smoothScrollBy(target - offsetX, 0);
        } else {
            updatePageIndex();
        }
    }

    private void updatePageIndex() {
        if (pageWidth() <= 0) return;
        int index = Math.round(offsetX / (float) pageWidth());
        if (index != pageIndex) {
            int previous = pageIndex;
            pageIndex = index;
            if (listener != null) listener.onPagerIndexSelected(previous, index);
        }
    }
}
