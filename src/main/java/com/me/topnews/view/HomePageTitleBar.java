/*
 * A title bar with two tab labels, a sliding highlight behind them and a back panel, all driven as
 * a ViewPager page-change listener. A caller gets the listener from getOnPageChangeListener, which
 * stores a MyMainActivity.HomePageTitleBarListener, copies its tab names into the labels and
 * re-reads their widths. While the pager scrolls between pages 0 and 1, the highlight slides and
 * resizes from the left tab to the right tab and the two label colors trade values. From page 1
 * onward, the back panel follows the scroll in from the right edge. onPageSelected shows or hides
 * the back panel and reports the selection to the listener, and label and back taps report an
 * index through backClick.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.MyMainActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

public class HomePageTitleBar extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private TextView tv_left;
    private TextView tv_right;
    private TextView tv_shadow;
    private RelativeLayout rl_back;
    /**
     * Measured widths of the two labels, zero until known; onPageScrolled measures them again
     * whenever either one is zero.
     */
    private int leftWidth;
    private int rightWidth;
    private MyMainActivity.HomePageTitleBarListener homePageTitleBarListener = null;

    public HomePageTitleBar(Context context) {
        super(context);
        initView();
    }

    public HomePageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomePageTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomePageTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Resets the cached widths so the next scroll measures them again, and returns this view
     * itself as the listener to attach to the pager.
     */
    public ViewPager.OnPageChangeListener getOnPageChangeListener(MyMainActivity.HomePageTitleBarListener listener) {
        leftWidth = 0;
        rightWidth = 0;
        homePageTitleBarListener = listener;
        updateTabNames();
        return this;
    }

    private void updateTabNames() {
        if (homePageTitleBarListener != null) {
            String left = homePageTitleBarListener.getLeftName();
            // A null or empty name leaves the label's current text in place.
            if (!TextUtils.isEmpty(left)) {
                tv_left.setText(left);
            }
            String right = homePageTitleBarListener.getRightName();
            if (!TextUtils.isEmpty(right)) {
                tv_right.setText(right);
            }
            // Measured widths still belong to the old names until the next layout pass, so they
            // are read again shortly after layout.
            leftWidth = 0;
            rightWidth = 0;
            tv_left.postDelayed(new Runnable() {
                @Override
                public void run() {
                    leftWidth = tv_left.getMeasuredWidth();
                    rightWidth = tv_right.getMeasuredWidth();
                }
            }, 10);
        }
    }

    private void initView() {
        // Inflated with the application context and no parent, then added at full width with the
        // title_bar_height dimension as its height.
        View view = View.inflate(AppApplication.getApp(), R.layout.homepag_title_bar_content_layout, null);
        this.addView(view, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.title_bar_height)));

        tv_left = view.findViewById(R.id.homepage_title_bar_content_layout_selection_layout_left);
        tv_right = view.findViewById(R.id.homepage_title_bar_content_layout_selection_layout_right);
        tv_shadow = view.findViewById(R.id.homepage_title_bar_content_layout_selection_layout_shadow);
        rl_back = view.findViewById(R.id.homepage_title_bar_content_layout_back_layout);
        rl_back.setVisibility(View.VISIBLE);
        // The cast expects the back layout's parent in the inflated layout to be a FrameLayout. A
        // left margin of one screen width places the panel just past the right edge until paging
        // moves it in.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_back.getLayoutParams();
        layoutParams.leftMargin = SystemUtil.getScreenWidth();

        rl_back.setLayoutParams(layoutParams);
        // An empty click listener still makes the panel take taps, so they do not reach the views
        // beneath it.
        findViewById(R.id.homepage_title_bar_content_layout_back_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        findViewById(R.id.homepage_title_bar_content_layout_tv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // backClick is sent only when SystemUtil.isClickDoubleShort() returns false.
                if (!SystemUtil.isClickDoubleShort()) {
                    if (homePageTitleBarListener != null) {
                        homePageTitleBarListener.backClick(1);
                    }
                }
            }
        });

        tv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SystemUtil.isClickDoubleShort()) {
                    if (homePageTitleBarListener != null) {
                        // The left label reports 0, while both the right label and the back text
                        // report 1.
                        homePageTitleBarListener.backClick(0);
                    }
                }
            }
        });
        tv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SystemUtil.isClickDoubleShort()) {
                    if (homePageTitleBarListener != null) {
                        homePageTitleBarListener.backClick(1);
                    }
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Measuring here, after the labels have been laid out, also sizes the highlight to the
        // left label's width and height and clears its text.
        if (leftWidth == 0 || rightWidth == 0) {
            leftWidth = tv_left.getMeasuredWidth();
            rightWidth = tv_right.getMeasuredWidth();
            tv_shadow.setText("");
            ViewGroup.LayoutParams layoutParams = tv_shadow.getLayoutParams();
            layoutParams.width = leftWidth;
            layoutParams.height = tv_left.getMeasuredHeight();
            tv_shadow.setLayoutParams(layoutParams);
        }
        int screenWidth = SystemUtil.getScreenWidth();
        // Between pages 1 and 2 the panel's left margin drops from screenWidth toward 0 as
        // positionOffsetPixels grows, and at position 2 it stays at 0. Example: a 1080px screen
        // with an offset of 270 gives a margin of 810.
        if (position >= 1) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_back.getLayoutParams();
            if (position == 2) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = screenWidth - positionOffsetPixels;
            }
            layoutParams.width = screenWidth;
            rl_back.setLayoutParams(layoutParams);
        } else {
            //positionOffset 变化范围 0 - 1 ; positionOffsetPixels 变化范围 0 - screenWidth
            double p = positionOffsetPixels * 1.0 / screenWidth;
            double addLeft = leftWidth * p;
            int originLeft = ((LinearLayout.LayoutParams) tv_left.getLayoutParams()).leftMargin;
            int wDiff = rightWidth - leftWidth;
            RelativeLayout.LayoutParams shadLayoutParams = ((LayoutParams) tv_shadow.getLayoutParams());
            shadLayoutParams.leftMargin = (int) (originLeft + addLeft);
            shadLayoutParams.width = (int) (leftWidth + wDiff * p);
            tv_shadow.setLayoutParams(shadLayoutParams);
            // blend the two tab text colors with the scroll offset
            int leftChangeR = (int) (130f + 125f * positionOffset);
            int leftChangeG = (int) (195f + 60f * positionOffset);
            int leftChangeB = (int) (63f + 192f * positionOffset);

            int rightChangeR = (int) (255f + (-125f) * positionOffset);
            int rightChangeG = (int) (255f + (-60f) * positionOffset);
            int rightChangeB = (int) (255f + (-192f) * positionOffset);

            int left = Color.rgb(leftChangeR, leftChangeG, leftChangeB);
            int right = Color.rgb(rightChangeR, rightChangeG, rightChangeB);
            tv_left.setTextColor(left);
            tv_right.setTextColor(right);
        }
        MYLOg("left width = " + leftWidth + " ; rightWidth = " + rightWidth);
        MYLOg("onPageScrolled position = " + position + " ; positionOffset = " + positionOffset + " ; positionOffsetPixels = " + positionOffsetPixels);

    }

    public void MYLOg(String str) {
        Tools.Info(getClass().getSimpleName(), str);
    }

    @Override
    public void onPageSelected(int position) {
        MYLOg("onPageSelected = position = " + position);
        // Page 1 hides the back panel and reports false, and every other page shows it and reports
        // true.
        if (position == 1) {
            rl_back.setVisibility(View.INVISIBLE);
            if (homePageTitleBarListener != null) {
                homePageTitleBarListener.onSelection(false);
            }
        } else {
            rl_back.setVisibility(View.VISIBLE);
            if (homePageTitleBarListener != null) {
                homePageTitleBarListener.onSelection(true);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        MYLOg("onPageScrollStateChanged   onPageScrollStateChanged = " + state);
    }
}
