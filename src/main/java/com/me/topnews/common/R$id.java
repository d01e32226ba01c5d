/*
 * Holds int identifiers for view ids looked up in layouts, such as the toast_text id that
 * BaseFragment finds inside its toast; the private constructor blocks instances.
 */
package com.me.topnews.common;

public final class R$id {
    public static final int bottom_view = 2131296760;

    public static final int center_title = 2131296818;

    public static final int content_container = 2131296943;

    public static final int footer_container = 2131297252;

    public static final int header_container = 2131297321;

    public static final int list = 2131297648;

    public static final int outmost_container = 2131298392;

    public static final int toast_text = 2131298905;

    /**
     * The name toolbar also appears in R$layout with a different value, so the id and the layout
     * are separate constants.
     */
    public static final int toolbar = 2131298909;

    public static final int top_view = 2131298917;

    public static final int view_container = 2131299350;

    private R$id() {
    }
}
