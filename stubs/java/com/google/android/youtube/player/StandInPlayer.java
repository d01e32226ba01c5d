// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which has no
// Maven coordinates. A player is a renderer: this one plays nothing; it keeps the video, the
// position and the playing and full-screen states its calls set, and reports full-screen changes.
package com.google.android.youtube.player;

final class StandInPlayer implements YouTubePlayer {
    private String videoId;
    private int timeMillis;
    private boolean playing;
    private boolean fullscreen;
    private boolean released;
    private OnFullscreenListener fullscreenListener;

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }

    @Override
    public void cueVideo(String videoId) {
        cueVideo(videoId, 0);
    }

    @Override
    public void cueVideo(String videoId, int timeMillis) {
        checkNotReleased();
        this.videoId = videoId;
        this.timeMillis = timeMillis;
        playing = false;
    }

    @Override
    public void loadVideo(String videoId) {
        loadVideo(videoId, 0);
    }

    @Override
    public void loadVideo(String videoId, int timeMillis) {
        cueVideo(videoId, timeMillis);
        playing = true;
    }

    @Override
    public void play() {
        checkNotReleased();
        playing = videoId != null;
    }

    @Override
    public void pause() {
        checkNotReleased();
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        checkNotReleased();
        return playing;
    }

    @Override
    public int getCurrentTimeMillis() {
        checkNotReleased();
        return timeMillis;
    }

    @Override
    public void seekToMillis(int milliSeconds) {
        checkNotReleased();
        timeMillis = milliSeconds;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        checkNotReleased();
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        fullscreenListener = listener;
    }

    @Override
    public void setShowFullscreenButton(boolean show) {
        checkNotReleased();
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        checkNotReleased();
    }

    @Override
    public void release() {
        released = true;
        playing = false;
    }

    /** Hands a player to listener when the service is there, else the failure reason. */
    static void initialize(android.content.Context context, Provider provider, OnInitializedListener listener) {
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(context);
        if (result == YouTubeInitializationResult.SUCCESS) {
            listener.onInitializationSuccess(provider, new StandInPlayer(), false);
        } else {
            listener.onInitializationFailure(provider, result);
        }
    }
}
