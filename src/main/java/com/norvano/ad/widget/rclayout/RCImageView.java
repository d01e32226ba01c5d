package com.norvano.ad.widget.rclayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import db.DensityUtils;

/**
 * An image view clipped to the same rounded corners as RCRelativeLayout.
 */
public class RCImageView extends AppCompatImageView {

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DensityUtils.setViewRadius(context, this, DensityUtils.dpToPx(context, RCRelativeLayout.CORNER_DP));
    }
}
