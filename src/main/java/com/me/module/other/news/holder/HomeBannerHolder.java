/*
 * Horizontal carousel row of news entities: bindData takes the content list from the bound entity,
 * creates the pager adapter once, refreshes it and schedules an auto-advance after three seconds.
 * The adapter presents fifty copies of the list as virtual pages and jumps from the first or last
 * page back into range, while getIndex maps virtual positions to list indexes for the dot
 * indicator. The delayed runnable moves one page forward; the page listener reposts it when a
 * scroll settles and cancels it while one is in progress, so advancing repeats in a loop. Tapping
 * a page opens a screen chosen by article type.
 */
package com.me.module.other.news.holder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.daldavex.norvano.R;
import com.me.common.entity.NewsEntity;
import com.me.common.util.ImageLoader;
import com.me.common.util.NavigationHelper;
import com.me.common.util.UiUtils;
import com.me.common.view.MyViewPagerIndicator;
import com.me.mvvm.ui.activity.NewsDetailAty;

import db.ContentBinder;
import db.DensityUtils;

import navigation.NewsNavigator;

import analytics.AnalyticsTracker;

import java.util.List;

import me.norvano.cpframe.ui.ActivityTracker;

public class HomeBannerHolder
        extends BaseNewsHolder<NewsEntity>
{

    /**
     * Item list of the bound entity, shared by bindData, getIndex and the adapter; null or empty
     * gives an adapter with no pages.
     */
    private List<NewsEntity> dataList;
    /**
     * Delay in milliseconds before each auto-advance.
     */
    private int delayShowTime = 3000;
    private Runnable delayshow;

    @BindView(R.id.hot_shufflking_figure_layout_indicator)
    MyViewPagerIndicator myViewPagerIndicator;
    private HomeBannerHolder.BannerPagerAdapter hotChannelManagerAdapter = null;

    @BindView(R.id.hot_shufflking_figure_layout_viewpage)
    ViewPager viewPager;

    @BindView(R.id.viewpager_layout)
    LinearLayout viewpagerLayout;

    public HomeBannerHolder(View itemView)
    {
        super(itemView);
        // The runnable does not repost itself: the animated page change ends in an idle scroll
        // state, and the page listener schedules the next run then.
        this.delayshow = new Runnable()
        {
            public void run()
            {
                try
                {
                    int currentItem = HomeBannerHolder.this.viewPager.getCurrentItem();
                    // Wraps with the adapter count, e.g. with 4 items the count is 200 and page 57
                    // goes to 58; a zero count throws ArithmeticException, which is caught below.
                    HomeBannerHolder.this.viewPager.setCurrentItem((currentItem + 1) % HomeBannerHolder.this.hotChannelManagerAdapter.getCount(), true);
                    return;
                }
                catch (Exception e)
                {
                    e.printStackTrace(); }}
        };
    }

    public static HomeBannerHolder createHolder(ViewGroup parent)
    {
        return new HomeBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_shufflking_figure_layout, parent, false));
    }

    protected void bindData()
    {
        this.dataList = this.mData.getContentDetailList();
        // One adapter per holder; on a rebind it is reused and refresh recomputes its counts from
        // the new list.
        if (this.hotChannelManagerAdapter == null)
        {
            this.hotChannelManagerAdapter = new HomeBannerHolder.BannerPagerAdapter();
            this.viewPager.setAdapter(this.hotChannelManagerAdapter);
        }
        this.hotChannelManagerAdapter.refresh();
        // Clears any advance pending from an earlier bind, so two timers never run at once.
        this.myViewPagerIndicator.removeCallbacks(this.delayshow);
        if (this.dataList != null)
        {
            this.myViewPagerIndicator.setCount(this.dataList.size());
            this.myViewPagerIndicator.setCurrentItem(0);
            this.myViewPagerIndicator.setBottomMArgin(DensityUtils.dpToPx(this.mContext, 2.0F));
            // Starting at virtual page 0 lets finishUpdate move the pager to pageCount, which
            // shows the first item with room to swipe both ways.
            this.viewPager.setCurrentItem(0);
            this.myViewPagerIndicator.postDelayed(this.delayshow, this.delayShowTime);
        }
    }

    /**
     * Maps a virtual page to a list index: with 4 items, position 2 stays 2 and position 9 gives 9
     * % 4 = 1; with no items the result is 0.
     */
    public int getIndex(int position)
    {
        if ((this.dataList != null) && (this.dataList.size() > 0))
        {
            int entryCount = this.dataList.size();
            if (position <= entryCount - 1) {
                return position;
            }
            return position % entryCount;
        }
        return 0;
    }

    protected void initView()
    {
        // The same value 60 is applied to each page's cover and frame images, so the pager and its
        // images are sized alike.
        DensityUtils.resizeView(this.mContext, this.viewPager, 60);
        this.viewPager.setPageMargin(DensityUtils.dpToPx(this.mContext, 8.0F));
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            public void onPageScrollStateChanged(int state)
            {
                // unbind sets the indicator field to null, and the listener can still fire after
                // that, so a null indicator ends handling.
                if (HomeBannerHolder.this.myViewPagerIndicator == null) {
                    return;
                }
                // The countdown restarts once a scroll settles to idle. Any drag or
                // settle cancels it, so auto-advance never fights a touch.
                if (state == ViewPager.SCROLL_STATE_IDLE)
                {
                    HomeBannerHolder.this.myViewPagerIndicator.removeCallbacks(HomeBannerHolder.this.delayshow);
                    HomeBannerHolder.this.myViewPagerIndicator.postDelayed(HomeBannerHolder.this.delayshow, HomeBannerHolder.this.delayShowTime);
                    return;
                }
                HomeBannerHolder.this.myViewPagerIndicator.removeCallbacks(HomeBannerHolder.this.delayshow);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            public void onPageSelected(int position)
            {
                // Converts the virtual page to the list index so the indicator highlights one of
                // the list's dots.
                position = HomeBannerHolder.this.getIndex(position);
                if (HomeBannerHolder.this.myViewPagerIndicator != null) {
                    HomeBannerHolder.this.myViewPagerIndicator.setCurrentItem(position);
                }
            }
        });
    }

    public void onItemClick(View view) {}

    /**
     * Presents the list as pageCount times fifty virtual pages, so the carousel can keep scrolling
     * with no visible end; counts are read from dataList in the constructor and in refresh.
     */
    private class BannerPagerAdapter
            extends PagerAdapter
    {

        private int pageCount;
        private int totalCount;

        public BannerPagerAdapter()
        {
            if ((HomeBannerHolder.this.dataList != null) && (HomeBannerHolder.this.dataList.size() > 0))
            {
                this.pageCount = HomeBannerHolder.this.dataList.size();
                this.totalCount = (this.pageCount * 50);
                return;
            }
            this.pageCount = 0;
            this.totalCount = 0;
        }

        private void handleItemClick(NewsEntity entity, View itemLayout, View clickedView)
        {
            // The logged label carries the raw virtual page index, not the list index.
            AnalyticsTracker.getInstance().logEvent("Home", "Home Event", "Home Carrousel Click_" + HomeBannerHolder.this.viewPager.getCurrentItem());
            // Only article types 2048, 1, 512 and 128 navigate; any other type logs the event and
            // nothing more.
            if (entity.getArticleType() == 2048)
            {
                NavigationHelper.openNgobrolDetailWithEntity(HomeBannerHolder.this.mContext, entity.getNewsId(), 1, entity);
                return;
            }
            if (entity.getArticleType() == 1)
            {
                NewsDetailAty.Companion.start(HomeBannerHolder.this.mContext, entity.getNewsId(), null);
                return;
            }
            if (entity.getArticleType() == 512)
            {
                NavigationHelper.openVideoDetailSimple(ActivityTracker.getInstance().getLiveTopActivity(), entity.getNewsId(), 1, 0);
                return;
            }
            if (entity.getArticleType() == 128)
            {
                NewsNavigator.openNews(itemLayout.getContext(), 1, 0, entity);
                return;
            }
        }

        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View)object);
        }

        // Keeps the endless carousel away from its first and last page
        public void finishUpdate(ViewGroup container)
        {
            // Both jumps land on a page that shows the same item: with 4 items, page 0 moves to
            // page 4 (4 % 4 = 0) and page 199 moves to page 3 (199 % 4 = 3), without animation.
            int currentItem = HomeBannerHolder.this.viewPager.getCurrentItem();
            if (currentItem == 0)
            {
                currentItem = this.pageCount;
                HomeBannerHolder.this.viewPager.setCurrentItem(currentItem, false);
                return;
            }
            if (currentItem == this.totalCount - 1)
            {
                currentItem = this.pageCount - 1;
                HomeBannerHolder.this.viewPager.setCurrentItem(currentItem, false);
                return;
            }
        }

        public int getCount()
        {
            // Zero when the list is null or empty, so the pager asks for no pages and the modulo
            // in instantiateItem is not reached.
            return this.totalCount;
        }

        @SuppressLint({"NewApi"})
        public Object instantiateItem(ViewGroup container, int position)
        {
            position %= this.pageCount;
            final View itemLayout = View.inflate(HomeBannerHolder.this.mContext, R.layout.hot_shufflking_figure_item_layout, null);
            ImageView coverView = itemLayout.findViewById(R.id.hot_shufflking_figure_item_layout_image);
            ImageView frameView = itemLayout.findViewById(R.id.shadow_img);
            TextView titleView = itemLayout.findViewById(R.id.hot_shufflking_figure_item_layout_title);
            // The page label gets the 1-based item number and the list size, e.g. 2 and 4 for the
            // second of four items.
            ContentBinder.setText((TextView)itemLayout.findViewById(R.id.hot_shufflking_figure_itempage_number), HomeBannerHolder.this.mContext.getString(R.string.banner_page_indicator, new Object[] { Integer.valueOf(position + 1), Integer.valueOf(HomeBannerHolder.this.dataList.size()) }));
            try
            {
                // A failure while filling the page is caught, so the page is still added, possibly
                // without its title, image or click handler.
                final NewsEntity entity = HomeBannerHolder.this.dataList.get(position);
                titleView.setText(entity.getNewsTitle());
                // This marker shows only for article type 512.
                itemLayout.findViewById(R.id.hot_shufflking_figure_item_layout_img_play).setVisibility(entity.getArticleType() == 512 ? View.VISIBLE : View.GONE);
                DensityUtils.resizeView(HomeBannerHolder.this.mContext, coverView, 60);
                DensityUtils.resizeView(HomeBannerHolder.this.mContext, frameView, 60);
                ImageLoader.getInstance().loadImageWithResource(HomeBannerHolder.this.mContext, UiUtils.resizeImageUrl(entity.getPic1(), UiUtils.getDisplayWidth(), 0), coverView, R.mipmap.list_head_default_image);
                itemLayout.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View view)
                    {
                        HomeBannerHolder.BannerPagerAdapter.this.handleItemClick(entity, itemLayout, view);
                    }
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Returning the layout itself lets isViewFromObject match by identity and lets
            // destroyItem remove it directly.
            container.addView(itemLayout);
            return itemLayout;
        }

        public boolean isViewFromObject(View view, Object object)
        {
            if (view == object) {
                return true;
            }
            return false;
        }

        public void refresh()
        {
            if ((HomeBannerHolder.this.dataList != null) && (HomeBannerHolder.this.dataList.size() > 0))
            {
                this.pageCount = HomeBannerHolder.this.dataList.size();
                this.totalCount = (this.pageCount * 50);
            }
            else
            {
                this.pageCount = 0;
                this.totalCount = 0;
            }
            // Counts are recomputed from the current dataList before the pager is notified, so
            // bindData has to assign dataList before calling this.
            notifyDataSetChanged();
        }
    }
}
