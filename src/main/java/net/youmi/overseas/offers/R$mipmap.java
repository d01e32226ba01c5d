/*
 * Integer ids of the mipmap image resources used by the offers screens, one static final constant
 * per image.
 */
package net.youmi.overseas.offers;

public final class R$mipmap {
    public static final int dialog_point_bg = 0x7f0f0028;
    public static final int dialog_point_star = 0x7f0f0029;
    /**
     * ic_back and ic_back_white are separate images with separate ids.
     */
    public static final int ic_back = 0x7f0f0051;
    public static final int ic_back_white = 0x7f0f0053;
    public static final int ic_dialog_close = 0x7f0f0077;
    public static final int ic_loading_default = 0x7f0f00b9;
    public static final int ic_paypal = 0x7f0f00d9;
    public static final int ic_reward = 0x7f0f00e8;
    public static final int ic_youmi_coin = 0x7f0f0111;
    public static final int ic_youmi_coin_big = 0x7f0f0112;

    private R$mipmap() {
    }
}
