package mainevent;

import java.util.ArrayList;
import java.util.List;

import com.me.common.entity.MainEventBean;

/**
 * Keeps the campaigns the server sent at start-up; the first one is the main event shown on the
 * home screen.
 */
public class MainEventManager {
    private static final MainEventManager INSTANCE = new MainEventManager();

    private final List<MainEventBean> events = new ArrayList<>();

    public static MainEventManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setEvents(List<MainEventBean> newEvents) {
        events.clear();
        events.addAll(newEvents);
    }

    public synchronized void clearEvents() {
        events.clear();
    }

    /** The first campaign, or null when there is none. */
    public synchronized MainEventBean getMainEvent() {
        return events.isEmpty() ? null : events.get(0);
    }

    public MainEventBean getMainEventBean() {
        return getMainEvent();
    }

    /** The main campaign's link, or null when there is none. */
    public String getLinkUrl() {
        MainEventBean event = getMainEvent();
        return event == null ? null : event.getDeepLink();
    }
}
