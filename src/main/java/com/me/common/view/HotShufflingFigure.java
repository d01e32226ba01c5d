/*
 * Builds a news carousel used as a list header: a ViewPager whose adapter reports fifty copies of
 * the data so it can be swiped round, a row of indicator dots, and a timer that advances one page
 * every three seconds. setData copies a list and notifyDataChange adopts one; the first of them
 * leads to initData, which creates the pager on first use, rebuilds the adapter and dots, returns
 * to page 0 and schedules the timer. The timer runnable is posted on the indicator view, and page
 * scroll state changes cancel it while the pager moves and reschedule it once the pager is idle.
 * Tapping a page opens a detail screen chosen by the entry's article type.
 */
package com.me.common.view;

import com.daldavex.norvano.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsTracker;

import com.me.common.entity.NewsEntity;
import com.me.common.util.ImageLoader;
import com.me.common.util.NavigationHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.view.list.RefreshingXListView;
import com.me.common.view.vp.GalleryTransformer;
import com.me.module.main.profile.event.activity.EventDetailActivity;
import com.me.mvvm.ui.activity.NewsDetailAty;

import db.DensityUtils;
import db.ContentBinder;

import java.util.ArrayList;
import java.util.List;

public  class HotShufflingFigure implements ViewPager.OnPageChangeListener {

    private Activity activity;
    boolean isfirstRefreshing = false;
    /**
     * Shared with ShufflingPagerAdapter, which reads it on every page build; notifyDataChange
     * swaps in the caller's list itself, while setData and addData copy into the current one.
     */
    private List<NewsEntity> dataList = new ArrayList<>();
    private View container;
    private ViewPager viewPager = null;
    private MyViewPagerIndicator myViewPagerIndicator = null;
    private ShufflingPagerAdapter hotChannelManagerAdapter = null;
    /**
     * 延时自动滚动
     */
    private int delayShowTime = 3000;
    /**
     * Moves one page ahead and wraps with the adapter count, so with 200 pages position 199 goes
     * to 0. Any exception, such as an unset pager or a zero count in the modulo, is printed and
     * that tick is dropped.
     */
    private Runnable delayshow = () -> {
        try {
            int currentPos = viewPager.getCurrentItem() + 1;
            currentPos = currentPos % hotChannelManagerAdapter.getCount();
            viewPager.setCurrentItem(currentPos, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    private ArrayList<RelativeLayout> itemsList = new ArrayList<>();

    public HotShufflingFigure(Activity activity, Handler handler) {
        if (container == null)
            container = View.inflate(activity, R.layout.shuffling_figure, null);
        this.activity = activity;
    }

    /**
     * Order matters: the pager and indicator must exist before they are used, the pending tick is
     * removed before a new one is posted so two timers don't run, and a fresh adapter is made so
     * its page count matches the current list size.
     */
    private void initData() {
        initViewPage();
        myViewPagerIndicator.removeCallbacks(delayshow);
        myViewPagerIndicator.setCount(dataList.size());
        hotChannelManagerAdapter = new ShufflingPagerAdapter(activity);
        viewPager.setAdapter(hotChannelManagerAdapter);
        myViewPagerIndicator.setCurrentItem(0);
        myViewPagerIndicator.setBottomMArgin(DensityUtils.dip2px(activity, 2));
        viewPager.setCurrentItem(0);
        myViewPagerIndicator.postDelayed(delayshow, delayShowTime);
    }

    private void initViewPage() {
        if (viewPager == null) {
            if (container == null) {
                container = View.inflate(activity, R.layout.shuffling_figure, null);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.postToastText(
                                "click = " + viewPager.getCurrentItem());
                    }
                });
            }
            viewPager = container.findViewById(R.id.hot_viewpager);
            myViewPagerIndicator = container.findViewById(R.id.hot_guide);
            viewPager.getLayoutParams().width = ViewPager.LayoutParams.FILL_PARENT;
            // Pager height is half the display width, giving a 2:1 strip.
            viewPager.getLayoutParams().height = UiUtils.getDisplayWidth() / 2;
            hotChannelManagerAdapter = new ShufflingPagerAdapter(activity);
            viewPager.setAdapter(hotChannelManagerAdapter);
            /**
             * 设置画廊切换效果
             */
            viewPager.setPageTransformer(false, new GalleryTransformer());
            viewPager.addOnPageChangeListener(this);

        }
    }

    /**
     * 设置轮播图
     */
    private void setShufflingData(final List<NewsEntity> list, RefreshingXListView xListView) {
        // With a non-empty list it loads the data and re-adds the container as a list header,
        // removing it first so it is not added twice. With no data it drops the header and clears
        // dataList only if a carousel had been set up.
        if (xListView != null && list != null && list.size() > 0) {
            setData(list);
            if (viewPager == null) {
                initViewPage();
            }
            xListView.removeHeaderView(getContentView());
            xListView.addHeaderView(getContentView());
        } else if (xListView != null && viewPager != null && dataList.size() > 0) {
            xListView.removeHeaderView(getContentView());
            dataList.clear();
        }
    }

    /**
     * Replaces the contents of dataList but does not refresh the adapter or dots.
     */
    public void addData(ArrayList<NewsEntity> entities) {
        dataList.clear();
        dataList.addAll(entities);
    }

    public View getContentView() {
        return container;
    }

    public List<NewsEntity> getDataList() {
        return dataList;
    }

