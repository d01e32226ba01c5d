/*
 * Holds int identifiers for layout resources, among them custom_toast_new_layout, the name
 * BaseFragment inflates for its top toast; the private constructor blocks instances.
 */
package com.me.topnews.common;

public final class R$layout {
    public static final int base_container = 2131493092;

    public static final int custom_toast_new_layout = 2131493109;

    public static final int dialog_grid = 2131493142;

    public static final int dialog_list = 2131493144;

    public static final int dialog_view = 2131493155;

    public static final int toolbar = 2131493621;

    private R$layout() {
    }
}
