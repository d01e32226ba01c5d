package com.norvano.ad;

/**
 * One int constant per color resource. As compile-time constants, these values are copied into any
 * class compiled against them.
 */
public final class R$color {
  public static final int ad_white = 0x7f06001b;

  public static final int co_b2b2b2 = 0x7f06008c;

  public static final int co_f2f2f2 = 0x7f060094;

  public static final int divider_gray_color = 0x7f0600fc;

  public static final int news_comment_item_bg = 0x7f060394;

  public static final int search_text_color = 0x7f0603d7;

  public static final int transparent = 0x7f0603fe;

  public static final int white_alpha_100 = 0x7f060474;

  private R$color() {
  }
}
