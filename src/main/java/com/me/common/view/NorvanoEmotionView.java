/*
 * Emoticon panel that builds its four-column grid of faces on first need instead of during
 * construction. Each constructor, and every switch to VISIBLE, posts an init to the view's message
 * queue, and the posted run builds the grid only when none exists yet, so repeated posts still add
 * a single grid. emotionType, set only by the two-argument constructor, is passed to
 * FaceGridAdapter. A click listener takes effect only if it is set before the grid is built.
 */
package com.me.common.view;

import com.daldavex.norvano.R;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.me.common.util.UiUtils;
import com.me.topnews.view.ListviewGridView;

import emoticon.FaceGridAdapter;

import me.norvano.cpframe.ui.BaseApplication;

public class NorvanoEmotionView extends RelativeLayout {

    private ListviewGridView listView;
    private AdapterView.OnItemClickListener itemClickListener = null;
    /**
     * Stays zero unless given to the two-argument constructor, which assigns it before initLazily
     * posts, so the grid sees the value.
     */
    private int emotionType= 0;

    public NorvanoEmotionView(Context context) {
        super(context);
        initLazily(context);
    }

    public NorvanoEmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLazily(context);
    }

    public NorvanoEmotionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLazily(context);
    }

    public NorvanoEmotionView(Context context,int emotionType) {
        super(context);
        this.emotionType = emotionType;
        initLazily(context);
    }

    private void initLazily(final Context context) {
        if (listView != null) {
            return;
        }
        // Posting delays the build until the view's message loop runs, which comes after
        // construction and after setter calls made in the same pass, such as setItemClickListner.
        post(new Runnable() {
            @Override
            public void run() {
                initView(context);
            }
        });
    }

    private void buildGrid(Context context) {
        listView = new ListviewGridView(context);
        listView.setBackgroundResource(R.drawable.emotion_background);
        /**
         * 定义GriddView显示的列数，行间隙,列间隙
         */
        listView.setNumColumns(4);
        listView.setVerticalSpacing(4);
        listView.setHorizontalSpacing(4);
        // The listener is read only here; one set after the grid exists is not applied to it.
        if(itemClickListener!=null){
            listView.setOnItemClickListener(itemClickListener);
        }
        listView.setAdapter(new FaceGridAdapter(context,emotionType));
        // The grid's view id is taken from the current time in seconds.
        listView.setId(UiUtils.currentTimeSeconds());
        addView(listView);
        setBackgroundColor(Color.parseColor("#DBDBDB"));
    }



    private void initView(Context context) {
        // Several posted inits may be queued before the first one runs
        if (listView != null) {
            return;
        }
        buildGrid(context);
    }

    public void setItemClickListner(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // The grid is built with the application context, not the context the view was created
            // with.
            initLazily(BaseApplication.getContext());
        }
    }
}
