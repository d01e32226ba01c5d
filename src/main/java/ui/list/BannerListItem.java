/*
 * List row of type 11 that shows a banner. It builds a full-width container and lets
 * BannerDataUtils fill it, using the live top activity from ActivityTracker. refresh and init do
 * nothing, so the row never rebinds to item data.
 */
package ui.list;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.me.common.entity.NewsEntity;
import com.me.common.util.BannerDataUtils;

import me.norvano.cpframe.ui.ActivityTracker;

import ui.adapter.BaseViewHolder2;

public class BannerListItem extends BaseViewHolder2<NewsEntity> {

    public BannerListItem(Context context) {
        super(context);
        setType(11);
    }

    @Override
    public View createView() {
        RelativeLayout layout = new RelativeLayout(context);
        // Row parameters use the AbsListView type that list rows carry, and the height follows
        // whatever the banner adds.
        layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        BannerDataUtils.getInstance().attachToLayout(layout, ActivityTracker.getInstance().getLiveTopActivity());
        return layout;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void init() {

    }

}
