/*
 * Hands out one lazily created provider per timeout profile, default and long-read. Both getters
 * are synchronized, so concurrent first calls still create a single instance.
 */
package app.net;

public class OkHttpProviders {
    private static DefaultOkHttpProvider defaultInstance;
    private static LongReadOkHttpProvider longReadInstance;

    public static synchronized OkHttpProvider getDefaultClient() {
        if (defaultInstance == null) {
            defaultInstance = new DefaultOkHttpProvider();
        }
        return defaultInstance;
    }

    public static synchronized OkHttpProvider getLongReadClient() {
        if (longReadInstance == null) {
            longReadInstance = new LongReadOkHttpProvider();
        }
        return longReadInstance;
    }
}
