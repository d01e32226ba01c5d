/*
 * Holds a fixed set of named int constants, with string-related names, that other code reads as
 * plain static fields. The class keeps no state and does nothing beyond exposing these values.
 */
package com.kunminx.unpeeklivedata;

public final class R$string {

    /**
     * From here through abc_toolbar_collapse_description the values rise by exactly one per line,
     * so every constant in this run is distinct. Keep that in mind before inserting or renumbering
     * an entry.
     */
    public static final int abc_action_bar_home_description = 0x7f13000e;
    public static final int abc_action_bar_up_description = 0x7f13000f;
    public static final int abc_action_menu_overflow_description = 0x7f130010;
    public static final int abc_action_mode_done = 0x7f130011;
    public static final int abc_activity_chooser_view_see_all = 0x7f130012;
    public static final int abc_activitychooserview_choose_application = 0x7f130013;
    public static final int abc_capital_off = 0x7f130014;
    public static final int abc_capital_on = 0x7f130015;
    public static final int abc_menu_alt_shortcut_label = 0x7f130016;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f130017;
    public static final int abc_menu_delete_shortcut_label = 0x7f130018;
    public static final int abc_menu_enter_shortcut_label = 0x7f130019;
    public static final int abc_menu_function_shortcut_label = 0x7f13001a;
    public static final int abc_menu_meta_shortcut_label = 0x7f13001b;
    public static final int abc_menu_shift_shortcut_label = 0x7f13001c;
    public static final int abc_menu_space_shortcut_label = 0x7f13001d;
    public static final int abc_menu_sym_shortcut_label = 0x7f13001e;
    public static final int abc_prepend_shortcut_label = 0x7f13001f;
    public static final int abc_search_hint = 0x7f130020;
    public static final int abc_searchview_description_clear = 0x7f130021;
    public static final int abc_searchview_description_query = 0x7f130022;
    public static final int abc_searchview_description_search = 0x7f130023;
    public static final int abc_searchview_description_submit = 0x7f130024;
    public static final int abc_searchview_description_voice = 0x7f130025;
    public static final int abc_shareactionprovider_share_with = 0x7f130026;
    public static final int abc_shareactionprovider_share_with_application = 0x7f130027;
    public static final int abc_toolbar_collapse_description = 0x7f130028;
    /**
     * These last two values stand apart from the consecutive run above and do not continue it.
     */
    public static final int search_menu_title = 0x7f1303e8;
    public static final int status_bar_notification_info_overflow = 0x7f130420;

    /**
     * The private constructor blocks instances because every member is static and final. The final
     * class also cannot be subclassed.
     */
    private R$string() {}
}
