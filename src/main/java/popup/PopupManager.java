package popup;

import java.util.ArrayList;
import java.util.List;

import com.norvano.video.view.NorvanoView;

/**
 * Tracks the video views on screen: back leaves a full-screen video first, and videos pause when
 * their page is hidden. currentTag names the video that played last.
 */
public class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();
    private static String currentTag;

    private final List<NorvanoView> views = new ArrayList<>();

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    public void register(NorvanoView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    public void unregister(NorvanoView view) {
        views.remove(view);
    }

    /** Leaves full screen when a video shows it; true when back was used up that way. */
    public boolean handleBackPressed() {
        for (NorvanoView view : views) {
            if (view.getScreenStatus() == 1) {
                view.exitFullScreenForBackPressed();
                return true;
            }
        }
        return false;
    }

    /** Pauses the videos when their page is hidden. */
    public void onVisibilityChanged(boolean visible) {
        if (!visible) {
            for (NorvanoView view : views) {
                view.stop();
            }
        }
    }

    public void clear() {
        views.clear();
    }

    public void release() {
        views.clear();
        currentTag = null;
    }
}
