/*
 * Holds the integer ids of the app's layout resources as public static final constants, one per
 * layout, for code that hands Android a layout id rather than a file name. Every value shares the
 * high half 0x7f0c, and the low 16 bits rise strictly from the first constant to the last, so no
 * two names share a value. The class has no state or behavior beyond these constants and a private
 * constructor, and no call order matters.
 */
package com.daldavex.norvano;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated, and its fields are read statically as R$layout.name; the dollar sign is a legal
 * Java identifier character, so the class name works as written.
 */
public final class R$layout {
    /**
     * Android packs a resource id as an 8-bit package id, an 8-bit type id and a 16-bit entry
     * index, so 0x7f0c001c splits into 0x7f, 0x0c and entry 0x001c = 28, which gives 2131492864 +
     * 28 = 2131492892 in decimal. Since 0x7f is below 0x80 the sign bit stays clear, so every id
     * in this class is a positive int.
     */
    public static final int activity_about_layout=0x7f0c001c;
    /**
     * Each initializer is a constant expression on a static final field, so the Java compiler
     * copies the literal into each class that reads it; changing a number here leaves
     * already-compiled readers holding the old value until they are rebuilt as well.
     */
    public static final int activity_bind_email=0x7f0c001d;
    /**
     * As compile-time constants these fields can be case labels in a switch on an int, and the
     * strictly rising values are what keep two such labels from colliding, since a repeated value
     * within one switch does not compile.
     */
    public static final int activity_bind_phone=0x7f0c001e;
    /**
     * From 0x001c through 0x0055 the entries advance by one per line, so in this run a constant's
     * index is 28 plus its offset down the list; activity_norvano_login_new is fourth, giving 28 +
     * 3 = 31 = 0x1f.
     */
    public static final int activity_norvano_login_new=0x7f0c001f;
    public static final int activity_norvano_nobinding=0x7f0c0020;
    /**
     * Order down the list follows the values, not the alphabet: activity_cdkey at 0x21 comes after
     * activity_norvano_nobinding at 0x20, so placing a constant by its name alone does not tell
     * you its number.
     */
    public static final int activity_cdkey=0x7f0c0021;
    public static final int activity_change_password_new=0x7f0c0022;
    public static final int activity_coupon=0x7f0c0023;
    public static final int activity_create_order=0x7f0c0024;
    public static final int activity_deeplink=0x7f0c0025;
    public static final int activity_detail_activity_writer_comment_textview=0x7f0c0026;
    public static final int activity_discover_hot_user=0x7f0c0027;
    public static final int activity_discover_media=0x7f0c0028;
    /**
     * activity_evens_detail (0x29), activity_eventdetail (0x2b) and activity_events_detail (0x2c)
     * are three separate constants with three different values, so using one name in place of
     * another compiles but yields a different layout id.
     */
    public static final int activity_evens_detail=0x7f0c0029;
    public static final int activity_event=0x7f0c002a;
    public static final int activity_eventdetail=0x7f0c002b;
    public static final int activity_events_detail=0x7f0c002c;
    public static final int activity_events_layout_listview_header_info_layout=0x7f0c002d;
    public static final int activity_exchange_fee=0x7f0c002e;
    public static final int activity_favorite=0x7f0c002f;
    public static final int activity_feed_back_list=0x7f0c0030;
    public static final int activity_feedback=0x7f0c0031;
    public static final int activity_feedback_ordetail=0x7f0c0032;
    public static final int activity_friendlist=0x7f0c0033;
    public static final int activity_gallery_detail=0x7f0c0034;
    public static final int activity_gallery_layout_listview_header_info_layout=0x7f0c0035;
    public static final int activity_hot_news=0x7f0c0036;
    public static final int activity_interest_select=0x7f0c0037;
    public static final int activity_invitation_code_new=0x7f0c0038;
    public static final int activity_invite_friend_layout=0x7f0c0039;
    public static final int activity_launcher2=0x7f0c003a;
    public static final int activity_media_detail=0x7f0c003b;
    public static final int activity_message_layout=0x7f0c003c;
    public static final int activity_msg_detail=0x7f0c003d;
    public static final int activity_ngobrol_detail=0x7f0c003e;
    public static final int activity_personalamend_set=0x7f0c003f;
    public static final int activity_personalhomepage=0x7f0c0040;
    public static final int activity_personhome=0x7f0c0041;
    public static final int activity_phone_forget_new=0x7f0c0042;
    public static final int activity_picture_gallery=0x7f0c0043;
    public static final int activity_point_history=0x7f0c0044;
    public static final int activity_product_detail=0x7f0c0045;
    public static final int activity_reagise_now_hint=0x7f0c0046;
    public static final int activity_recommend_l2=0x7f0c0047;
    public static final int activity_report_comment=0x7f0c0048;
    public static final int activity_selectcountry=0x7f0c0049;
    public static final int activity_sms_login_new=0x7f0c004a;
    public static final int activity_task_center=0x7f0c004b;
    public static final int activity_to_verify=0x7f0c004c;
    public static final int activity_top_user=0x7f0c004d;
    public static final int activity_trending_news_list=0x7f0c004e;
    public static final int activity_update_info=0x7f0c004f;
    public static final int activity_useragreement=0x7f0c0050;
    public static final int activity_verify=0x7f0c0051;
    public static final int activity_video_detail=0x7f0c0052;
    public static final int activity_vt_forgot_password=0x7f0c0053;
    public static final int activity_vt_regise_profilepage=0x7f0c0054;
    /**
     * Closes the one-per-line run at 0x55 = 85, which is 2131492949 in decimal.
     */
    public static final int activity_webview=0x7f0c0055;
    /**
     * From here the low index jumps from 0x55 to 0x6b, a step of 22, so from this point a
     * constant's value cannot be found by adding one to the value above it; only the literal on
     * each line counts.
     */
    public static final int adapter_item_country=0x7f0c006b;
    /**
     * A larger jump, from 0x6b = 107 to 0xd4 = 212, a step of 105; the aty_ constants that follow
     * then go up by one again from 0xd4 to 0xdd.
     */
    public static final int application_setting_choose_network_state=0x7f0c00d4;
    public static final int aty_channel_edite=0x7f0c00d5;
    public static final int aty_high_quality_news=0x7f0c00d6;
    public static final int aty_main=0x7f0c00d7;
    public static final int aty_news_detail=0x7f0c00d8;
    public static final int aty_search=0x7f0c00d9;
    public static final int aty_select_video_list=0x7f0c00da;
    public static final int aty_setting=0x7f0c00db;
    public static final int aty_trending_list=0x7f0c00dc;
    public static final int autoloading_footer_view=0x7f0c00dd;
    public static final int banner_emotion=0x7f0c00e2;
    public static final int banner_home=0x7f0c00e3;
    public static final int big_comment_layout=0x7f0c00e6;
    public static final int comment_bit_edit=0x7f0c00f0;
    public static final int common_up_shared_view_layout=0x7f0c00f1;
    public static final int custom_date_picker=0x7f0c00f2;
    public static final int custom_toast_new_layout=0x7f0c00f5;
    public static final int custom_update_dialog_view_layout=0x7f0c00f6;
    public static final int custom_webview=0x7f0c00f7;
    public static final int detail_news_more_dialog_view=0x7f0c0109;
    public static final int detail_title_bar_humor=0x7f0c010a;
    public static final int details_imageshow=0x7f0c010b;
    public static final int details_imageshow_item=0x7f0c010c;
    /**
     * A single-word name such as dialog, or text further down, is allowed because a field name
     * only has to be unique within this class; it is read as R$layout.dialog.
     */
    public static final int dialog=0x7f0c010d;
    public static final int dialog_bottom_comment=0x7f0c010e;
    public static final int dialog_bottom_comment_layout=0x7f0c010f;
    public static final int dialog_comment_more_item=0x7f0c0110;
    public static final int dialog_common=0x7f0c0111;
    /**
     * dialog_common at 0x111 is followed here by 0x113, a step of two; later in the dialog_ names
     * dialog_level at 0x117 steps by three to 0x11a, and after dialog_update_app at 0x122 the next
     * value is 0x127, five further on.
     */
    public static final int dialog_exchange_fail_layout=0x7f0c0113;
    public static final int dialog_get_point_home=0x7f0c0114;
    public static final int dialog_get_point_news_detail=0x7f0c0115;
    public static final int dialog_level=0x7f0c0117;
    public static final int dialog_login_layout=0x7f0c011a;
    public static final int dialog_medal=0x7f0c011b;
    public static final int dialog_mission_center=0x7f0c011c;
    public static final int dialog_opendiamond_hint_layout=0x7f0c011d;
    public static final int dialog_read_over_tips_login=0x7f0c011e;
    public static final int dialog_report_comfirm=0x7f0c011f;
    public static final int dialog_task_center_tips_login=0x7f0c0120;
    public static final int dialog_tips_open_notification=0x7f0c0121;
    public static final int dialog_update_app=0x7f0c0122;
    public static final int emotion_layout_item=0x7f0c0127;
    public static final int epidemic_item_main=0x7f0c0128;
    public static final int event_float_view=0x7f0c0129;
    /**
     * The feedback_ constants start at 0x130 = 304, seven above event_float_view at 0x129 = 297.
     */
    public static final int feedback_detail_system_layout=0x7f0c0130;
    public static final int feedback_detail_systemimage_layout=0x7f0c0131;
    public static final int feedback_detail_user_layout=0x7f0c0132;
    public static final int feedback_search_news_fragment=0x7f0c0133;
    /**
     * The seventeen fragment_ constants from here through fragment_web_view take the consecutive
     * indexes 0x134 to 0x144, one per line.
     */
    public static final int fragment_current_event=0x7f0c0134;
    public static final int fragment_editprofile_new=0x7f0c0135;
    public static final int fragment_event_list=0x7f0c0136;
    public static final int fragment_favorite=0x7f0c0137;
    public static final int fragment_friendlist=0x7f0c0138;
    public static final int fragment_layout_topuser=0x7f0c0139;
    public static final int fragment_main_profile_new=0x7f0c013a;
    public static final int fragment_merchandise_list=0x7f0c013b;
    public static final int fragment_new_ngobrol_list=0x7f0c013c;
    public static final int fragment_new_video_list=0x7f0c013d;
    public static final int fragment_news_notify=0x7f0c013e;
    public static final int fragment_point_history=0x7f0c013f;
    public static final int fragment_searchngobrol=0x7f0c0140;
    public static final int fragment_transaction_list=0x7f0c0141;
    public static final int fragment_user_follow=0x7f0c0142;
    public static final int fragment_voucher_list=0x7f0c0143;
    public static final int fragment_web_view=0x7f0c0144;
    /**
     * After a step of two from fragment_web_view at 0x144, the nine frg_ constants run without a
     * skip from 0x146 to 0x14e.
     */
    public static final int frg_common=0x7f0c0146;
    public static final int frg_discover=0x7f0c0147;
    public static final int frg_history=0x7f0c0148;
    public static final int frg_home=0x7f0c0149;
    public static final int frg_ngo=0x7f0c014a;
    public static final int frg_profile=0x7f0c014b;
    public static final int frg_search_news=0x7f0c014c;
    public static final int frg_video=0x7f0c014d;
    public static final int frg_web=0x7f0c014e;
    public static final int head_title_layout=0x7f0c014f;
    public static final int header_msg_detail=0x7f0c0150;
    public static final int home_diamond=0x7f0c0151;
    public static final int hot_news_item_child=0x7f0c0152;
    public static final int hot_shufflking_figure_item_layout=0x7f0c0153;
    public static final int hot_shufflking_figure_layout=0x7f0c0154;
    /**
     * humor_detail_info (0x155) and humor_detail_info2 (0x156) are separate names with adjacent
     * values; the trailing digit belongs to the name and says nothing about the number.
     */
    public static final int humor_detail_info=0x7f0c0155;
    public static final int humor_detail_info2=0x7f0c0156;
    public static final int info_add_view_layout=0x7f0c0158;
    public static final int inivite_friends_tab1_new=0x7f0c0159;
    public static final int inivite_friends_tab2=0x7f0c015a;
    public static final int is_show_rating_layout=0x7f0c015b;
    /**
     * The 120 constants from here through item_web_view all begin with item_, the longest run of
     * one prefix in the class, and occupy indexes 0x15c to 0x1dd, a range of 130 values.
     */
    public static final int item_account_main_content=0x7f0c015c;
    public static final int item_ad=0x7f0c015d;
    public static final int item_ad_item=0x7f0c015e;
    public static final int item_ad_list=0x7f0c015f;
    public static final int item_ad_new=0x7f0c0160;
    public static final int item_bottom_video_home=0x7f0c0161;
    /**
     * item_bottom_video_home at 0x161 goes to 0x163 here, a step of two.
     */
    public static final int item_category_tv=0x7f0c0163;
    public static final int item_channel=0x7f0c0164;
    public static final int item_channel_layout=0x7f0c0165;
    public static final int item_discover_head=0x7f0c0167;
    public static final int item_discover_media=0x7f0c0168;
    public static final int item_discover_media_layout=0x7f0c0169;
    public static final int item_discover_recommend_media=0x7f0c016a;
    public static final int item_discover_user=0x7f0c016b;
    public static final int item_disscuss=0x7f0c016c;
    public static final int item_emotion=0x7f0c016d;
    public static final int item_empty=0x7f0c016e;
    public static final int item_epidemic=0x7f0c016f;
    public static final int item_epidemic_new=0x7f0c0170;
    public static final int item_event_detail_comment=0x7f0c0171;
    public static final int item_event_detail_header=0x7f0c0172;
    public static final int item_event_detail_second_comment=0x7f0c0173;
    public static final int item_event_detail_second_more=0x7f0c0174;
    public static final int item_event_view=0x7f0c0175;
    /**
     * From item_event_view at 0x175 the value rises by three to 0x178.
     */
    public static final int item_favorite_no_pic_new=0x7f0c0178;
    public static final int item_favorite_one_pic_new=0x7f0c0179;
    /**
     * Another step of two, from 0x179 to 0x17b.
     */
    public static final int item_four_vote=0x7f0c017b;
    public static final int item_getpoint_head=0x7f0c017c;
    public static final int item_head_search=0x7f0c017d;
    public static final int item_history=0x7f0c017e;
    public static final int item_home_banner=0x7f0c017f;
    public static final int item_home_tab_video=0x7f0c0180;
    public static final int item_hot_deals=0x7f0c0181;
    public static final int item_hot_news=0x7f0c0182;
    public static final int item_hot_news_child=0x7f0c0183;
    public static final int item_hot_news_new=0x7f0c0184;
    public static final int item_hotuser_view=0x7f0c0185;
    public static final int item_look=0x7f0c0186;
    public static final int item_main_video_list=0x7f0c0187;
    public static final int item_mainvideochannel_rc=0x7f0c0188;
    public static final int item_media_view=0x7f0c0189;
    public static final int item_merchandise=0x7f0c018a;
    public static final int item_message_news=0x7f0c018b;
    public static final int item_new_detail_share=0x7f0c018c;
    public static final int item_new_source=0x7f0c018d;
    public static final int item_news_bottom=0x7f0c018e;
    public static final int item_news_bottom_no_up_and_comment=0x7f0c018f;
    public static final int item_news_detail_ad=0x7f0c0190;
    public static final int item_news_detail_comments=0x7f0c0191;
    public static final int item_news_detail_no_data=0x7f0c0192;
    public static final int item_news_detail_re_comments=0x7f0c0193;
    public static final int item_news_detail_recommend_news=0x7f0c0194;
    public static final int item_news_detail_title=0x7f0c0195;
    public static final int item_news_detail_topic_news=0x7f0c0196;
    public static final int item_news_detail_webview=0x7f0c0197;
    public static final int item_news_empty=0x7f0c0198;
    public static final int item_newsngobrol_lv=0x7f0c0199;
    public static final int item_ngobrollist_lv=0x7f0c019a;
    public static final int item_one_pic=0x7f0c019b;
    public static final int item_other_channel_header=0x7f0c019c;
    public static final int item_picture_new=0x7f0c019d;
    public static final int item_point_history=0x7f0c019e;
    /**
     * From item_point_history at 0x19e this jumps by two to 0x1a0.
     */
    public static final int item_product_order_banner=0x7f0c01a0;
    public static final int item_profile_card_new=0x7f0c01a1;
    public static final int item_profile_point=0x7f0c01a2;
    public static final int item_recommend=0x7f0c01a3;
    public static final int item_recommend_media=0x7f0c01a4;
    public static final int item_recommend_media_item=0x7f0c01a5;
    public static final int item_recommend_tags=0x7f0c01a6;
    public static final int item_recommend_tags_new=0x7f0c01a7;
    public static final int item_report=0x7f0c01a8;
    public static final int item_search_history=0x7f0c01a9;
    public static final int item_searchngobrol=0x7f0c01aa;
    public static final int item_second_comment=0x7f0c01ab;
    public static final int item_selected_channel_header=0x7f0c01ac;
    public static final int item_selected_video_bottom=0x7f0c01ad;
    public static final int item_selected_video_list=0x7f0c01ae;
    public static final int item_tab_title=0x7f0c01af;
    public static final int item_tab_video_title=0x7f0c01b0;
    /**
     * From item_tab_video_title at 0x1b0 this rises by three to 0x1b3 = 435.
     */
    public static final int item_task_center=0x7f0c01b3;
    public static final int item_task_center_footer=0x7f0c01b4;
    public static final int item_task_center_header=0x7f0c01b5;
    /**
     * From item_task_center_footer... item_task_center_header at 0x1b5 this rises by three to
     * 0x1b8.
     */
    public static final int item_text_banner_simple=0x7f0c01b8;
    public static final int item_three_pic=0x7f0c01b9;
    public static final int item_topic_one_pic=0x7f0c01ba;
    public static final int item_topuser=0x7f0c01bb;
    public static final int item_transaction_call_charge=0x7f0c01bc;
    public static final int item_transaction_real=0x7f0c01bd;
    public static final int item_transaction_voucher=0x7f0c01be;
    public static final int item_transaction_voucher_expired=0x7f0c01bf;
    public static final int item_trending=0x7f0c01c0;
    public static final int item_trending_head=0x7f0c01c1;
    public static final int item_trending_style1=0x7f0c01c2;
    public static final int item_trending_style2=0x7f0c01c3;
    public static final int item_trending_style2_item=0x7f0c01c4;
    public static final int item_trending_style3=0x7f0c01c5;
    public static final int item_two_vote=0x7f0c01c6;
    public static final int item_up_look_comment=0x7f0c01c7;
    public static final int item_up_look_comment_selected_videos=0x7f0c01c8;
    public static final int item_up_look_comment_video=0x7f0c01c9;
    public static final int item_video_home=0x7f0c01ca;
    public static final int item_vote_four_include_option_layout=0x7f0c01cb;
    public static final int item_vote_four_option_layout=0x7f0c01cc;
    public static final int item_vote_include_layout=0x7f0c01cd;
    public static final int item_vote_layout=0x7f0c01ce;
    /**
     * The digit in each item_vote_pic_ and item_vote_progress_ name is not its value:
     * item_vote_pic_2 is 0x1cf = 463, and item_vote_progress_1 just after item_vote_pic_4 is 0x1d2
     * = 466.
     */
    public static final int item_vote_pic_2=0x7f0c01cf;
    public static final int item_vote_pic_3=0x7f0c01d0;
    public static final int item_vote_pic_4=0x7f0c01d1;
    public static final int item_vote_progress_1=0x7f0c01d2;
    public static final int item_vote_progress_2=0x7f0c01d3;
    public static final int item_vote_progress_3=0x7f0c01d4;
    public static final int item_vote_progress_4=0x7f0c01d5;
    public static final int item_vote_three_include_option_layout=0x7f0c01d6;
    public static final int item_vote_three_option_layout=0x7f0c01d7;
    public static final int item_vote_two_include_option_layout=0x7f0c01d8;
    public static final int item_vote_two_option_layout=0x7f0c01d9;
    public static final int item_voucher=0x7f0c01da;
    public static final int item_voucher_title=0x7f0c01db;
    public static final int item_wall_offer=0x7f0c01dc;
    public static final int item_web_view=0x7f0c01dd;
    /**
     * The value moves up three from item_web_view at 0x1dd to 0x1e0.
     */
    public static final int layot_float_cp_view=0x7f0c01e0;
    public static final int layout_comment_bar=0x7f0c01e2;
    public static final int layout_comment_l1_head=0x7f0c01e3;
    public static final int layout_comment_l2=0x7f0c01e4;
    public static final int layout_comment_l2_head=0x7f0c01e5;
    public static final int layout_common_graybg_titlebar=0x7f0c01e6;
    public static final int layout_count_item=0x7f0c01e7;
    public static final int layout_custom_progress_dialog_view=0x7f0c01e8;
    public static final int layout_data_deleted=0x7f0c01e9;
    public static final int layout_detail_titlebar=0x7f0c01ea;
    public static final int layout_discover_head_item=0x7f0c01eb;
    public static final int layout_discover_media_item=0x7f0c01ec;
    public static final int layout_discover_user_item=0x7f0c01ed;
    public static final int layout_empty=0x7f0c01ee;
    public static final int layout_error=0x7f0c01ef;
    public static final int layout_invite_friend_item=0x7f0c01f0;
    public static final int layout_listview_no_data=0x7f0c01f1;
    public static final int layout_loading=0x7f0c01f2;
    public static final int layout_main_discover_item=0x7f0c01f3;
    public static final int layout_main_toolbar=0x7f0c01f4;
    public static final int layout_media_info_item=0x7f0c01f5;
    public static final int layout_media_news_item=0x7f0c01f6;
    public static final int layout_merchandise=0x7f0c01f7;
    public static final int layout_mobile_notify_snackbar=0x7f0c01f8;
    public static final int layout_moreoperate_dialog=0x7f0c01f9;
    public static final int layout_msg_detail_imgnews=0x7f0c01fa;
    public static final int layout_msg_detail_joke=0x7f0c01fb;
    public static final int layout_msg_detail_news=0x7f0c01fc;
    public static final int layout_msg_detail_ngobrol=0x7f0c01fd;
    public static final int layout_msg_detail_topic=0x7f0c01fe;
    public static final int layout_msg_detail_video=0x7f0c01ff;
    public static final int layout_news_bottom=0x7f0c0200;
    public static final int layout_news_bottom_bar=0x7f0c0201;
    public static final int layout_news_comment_bar=0x7f0c0202;
    public static final int layout_news_topic_item=0x7f0c0203;
    public static final int layout_newsdetail_content=0x7f0c0204;
    public static final int layout_ngobroldetail_header=0x7f0c0205;
    public static final int layout_recomment_bar=0x7f0c0206;
    public static final int layout_report_pop=0x7f0c0207;
    public static final int layout_showpic_item=0x7f0c0208;
    public static final int layout_single_media_url_item=0x7f0c0209;
    public static final int layout_tab_top=0x7f0c020a;
    /**
     * From layout_tab_top at 0x20a this steps by two to 0x20c.
     */
    public static final int layout_toolbar=0x7f0c020c;
    public static final int layout_trending=0x7f0c020d;
    public static final int layout_trending_hot=0x7f0c020e;
    public static final int layout_trending_style1=0x7f0c020f;
    public static final int layout_trending_style2=0x7f0c0210;
    public static final int layout_user_medal=0x7f0c0211;
    public static final int layout_user_title=0x7f0c0212;
    public static final int layout_voucher=0x7f0c0213;
    public static final int layout_white_titlebar=0x7f0c0214;
    public static final int liker_activity_layout=0x7f0c0215;
    public static final int liker_list_view_item_view=0x7f0c0216;
    public static final int loading_layout=0x7f0c0217;
    /**
     * loading_layout at 0x217 steps by six to 0x21d here, and the next line jumps by 36 to 0x241.
     */
    public static final int m_refresh_layout=0x7f0c021d;
    public static final int message_notify_events=0x7f0c0241;
    public static final int message_notify_focus=0x7f0c0242;
    public static final int message_notify_system_new=0x7f0c0243;
    public static final int message_notify_systemreply=0x7f0c0244;
    public static final int message_people_reply_listitem_new=0x7f0c0245;
    public static final int message_reply_fragment=0x7f0c0246;
    public static final int message_reply_listitem_new=0x7f0c0247;
    /**
     * From message_reply_listitem_new at 0x247 this jumps by 41 to 0x270.
     */
    public static final int my_custom_dialog_layout=0x7f0c0270;
    public static final int my_dialog_want_qiut_page=0x7f0c0271;
    public static final int my_gallery_item_relative=0x7f0c0272;
    public static final int my_humor_item=0x7f0c0273;
    public static final int my_new_item_top=0x7f0c0274;
    public static final int my_news_item_one_pic=0x7f0c0275;
    public static final int my_news_item_pic=0x7f0c0276;
    public static final int my_news_item_three_pic=0x7f0c0277;
    public static final int my_old_item_three_pic=0x7f0c0278;
    public static final int my_picture_item=0x7f0c0279;
    public static final int my_recommendnews_item_one_pic=0x7f0c027a;
    public static final int my_share_dialog_layout=0x7f0c027b;
    public static final int my_viewpager_indicator_layout=0x7f0c027c;
    public static final int my_viewpager_indicator_radiubutton_item=0x7f0c027d;
    public static final int mytoast_center_show_successful=0x7f0c027e;
    /**
     * From mytoast_center_show_successful at 0x27e this rises by three to 0x281.
     */
    public static final int newdetail_header_listview_realted_news=0x7f0c0281;
    public static final int news_comment_adapter_item=0x7f0c0282;
    public static final int news_detail_footer=0x7f0c0283;
    public static final int news_detail_list_adapter_header=0x7f0c0284;
    public static final int news_detail_ngobroal_view_hold_layout=0x7f0c0285;
    public static final int ngobroal_detail_header_view_layout=0x7f0c0286;
    public static final int ngobroal_recomend_video_layout=0x7f0c0287;
    public static final int no_comments_layout=0x7f0c0288;
    public static final int not_connected_layout=0x7f0c0289;
    /**
     * From not_connected_layout at 0x289 this jumps by 16 to 0x299.
     */
    public static final int notify_layout_bigview=0x7f0c0299;
    public static final int notify_layout_dailypoint=0x7f0c029a;
    public static final int notify_layout_smallview=0x7f0c029b;
    public static final int notify_layout_smallview_noimage=0x7f0c029c;
    public static final int person_friend_follow_list_item=0x7f0c029d;
    public static final int person_home_pager_list_item_news=0x7f0c029e;
    public static final int person_home_pager_list_item_topic=0x7f0c029f;
    public static final int person_setting_line_wrap=0x7f0c02a0;
    public static final int personal_homepage_logout_hint=0x7f0c02a1;
    public static final int phone_code=0x7f0c02a2;
    /**
     * From phone_code at 0x2a2 this jumps by 25 to 0x2bb.
     */
    public static final int popupwindow_change_fontsize=0x7f0c02bb;
    public static final int popupwindow_change_user_image=0x7f0c02bc;
    /**
     * From popupwindow_change_user_image at 0x2bc this jumps by 17 to 0x2cd.
     */
    public static final int progress_bar_layout=0x7f0c02cd;
    public static final int recommend_media_item_child=0x7f0c02ce;
    public static final int recommend_ngo_layout=0x7f0c02cf;
    public static final int refreshing_headview=0x7f0c02d0;
    public static final int refreshing_xlistview_header=0x7f0c02d1;
    /**
     * reverse_head_item (0x2d2) and reverse_head_item_40 (0x2d3) are separate names with adjacent
     * values; the 40 is part of the name only.
     */
    public static final int reverse_head_item=0x7f0c02d2;
    public static final int reverse_head_item_40=0x7f0c02d3;
    public static final int search_details_header=0x7f0c02d4;
    public static final int search_news_detail_result=0x7f0c02d5;
    /**
     * From search_news_detail_result at 0x2d5 this rises by four to 0x2d9.
     */
    public static final int show_action_help_layout_one_line=0x7f0c02d9;
    public static final int show_pic_activity=0x7f0c02da;
    /**
     * From show_pic_activity at 0x2da this jumps by 15 to 0x2e9.
     */
    public static final int simple_textview_listitem=0x7f0c02e9;
    public static final int small_comment_layout=0x7f0c02eb;
    public static final int snack_update=0x7f0c02ec;
    public static final int tabke_a_look_activity_layout=0x7f0c02f1;
    /**
     * A one-word name like dialog above, read as R$layout.text, with value 0x2f2.
     */
    public static final int text=0x7f0c02f2;
    public static final int title_bar=0x7f0c02f3;
    public static final int tool_bar_humor=0x7f0c02f4;
    public static final int toolbar_diamond=0x7f0c02f6;
    public static final int toolbar_home_with_search=0x7f0c02f7;
    public static final int toolbar_layout=0x7f0c02f8;
    public static final int topic_detail_activity_layout=0x7f0c02f9;
    public static final int topic_detail_item_toolbar_layout=0x7f0c02fa;
    public static final int topic_detail_list_item_layout2=0x7f0c02fb;
    public static final int topic_detail_listview_header_poster_and_add_topic=0x7f0c02fc;
    public static final int topic_detail_recommen_and_toolbar2=0x7f0c02fd;
    /**
     * From topic_detail_recommen_and_toolbar2 at 0x2fd this steps by two to 0x2ff, and the next
     * line jumps by 19 to 0x312.
     */
    public static final int trending_news_list_activity_header=0x7f0c02ff;
    public static final int user_center_activity=0x7f0c0312;
    public static final int user_center_fragment=0x7f0c0313;
    public static final int user_center_head=0x7f0c0314;
    public static final int user_center_layout_big_pic_item=0x7f0c0315;
    public static final int user_center_layout_no_pic_item=0x7f0c0316;
    public static final int user_center_layout_one_pic_item=0x7f0c0317;
    public static final int user_center_layout_three_pic_item=0x7f0c0318;
    public static final int user_center_layout_vote_item=0x7f0c0319;
    public static final int user_photo_name_publishtime_content_view_layout=0x7f0c031a;
    public static final int userlevel_custom_headerview_layout=0x7f0c031b;
    public static final int userlevel_newfuntion_dialoglayout=0x7f0c031c;
    public static final int userlevel_signhint_layout=0x7f0c031d;
    public static final int userlevel_upgrade_layout=0x7f0c031e;
    public static final int video_jvd_list_fragment_list_item=0x7f0c031f;
    public static final int view_guide=0x7f0c0320;
    public static final int view_loading_image=0x7f0c0321;
    public static final int view_refresh_head=0x7f0c0322;
    public static final int view_refresh_more=0x7f0c0323;
    public static final int webview_layout_userlevel=0x7f0c0324;
    public static final int writer_topic_activity=0x7f0c0325;
    public static final int writer_topic_grid_view_add=0x7f0c0326;
    public static final int writer_topic_grid_view_item=0x7f0c0327;
    public static final int writer_topic_item_gv=0x7f0c0328;
    /**
     * The last two values are 0x329 and 0x32a = 810, the latter being 2131493674 in decimal, so
     * the 415 constants are spread across the 783 index values from 28 to 810.
     */
    public static final int xlistview_footer=0x7f0c0329;
    public static final int xlistview_header=0x7f0c032a;

    /**
     * The empty private constructor only stops new R$layout() from outside the class, which has no
     * instance members to set up.
     */
    private R$layout() {}
}
