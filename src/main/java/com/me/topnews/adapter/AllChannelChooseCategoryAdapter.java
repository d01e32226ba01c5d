/*
 * Lists topic categories as single text rows and highlights the row whose index equals the
 * position the PositionListener reports. The listener is asked on every bind, so after the current
 * position changes, the highlight moves only when the rows are redrawn.
 */
package com.me.topnews.adapter;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.topic.AllTopicBean;

import java.util.ArrayList;

public class AllChannelChooseCategoryAdapter extends ReleaseReferenceBaseAdapter {

    /**
     * When this is null, rows get their text only and keep whatever colors a recycled view already
     * had.
     */
    private PositionListener positionListener = null;

    public interface PositionListener {
        int getCurrentPosition();
    }

    ArrayList<AllTopicBean> list;

    public AllChannelChooseCategoryAdapter(ArrayList<AllTopicBean> list, PositionListener positionListener) {
        this.list = list;
        this.positionListener = positionListener;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public int getCount() {
        // A null or empty list gives no rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView tv_text;
        if (convertView != null) {
            // Recycled rows are the TextView itself, so the item layout's root must be a TextView
            // for both casts to succeed.
            tv_text = (TextView) convertView;
        } else {
            tv_text = (TextView) View.inflate(AppApplication.getApp(), R.layout.all_channle_choose_category_item, null);
        }
        AllTopicBean allTopicBean = list.get(position);
        tv_text.setText(allTopicBean.getTopicType());
        if (positionListener != null) {
            int pm = positionListener.getCurrentPosition();
            // Both branches set background, text color and elevation, so a recycled row that was
            // highlighted is fully reset.
            if (pm == position) {
                tv_text.setBackgroundColor(AppApplication.getApp().getResources().getColor(R.color
                        .title_bar_color_green));
                tv_text.setTextColor(Color.parseColor("#ffffff"));
                // Elevation exists only from Lollipop on; older devices get just the color change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tv_text.setElevation(10);
                }
            } else {
                tv_text.setBackgroundColor(Color.parseColor("#E9E9E9"));
                tv_text.setTextColor(Color.parseColor("#6D6D6D"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tv_text.setElevation(0);
                }
            }
        }
        return tv_text;
    }
}
