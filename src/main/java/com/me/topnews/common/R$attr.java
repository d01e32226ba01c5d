/*
 * Holds int identifiers for attributes; the arrays in R$styleable reuse them, with font_weight,
 * shadowcolor, drawable, drawable_height, drawable_width, position and text_font_style carrying
 * the same values there as here. The private constructor blocks instances.
 */
package com.me.topnews.common;

public final class R$attr {
    public static final int actionBarBackground = 2130968584;

    public static final int actionBarSizeSmall = 2130968589;

    public static final int actionBarTitleColor = 2130968596;

    public static final int activityBackground = 2130968625;

    public static final int drawable = 2130969120;

    public static final int drawable_height = 2130969130;

    public static final int drawable_width = 2130969131;

    public static final int font_weight = 2130969289;

    public static final int navigationIcon = 2130969727;

    public static final int position = 2130969861;

    public static final int shadowcolor = 2130969986;

    public static final int text_font_style = 2130970284;

    private R$attr() {
    }
}
