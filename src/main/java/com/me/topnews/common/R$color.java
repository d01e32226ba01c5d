/*
 * Holds int identifiers for color resources, read only through these static fields; the private
 * constructor blocks instances. The names are kept as they stand, and their values rise in the
 * text order of the names, with the underscore sorting before lower-case letters and after
 * capitals.
 */
package com.me.topnews.common;

public final class R$color {
    public static final int black_alpha_10 = 2131099738;

    public static final int black_alpha_100 = 2131099739;

    public static final int black_alpha_20 = 2131099740;

    public static final int black_alpha_30 = 2131099741;

    public static final int black_alpha_40 = 2131099742;

    /**
     * black_alpha_5 sits between black_alpha_40 and black_alpha_50 because the values follow the
     * text order of the names, not the numbers in them.
     */
    public static final int black_alpha_5 = 2131099743;

    public static final int black_alpha_50 = 2131099744;

    public static final int black_alpha_60 = 2131099745;

    public static final int black_alpha_70 = 2131099746;

    public static final int black_alpha_80 = 2131099747;

    public static final int black_overlay = 2131099748;

    /**
     * The values leave gaps, here from 2131099748 to 2131099773, so no identifier can be worked
     * out from another by adding an offset.
     */
    public static final int co_0aa344 = 2131099773;

    public static final int co_222222 = 2131099775;

    public static final int co_26666666 = 2131099776;

    public static final int co_333333 = 2131099780;

    public static final int co_3a9642 = 2131099782;

    public static final int co_666666 = 2131099784;

    public static final int co_9b9b9b = 2131099787;

    public static final int co_bababa = 2131099789;

    public static final int co_f2f2f2 = 2131099796;

    public static final int co_f2f9f2 = 2131099797;

    public static final int co_f6f8f9 = 2131099803;

    public static final int co_transport = 2131099815;

    public static final int colorAccent = 2131099818;

    public static final int colorPrimary = 2131099820;

    public static final int colorPrimaryDark = 2131099821;

    public static final int color_black_99 = 2131099827;

    public static final int gray_3a3a3a = 2131099912;

    public static final int gray_9b9b9b = 2131099913;

    public static final int gray_f3f3f3 = 2131099915;

    public static final int red = 2131100624;

    public static final int ripple_color = 2131100628;

    public static final int textColorPrimary = 2131100655;

    public static final int textColorPrimaryInverse = 2131100656;

    public static final int textColorSecondary = 2131100657;

    public static final int textColorTertiary = 2131100658;

    public static final int white = 2131100787;

    public static final int white_alpha_100 = 2131100788;

    public static final int windowBackgroundColor = 2131100789;

    public static final int yellow_ffc80a = 2131100790;

    private R$color() {
    }
}
