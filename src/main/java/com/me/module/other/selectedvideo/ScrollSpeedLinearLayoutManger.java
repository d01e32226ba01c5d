/*
 * Lays out a list like LinearLayoutManager, but paces smooth scrolls by an adjustable value and
 * can turn vertical scrolling off. The speed setters store milliseconds per inch. The scroller
 * built in smoothScrollToPosition divides that value by the screen density, so a setter only
 * affects scrolls started after it.
 */
package com.me.module.other.selectedvideo;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 视频设置滑动速度
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * The default .03 makes a scroll near-instant: at 480 dpi, .03 / 480 is about 0.00006 ms per
     * pixel.
     */
    private float MILLISECONDS_PER_INCH = .03f;

    private Context contxt;

    private boolean mScrollEnabled = true;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        contxt = context;
    }

    @Override
    public boolean canScrollVertically() {
        // When false, RecyclerView treats the list as not vertically scrollable, so vertical drags
        // do nothing.
        return mScrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        mScrollEnabled = flag;
    }

    //设置快速滑动
    public void setSpeedFast() {
        // Multiplying by densityDpi cancels the later division when both contexts share a density,
        // leaving .03 ms per pixel. setSpeedSlow gives 0.3 ms per pixel, so 1000 pixels take about
        // 300 ms.
        MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().densityDpi * .03f;
    }

    //正常滑动
    public void setSpeedSlow() {
        MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().densityDpi * 0.3f;
    }


    //设置禁止滑动
    public void setSpeedSloww() {
        // At 150000 ms per pixel a smooth scroll barely moves.
        MILLISECONDS_PER_INCH =  contxt.getResources().getDisplayMetrics().densityDpi * 150000f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;

                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScrollSpeedLinearLayoutManger.this
                                .computeScrollVectorForPosition(targetPosition);
                    }


                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
