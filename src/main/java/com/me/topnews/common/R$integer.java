/*
 * Holds int identifiers for two integer resources; the private constructor blocks instances.
 */
package com.me.topnews.common;

public final class R$integer {
    public static final int animation_default_duration = 2131361794;

    public static final int config_slideAnimTime = 2131361800;

    private R$integer() {
    }
}
