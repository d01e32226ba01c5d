/*
 * List row whose view is an empty RelativeLayout created in code; on each bind it hands that
 * layout and the current live top activity to the banner data helper singleton, which fills it.
 */
package com.me.module.other.news.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.me.common.util.BannerDataUtils;

import me.norvano.cpframe.ui.ActivityTracker;

public class BannerHolder
        extends BaseNewsHolder
{

    /**
     * Private, so createHolder is the only way to build one.
     */
    private BannerHolder(View view)
    {
        super(view);
    }

    public static BannerHolder createHolder(ViewGroup parent)
    {
        Context context = parent.getContext();
        View view = new RelativeLayout(context);
        // AbsListView layout params give the row full width, with its height following its
        // content.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return new BannerHolder(view);
    }

    protected void bindData()
    {
        if ((this.itemView instanceof RelativeLayout)) {
            BannerDataUtils.getInstance().attachToLayout((RelativeLayout)this.itemView, ActivityTracker.getInstance().getLiveTopActivity());
        }
    }

    public void onItemClick(View view) {}
}
