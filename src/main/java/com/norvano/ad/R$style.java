package com.norvano.ad;

/**
 * Integer IDs of three style resources, each a compile-time constant.
 */
public final class R$style {
  public static final int alert_home = 0x7f1404fb;

  public static final int my_news_source_style = 0x7f140539;

  public static final int news_title_style = 0x7f14053e;

  private R$style() {
  }
}
