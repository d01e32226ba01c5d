/*
 * Integer ids of the drawable resources the offers views load, one static final constant per
 * drawable.
 */
package net.youmi.overseas.offers;

public final class R$drawable {
    public static final int bg_black_rad8 = 0x7f08013e;
    public static final int bg_blue_rad12 = 0x7f08013f;
    /**
     * Values are not contiguous: bg_blue_rad12 is 0x7f08013f but the next field is 0x7f080148, and
     * bg_gray_fa_rad8 at 0x7f08014f is followed by 0x7f080156, so no id can be computed as an
     * offset from a neighbouring field.
     */
    public static final int bg_gray_c7_rad24 = 0x7f080148;
    public static final int bg_gray_d9_rad12 = 0x7f080149;
    public static final int bg_gray_e0_rad8 = 0x7f08014a;
    public static final int bg_gray_e8_rad12 = 0x7f08014b;
    public static final int bg_gray_ee_oval = 0x7f08014c;
    public static final int bg_gray_f1_rad8 = 0x7f08014d;
    public static final int bg_gray_f9_rad8 = 0x7f08014e;
    public static final int bg_gray_fa_rad8 = 0x7f08014f;
    public static final int bg_main_oval = 0x7f080156;
    public static final int bg_main_rad12 = 0x7f080157;
    public static final int bg_main_rad20 = 0x7f080158;
    public static final int bg_main_rad24 = 0x7f080159;
    public static final int bg_main_rad3 = 0x7f08015a;
    public static final int bg_red_rad10 = 0x7f080161;
    public static final int bg_red_rad8 = 0x7f080162;
    public static final int bg_white_rad12 = 0x7f080185;
    public static final int bg_white_rad20 = 0x7f080186;
    public static final int bg_yellow_rad10 = 0x7f080187;
    public static final int layer_list_progress_bar = 0x7f080254;
    public static final int sel_edit_bg = 0x7f080342;
    public static final int sel_exchange_confirm = 0x7f080343;
    public static final int sel_step_bg = 0x7f080344;
    public static final int sel_withdraw_detail_payment = 0x7f080345;
    public static final int shape_dialog_toast = 0x7f08035a;

    /**
     * Private constructor: the class only carries constants and is never instantiated.
     */
    private R$drawable() {
    }
}
