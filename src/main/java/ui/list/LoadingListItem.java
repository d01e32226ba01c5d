/*
 * List row of type 10 that inflates an ad item layout and makes its container visible. refresh and
 * init are empty, so the row looks the same for every item.
 */
package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daldavex.norvano.R;
import ui.adapter.BaseViewHolder2;

/**
 * 加载新数据的对象
 *
 */
public class LoadingListItem extends BaseViewHolder2 {
    ViewGroup progressContainer;

    public LoadingListItem(Context context) {
        super(context);
        setType(10);
    }

    @Override
    public View createView() {
        // The layout's root must be a LinearLayout, or this cast throws.
        LinearLayout linearLayout = (LinearLayout) View.inflate(context, R.layout.item_ad_item, null);
        progressContainer = linearLayout.findViewById(R.id.ad_container);
        progressContainer.setVisibility(View.VISIBLE);
        return linearLayout;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void init() {

    }

}
