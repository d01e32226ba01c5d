/*
 * Shows a 4-column grid of emotion items on a gray background, built lazily. The grid is created
 * 100 ms after the view is made visible through setVisibility, or after the four-argument
 * constructor runs. The other constructors don't create it. An item click listener reaches the
 * grid only if it is stored before the grid exists. The ViewPager page-change callbacks do
 * nothing.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.NorvanoEmotionGrideViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;

public class NorvanoEmotionView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * Stays null until initViewReal runs. initView uses it to avoid building a second grid.
     */
    private ListviewGridView listviewGridView;
    /**
     * Copied to the grid only once, when the grid is created.
     */
    private AdapterView.OnItemClickListener onItemClickListener = null;

    public NorvanoEmotionView(Context context) {
        super(context);
        
    }

    public NorvanoEmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NorvanoEmotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NorvanoEmotionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    /**
     * Grid creation is posted to this view's queue and runs 100 ms later. The null check happens
     * both when the task is posted and when it runs.
     */
    private void initView() {
        if (listviewGridView == null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listviewGridView == null) {
                        initViewReal();
                    }
                }
            }, 100);
        }
    }

    private void initViewReal() {
        // The grid is built with the application context from AppApplication.getApp(), not with
        // this view's context.
        listviewGridView = new ListviewGridView(AppApplication.getApp());
        listviewGridView.setBackgroundResource(R.drawable.norvano_emotion_background);
        listviewGridView.setNumColumns(4);
        listviewGridView.setVerticalSpacing(4);
        listviewGridView.setHorizontalSpacing(4);

        if (onItemClickListener != null) {
            listviewGridView.setOnItemClickListener(onItemClickListener);
        }
        listviewGridView.setAdapter(new NorvanoEmotionGrideViewAdapter(0));
        // The grid's id comes from SystemUtil.getCurrentSecond().
        listviewGridView.setId(SystemUtil.getCurrentSecond());
        RelativeLayout.LayoutParams layoutparams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The grid has a 6 dp margin on every side inside this view and a 14 dp inner padding.
        int margin = DataTools.dip2px(6);
        layoutparams.topMargin = margin;
        layoutparams.leftMargin = margin;
        layoutparams.rightMargin = margin;
        layoutparams.bottomMargin = margin;
        listviewGridView.setLayoutParams(layoutparams);
        int padding = DataTools.dip2px(14);
        listviewGridView.setPadding(padding, padding, padding, padding);
        addView(listviewGridView);
        setBackgroundColor(Color.parseColor("#DBDBDB"));

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only VISIBLE triggers initialization. Once the grid exists, later calls do nothing
        // because of the null checks.
        if (visibility == View.VISIBLE) {
            initView();
        }
    }


    /**
     * These page-change callbacks are intentionally empty. The class implements the interface
     * without reacting to page changes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Call this before the grid is created. Afterwards the new listener is stored but never given
     * to the existing grid.
     */
    public void setItemClickListner(AdapterView.OnItemClickListener onItemClickListner) {
        this.onItemClickListener = onItemClickListner;
    }
}
