package com.norvano.video;

/**
 * Layout ids used for inflation. norvano_video_finish_layout and item_norvano_video_view are the two
 * ids that DataBinderMapperImpl uses as keys for its binding lookups.
 */
public final class R$layout {
  public static final int norvano_video_finish_layout = 2131493098;

  public static final int custom_exo_play_load = 2131493108;

  public static final int item_norvano_video_view = 2131493218;

  public static final int item_exo_video_view = 2131493239;

  public static final int simple_exo_playback_list_view = 2131493604;

  public static final int simple_exo_playback_top_view = 2131493605;

  public static final int simple_exo_view = 2131493607;

  public static final int simple_preview_view = 2131493608;

  private R$layout() {}
}
