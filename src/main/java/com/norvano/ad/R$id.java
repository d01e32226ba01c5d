package com.norvano.ad;

/**
 * Integer view IDs whose values rise with their names sorted as text, from ad_container at
 * 0x7f090078 up to tv_title at 0x7f090b5c. Each is a compile-time constant.
 */
public final class R$id {
  public static final int ad_container = 0x7f090078;

  public static final int ad_line = 0x7f090079;

  public static final int ad_ll = 0x7f09007a;

  /**
   * 头像
   */
  public static final int civ_head = 0x7f090240;

  /**
   * include_10 to include_12 come right after include_1 in value (0x7f090498 to 0x7f09049a), and
   * include_2 follows them at 0x7f09049b, because text order places "10" before "2".
   */
  public static final int include_1 = 0x7f090497;

  public static final int include_10 = 0x7f090498;

  public static final int include_11 = 0x7f090499;

  public static final int include_12 = 0x7f09049a;

  public static final int include_2 = 0x7f09049b;

  public static final int include_3 = 0x7f09049c;

  public static final int include_4 = 0x7f09049d;

  public static final int include_5 = 0x7f09049e;

  public static final int include_6 = 0x7f09049f;

  public static final int include_7 = 0x7f0904a0;

  public static final int include_8 = 0x7f0904a1;

  public static final int include_9 = 0x7f0904a2;

  public static final int iv_close = 0x7f0904f8;

  /**
   * The three image IDs are consecutive, from 0x7f090505 to 0x7f090507.
   */
  public static final int iv_image_1 = 0x7f090505;

  public static final int iv_image_2 = 0x7f090506;

  public static final int iv_image_3 = 0x7f090507;

  /**
   * 等级图标
   */
  public static final int level_pic = 0x7f090558;

  public static final int line = 0x7f090563;

  public static final int ll_container = 0x7f09057a;

  public static final int ll_top = 0x7f09058d;

  public static final int mRl = 0x7f09062c;

  public static final int media_container = 0x7f0906f7;

  /**
   * The native_ad_ IDs run consecutively from 0x7f0907c0 for native_ad_close to 0x7f0907ca for
   * native_ad_view, and the two native_self IDs continue at 0x7f0907cb and 0x7f0907cc.
   */
  public static final int native_ad_close = 0x7f0907c0;

  public static final int native_ad_content_image_area = 0x7f0907c1;

  public static final int native_ad_desc = 0x7f0907c2;

  public static final int native_ad_from = 0x7f0907c3;

  public static final int native_ad_image = 0x7f0907c4;

  public static final int native_ad_install_btn = 0x7f0907c5;

  public static final int native_ad_logo = 0x7f0907c6;

  public static final int native_ad_logo_container = 0x7f0907c7;

  public static final int native_ad_shake_view_container = 0x7f0907c8;

  public static final int native_ad_title = 0x7f0907c9;

  public static final int native_ad_view = 0x7f0907ca;

  public static final int native_self_adlogo = 0x7f0907cb;

  public static final int native_selfrender_view = 0x7f0907cc;

  public static final int progressBar = 0x7f0908f1;

  public static final int rl_head = 0x7f090954;

  public static final int rl_icon = 0x7f090955;

  public static final int self_render_view = 0x7f0909bd;

  public static final int tv_ad_label = 0x7f090ab9;

  public static final int tv_click_des = 0x7f090acb;

  public static final int tv_content = 0x7f090ad9;

  public static final int tv_des = 0x7f090ade;

  public static final int tv_title = 0x7f090b5c;

  /**
   * The constructor is private, so the class acts only as a holder of constants.
   */
  private R$id() {
  }
}
