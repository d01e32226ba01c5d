// Stand-in for a fork of the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer),
// which no registry here serves. Written from the project's callers.
package com.pierfrancescosoffritti.youtubeplayer;

public interface YouTubePlayerFullScreenListener {
    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
