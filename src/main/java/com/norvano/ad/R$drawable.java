package com.norvano.ad;

/**
 * Integer IDs of drawable resources named for ad icons, backgrounds, default images, playback
 * controls and borders. Each is a compile-time int, so a changed value takes effect only in
 * classes compiled against the new one.
 */
public final class R$drawable {
  public static final int ad_close = 0x7f080078;

  public static final int ad_logo = 0x7f080079;

  public static final int bg_back_alpha5_r10 = 0x7f08013a;

  public static final int bg_black_r12 = 0x7f08013c;

  public static final int bg_retengle_white_r10 = 0x7f080164;

  public static final int default_big_image = 0x7f0801d2;

  public static final int default_small_image = 0x7f0801d3;

  public static final int ic_report = 0x7f080243;

  public static final int level_icon = 0x7f080255;

  public static final int listview_item_selector = 0x7f080258;

  public static final int listview_pressed = 0x7f080259;

  public static final int mute = 0x7f0802b2;

  public static final int news_category_bg = 0x7f0802c1;

  public static final int play = 0x7f080324;

  public static final int play_selector = 0x7f080326;

  public static final int progress_bar_loading = 0x7f08032e;

  public static final int shape_ad_text = 0x7f08034c;

  public static final int shape_border_ad_text = 0x7f080350;

  public static final int shape_border_btn = 0x7f080351;

  public static final int shape_border_search_text = 0x7f080352;

  public static final int sound = 0x7f080375;

  public static final int suspend = 0x7f080376;

  /**
   * The constructor is private, so the class holds only constants and is not instantiated from
   * outside.
   */
  private R$drawable() {
  }
}
