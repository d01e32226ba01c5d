package com.norvano.ad.widget.rclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import db.DensityUtils;

/**
 * A RelativeLayout whose content is clipped to corners rounded by CORNER_DP.
 */
public class RCRelativeLayout extends RelativeLayout {
    static final int CORNER_DP = 8;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DensityUtils.setViewRadius(context, this, DensityUtils.dpToPx(context, CORNER_DP));
    }
}
