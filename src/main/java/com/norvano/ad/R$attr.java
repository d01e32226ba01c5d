package com.norvano.ad;

/**
 * Integer IDs of the attributes for circle or rounded-corner clipping, corner radii and stroke.
 * The same values, in this order, fill each array in R$styleable.
 */
public final class R$attr {
  public static final int clip_background = 0x7f040139;

  /**
   * 指定是否显示成圆形
   */
  public static final int round_as_circle = 0x7f04054c;

  /**
   * 圆角矩形 radius
   */
  public static final int round_corner = 0x7f04054d;

  /**
   * 左下角圆角矩形半径
   */
  public static final int round_corner_bottom_left = 0x7f04054e;

  /**
   * 右下角圆角矩形半径
   */
  public static final int round_corner_bottom_right = 0x7f04054f;

  /**
   * 左上角圆角矩形半径
   */
  public static final int round_corner_top_left = 0x7f040550;

  /**
   * 右上角圆角矩形半径
   */
  public static final int round_corner_top_right = 0x7f040551;

  /**
   * 圆形和圆角矩形描边颜色
   */
  public static final int stroke_color = 0x7f04062b;

  /**
   * 圆形和圆角矩形描边宽度
   */
  public static final int stroke_width = 0x7f04062c;

  /**
   * The constructor is private, so no instance is created outside the class.
   */
  private R$attr() {
  }
}
