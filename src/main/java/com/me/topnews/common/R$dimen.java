/*
 * Holds int identifiers for dimension resources, including a normal and a small toolbar height;
 * the private constructor blocks instances.
 */
package com.me.topnews.common;

public final class R$dimen {
    public static final int default_center_margin = 2131165373;

    public static final int toolbar_height_normal = 2131166201;

    public static final int toolbar_height_small = 2131166202;

    private R$dimen() {
    }
}
