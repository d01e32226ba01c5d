// Stand-in for the JiaoZi video player fork (fm.jiecao.jcvideoplayer_lib), which no registry here
// serves. Written from the project's callers. A player is a renderer: this one decodes nothing;
// it keeps the url it was set up with, moves through the player states on its calls and on a tap
// of its start button, and reports each step to the buried-point listener.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_LAYOUT_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    public static final int ON_CLICK_START_ICON = 0;
    public static final int ON_CLICK_START_ERROR = 1;
    public static final int ON_CLICK_START_AUTO_COMPLETE = 2;
    public static final int ON_CLICK_PAUSE = 3;
    public static final int ON_CLICK_RESUME = 4;
    public static final int ON_AUTO_COMPLETE = 6;
    public static final int ON_ENTER_FULLSCREEN = 7;
    public static final int ON_QUIT_FULLSCREEN = 8;

    static JCBuriedPointStandard buriedPoint;
    /** The player currently shown full screen, if any; backPress leaves full screen. */
    static JCVideoPlayer fullscreenPlayer;

    public int currentState = -1;
    public int currentScreen = SCREEN_LAYOUT_NORMAL;
    public String url = "";
    public Object[] objects;
    public ImageView startButton;
    protected Activity activity;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Leaves full screen if a player is in it; true when it did. */
    public static boolean backPress() {
        if (fullscreenPlayer != null) {
            JCVideoPlayer player = fullscreenPlayer;
            fullscreenPlayer = null;
            player.currentScreen = SCREEN_LAYOUT_NORMAL;
            player.onEvent(ON_QUIT_FULLSCREEN);
            return true;
        }
        return false;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Takes the url and screen; objects[0], when given, is the title. False for the same url. */
    public boolean setUp(String url, int screen, Object... objects) {
        if (this.url != null && this.url.equals(url) && currentState != -1 && currentState != CURRENT_STATE_NORMAL) {
            return false;
        }
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Forgets the title and extra objects given to setUp. */
    public void setObjectNUll() {
        objects = null;
    }

    public void setUiWitStateAndScreen(int state) {
        currentState = state;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPARING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Starts playback of the url set up: preparing, then playing. */
    public void startPlayLocic() {
        onEvent(ON_CLICK_START_ICON);
        setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
        setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
    }

    public void pause() {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PREPARING
                || currentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            onEvent(ON_CLICK_PAUSE);
            setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
        }
    }

    /** Playback reached its end. */
    public void onAutoCompletion() {
        onEvent(ON_AUTO_COMPLETE);
        setUiWitStateAndScreen(CURRENT_STATE_AUTO_COMPLETE);
    }

    public void release() {
        if (fullscreenPlayer == this) {
            fullscreenPlayer = null;
        }
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    public void startWindowFullscreen() {
        fullscreenPlayer = this;
        currentScreen = SCREEN_WINDOW_FULLSCREEN;
        onEvent(ON_ENTER_FULLSCREEN);
    }

    @Override
    public void onClick(View v) {
        if (v != startButton) {
            return;
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        switch (currentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
            case CURRENT_STATE_AUTO_COMPLETE:
                startPlayLocic();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PREPARING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                pause();
                break;
            case CURRENT_STATE_PAUSE:
                onEvent(ON_CLICK_RESUME);
                setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    protected void onEvent(int type) {
        if (buriedPoint != null) {
            String title = objects != null && objects.length > 0 && objects[0] != null ? objects[0].toString() : null;
            buriedPoint.onEvent(type, url, currentScreen, title);
        }
    }
}
