/*
 * Integer ids for the module's drawable resources. Each field is a static final int with a literal
 * value, so classes that read it get the number copied in when they are compiled. The private
 * constructor at the end prevents instances.
 */
package com.norvano.video;

public final class R$drawable {
  public static final int bg_retengle_gray_p6_3a_r10 = 2131231075;

  public static final int bg_round_orange_r20 = 2131231094;

  public static final int bg_video = 2131231108;

  public static final int ic_fullscreen_selector = 2131231272;

  public static final int play_pause = 2131231525;

  public static final int play_start = 2131231527;

  public static final int progress_small = 2131231537;

  public static final int selector_green_fillet_bg = 2131231559;

  public static final int simple_size_shape = 2131231602;

  public static final int video_ic_back = 2131231949;

  public static final int video_ic_collect = 2131231950;

  public static final int video_ic_collect_select = 2131231951;

  public static final int video_list_item_time_bg = 2131231952;

  private R$drawable() {}
}
