package com.norvano.ad;

/**
 * Attribute ID arrays and index constants for three styleable groups, RCAttrs, RCImageView and
 * RCRelativeLayout. All three hold the same nine attributes from R$attr in the same order. Each
 * index constant names a position in its array. The arrays are filled once in the static
 * initializer, so they hold their values before any other use of the class.
 */
public final class R$styleable {
  /**
   * Nine attribute IDs, indexed by the RCAttrs_ constants below.
   */
  public static final int[] RCAttrs;

  public static final int RCAttrs_clip_background = 0;

  /**
   * 指定是否显示成圆形
   */
  public static final int RCAttrs_round_as_circle = 1;

  /**
   * 圆角矩形 radius
   */
  public static final int RCAttrs_round_corner = 2;

  /**
   * 左下角圆角矩形半径
   */
  public static final int RCAttrs_round_corner_bottom_left = 3;

  /**
   * 右下角圆角矩形半径
   */
  public static final int RCAttrs_round_corner_bottom_right = 4;

  /**
   * 左上角圆角矩形半径
   */
  public static final int RCAttrs_round_corner_top_left = 5;

  /**
   * 右上角圆角矩形半径
   */
  public static final int RCAttrs_round_corner_top_right = 6;

  /**
   * 圆形和圆角矩形描边颜色
   */
  public static final int RCAttrs_stroke_color = 7;

  /**
   * 圆形和圆角矩形描边宽度
   */
  public static final int RCAttrs_stroke_width = 8;

  /**
   * Holds the same nine IDs as RCAttrs, so RCImageView_round_corner and RCAttrs_round_corner both
   * select index 2.
   */
  public static final int[] RCImageView;

  public static final int RCImageView_clip_background = 0;

  public static final int RCImageView_round_as_circle = 1;

  public static final int RCImageView_round_corner = 2;

  public static final int RCImageView_round_corner_bottom_left = 3;

  public static final int RCImageView_round_corner_bottom_right = 4;

  public static final int RCImageView_round_corner_top_left = 5;

  public static final int RCImageView_round_corner_top_right = 6;

  public static final int RCImageView_stroke_color = 7;

  public static final int RCImageView_stroke_width = 8;

  public static final int[] RCRelativeLayout;

  public static final int RCRelativeLayout_clip_background = 0;

  public static final int RCRelativeLayout_round_as_circle = 1;

  public static final int RCRelativeLayout_round_corner = 2;

  public static final int RCRelativeLayout_round_corner_bottom_left = 3;

  public static final int RCRelativeLayout_round_corner_bottom_right = 4;

  public static final int RCRelativeLayout_round_corner_top_left = 5;

  public static final int RCRelativeLayout_round_corner_top_right = 6;

  public static final int RCRelativeLayout_stroke_color = 7;

  public static final int RCRelativeLayout_stroke_width = 8;

  static {
    // Index i holds the ID whose constant has the value i; for example, index 8 is 0x7f04062c,
    // which is R$attr.stroke_width. Reordering an array without renumbering its constants would
    // make them read the wrong attribute.
    RCAttrs = new int[] {
      0x7f040139, 0x7f04054c, 0x7f04054d, 0x7f04054e, 0x7f04054f, 0x7f040550, 0x7f040551, 0x7f04062b, 0x7f04062c
    };
    RCImageView = new int[] {
      0x7f040139, 0x7f04054c, 0x7f04054d, 0x7f04054e, 0x7f04054f, 0x7f040550, 0x7f040551, 0x7f04062b, 0x7f04062c
    };
    RCRelativeLayout = new int[] {
      0x7f040139, 0x7f04054c, 0x7f04054d, 0x7f04054e, 0x7f04054f, 0x7f040550, 0x7f040551, 0x7f04062b, 0x7f04062c
    };
  }

  /**
   * The constructor is private, so no instance is made.
   */
  private R$styleable() {
  }
}
