/*
 * Integer ids of the views in the offers layouts, one static final constant per view, used to find
 * a view inside an inflated layout. Fields in camelCase and in snake_case sit side by side, and
 * names that differ only in that style are different ids, so the spelling must match the one
 * declared in the layout being searched.
 */
package net.youmi.overseas.offers;

public final class R$id {
    public static final int clUserInfo = 0x7f090242;
    public static final int cl_bg = 0x7f090243;
    public static final int cl_blue_top = 0x7f090244;
    public static final int cl_content = 0x7f090245;
    public static final int cl_payment_info = 0x7f090246;
    public static final int cl_toolbar_bg = 0x7f090249;
    public static final int cl_top = 0x7f09024a;
    public static final int cl_withdraw_balance = 0x7f09024c;
    public static final int et_email = 0x7f090363;
    /**
     * The paypal name fields have their own et_ ids here, plus separate tv_paypal_first_name,
     * tv_paypal_last_name and matching _title ids further down; each is a distinct view id.
     */
    public static final int et_paypal_first_name = 0x7f090366;
    public static final int et_paypal_last_name = 0x7f090367;
    public static final int et_phone_num = 0x7f090368;
    public static final int et_player_id = 0x7f090369;
    public static final int img_rp = 0x7f090491;
    public static final int img_star = 0x7f090492;
    /**
     * ivPointCoin (0x7f0904f3) and iv_point_coin (0x7f090512) are separate ids; looking up one in
     * a layout that declares only the other finds nothing.
     */
    public static final int ivPointCoin = 0x7f0904f3;
    public static final int iv_back = 0x7f0904f6;
    public static final int iv_close = 0x7f0904f8;
    public static final int iv_exchange_spu = 0x7f0904fd;
    public static final int iv_point_coin = 0x7f090512;
    public static final int iv_task_logo = 0x7f090521;
    public static final int iv_wallet_logo = 0x7f090525;
    public static final int ll_load_more = 0x7f090584;
    public static final int progressBar = 0x7f0908f1;
    public static final int rvTaskCategory = 0x7f090969;
    public static final int rv_data_list = 0x7f09096a;
    public static final int rv_point_record_category = 0x7f09096e;
    public static final int rv_task_step = 0x7f090970;
    public static final int rv_wallet = 0x7f090973;
    public static final int rv_withdraw_spu = 0x7f090974;
    public static final int sv_task_detail = 0x7f090a18;
    public static final int swipeRefresh = 0x7f090a19;
    public static final int toolbar = 0x7f090a5d;
    /**
     * tvEqualSign, tvPoint and tvPointRs each have a snake_case twin further down (tv_equal_sign,
     * tv_point, tv_point_rs) with a different value, for example 0x7f090aae for tvPoint against
     * 0x7f090b22 for tv_point.
     */
    public static final int tvEqualSign = 0x7f090aad;
    public static final int tvPoint = 0x7f090aae;
    public static final int tvPointRs = 0x7f090aaf;
    public static final int tvUserId = 0x7f090ab2;
    public static final int tvUserName = 0x7f090ab3;
    public static final int tvWithdraw = 0x7f090ab4;
    public static final int tv_balance = 0x7f090ac1;
    public static final int tv_choose_payment = 0x7f090ac9;
    public static final int tv_create_time = 0x7f090adc;
    public static final int tv_dialog_title = 0x7f090ae1;
    public static final int tv_email = 0x7f090ae4;
    public static final int tv_email_title = 0x7f090ae5;
    public static final int tv_equal_sign = 0x7f090ae7;
    public static final int tv_err_email = 0x7f090ae8;
    public static final int tv_error_msg = 0x7f090ae9;
    public static final int tv_last_click_time = 0x7f090b00;
    public static final int tv_paypal_email = 0x7f090b17;
    public static final int tv_paypal_email_title = 0x7f090b18;
    public static final int tv_paypal_first_name = 0x7f090b19;
    public static final int tv_paypal_first_name_title = 0x7f090b1a;
    public static final int tv_paypal_last_name = 0x7f090b1b;
    public static final int tv_paypal_last_name_title = 0x7f090b1c;
    public static final int tv_phone_num = 0x7f090b1d;
    public static final int tv_phone_num_title = 0x7f090b1e;
    public static final int tv_player_id = 0x7f090b20;
    public static final int tv_player_id_title = 0x7f090b21;
    public static final int tv_point = 0x7f090b22;
    public static final int tv_point_rs = 0x7f090b23;
    public static final int tv_record = 0x7f090b2b;
    public static final int tv_record_status = 0x7f090b2c;
    public static final int tv_record_status_desc = 0x7f090b2d;
    public static final int tv_redeem_now = 0x7f090b2e;
    public static final int tv_rule_desc = 0x7f090b31;
    public static final int tv_rule_title = 0x7f090b32;
    public static final int tv_sel_wallet = 0x7f090b34;
    public static final int tv_start_task = 0x7f090b3c;
    public static final int tv_step_num = 0x7f090b3e;
    public static final int tv_submit = 0x7f090b42;
    public static final int tv_task_category = 0x7f090b4a;
    public static final int tv_task_completed_time = 0x7f090b4b;
    public static final int tv_task_content = 0x7f090b4c;
    public static final int tv_task_get = 0x7f090b4d;
    public static final int tv_task_id = 0x7f090b4e;
    public static final int tv_task_name = 0x7f090b4f;
    public static final int tv_task_point = 0x7f090b50;
    public static final int tv_task_step_content = 0x7f090b51;
    public static final int tv_task_step_name = 0x7f090b52;
    public static final int tv_task_step_num = 0x7f090b53;
    public static final int tv_task_step_point = 0x7f090b54;
    public static final int tv_task_step_status = 0x7f090b55;
    /**
     * tv_title (0x7f090b5c) is listed before tv_tips (0x7f090b5b); this is the only place in the
     * class where field order and numeric order disagree, so the list can't be assumed sorted by
     * value.
     */
    public static final int tv_title = 0x7f090b5c;
    public static final int tv_tips = 0x7f090b5b;
    public static final int tv_wallet_point = 0x7f090b6b;
    /**
     * txt_tips (0x7f090baa) and tv_tips (0x7f090b5b) are different ids despite the similar names.
     */
    public static final int txt_tips = 0x7f090baa;
    public static final int view_task_category_selected = 0x7f090c22;
    public static final int vpTaskCategory = 0x7f090c53;
    public static final int vp_point_record_category = 0x7f090c56;
    public static final int webView = 0x7f090c58;

    /**
     * Private constructor; the class holds constants only.
     */
    private R$id() {
    }
}
