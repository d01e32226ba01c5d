package analytics;

import android.util.Log;

/**
 * The app's screen and event hits. No analytics SDK is wired in this build, so every hit is
 * written to the log under the tag "AnalyticsTracker". The other method names are the forms the
 * callers use for the same two hits.
 */
public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /** An event with category, action and label; empty parts are left out of the log line. */
    public void trackEvent(String category, String action, String label) {
        StringBuilder hit = new StringBuilder("event");
        for (String part : new String[]{category, action, label}) {
            if (part != null && !part.isEmpty()) {
                hit.append(" | ").append(part);
            }
        }
        Log.i(TAG, hit.toString());
    }

    /** An event known by its name alone. */
    public void trackEvent(String name) {
        trackEvent("", "", name);
    }

    /** A screen or page view. */
    public void trackScreen(String screenName) {
        Log.i(TAG, "screen | " + screenName);
    }

    public void logEvent(String category, String action, String label) { trackEvent(category, action, label); }
    public void logPageEvent(String category, String action, String label) { trackEvent(category, action, label); }
    public void trackPageEvent(String category, String action, String label) { trackEvent(category, action, label); }
    public void sendEvent(String category, String action, String label) { trackEvent(category, action, label); }
    public void onEvent(String category, String action, String label) { trackEvent(category, action, label); }
    public void track(String category, String action, String label) { trackEvent(category, action, label); }
    public void logEventWithParam(String name, String param, String value) { trackEvent(name, param, value); }

    public void logEvent(String name) { trackEvent(name); }
    public void logSimpleEvent(String name) { trackEvent(name); }
    public void trackAction(String name) { trackEvent(name); }

    public void trackPage(String pageName) { trackScreen(pageName); }
    public void logScreen(String screenName) { trackScreen(screenName); }
    public void pageStart(String pageName) { trackScreen(pageName); }
}
