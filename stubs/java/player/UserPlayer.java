// Stand-in for the user-controlled player of the ycj VideoPlayModule (no registry here serves that
// library), under the name the project's code uses. A player is a renderer: this one decodes
// nothing. It shows the view's preview image and keeps the playback state a real player would
// report: play, pause, seek, a position that runs with the clock while playing, and the end of a
// placeholder clip of DURATION_MS.
package player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;
import listener.PlayerListener;

public class UserPlayer {

    /** Length of the placeholder clip every source plays as. */
    public static final long DURATION_MS = 10_000;
    private static final long TICK_MS = 1_000;

    private final VideoPlayerView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PlayerListener> listeners = new ArrayList<>();
    private String dataSource;
    private Object tag;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private long position;
    private long startedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            long now = getCurrentPosition();
            if (now >= DURATION_MS) {
                position = DURATION_MS;
                playing = false;
                for (PlayerListener l : new ArrayList<>(listeners)) {
                    l.onCompletion();
                }
                return;
            }
            for (PlayerListener l : new ArrayList<>(listeners)) {
                l.onPlaying(now);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    UserPlayer(VideoPlayerView view) {
        this.view = view;
    }

    public VideoPlayerView getVideoPlayerView() {
        return view;
    }

    public void setDataSource(String url) {
        this.dataSource = url;
        this.prepared = false;
        this.position = 0;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void addListener(PlayerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void play() {
        if (released || dataSource == null || playing) {
            return;
        }
        if (position >= DURATION_MS) {
            position = 0;
        }
        for (PlayerListener l : new ArrayList<>(listeners)) {
            l.onPlayWhenReadyChanged(true);
        }
        if (!prepared) {
            prepared = true;
            for (PlayerListener l : new ArrayList<>(listeners)) {
                l.onPrepared();
            }
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    public void pause() {
        if (released) {
            return;
        }
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(tick);
        }
        for (PlayerListener l : new ArrayList<>(listeners)) {
            l.onPlayWhenReadyChanged(false);
        }
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, Math.min(positionMs, DURATION_MS));
        startedAt = SystemClock.uptimeMillis();
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        long now = SystemClock.uptimeMillis();
        position = Math.min(DURATION_MS, position + (now - startedAt));
        startedAt = now;
        return position;
    }

    public long getDuration() {
        return DURATION_MS;
    }

    public void release() {
        playing = false;
        released = true;
        handler.removeCallbacks(tick);
        listeners.clear();
    }
}
