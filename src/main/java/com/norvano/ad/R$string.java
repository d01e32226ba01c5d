package com.norvano.ad;

/**
 * Integer IDs of string resources: three named for Roboto font weights and four for ad texts. Each
 * is a compile-time constant.
 */
public final class R$string {
  public static final int Roboto_Bold_ttf = 0x7f130004;

  public static final int Roboto_Medium_ttf = 0x7f130005;

  public static final int Roboto_Regular_ttf = 0x7f130006;

  public static final int ad_app_name = 0x7f130036;

  public static final int ad_label_text = 0x7f130037;

  public static final int ad_wall_offer_loading = 0x7f130038;

  public static final int click_to_view_details = 0x7f1300fc;

  private R$string() {
  }
}