    /**
     * Maps a pager position onto a data index: positions below size are returned as they are and
     * others wrap, so with 5 items position 12 gives 2; an empty list gives 0.
     */
    public int getIndex(int position) {
        if ((this.dataList != null) && (this.dataList.size() > 0)) {
            int size = this.dataList.size();
            if (position <= size - 1) {
                return position;
            }
            return position % size;
        }
        return 0;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy. The first call builds everything
     * through initData; later calls only recount pages in the existing adapter.
     */
    public void notifyDataChange(List<NewsEntity> _dataList) {
        dataList = _dataList;
        if (hotChannelManagerAdapter == null) {
            initData();
        } else {
            hotChannelManagerAdapter.refreshData();
        }
    }

    /**
     * Cancelling the tick on any non-idle state keeps the timer from moving pages while the user
     * drags or a settle runs; idle restarts the full three-second wait.
     */
    public void onPageScrollStateChanged(int state) {
        if (myViewPagerIndicator != null) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                myViewPagerIndicator.removeCallbacks(delayshow);
                myViewPagerIndicator.postDelayed(delayshow, delayShowTime);
            } else {
                myViewPagerIndicator.removeCallbacks(delayshow);
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        position = getIndex(position);
        if (myViewPagerIndicator == null)
            return;
        myViewPagerIndicator.setCurrentItem(position);
    }

    /**
     * The identity check matters: clearing dataList when it is the same list as the argument would
     * empty both before addAll. Null or empty input changes nothing but the container inflation.
     */
    public void setData(final List<NewsEntity> _dataList) {
        if ((_dataList != null) && (_dataList.size() > 0)) {
            if (dataList != _dataList) {
                dataList.clear();
                dataList.addAll(_dataList);
            }
            initData();
        }
        if (container == null)
            container = View.inflate(activity, R.layout.shuffling_figure, null);
    }

    public void setFirstRefreshing(boolean b) {
        isfirstRefreshing = b;
    }

    public void showDataIfCache(RefreshingXListView xListView) {
        if (dataList != null && dataList.size() > 0 && xListView != null) {
            setShufflingData(this.dataList, xListView);
        }
    }

    /**
     * Reports fifty times the data size as its page count so the carousel can be swiped a long way
     * in either direction, and each page shows entry position % dataSize. With 4 entries there are
     * 200 pages.
     */
    private class ShufflingPagerAdapter extends PagerAdapter {
        private Activity activity;
        private int dataSize;
        private int pageCount;

        public ShufflingPagerAdapter(Activity _activity) {
            activity = _activity;
            if ((dataList != null) && (dataList.size() > 0)) {
                dataSize = dataList.size();
                pageCount = dataSize * 50;
            } else {
                pageCount = 0;
                dataSize = 0;
            }
        }

        public void refreshData() {
            if ((dataList != null) && (dataList.size() > 0)) {
                dataSize = dataList.size();
                pageCount = dataSize * 50;
            } else {
                pageCount = 0;
                dataSize = 0;
            }
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(((View) object));
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // Runs after each pager update and keeps the pager off the outer ends without
            // animation: with 4 entries and 200 pages, page 0 jumps to 4 and page 199 jumps to 3,
            // each showing the same entry as before since 4 % 4 is 0 and 199 % 4 is 3.
            int itemSize = viewPager.getCurrentItem();
            if (itemSize == 0) {
                viewPager.setCurrentItem(dataSize, false);
            } else if (itemSize == (pageCount - 1)) {
                itemSize = dataSize - 1;
                viewPager.setCurrentItem(itemSize, false);
            }
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @SuppressLint("NewApi")
        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            // The pager only builds pages below getCount, which is zero when dataSize is zero, so
            // this modulo is reached only with entries present.
            int pos = position % dataSize;
            View view = View.inflate(activity, R.layout.hot_viewpage_item_layout, null);
            final ImageView imageView = view.findViewById(R.id.item_small_icon);
            TextView textView = view.findViewById(R.id.item_big_title_text);
            TextView textPageIndicate = view.findViewById(R.id.item_guide_text_indicate);
            ContentBinder.setText(textPageIndicate, activity.getString(R.string.page_num, (pos + 1), dataList.size()));
            try {
                final NewsEntity entity = dataList.get(pos);
                textView.setText(entity.getNewsTitle());
                view.findViewById(R.id.item_play).setVisibility(entity.getArticleType() == 512 ? View.VISIBLE : View.GONE);
                // The thumbnail is a third of the display width with a 4:3 ratio: on a 1080 px
                // display it is 360 x 270.
                float width = UiUtils.getDisplayWidth() / 3f;
                ViewGroup.LayoutParams builder = imageView.getLayoutParams();
                builder.width = (int) (width);
                builder.height = (int) (width * 3f / 4f);
                imageView.setLayoutParams(builder);
                String img = UiUtils.resizeImageUrl(entity.getPic1(), UiUtils.getDisplayWidth(), 0);
                ImageLoader.getInstance().loadImageWithTransform(activity, img, imageView, R.mipmap.ic_default_photo_with_bg, 10);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap is logged, then types 2048, 1, 512 and 128 each open their own
                        // detail screen; any other type only logs.
                        AnalyticsTracker.getInstance().logEvent("Home", "Home Event", "Home Carrousel Click");
                        if (entity.getArticleType() == 2048) {
                            NavigationHelper.openNgobrolDetailWithEntity(HotShufflingFigure.this.activity, entity.getNewsId(), 1, entity);
                        }else if (entity.getArticleType() == 1) {
                            NewsDetailAty.Companion.start(activity,entity.getNewsId(),null);
                        } else if (entity.getArticleType() == 512) {
                            NavigationHelper.openVideoDetailSimple(activity, entity.getNewsId(), 1, 0);
                        }else if (entity.getArticleType() == 128){
                            EventDetailActivity.newInstance(activity,entity.getNewsId(), 0);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The page view itself is the key object, which is why isViewFromObject compares
            // identity and destroyItem removes the object as a view.
            viewGroup.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}
