/*
 * Integer ids of the layout resources the offers screens inflate: activities, dialogs, a shared
 * list fragment, list items and a common toolbar, one static final constant each.
 */
package net.youmi.overseas.offers;

public final class R$layout {
    /**
     * The six activity layouts hold consecutive values, 0x7f0c0056 through 0x7f0c005b, while the
     * dialogs, the fragment and the items sit in separate ranges further up.
     */
    public static final int activity_youmi_main = 0x7f0c0056;
    public static final int activity_youmi_point_record = 0x7f0c0057;
    public static final int activity_youmi_task_detail = 0x7f0c0058;
    public static final int activity_youmi_web = 0x7f0c0059;
    public static final int activity_youmi_withdraw_detail = 0x7f0c005a;
    public static final int activity_youmi_withdraw_list = 0x7f0c005b;
    public static final int dialog_exchange_confirm = 0x7f0c0112;
    public static final int dialog_youmi_loading = 0x7f0c0124;
    public static final int dialog_youmi_receive_point = 0x7f0c0125;
    public static final int dialog_youmi_toast = 0x7f0c0126;
    public static final int fragment_youmi_common_list = 0x7f0c0145;
    public static final int item_completed_task = 0x7f0c0166;
    public static final int item_exchange_spu = 0x7f0c0176;
    public static final int item_foot = 0x7f0c017a;
    public static final int item_point_record_task_step = 0x7f0c019f;
    public static final int item_task = 0x7f0c01b1;
    public static final int item_task_category = 0x7f0c01b2;
    public static final int item_task_point_record = 0x7f0c01b6;
    public static final int item_task_step = 0x7f0c01b7;
    public static final int item_withdraw_detail_payment = 0x7f0c01de;
    public static final int item_withdrawal_point_record = 0x7f0c01df;
    public static final int youmi_common_toolbar = 0x7f0c032c;

    /**
     * Private constructor keeps this constants-only class from being instantiated.
     */
    private R$layout() {
    }
}
