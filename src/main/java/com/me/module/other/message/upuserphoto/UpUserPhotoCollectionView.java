/*
 * Vertical layout that first shows a centred loading text and, once setData supplies users, swaps
 * it for an eight-column grid of user pictures. setGetUpUserError either shows a network message
 * in the placeholder or, for NoDate, removes it. The grid and the placeholder share this layout,
 * and setData clears whatever is attached before adding the grid.
 */
package com.me.module.other.message.upuserphoto;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.daldavex.norvano.R;
import com.me.topnews.interfaces.HttpState;
import com.me.common.util.UiUtils;
import com.me.topnews.view.ListviewGridView;
import com.me.common.view.textview.NorvanoTextView;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;

import db.DensityUtils;

import java.util.ArrayList;

import adapter.UpUserPhotoAdapter;

public class UpUserPhotoCollectionView extends LinearLayout {

    private Context context;
    /**
     * Null until setData; handed to the adapter as given.
     */
    private ArrayList<UpUserBean> upUsers = null;
    private NorvanoTextView textView;
    /**
     * Copied from the item's Type in setData and passed to the adapter.
     */
    private int listType;

    public UpUserPhotoCollectionView(Context context) {
        super(context);
        initView(context);
    }

    public UpUserPhotoCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UpUserPhotoCollectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void refreshGrid() {
        // Clears every child, the loading text included, so repeated setData calls leave a single
        // grid.
        removeAllViewsInLayout();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        // A new grid and adapter are built on each call instead of updating the existing adapter.
        ListviewGridView listviewGridView = new ListviewGridView(context);
        listviewGridView.setBackgroundColor(Color.parseColor("#DEDEDE"));
        listviewGridView.setHorizontalSpacing(0);
        listviewGridView.setVerticalSpacing(0);
        listviewGridView.setNumColumns(8);
        UpUserPhotoAdapter uupa = new UpUserPhotoAdapter(context, upUsers,listType);
        listviewGridView.setLayoutParams(layoutParams);
        listviewGridView.setAdapter(uupa);
        addView(listviewGridView);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        this.context = context;
        textView = new NorvanoTextView(context);
        textView.setTextColor(Color.parseColor("#A4A4A4"));
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.load_more_loading);
        // Height of one avatar cell: (display width - 35dp) split over 9, rounded
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                (int) (((float) UiUtils.getDisplayWidth() - DensityUtils.dp2px(context, 35.0F)) / 9 + 0.5));
        // Example: display width 1080 and a 35dp margin of 105 px give (1080 - 105) / 9 = 108.33,
        // plus 0.5, truncated to 108 px.
        addView(textView, layoutParams);

    }

    public void setData(PersonHomeItemBean itemBean, ArrayList<UpUserBean> upUser) {
        // itemBean must be non-null; upUser is passed on unchecked and may be null.
        listType = itemBean.Type;
        upUsers = upUser;
        refreshGrid();
    }

    public void setGetUpUserError(HttpState message) {
        if (textView != null) {
            // NoDate removes the placeholder; any other state shows the network-unavailable text
            // in its place.
            if (message == HttpState.NoDate) {
                setGetUpUserNodat();
            } else {
                textView.setText(R.string.toast_network_unavailable);
            }
        }
    }

    public void setGetUpUserNodat() {
        // Only the placeholder goes; a grid added by setData stays.
        removeView(textView);
    }



}
