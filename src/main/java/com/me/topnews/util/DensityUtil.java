package com.me.topnews.util;

import android.content.Context;

/**
 * dp / px conversions with the display density.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return DataTools.dip2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        return DataTools.px2dip(context, pxValue);
    }
}
