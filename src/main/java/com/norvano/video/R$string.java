/*
 * Integer ids for the module's two string resources, kept as inlined constants.
 */
package com.norvano.video;

public final class R$string {
  public static final int replay = 2131952577;

  public static final int share_to = 2131952643;

  private R$string() {}
}
