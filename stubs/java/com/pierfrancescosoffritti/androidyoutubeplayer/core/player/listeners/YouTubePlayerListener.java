// Stand-in for android-youtube-player 10.x (com.pierfrancescosoffritti.androidyoutubeplayer:core):
// the registry serves only 11.x, whose API differs (no PlayerUiController). Written from the
// project's caller.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface YouTubePlayerListener {
    void onReady(@NonNull YouTubePlayer youTubePlayer);

    void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state);

    void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error);

    void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second);

    void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration);

    void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String videoId);
}
