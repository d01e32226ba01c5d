package com.me.topnews.util;

import android.content.Context;

import com.me.topnews.app.AppApplication;

/**
 * dp / px conversions with the display density.
 */
public class DataTools {

    public static int dip2px(float dpValue) {
        return dip2px(AppApplication.getApp(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return px2dip(AppApplication.getApp(), pxValue);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
