/*
 * Keeps one shared banner carousel for the app. A lazily created singleton holds the current
 * Activity, a main-thread Handler, and a HotShufflingFigure view that is built on first demand.
 * loadShufflingFigures reads the cached channel list and swaps the static list on the main thread.
 * attachToLayout must supply an Activity before the view can exist; it then moves that single view
 * into the given layout. release drops the Activity, the view and any pending posts.
 */
package com.me.common.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.me.common.entity.NewsEntity;
import com.me.common.view.HotShufflingFigure;

import java.util.ArrayList;
import java.util.List;

import storage.NewsCache;

public class BannerDataUtils {
    private Activity activity;
    private Handler handler;
    private boolean visible = false;
    private long lastUpdateTime = 0;
    private HotShufflingFigure shufflingFigure;
    /**
     * Shared by every caller. setData receives this list only when the view is first created, and
     * nothing here passes a later replacement to a view that already exists.
     */
    private static List<NewsEntity> shufflingFigures = new ArrayList();
    private static BannerDataUtils instance = null;

    static List getShufflingFigures() {
        return shufflingFigures;
    }

    static void setShufflingFigures(List list) {
        shufflingFigures = list;
    }

    /**
     * Returns null while no Activity is held, for example after release and before the next
     * attachToLayout.
     */
    private HotShufflingFigure getShufflingFigure() {
        Activity activity;
        if (this.shufflingFigure == null && (activity = this.activity) != null) {
            this.shufflingFigure = new HotShufflingFigure(activity, null);
            this.shufflingFigure.setData(shufflingFigures);
        }
        return this.shufflingFigure;
    }

    public static BannerDataUtils getInstance() {
        if (instance == null) {
            synchronized ("BannerDataUtils") {
                if (instance == null) {
                    instance = new BannerDataUtils();
                }
            }
        }
        return instance;
    }

    /**
     * After this call, the next attachToLayout builds a new view and the next getHandler creates a
     * new Handler.
     */
    public void release() {
        this.activity = null;
        this.shufflingFigure = null;
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every pending callback and message posted to this Handler.
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    public Handler getHandler() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        return this.handler;
    }

    /**
     * The cache is read on the calling thread, but the static list is replaced on the main thread.
     * A null result from the cache becomes an empty list, so this path never stores null.
     */
    public void loadShufflingFigures() {
        final ArrayList newsListByChannel = NewsCache.getInstance().getNewsListByChannel(-10010);
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (newsListByChannel == null) {
                    Log.d("BannerDataUtils", "run: shufflingFigureList == null");
                    BannerDataUtils.setShufflingFigures(new ArrayList());
                    return;
                }
                Log.d("BannerDataUtils", "run: shufflingFigureList == " + BannerDataUtils.getShufflingFigures().size());
                BannerDataUtils.setShufflingFigures(newsListByChannel);
            }
        });
    }

    public void attachToLayout(RelativeLayout relativeLayout, Activity activity) {
        this.activity = activity;
        if (getShufflingFigure() == null) {
            return;
        }
        ViewParent parent = getShufflingFigure().getContentView().getParent();
        // A view can have only one parent, and addView throws if it still has one. Here every
        // child of the old parent is removed, not only the banner.
        if (parent != null) {
            ((ViewGroup) parent).removeAllViews();
        }
        relativeLayout.addView(getShufflingFigure().getContentView());
    }
}
