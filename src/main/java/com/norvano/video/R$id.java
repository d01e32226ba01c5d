/*
 * View id constants for the module's layouts and player controls, one int per name. Values rise in
 * the same order as the names, sorted alphabetically.
 */
package com.norvano.video;

/**
 * View ids used with findViewById and in layouts. No two names share a value, so
 * exo_video_fullscreen and sexo_video_fullscreen are separate views. These are static final ints
 * with constant initialisers, so the compiler copies them into every class that reads them. A
 * changed value takes effect only after those classes are recompiled. This class is separate from
 * com.norvano.ad.R$id, which NativeSelfBindingImpl imports.
 */
public final class R$id {
  /**
   * The values run from cd_video_container at 2131296809 up to tv_video_time at 2131299173. A
   * number skipped in that run, such as 2131297168 between exo_player_lock_btn_id and
   * exo_player_replay_btn_id, has no name in this class.
   */
  public static final int cd_video_container = 2131296809;

  public static final int exo_artwork = 2131297143;

  public static final int exo_buffering = 2131297144;

  public static final int exo_content_frame = 2131297145;

  public static final int exo_controller = 2131297146;

  public static final int exo_controller_barrage = 2131297147;

  public static final int exo_controller_bottom = 2131297148;

  public static final int exo_controller_left = 2131297149;

  public static final int exo_controller_placeholder = 2131297150;

  public static final int exo_controller_right = 2131297151;

  public static final int exo_controller_top = 2131297152;

  public static final int exo_controls_back = 2131297153;

  public static final int exo_controls_title = 2131297154;

  public static final int exo_controls_title2 = 2131297155;

  public static final int exo_default_play = 2131297156;

  public static final int exo_duration = 2131297157;

  public static final int exo_error_message = 2131297158;

  public static final int exo_ffwd = 2131297159;

  public static final int exo_loading_show_text = 2131297160;

  public static final int exo_next = 2131297161;

  public static final int exo_overlay = 2131297162;

  public static final int exo_pause = 2131297163;

  public static final int exo_play = 2131297164;

  public static final int exo_player_btn_hint_btn_id = 2131297165;

  public static final int exo_player_error_btn_id = 2131297166;

  public static final int exo_player_lock_btn_id = 2131297167;

  public static final int exo_player_replay_btn_id = 2131297169;

  public static final int exo_player_watermark = 2131297170;

  public static final int exo_position = 2131297171;

  public static final int exo_prev = 2131297172;

  public static final int exo_preview_image = 2131297173;

  public static final int exo_preview_image_bottom = 2131297174;

  public static final int exo_preview_play = 2131297175;

  public static final int exo_progress = 2131297176;

  public static final int exo_repeat_toggle = 2131297177;

  public static final int exo_rew = 2131297178;

  public static final int exo_shuffle = 2131297179;

  public static final int exo_shutter = 2131297180;

  public static final int exo_subtitles = 2131297181;

  /**
   * exo_subtitles at 2131297181 is followed by this value, 2131297189, so the seven numbers in
   * between belong to no name here.
   */
  public static final int exo_video_fullscreen = 2131297189;

  public static final int exo_video_switch = 2131297190;

  public static final int include = 2131297430;

  public static final int iv_back = 2131297526;

  public static final int iv_favorite = 2131297536;

  public static final int iv_play = 2131297553;

  public static final int iv_poster = 2131297555;

  public static final int iv_shadow = 2131297560;

  public static final int iv_share_copy_link = 2131297562;

  public static final int iv_share_facebook = 2131297563;

  public static final int iv_share_more = 2131297564;

  public static final int iv_share_twitter = 2131297565;

  public static final int ll_point = 2131297673;

  public static final int rl_top_controller = 2131298650;

  public static final int rl_video_finish = 2131298651;

  /**
   * Placed after rl_video_finish because the names are sorted, and given its own value,
   * 2131298755.
   */
  public static final int sexo_video_fullscreen = 2131298755;

  public static final int tv_play_again = 2131299103;

  public static final int tv_share = 2131299127;

  public static final int tv_video_time = 2131299173;

  /**
   * The private constructor keeps the class a holder for constants only; nothing in it needs an
   * instance.
   */
  private R$id() {}
}
