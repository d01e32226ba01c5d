/*
 * Shared single instance, created on the first getInstance call, that holds a list of
 * HumorListener callbacks which notifyListeners invokes in list order.
 */
package app.util;

import com.me.topnews.bean.HumorEntity;

import java.util.ArrayList;

public class HumorManager {
    public static HumorManager instance;

    public void onLoadFinished(boolean success, int page) {

    }

    public void onPageChanged(boolean success, int postId, int newCount) {

    }

    public void onRefresh() {

    }

    public void onHumorChanged(HumorEntity humorEntity) {

    }

    public static HumorManager getInstance() {
        if (instance == null) {
            instance = new HumorManager();
        }

        return instance;
    }


    public interface HumorListener {
        void onChanged();
    }

    private ArrayList<HumorListener> listeners;

    /**
     * Empties the list but keeps it, and does nothing when the list was never created.
     */
    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    public void notifyListeners() {
        // A null list and null entries are skipped, so notifying with no listeners does nothing.
        if (listeners != null && listeners.size() > 0) {
            for (HumorListener listener : listeners) {
                if (listener != null) {
                    listener.onChanged();
                }
            }
        }

    }

}
