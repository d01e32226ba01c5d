/*
 * Process-wide relay that hands a selected news item to one registered listener; a new listener
 * replaces the old one, and dispatching with none set does nothing.
 */
package newsshare;

import com.me.common.entity.NewsEntity;

public class NewsDispatcher {

    private static NewsDispatcher instance;
    private NewsListener listener;

    public interface NewsListener {
        void onNewsSelected(NewsEntity news);
    }

    private NewsDispatcher() {
    }

    public static NewsDispatcher getInstance() {
        // Lazily created; the class lock makes concurrent first calls share one instance.
        if (instance == null) {
            synchronized (NewsDispatcher.class) {
                if (instance == null) {
                    instance = new NewsDispatcher();
                }
            }
        }
        return instance;
    }

    public void dispatchNews(NewsEntity news) {
        if (listener != null) {
            listener.onNewsSelected(news);
        }
    }

    public void setListener(NewsListener listener) {
        this.listener = listener;
    }
}
