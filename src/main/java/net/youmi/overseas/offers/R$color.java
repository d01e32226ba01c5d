/*
 * Integer ids for the color resources of the offers screens, one constant per color, passed
 * wherever the Android API takes a color resource id. Each field is a static final int with a
 * constant value, so Java copies the number into any class that reads it, and callers must be
 * rebuilt if a value here changes.
 */
package net.youmi.overseas.offers;

public final class R$color {
    public static final int youmi_black = 0x7f060477;
    public static final int youmi_black_66 = 0x7f060478;
    public static final int youmi_blue = 0x7f060479;
    public static final int youmi_gray_66 = 0x7f06047a;
    public static final int youmi_gray_99 = 0x7f06047b;
    public static final int youmi_gray_c7 = 0x7f06047c;
    public static final int youmi_gray_d9 = 0x7f06047d;
    public static final int youmi_gray_e0 = 0x7f06047e;
    public static final int youmi_gray_e8 = 0x7f06047f;
    public static final int youmi_gray_ee = 0x7f060480;
    public static final int youmi_gray_f1 = 0x7f060481;
    public static final int youmi_gray_f9 = 0x7f060482;
    public static final int youmi_gray_fa = 0x7f060483;
    public static final int youmi_green = 0x7f060484;
    public static final int youmi_main = 0x7f060485;
    public static final int youmi_red = 0x7f060486;
    public static final int youmi_red_265a = 0x7f060487;
    public static final int youmi_red_eaef = 0x7f060488;
    public static final int youmi_white = 0x7f060489;
    public static final int youmi_white_f5 = 0x7f06048a;
    public static final int youmi_yellow_f5e6 = 0x7f06048b;
    public static final int youmi_yellow_ff99 = 0x7f06048c;

    /**
     * Not instantiable; only the constants are used.
     */
    private R$color() {
    }
}
