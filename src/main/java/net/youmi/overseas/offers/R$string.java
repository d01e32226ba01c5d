/*
 * Integer ids of the string resources for the offers screens, one constant per string; code passes
 * them to resource lookups such as getString to get the text for the current locale.
 */
package net.youmi.overseas.offers;

public final class R$string {
    /**
     * These three fields lack the youmi_ prefix and have lower values (0x7f130421, 0x7f130454,
     * 0x7f130455) than the youmi_ block below.
     */
    public static final int step_click_after = 0x7f130421;
    public static final int task_detail_no_install_app = 0x7f130454;
    public static final int task_detail_request_permissions_tips = 0x7f130455;
    /**
     * The 65 youmi_ fields from here to youmi_you_have_got hold consecutive values 0x7f13059a
     * through 0x7f1305da in the alphabetical order of their names, for example youmi_complete is
     * 0x7f1305a3 and youmi_complete_the_task_according_to_the_instructions is 0x7f1305a4.
     */
    public static final int youmi_access_denied = 0x7f13059a;
    public static final int youmi_after_open_app = 0x7f13059b;
    public static final int youmi_agreement = 0x7f13059c;
    public static final int youmi_balance = 0x7f13059d;
    public static final int youmi_block_vpn = 0x7f13059e;
    public static final int youmi_choose_payment_method = 0x7f13059f;
    public static final int youmi_click_any_task = 0x7f1305a0;
    public static final int youmi_click_here_to_quickly_open_a_task = 0x7f1305a1;
    public static final int youmi_common_no_network = 0x7f1305a2;
    public static final int youmi_complete = 0x7f1305a3;
    public static final int youmi_complete_the_task_according_to_the_instructions = 0x7f1305a4;
    public static final int youmi_confirm = 0x7f1305a5;
    public static final int youmi_continue_task = 0x7f1305a6;
    public static final int youmi_dialog_loading = 0x7f1305a7;
    public static final int youmi_dialog_receive_point_tips = 0x7f1305a8;
    public static final int youmi_earn = 0x7f1305a9;
    public static final int youmi_earn_coins = 0x7f1305aa;
    public static final int youmi_earn_more_coins = 0x7f1305ab;
    public static final int youmi_email = 0x7f1305ac;
    public static final int youmi_exchange_cash_phone_illegal_tips = 0x7f1305ad;
    public static final int youmi_first_name = 0x7f1305ae;
    public static final int youmi_get = 0x7f1305af;
    /**
     * youmi_id_format and youmi_user_id_format are separate ids despite the overlapping names:
     * 0x7f1305b0 against 0x7f1305d6.
     */
    public static final int youmi_id_format = 0x7f1305b0;
    public static final int youmi_last_click_format = 0x7f1305b1;
    public static final int youmi_last_name = 0x7f1305b2;
    /**
     * These six names end in a number and are ordered as text, not as numbers: 1300, 5001, 5002,
     * 5003, 5006, then 501, with values 0x7f1305b3 to 0x7f1305b8 rising in that order. Only these
     * six numbers have a field here; any other number has no matching id.
     */
    public static final int youmi_net_err_code_1300 = 0x7f1305b3;
    public static final int youmi_net_err_code_5001 = 0x7f1305b4;
    public static final int youmi_net_err_code_5002 = 0x7f1305b5;
    public static final int youmi_net_err_code_5003 = 0x7f1305b6;
    public static final int youmi_net_err_code_5006 = 0x7f1305b7;
    public static final int youmi_net_err_code_501 = 0x7f1305b8;
    public static final int youmi_no_records = 0x7f1305b9;
    public static final int youmi_no_task_record = 0x7f1305ba;
    public static final int youmi_obtain_the_rewards = 0x7f1305bb;
    public static final int youmi_ongoing = 0x7f1305bc;
    public static final int youmi_ongoing_empty_txt = 0x7f1305bd;
    public static final int youmi_open_app = 0x7f1305be;
    public static final int youmi_paid = 0x7f1305bf;
    public static final int youmi_payment_information_confirm = 0x7f1305c0;
    /**
     * youmi_paypal_email, youmi_paypal_first_name and youmi_paypal_last_name are distinct from
     * youmi_email, youmi_first_name and youmi_last_name; each pair has two ids.
     */
    public static final int youmi_paypal_email = 0x7f1305c1;
    public static final int youmi_paypal_first_name = 0x7f1305c2;
    public static final int youmi_paypal_last_name = 0x7f1305c3;
    public static final int youmi_pending = 0x7f1305c4;
    public static final int youmi_phone_num = 0x7f1305c5;
    public static final int youmi_player_id = 0x7f1305c6;
    public static final int youmi_point_format = 0x7f1305c7;
    public static final int youmi_record = 0x7f1305c8;
    public static final int youmi_redeem_now = 0x7f1305c9;
    public static final int youmi_rejected = 0x7f1305ca;
    public static final int youmi_rewarded = 0x7f1305cb;
    public static final int youmi_rewarded_empty_txt = 0x7f1305cc;
    public static final int youmi_rule_desc = 0x7f1305cd;
    public static final int youmi_select_deno = 0x7f1305ce;
    public static final int youmi_service = 0x7f1305cf;
    public static final int youmi_submit = 0x7f1305d0;
    public static final int youmi_success = 0x7f1305d1;
    public static final int youmi_task = 0x7f1305d2;
    public static final int youmi_task_detail = 0x7f1305d3;
    public static final int youmi_unable_to_get_gaid = 0x7f1305d4;
    public static final int youmi_unfinished_task_content = 0x7f1305d5;
    public static final int youmi_user_id_format = 0x7f1305d6;
    public static final int youmi_welcome_to_offerwall = 0x7f1305d7;
    public static final int youmi_what_to_do = 0x7f1305d8;
    public static final int youmi_withdraw = 0x7f1305d9;
    public static final int youmi_you_have_got = 0x7f1305da;

    /**
     * Private constructor; only the constants are used.
     */
    private R$string() {
    }
}
