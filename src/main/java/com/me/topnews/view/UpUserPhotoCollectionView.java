/*
 * Shows the users who liked a post as a grid of avatars. Before any data arrives it holds only a
 * centered grey loading text whose height equals one grid cell. setData stores the total like
 * count and the user list. initDate then replaces every child with a nine-column grid backed by
 * UpUserPhotoCollectionViewAdapter, followed by a one-pixel divider line. The adapter reads the
 * total through the getUpCount callback, so the number on its summary cell follows UpTotleCount
 * rather than a copy taken at build time.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.UpUserBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示点赞动态集合Grid view
 *
 */
public class UpUserPhotoCollectionView extends LinearLayout implements
        ViewPager.OnPageChangeListener {
    private ArialTextView getDataText;
    private MyViewPagerIndicator indicator;
    private int width;
    private UpUserPhotoCollectionViewAdapter adapter;
    private ArrayList<UpUserBean> upUserBeans = null;
    private int UpTotleCount = 0;

    public UpUserPhotoCollectionView(Context context) {
        super(context);
        initView();
    }

    public UpUserPhotoCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UpUserPhotoCollectionView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UpUserPhotoCollectionView(Context context, AttributeSet attrs,
                                     int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        getDataText = new ArialTextView(AppApplication.getApp());
        getDataText.setTextColor(Color.parseColor("#A4A4A4"));
        getDataText.setGravity(Gravity.CENTER);
        getDataText.setText("正在获取点赞列表...");
        // Cell height: screen width less 35 dp, split over nine columns and rounded to the nearest
        // pixel. If the screen is 1080 px wide and 35 dp comes to 105 px, (1080 - 105) / 9 = 108.3
        // is stored as 108.
        width = (int) ((SystemUtil.getScreenWidth() - DataTools.dip2px(35)) / 9f + 0.5);
        addView(getDataText,
                new LayoutParams(LayoutParams.MATCH_PARENT, width));

    }

    public int getUpTotleCount() {
        return UpTotleCount;
    }

    public void setData(int upCount, List<UpUserBean> beans) {
        UpTotleCount = upCount;
        // The cast requires an ArrayList or null; any other List type throws ClassCastException
        // here.
        upUserBeans = (ArrayList<UpUserBean>) beans;
        // Both branches rebuild the grid, so a null or empty list still gets a grid, which has no
        // cells because the adapter counts zero for it.
        if (upUserBeans == null || upUserBeans.size() <= 0) {
            initDate();
        } else {
             initDate();
        }
    }

    private void initDate() {
        // Removing every child first, the loading text included, keeps repeated calls from
        // stacking grids and dividers.
        removeAllViews();
        LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ListviewGridView listviewGridView=new ListviewGridView(AppApplication.getApp());
        listviewGridView.setBackgroundColor(Color.parseColor("#DEDEDE"));
        listviewGridView.setHorizontalSpacing(0);
        listviewGridView.setVerticalSpacing(0);
        listviewGridView.setNumColumns(9);
        adapter = new UpUserPhotoCollectionViewAdapter(upUserBeans);
        // The adapter receives the shared callback instead of a number, so it always reads the
        // current UpTotleCount.
        adapter.getUpCount = getUpCount;
        listviewGridView.setLayoutParams(params);
        listviewGridView.setAdapter(adapter);
        addView(listviewGridView);
        View view=new View(AppApplication.getApp());
        view.setBackgroundColor(Color.parseColor("#D6D6D6"));
        LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,1);
        layoutParams.topMargin= DataTools.dip2px(5);
        addView(view,layoutParams);
    }

    /**
     * Builds the grid on first use; afterwards it only asks the existing adapter to redraw from
     * the same list object, so edits made to that list appear.
     */
    public void refreshData() {
        if (upUserBeans == null || upUserBeans.size() == 0) {
            getDataText.setVisibility(View.GONE);
        } else {
            getDataText.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            initDate();
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (indicator != null) {
            indicator.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 设置点赞集合状态错误和没有数据，显示提示文本
     *
     * @param state
     */
    public void setGetUpUserError(HttpState state) {
        // NoDate removes the loading text; any other state replaces it with the
        // network-disconnected message.
        if (getDataText != null) {
            if (state == HttpState.NoDate) {
                setGetUpUserNodat();
            } else {
                getDataText
                        .setText(state == HttpState.NoDate ? R.string.no_more_data
                                : R.string._toast_network_disconnected);
            }
        }
    }

    public void setGetUpUserNodat() {
        removeView(getDataText);
    }

    /**
     * Callback given to each adapter this view creates; it returns the total from setData, which
     * can be larger than the list size.
     */
    private UpUserPhotoCollectionViewAdapter.GetUpCount getUpCount=new UpUserPhotoCollectionViewAdapter.GetUpCount() {
        @Override
        public int getUpCount() {
            return UpTotleCount;
        }
    };
}
