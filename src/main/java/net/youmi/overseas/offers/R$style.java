/*
 * Integer ids of the theme and style resources the offers screens apply, one constant each.
 */
package net.youmi.overseas.offers;

public final class R$style {
    public static final int Translucent_Feedback_Theme = 0x7f14037d;
    public static final int Transparent_NoTitleBar_Fullscreen_Theme = 0x7f14037e;
    public static final int Youmi_AppTheme = 0x7f1404f9;
    public static final int Youmi_DialogTheme = 0x7f1404fa;
    public static final int roundCornerStyle_12dp = 0x7f140544;
    public static final int roundCornerStyle_6dp = 0x7f140545;
    public static final int roundCornerStyle_8dp = 0x7f140546;

    /**
     * Private constructor; the class is never instantiated.
     */
    private R$style() {
    }
}
