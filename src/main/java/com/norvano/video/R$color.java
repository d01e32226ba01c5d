/*
 * Integer resource ids for the module's colours, kept as compile-time constants in a class that
 * cannot be instantiated.
 */
package com.norvano.video;

public final class R$color {
  public static final int gray_d3d3d3 = 2131099914;

  public static final int gray_f3f3f3 = 2131099915;

  public static final int gray_p6_3a = 2131099916;

  public static final int title_bar_color_green = 2131100663;

  public static final int transparent = 2131100670;

  public static final int white_alpha_100 = 2131100788;

  private R$color() {}
}
