/*
 * Describes custom view attributes read from layout XML. Each int[] lists the attribute resource
 * IDs for one view, and each int constant named View_attr gives the position of that attribute
 * inside its view's array. A view passes the array to Context.obtainStyledAttributes and reads the
 * returned TypedArray with the matching index constant; for example,
 * getColor(CircleBarView_bg_color, default) reads position 2 of the CircleBarView array. The
 * TypedArray's slots follow the array's element order, so every index constant is tied to that
 * order. Reordering one without the other makes reads return another attribute's value.
 */
package com.daldavex.norvano;

/**
 * An index constant is only valid against the TypedArray built from the array with the same
 * prefix. For example, CommonTabLayout_tl_textsize (28) used on a TypedArray from
 * ArrowRectangleView falls past that array's 7 slots.
 */
public final class R$styleable {
    /**
     * ArrowRectangleView indices run 0 to 6, one per element of the seven-entry ArrowRectangleView
     * array declared further down.
     */
    public static final int ArrowRectangleView_arrow_height = 0;
    public static final int ArrowRectangleView_arrow_offset = 1;
    public static final int ArrowRectangleView_arrow_width = 2;
    public static final int ArrowRectangleView_background_color = 3;
    public static final int ArrowRectangleView_radius = 4;
    public static final int ArrowRectangleView_shadow_color = 5;
    public static final int ArrowRectangleView_shadow_thickness = 6;
    /**
     * ArrowRelativeLayout uses indices 0 to 3 for its four-element array. Numbering restarts at 0
     * for each view, so equal numbers under different prefixes do not mean the same attribute.
     */
    public static final int ArrowRelativeLayout_arrowInWidth = 0;
    public static final int ArrowRelativeLayout_arrowRadius = 1;
    public static final int ArrowRelativeLayout_arrowWidth = 2;
    public static final int ArrowRelativeLayout_bg = 3;
    /**
     * These attribute names repeat the view name after the prefix, as in
     * AutoLinkStyleTextView_AutoLinkStyleTextView_type, and index 4 is the last of five slots.
     */
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_default_color = 0;
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_has_under_line = 1;
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_start_image = 2;
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_text_value = 3;
    public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_type = 4;
    /**
     * ButtonBarContainerTheme has two slots: index 0 pairs with the first element, 2130969649, and
     * index 1 with 2130969650.
     */
    public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
    public static final int ButtonBarContainerTheme_metaButtonBarStyle = 1;
    /**
     * NorvanoTextView has a single attribute, so font_weight is index 0 of a one-element array.
     */
    public static final int NorvanoTextView_font_weight = 0;
    /**
     * CircleBarView indices 0 to 5 follow its six-element array, with start_angle (4) and
     * sweep_angle (5) in the last two slots.
     */
    public static final int CircleBarView_bar_radius = 0;
    public static final int CircleBarView_bar_width = 1;
    public static final int CircleBarView_bg_color = 2;
    public static final int CircleBarView_progress_color = 3;
    public static final int CircleBarView_start_angle = 4;
    public static final int CircleBarView_sweep_angle = 5;
    /**
     * CircularImageView has one attribute: shadowcolor is index 0 of its single-element array.
     */
    public static final int CircularImageView_shadowcolor = 0;
    /**
     * CommonTabLayout's 32 indices run 0 to 31 and cover its whole 32-element array.
     */
    public static final int CommonTabLayout_tl_divider_color = 0;
    public static final int CommonTabLayout_tl_divider_padding = 1;
    public static final int CommonTabLayout_tl_divider_width = 2;
    public static final int CommonTabLayout_tl_iconGravity = 3;
    public static final int CommonTabLayout_tl_iconHeight = 4;
    public static final int CommonTabLayout_tl_iconMargin = 5;
    public static final int CommonTabLayout_tl_iconVisible = 6;
    public static final int CommonTabLayout_tl_iconWidth = 7;
    public static final int CommonTabLayout_tl_indicator_anim_duration = 8;
    public static final int CommonTabLayout_tl_indicator_anim_enable = 9;
    public static final int CommonTabLayout_tl_indicator_bounce_enable = 10;
    public static final int CommonTabLayout_tl_indicator_color = 11;
    public static final int CommonTabLayout_tl_indicator_corner_radius = 12;
    public static final int CommonTabLayout_tl_indicator_gravity = 13;
    public static final int CommonTabLayout_tl_indicator_height = 14;
    public static final int CommonTabLayout_tl_indicator_margin_bottom = 15;
    public static final int CommonTabLayout_tl_indicator_margin_left = 16;
    public static final int CommonTabLayout_tl_indicator_margin_right = 17;
    public static final int CommonTabLayout_tl_indicator_margin_top = 18;
    public static final int CommonTabLayout_tl_indicator_style = 19;
    public static final int CommonTabLayout_tl_indicator_width = 20;
    /**
     * From index 21 on, the array values no longer equal the first value plus the index.
     * tl_tab_padding (21) reads element 2130970357, while 2130970335 + 21 is 2130970356, so
     * positions must come from these constants and never from arithmetic on IDs.
     */
    public static final int CommonTabLayout_tl_tab_padding = 21;
    public static final int CommonTabLayout_tl_tab_space_equal = 22;
    public static final int CommonTabLayout_tl_tab_width = 23;
    public static final int CommonTabLayout_tl_textAllCaps = 24;
    public static final int CommonTabLayout_tl_textBold = 25;
    public static final int CommonTabLayout_tl_textSelectColor = 26;
    public static final int CommonTabLayout_tl_textUnselectColor = 27;
    public static final int CommonTabLayout_tl_textsize = 28;
    public static final int CommonTabLayout_tl_underline_color = 29;
    public static final int CommonTabLayout_tl_underline_gravity = 30;
    public static final int CommonTabLayout_tl_underline_height = 31;
    /**
     * DividedVoteView's seven indices run 0 to 6, and the left and right values sit at separate
     * positions: leftNum is 2 and rightNum is 5.
     */
    public static final int DividedVoteView_inclination = 0;
    public static final int DividedVoteView_leftEndColor = 1;
    public static final int DividedVoteView_leftNum = 2;
    public static final int DividedVoteView_leftStartColor = 3;
    public static final int DividedVoteView_rightEndColor = 4;
    public static final int DividedVoteView_rightNum = 5;
    public static final int DividedVoteView_rightStartColor = 6;
    /**
     * Element i of each array is the attribute read at index i. For example,
     * ArrowRectangleView_radius = 4 selects 2130969891, the fifth element here.
     */
    public static final int[] ArrowRectangleView = {2130968670, 2130968671, 2130968672, 2130968699, 2130969891, 2130969984, 2130969985};
    public static final int[] ArrowRelativeLayout = {2130968666, 2130968667, 2130968669, 2130968774};
    public static final int[] AutoLinkStyleTextView = {2130968576, 2130968577, 2130968578, 2130968579, 2130968580};
    /**
     * Two elements, matching indices 0 and 1 of ButtonBarContainerTheme.
     */
    public static final int[] ButtonBarContainerTheme = {2130969649, 2130969650};
    public static final int[] NorvanoTextView = {2130969289};
    public static final int[] CircleBarView = {2130968757, 2130968758, 2130968775, 2130969882, 2130970139, 2130970177};
    public static final int[] CircularImageView = {2130969986};
    /**
     * 32 entries, one per CommonTabLayout index constant above, in the same order.
     */
    public static final int[] CommonTabLayout = {2130970335, 2130970336, 2130970337, 2130970338, 2130970339, 2130970340, 2130970341, 2130970342, 2130970343, 2130970344, 2130970345, 2130970346, 2130970347, 2130970348, 2130970349, 2130970350, 2130970351, 2130970352, 2130970353, 2130970354, 2130970355, 2130970357, 2130970358, 2130970359, 2130970360, 2130970361, 2130970362, 2130970363, 2130970364, 2130970365, 2130970366, 2130970367};
    public static final int[] DividedVoteView = {2130969347, 2130969514, 2130969515, 2130969516, 2130969911, 2130969912, 2130969913};
    /**
     * From here on, some arrays appear before their index constants. The order of field
     * declarations does not matter; only the element order within each array does.
     */
    public static final int[] ExpandableLayout = {16842948, 2130969146, 2130969147, 2130969148};
    /**
     * ExpandableLayout_android_orientation = 0 selects the first element of the array above, so
     * the el_ attributes are read from slots 1 to 3.
     */
    public static final int ExpandableLayout_android_orientation = 0;
    public static final int ExpandableLayout_el_duration = 1;
    public static final int ExpandableLayout_el_expanded = 2;
    public static final int ExpandableLayout_el_parallax = 3;
    /**
     * FoldTextView uses indices 0 to 7 against the eight-element array below, with tipGravity (7)
     * in the last slot.
     */
    public static final int FoldTextView_expandText = 0;
    public static final int FoldTextView_foldText = 1;
    public static final int FoldTextView_isSetParentClick = 2;
    public static final int FoldTextView_showMaxLine = 3;
    public static final int FoldTextView_showTipAfterExpand = 4;
    public static final int FoldTextView_tipClickable = 5;
    public static final int FoldTextView_tipColor = 6;
    public static final int FoldTextView_tipGravity = 7;
    public static final int[] FoldTextView = {2130969185, 2130969275, 2130969365, 2130970014, 2130970020, 2130970317, 2130970318, 2130970319};
    /**
     * FontEditTextView has one attribute, at index 0.
     */
    public static final int[] FontEditTextView = {2130969145};
    public static final int FontEditTextView_edittext_font_style = 0;
    /**
     * FontTextView indices 0 to 5 match the six-element array that follows them.
     */
    public static final int FontTextView_drawable = 0;
    public static final int FontTextView_drawable_height = 1;
    public static final int FontTextView_drawable_width = 2;
    public static final int FontTextView_position = 3;
    public static final int FontTextView_text_font_style = 4;
    public static final int FontTextView_typeface = 5;
    public static final int[] FontTextView = {2130969120, 2130969130, 2130969131, 2130969861, 2130970284, 2130970414};
    /**
     * MsgView indices 0 to 5 pair with the six-element MsgView array, which is declared after
     * NormalVoteView's constants.
     */
    public static final int MsgView_mv_backgroundColor = 0;
    public static final int MsgView_mv_cornerRadius = 1;
    public static final int MsgView_mv_isRadiusHalfHeight = 2;
    public static final int MsgView_mv_isWidthHeightEqual = 3;
    public static final int MsgView_mv_strokeColor = 4;
    public static final int MsgView_mv_strokeWidth = 5;
    /**
     * NineGridView indices 0 to 4 match its five-element array.
     */
    public static final int NineGridView_ngv_gridSpacing = 0;
    public static final int NineGridView_ngv_maxSize = 1;
    public static final int NineGridView_ngv_mode = 2;
    public static final int NineGridView_ngv_singleImageRatio = 3;
    public static final int NineGridView_ngv_singleImageSize = 4;
    /**
     * NormalVoteView indices run 0 to 5. backgroundColor here is index 0 of NormalVoteView only
     * and is unrelated to background_color, index 3 of ArrowRectangleView.
     */
    public static final int NormalVoteView_backgroundColor = 0;
    public static final int NormalVoteView_count = 1;
    public static final int NormalVoteView_normalTextColor = 2;
    public static final int NormalVoteView_normalTextSize = 3;
    public static final int NormalVoteView_progressColor = 4;
    public static final int NormalVoteView_sum = 5;
    public static final int[] MsgView = {2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724};
    public static final int[] NineGridView = {2130969736, 2130969737, 2130969738, 2130969739, 2130969740};
    public static final int[] NormalVoteView = {2130968689, 2130969030, 2130969741, 2130969742, 2130969881, 2130970172};
    /**
     * SquareCenterImageView has two slots: round_Height at 0 and round_Width at 1.
     */
    public static final int[] SquareCenterImageView = {2130969930, 2130969931};
    public static final int SquareCenterImageView_round_Height = 0;
    public static final int SquareCenterImageView_round_Width = 1;
    /**
     * SwitchButton's 18 indices run 0 to 17, and its array values are consecutive, so the element
     * at index i equals 2130969940 + i; for example, sb_checked (3) reads 2130969943. This holds
     * for this array only.
     */
    public static final int SwitchButton_sb_background = 0;
    public static final int SwitchButton_sb_border_width = 1;
    public static final int SwitchButton_sb_button_color = 2;
    public static final int SwitchButton_sb_checked = 3;
    public static final int SwitchButton_sb_checked_color = 4;
    public static final int SwitchButton_sb_checkline_color = 5;
    public static final int SwitchButton_sb_checkline_width = 6;
    public static final int SwitchButton_sb_effect_duration = 7;
    public static final int SwitchButton_sb_enable_effect = 8;
    public static final int SwitchButton_sb_shadow_color = 9;
    public static final int SwitchButton_sb_shadow_effect = 10;
    public static final int SwitchButton_sb_shadow_offset = 11;
    public static final int SwitchButton_sb_shadow_radius = 12;
    public static final int SwitchButton_sb_show_indicator = 13;
    public static final int SwitchButton_sb_uncheck_color = 14;
    public static final int SwitchButton_sb_uncheckcircle_color = 15;
    public static final int SwitchButton_sb_uncheckcircle_radius = 16;
    public static final int SwitchButton_sb_uncheckcircle_width = 17;
    public static final int[] SwitchButton = {2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957};
    /**
     * TabLayout has 34 indices, 0 to 33. Its array is not consecutive: tabRippleColor (28) reads
     * 2130970209, while tabSelectedTextAppearance (29) reads 2130970211.
     */
    public static final int TabLayout_bottomLineColor = 0;
    public static final int TabLayout_bottomLineHeight = 1;
    public static final int TabLayout_bottomLineMode = 2;
    public static final int TabLayout_dividerColor = 3;
    public static final int TabLayout_dividerHeight = 4;
    public static final int TabLayout_dividerWidth = 5;
    public static final int TabLayout_tabBackground = 6;
    public static final int TabLayout_tabContentStart = 7;
    public static final int TabLayout_tabGravity = 8;
    public static final int TabLayout_tabIconTint = 9;
    public static final int TabLayout_tabIconTintMode = 10;
    public static final int TabLayout_tabIndicator = 11;
    public static final int TabLayout_tabIndicatorAnimationDuration = 12;
    public static final int TabLayout_tabIndicatorAnimationMode = 13;
    public static final int TabLayout_tabIndicatorColor = 14;
    public static final int TabLayout_tabIndicatorFullWidth = 15;
    public static final int TabLayout_tabIndicatorGravity = 16;
    public static final int TabLayout_tabIndicatorHeight = 17;
    public static final int TabLayout_tabInlineLabel = 18;
    public static final int TabLayout_tabLineOffset = 19;
    public static final int TabLayout_tabMaxWidth = 20;
    public static final int TabLayout_tabMinWidth = 21;
    public static final int TabLayout_tabMode = 22;
    public static final int TabLayout_tabPadding = 23;
    public static final int TabLayout_tabPaddingBottom = 24;
    public static final int TabLayout_tabPaddingEnd = 25;
    public static final int TabLayout_tabPaddingStart = 26;
    public static final int TabLayout_tabPaddingTop = 27;
    public static final int TabLayout_tabRippleColor = 28;
    public static final int TabLayout_tabSelectedTextAppearance = 29;
    public static final int TabLayout_tabSelectedTextColor = 30;
    public static final int TabLayout_tabTextAppearance = 31;
    public static final int TabLayout_tabTextColor = 32;
    public static final int TabLayout_tabUnboundedRipple = 33;
    /**
     * 34 entries, matching TabLayout indices 0 to 33 in order.
     */
    public static final int[] TabLayout = {2130968783, 2130968784, 2130968785, 2130969094, 2130969098, 2130969105, 2130970187, 2130970188, 2130970189, 2130970190, 2130970191, 2130970192, 2130970193, 2130970194, 2130970195, 2130970196, 2130970197, 2130970198, 2130970199, 2130970200, 2130970201, 2130970202, 2130970203, 2130970204, 2130970205, 2130970206, 2130970207, 2130970208, 2130970209, 2130970211, 2130970212, 2130970214, 2130970215, 2130970216};
    /**
     * TextBanner's four elements pair with animIn at 0, animOut at 1, delayTime at 2 and duration
     * at 3.
     */
    public static final int[] TextBanner = {2130968649, 2130968650, 2130969074, 2130969139};
    public static final int TextBanner_animIn = 0;
    public static final int TextBanner_animOut = 1;
    public static final int TextBanner_delayTime = 2;
    public static final int TextBanner_duration = 3;
    /**
     * UserLevelStrokeTextView has two slots, innnerColor at 0 and outerColor at 1. The first field
     * name is spelled as shown and must be used that way.
     */
    public static final int UserLevelStrokeTextView_innnerColor = 0;
    public static final int UserLevelStrokeTextView_outerColor = 1;
    public static final int[] UserLevelStrokeTextView = {2130969357, 2130969768};

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private R$styleable() {
    }
}
