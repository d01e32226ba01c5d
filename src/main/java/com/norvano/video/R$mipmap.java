/*
 * Integer ids for mipmap image resources, kept as inlined constants in a class with a private
 * constructor that prevents instances.
 */
package com.norvano.video;

public final class R$mipmap {
  public static final int copylink_wh = 2131689493;

  public static final int facebook_wh = 2131689529;

  public static final int ic_poin = 2131689690;

  public static final int ic_replay = 2131689703;

  public static final int list_head_default_image = 2131689791;

  public static final int more_wh = 2131689826;

  public static final int twitter_wh = 2131689902;

  private R$mipmap() {}
}
