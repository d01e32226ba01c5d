// Stand-in for android-youtube-player 10.x (com.pierfrancescosoffritti.androidyoutubeplayer:core):
// the registry serves only 11.x, whose API differs (no PlayerUiController). Written from the
// project's caller.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui;

/** Shows or hides parts of the player's controls. */
public interface PlayerUiController {
    PlayerUiController showUi(boolean show);

    PlayerUiController showVideoTitle(boolean show);

    PlayerUiController showYouTubeButton(boolean show);

    PlayerUiController showFullscreenButton(boolean show);

    PlayerUiController setVideoTitle(String title);
}
