/*
 * Holds int identifiers for three drawable resources; the private constructor blocks instances.
 */
package com.me.topnews.common;

public final class R$drawable {
    public static final int bg_ripple_effect_borderless = 2131231079;

    public static final int bg_ripple_round_effect = 2131231080;

    public static final int center_green_toast_shape = 2131231138;

    private R$drawable() {
    }
}
