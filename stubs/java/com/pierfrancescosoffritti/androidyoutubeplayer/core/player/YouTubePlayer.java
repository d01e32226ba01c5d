// Stand-in for android-youtube-player 10.x (com.pierfrancescosoffritti.androidyoutubeplayer:core):
// the registry serves only 11.x, whose API differs (no PlayerUiController). Written from the
// project's caller.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {
    /** Loads the video and starts playing it at startSeconds. */
    void loadVideo(@NonNull String videoId, float startSeconds);

    /** Loads the video's thumbnail and waits for play at startSeconds. */
    void cueVideo(@NonNull String videoId, float startSeconds);

    void play();

    void pause();

    void seekTo(float time);

    void setVolume(int volumePercent);

    boolean addListener(@NonNull YouTubePlayerListener listener);

    boolean removeListener(@NonNull YouTubePlayerListener listener);
}
