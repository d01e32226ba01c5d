// Stand-in for a fork of the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer),
// which no registry here serves. Written from the project's callers. A player is a renderer: this
// view plays nothing; it shows a cover image and an optional title, becomes ready for each
// listener given to initialize, and reports the states its calls lead to.
package com.pierfrancescosoffritti.youtubeplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerWebView extends FrameLayout {
    public static final int STATE_UNSTARTED = -1;
    public static final int STATE_ENDED = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_VIDEO_CUED = 5;

    /** Asked to fill the cover image, e.g. with an image loader. */
    public interface ImageLoadingListener {
        void startShow(ImageView image);
    }

    /** Whether the player is in full screen; the callers also set it themselves. */
    public boolean isFullScreen;

    private final ImageView coverImage;
    private final TextView titleView;
    private final List<AbstractYouTubeListener> listeners = new ArrayList<>();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private Context hostContext;
    private View.OnClickListener onFullActivityListener;
    private boolean normalFullScreenState;
    private int windowWidth;
    private int windowHeight;
    private String videoId;
    private float second;
    private int state = STATE_UNSTARTED;
    private boolean released;

    public YouTubePlayerWebView(Context context) {
        this(context, null);
    }

    public YouTubePlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Adds the listener; it gets onReady once the view can take calls. */
    public void initialize(final AbstractYouTubeListener listener, boolean handleNetworkEvents) {
        if (listener == null) {
            return;
        }
        released = false;
        listeners.add(listener);
        post(new Runnable() {
            @Override
            public void run() {
                if (!released && listeners.contains(listener)) {
                    listener.onReady();
                }
            }
        });
    }

    public void clearinitializeListener() {
        listeners.clear();
    }

    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        second = startSeconds;
        report(STATE_VIDEO_CUED);
        for (AbstractYouTubeListener listener : new ArrayList<>(listeners)) {
            listener.onCurrentSecond(startSeconds);
        }
        playVideo();
    }

    public void playVideo() {
        if (videoId != null) {
            coverImage.setVisibility(View.INVISIBLE);
            report(STATE_PLAYING);
        }
    }

    public void pauseVideo() {
        if (state == STATE_PLAYING) {
            report(STATE_PAUSED);
        }
    }

    public float getCurrentSecond() {
        return second;
    }

    private void report(int newState) {
        if (released || state == newState) {
            return;
        }
        state = newState;
        for (AbstractYouTubeListener listener : new ArrayList<>(listeners)) {
            listener.onStateChange(newState);
        }
    }

    /** Stops the player; listeners get nothing more until the next initialize. */
    public void release() {
        released = true;
        listeners.clear();
        videoId = null;
        state = STATE_UNSTARTED;
        coverImage.setVisibility(View.VISIBLE);
    }

    public void addImageLoadingListener(ImageLoadingListener listener) {
        if (listener != null) {
            listener.startShow(coverImage);
        }
    }

    public void setTitleShow(boolean show) {
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        if (listener != null && !fullScreenListeners.contains(listener)) {
            fullScreenListeners.add(listener);
        }
    }

    public void clearFullScreenListener() {
        fullScreenListeners.clear();
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /** Enters full screen; a full-screen activity listener, when set, is told instead. */
    public void enterFullScreen() {
        if (isFullScreen) {
            return;
        }
        if (onFullActivityListener != null) {
            onFullActivityListener.onClick(this);
            return;
        }
        isFullScreen = true;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerEnterFullScreen();
        }
    }

    public void exitFullScreen() {
        if (!isFullScreen) {
            return;
        }
        if (onFullActivityListener != null) {
            onFullActivityListener.onClick(this);
            return;
        }
        isFullScreen = false;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerExitFullScreen();
        }
    }

    public void toggleFullScreen() {
        if (isFullScreen) {
            exitFullScreen();
        } else {
            enterFullScreen();
        }
    }

    /** The activity hosting the player now. */
    public void setContext(Context context) {
        hostContext = context;
    }

    public Context getHostContext() {
        return hostContext;
    }

    /** Set while a full-screen activity holds the player: it handles the full-screen button. */
    public void setonFullActivityListener(View.OnClickListener listener) {
        onFullActivityListener = listener;
    }

    /** Whether the full-screen button shows the normal-size state. */
    public void setNormalFullScreenState(boolean normal) {
        normalFullScreenState = normal;
    }

    public boolean isNormalFullScreenState() {
        return normalFullScreenState;
    }

    /** The window size the player fills in full screen. */
    public void setWindowFrame(int width, int height) {
        windowWidth = width;
        windowHeight = height;
    }

    public int getWindowWidth() {
        return windowWidth;
    }

    public int getWindowHeight() {
        return windowHeight;
    }
}
