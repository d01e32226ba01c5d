/*
 * Holds int identifiers for four styles and themes; the private constructor blocks instances.
 */
package com.me.topnews.common;

public final class R$style {
    public static final int ActivityAnimationStyle = 2132017152;

    public static final int Theme_Base = 2132017840;

    public static final int Theme_Private = 2132017923;

    public static final int TitleText_new = 2132018040;

    private R$style() {
    }
}
