/*
 * Builds item views for hub entries on demand; it is a plain class, not an Android adapter. Each
 * getView call inflates a fresh layout, shows the entry's title and image, tags both the container
 * and the root view with HubUrl, and attaches the single click listener. The listener is read when
 * a view is built, so setOnCLickListener must be called before getView, and views built earlier
 * keep whatever listener was set then. Any exception while building a view is logged and gives
 * null.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.HubEntity;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class HubToolsAdapter {

    private static final String TAG = "HubToolsAdapter";

    private List<HubEntity> entities = null;
    private Context context = null;
    private TopNewsImageLoader imageLoader = null;
    private DisplayImageOptions options;

    public HubToolsAdapter(List<HubEntity> entities, Context context) {
        this.entities = entities;
        this.options = ImageLoaderOptions.NORMAL_OPTION;
        this.imageLoader = TopNewsImageLoader.getInstance(context);
        this.context = context;
    }

    public int getCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return entities.size();
    }

    public HubEntity getItem(int position) {
        return entities.get(position);
    }

    /**
     * Shared by every view built; a null listener leaves containers without a click action.
     */
    private View.OnClickListener clickListener = null;

    public View getView(int position) {
        View view = null;
        try {
            HubEntity entity = getItem(position);
            // A new view is inflated each call with the application context and no parent; nothing
            // is reused.
            view = View.inflate(AppApplication.getApp(), R.layout.hubtool_adapter_item, null);
            View contaier = view.findViewById(R.id.hubtool_adapter_item_container);
            // The tag lets the shared listener tell which entry was clicked by reading HubUrl off
            // the clicked view.
            contaier.setTag(entity.HubUrl);
            contaier.setOnClickListener(clickListener);
            TextView tv_name = view.findViewById(R.id.hubtool_adapter_item_tv_name);
            ImageView imageView = view.findViewById(R.id.hubtool_adapter_item_img);
            tv_name.setText(entity.HubTitle);
            Tools.Info(TAG, "displayImage :" + entity.HubImage);
            imageLoader.displayImage(entity.HubImage, imageView, options);
            view.setTag(entity.HubUrl);

        } catch (Exception e) {
            e.printStackTrace();
            view = null;
            Tools.Info(TAG, "exception :" + e.toString());
        }
        return view;
    }

    public void setOnCLickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
