// Stand-in for a fork of the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer),
// which no registry here serves. Written from the project's callers.
package com.pierfrancescosoffritti.youtubeplayer;

/**
 * Player events; subclasses override the ones they need. States: -1 unstarted, 0 ended,
 * 1 playing, 2 paused, 3 buffering, 5 video cued.
 */
public abstract class AbstractYouTubeListener {
    public void onReady() {
    }

    public void onStateChange(int state) {
    }

    public void onCurrentSecond(float second) {
    }

    public void onVideoDuration(float duration) {
    }

    public void onError(int error) {
    }
}
