/*
 * Groups attribute identifiers into arrays, one per custom view, with an int index constant for
 * each entry; the private constructor blocks instances.
 */
package com.me.topnews.common;

public final class R$styleable {
    /**
     * Each index is a position in the array with the same prefix. NorvanoTextView holds the value
     * of R$attr.font_weight.
     */
    public static final int NorvanoTextView_font_weight = 0;

    public static final int[] NorvanoTextView = {
            2130969289
    };

    public static final int CircularImageView_shadowcolor = 0;

    public static final int[] CircularImageView = {
            2130969986
    };

    public static final int FontTextView_drawable = 0;

    public static final int FontTextView_drawable_height = 1;

    public static final int FontTextView_drawable_width = 2;

    public static final int FontTextView_position = 3;

    public static final int FontTextView_text_font_style = 4;

    public static final int FontTextView_typeface = 5;

    /**
     * The first five entries equal R$attr drawable, drawable_height, drawable_width, position and
     * text_font_style, in the order given by the index constants 0 to 4.
     */
    public static final int[] FontTextView = {
            2130969120, 2130969130, 2130969131, 2130969861, 2130970284, 2130970414
    };

    private R$styleable() {
    }
}
