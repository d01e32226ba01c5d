package com.norvano.ad;

/**
 * Integer IDs of dimension resources named for margins, corners, text sizes and image sizes. Each
 * is a compile-time constant, so a class compiled against it keeps the old number until it is
 * recompiled.
 */
public final class R$dimen {
  public static final int ad_10dp = 0x7f070052;

  public static final int ad_8dp = 0x7f070053;

  public static final int ad_corner = 0x7f070054;

  public static final int ad_corner_big = 0x7f070055;

  public static final int ad_dp_margin_bottom = 0x7f070056;

  public static final int ad_dp_margin_end = 0x7f070057;

  public static final int ad_dp_margin_start = 0x7f070058;

  public static final int ad_dp_margin_top = 0x7f070059;

  public static final int ad_small_image_height = 0x7f07005a;

  public static final int ad_small_image_with = 0x7f07005b;

  public static final int ad_three_pic_width = 0x7f07005c;

  public static final int ad_title_height = 0x7f07005d;

  public static final int ads_text_size = 0x7f07005e;

  public static final int ads_text_size_16 = 0x7f07005f;

  public static final int divider_size = 0x7f0700f2;

  public static final int dp10 = 0x7f0700f3;

  public static final int dp4 = 0x7f0700f5;

  public static final int dp41 = 0x7f0700f6;

  public static final int dp6 = 0x7f0700f7;

  public static final int dp8 = 0x7f0700f8;

  public static final int item_padding = 0x7f07011f;

  /**
   * The constructor is private because the class only carries these constants and cannot be
   * instantiated from outside.
   */
  private R$dimen() {
  }
}
