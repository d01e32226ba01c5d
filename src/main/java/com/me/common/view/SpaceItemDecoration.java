/*
 * Adds equal spacing around RecyclerView items for linear, grid or staggered-grid layouts, chosen
 * by the constant passed in. For the grid kinds the span count is read from the list's layout
 * manager on each call, and leading header items get no spacing. The shorter constructors default
 * to edge spacing on and zero headers.
 */
package com.me.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int LINEAR_LAYOUT = 0;
    public static final int GRID_LAYOUT = 1;
    public static final int STAGGERED_GRID_LAYOUT = 2;
    private boolean includeEdge; //设置是否加上边框
    private int space;
    private int headItemCount;
    private int spanCount;
    private int layoutManager;

    public SpaceItemDecoration(int space, int headItemCount, boolean includeEdge, int layoutManager) {
        this.space = space;
        this.headItemCount = headItemCount;
        this.includeEdge = includeEdge;
        this.layoutManager = layoutManager;
    }

    public SpaceItemDecoration(int space, int headItemCount, int layoutManager) {
        this(space, headItemCount, true,layoutManager);
    }

    public SpaceItemDecoration(int space, int layoutManager) {
        this(space, 0, true,layoutManager);
    }

    public SpaceItemDecoration(int space, boolean addEdge, int layoutManager) {
        this(space, 0, addEdge,layoutManager);
    }

    /**
     * 线性列表：每个item左右和下方留间隔，第一个item上方也留间隔
     */
    private void setLinearLayoutSpaceItemDecoration(Rect outRect, View view, RecyclerView parent) {
        // With space 16 every item gets 16 on the left, right and bottom, and only the item at
        // layout position 0 also gets 16 on top, so the gap between items stays 16.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = space;
        } else {
            outRect.top = 0;
        }
    }

    /**
     * 使用GridLayoutManager显示列表，列表间的间距相等，item之间的高度相等
     */
    private void setNGridLayoutSpaceItemDecoration(Rect outRect, View view, RecyclerView parent) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Positions are shifted past the header items so the grid's first column starts at 0.
        // Header items get no offsets.
        adapterPosition = adapterPosition - headItemCount;
        if (headItemCount != 0 && adapterPosition < 0)
            return;
        // The column comes from the shifted position, so with 2 headers and 3 spans adapter
        // position 5 lands in column 0.
        int column = adapterPosition % spanCount;
        if (includeEdge) {
            // Edge mode splits the spacing so every item loses the same total width and inner gaps
            // match the outer edges. With space 12 and 3 spans, column 0 gets 12 left and 4 right,
            // column 1 gets 8 and 8, column 2 gets 4 and 12, so each gap is 12. Integer division
            // truncates when space is not a multiple of spanCount.
            outRect.left = space - column * space / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * space / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (adapterPosition < spanCount) { // top edge
                outRect.top = space;
            }
            outRect.bottom = space; // item bottom
        } else {
            // Without edges the outer sides get nothing: with space 12 and 3 spans the columns get
            // 0/8, 4/4 and 8/0 left/right, so inner gaps are still 12, and rows are separated by
            // top spacing from the second row on.
            outRect.left = column * space / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = space - (column + 1) * space / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (adapterPosition >= spanCount) {
                outRect.top = space; // item top
            }
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The list's layout manager must match the constant given to the constructor or the cast
        // throws ClassCastException; an unknown constant sets no offsets.
        switch (layoutManager) {
            case LINEAR_LAYOUT:
                setLinearLayoutSpaceItemDecoration(outRect, view, parent);
                break;
            case GRID_LAYOUT:
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                spanCount = layoutManager.getSpanCount();
                setNGridLayoutSpaceItemDecoration(outRect, view, parent);
                break;
            case STAGGERED_GRID_LAYOUT:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
                spanCount = staggeredGridLayoutManager.getSpanCount();
                setNGridLayoutSpaceItemDecoration(outRect, view, parent);
                break;
        }

    }

}
