package com.me.topnews.util;

import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.me.topnews.app.AppApplication;

/**
 * @Package Name :com.me.topnews.util
 * @Remark :谷歌分析统计帮助类
 */
public class GoogleAnalyticsUtils {
    private static GoogleAnalyticsUtils googleAnalyticsUtils=null;

    /**
     * Created without synchronization. The object holds no state, so an extra instance changes
     * nothing.
     */
    public static GoogleAnalyticsUtils getInstance(){
        if(googleAnalyticsUtils==null){
            googleAnalyticsUtils=new GoogleAnalyticsUtils();
        }
        return googleAnalyticsUtils;
    }

    /**
     * 事件统计
     * @param event
     */
    public void event(String event){

        // Null or empty names are dropped without sending.
        if(!TextUtils.isEmpty(event)){
            /**谷歌事件统计**/
            Tracker mTracker = AppApplication.getApp().getDefaultTracker();
            // The same string serves as both category and action, and the label is always
            // "Norvano".
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(event)
                    .setAction(event)
                    .setLabel("Norvano")
                    .build());
        }
    }

    /**
     * 页面统计
     * @param scrrenName
     */
    public void screen(String scrrenName){
        if(!TextUtils.isEmpty(scrrenName)){
            /**谷歌Activity统计**/
            Tracker mTracker = AppApplication.getApp().getDefaultTracker();
            // The screen name stays set on the shared tracker, so later hits from it carry this
            // name too.
            mTracker.setScreenName(scrrenName);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
}
