package com.norvano.ad;

/**
 * Integer IDs of layout resources, one constant per layout, whose values ascend in name order.
 */
public final class R$layout {
  public static final int ad_all_in = 0x7f0c005c;

  public static final int ad_all_in_one = 0x7f0c005d;

  /**
   * This layout, ad_list_item, native_ad_view and native_self are the four that
   * DataBinderMapperImpl maps to binding classes. Their IDs are the keys of its
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup tables.
   */
  public static final int ad_bottom_big_media_top_title = 0x7f0c005e;

  public static final int ad_bottom_media_top_icon = 0x7f0c005f;

  public static final int ad_global_dialog = 0x7f0c0060;

  public static final int ad_left_small_media_right_title = 0x7f0c0061;

  public static final int ad_list_item = 0x7f0c0062;

  public static final int ad_right_media_left_icon = 0x7f0c0063;

  public static final int ad_single_media = 0x7f0c0064;

  public static final int ad_single_media_with_padding_left = 0x7f0c0065;

  public static final int ad_splash = 0x7f0c0066;

  public static final int ad_three_media_top_title = 0x7f0c0067;

  public static final int ad_top_media_bottom_title = 0x7f0c0068;

  public static final int ad_top_media_bottom_title_with_btn = 0x7f0c0069;

  public static final int ad_top_media_bottom_title_with_padding = 0x7f0c006a;

  public static final int dialog_loading = 0x7f0c0119;

  public static final int layout_ad = 0x7f0c01e1;

  public static final int native_ad_view = 0x7f0c027f;

  public static final int native_self = 0x7f0c0280;

  /**
   * The constructor is private, so no instances exist.
   */
  private R$layout() {
  }
}
