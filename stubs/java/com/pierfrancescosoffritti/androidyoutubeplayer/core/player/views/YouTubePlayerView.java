// Stand-in for android-youtube-player 10.x (com.pierfrancescosoffritti.androidyoutubeplayer:core):
// the registry serves only 11.x, whose API differs (no PlayerUiController). Written from the
// project's caller. A player is a renderer: this view plays nothing; it shows the preview image,
// becomes ready for each listener added, and reports the states its player's calls lead to.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui.PlayerUiController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {
    private final ImageView previewImage;
    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final Player player = new Player();
    private final UiController uiController = new UiController();
    private boolean fullScreen;
    private boolean released;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        previewImage = new ImageView(context);
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPreviewImage(Drawable drawable) {
        previewImage.setImageDrawable(drawable);
    }

    @NonNull
    public PlayerUiController getPlayerUiController() {
        return uiController;
    }

    /** Adds the listener; once the view is attached it gets onReady with the player. */
    public boolean addYouTubePlayerListener(@NonNull final YouTubePlayerListener listener) {
        if (listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        post(new Runnable() {
            @Override
            public void run() {
                if (!released && listeners.contains(listener)) {
                    listener.onReady(player);
                }
            }
        });
        return true;
    }

    public boolean removeYouTubePlayerListener(@NonNull YouTubePlayerListener listener) {
        return listeners.remove(listener);
    }

    public boolean addFullScreenListener(@NonNull YouTubePlayerFullScreenListener listener) {
        return !fullScreenListeners.contains(listener) && fullScreenListeners.add(listener);
    }

    public boolean removeFullScreenListener(@NonNull YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.remove(listener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        fullScreen = true;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerEnterFullScreen();
        }
    }

    public void exitFullScreen() {
        if (!fullScreen) {
            return;
        }
        fullScreen = false;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerExitFullScreen();
        }
    }

    public void toggleFullScreen() {
        if (fullScreen) {
            exitFullScreen();
        } else {
            enterFullScreen();
        }
    }

    /** Stops the player for good; listeners get nothing more. */
    public void release() {
        released = true;
        listeners.clear();
        fullScreenListeners.clear();
    }

    private final class Player implements YouTubePlayer {
        private final List<YouTubePlayerListener> playerListeners = new ArrayList<>();

        private List<YouTubePlayerListener> all() {
            List<YouTubePlayerListener> all = new ArrayList<>(listeners);
            all.addAll(playerListeners);
            return all;
        }

        private void state(PlayerConstants.PlayerState state) {
            if (released) {
                return;
            }
            for (YouTubePlayerListener listener : all()) {
                listener.onStateChange(this, state);
            }
        }

        private void video(String videoId, float startSeconds) {
            if (released) {
                return;
            }
            for (YouTubePlayerListener listener : all()) {
                listener.onVideoId(this, videoId);
                listener.onCurrentSecond(this, startSeconds);
            }
        }

        @Override
        public void loadVideo(@NonNull String videoId, float startSeconds) {
            video(videoId, startSeconds);
            state(PlayerConstants.PlayerState.VIDEO_CUED);
            state(PlayerConstants.PlayerState.PLAYING);
        }

        @Override
        public void cueVideo(@NonNull String videoId, float startSeconds) {
            video(videoId, startSeconds);
            state(PlayerConstants.PlayerState.VIDEO_CUED);
        }

        @Override
        public void play() {
            state(PlayerConstants.PlayerState.PLAYING);
        }

        @Override
        public void pause() {
            state(PlayerConstants.PlayerState.PAUSED);
        }

        @Override
        public void seekTo(float time) {
            if (released) {
                return;
            }
            for (YouTubePlayerListener listener : all()) {
                listener.onCurrentSecond(this, time);
            }
        }

        @Override
        public void setVolume(int volumePercent) {
        }

        @Override
        public boolean addListener(@NonNull YouTubePlayerListener listener) {
            return !playerListeners.contains(listener) && playerListeners.add(listener);
        }

        @Override
        public boolean removeListener(@NonNull YouTubePlayerListener listener) {
            return playerListeners.remove(listener);
        }
    }

    private final class UiController implements PlayerUiController {
        @Override
        public PlayerUiController showUi(boolean show) {
            return this;
        }

        @Override
        public PlayerUiController showVideoTitle(boolean show) {
            return this;
        }

        @Override
        public PlayerUiController showYouTubeButton(boolean show) {
            return this;
        }

        @Override
        public PlayerUiController showFullscreenButton(boolean show) {
            return this;
        }

        @Override
        public PlayerUiController setVideoTitle(String title) {
            return this;
        }
    }
}
