/*
 * Looks up the pager, its surrounding layout and the indicator by id for a HomeBannerHolder and
 * assigns them to its fields; unbind nulls them and the target, and throws if called again.
 */
package com.me.module.other.news.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.me.common.view.MyViewPagerIndicator;

import butterknife.internal.Utils;

public class HomeBannerHolder_ViewBinding
        implements Unbinder
{

    private HomeBannerHolder target;

    @UiThread
    public HomeBannerHolder_ViewBinding(HomeBannerHolder paramHomeBannerHolder, View paramView)
    {
        this.target = paramHomeBannerHolder;
        // Each lookup throws an exception naming the quoted field when the id is absent or the
        // view has another type.
        paramHomeBannerHolder.viewPager = Utils.findRequiredViewAsType(paramView, R.id.hot_shufflking_figure_layout_viewpage, "field 'viewPager'", ViewPager.class);
        paramHomeBannerHolder.viewpagerLayout = Utils.findRequiredViewAsType(paramView, R.id.viewpager_layout, "field 'viewpagerLayout'", LinearLayout.class);
        paramHomeBannerHolder.myViewPagerIndicator = Utils.findRequiredViewAsType(paramView, R.id.hot_shufflking_figure_layout_indicator, "field 'myViewPagerIndicator'", MyViewPagerIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HomeBannerHolder localHomeBannerHolder = this.target;
        if (localHomeBannerHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once the indicator is nulled below, the holder's null check makes its page-scroll
        // handling stop.
        this.target = null;
        localHomeBannerHolder.viewPager = null;
        localHomeBannerHolder.viewpagerLayout = null;
        localHomeBannerHolder.myViewPagerIndicator = null;
    }
}
