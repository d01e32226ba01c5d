/*
 * Lazily creates and caches one Retrofit provider per timeout profile, default and long-read. The
 * getters are synchronized, so concurrent first calls produce one instance, which every later call
 * returns.
 */
package app.net;

/**
 * <p>
 * Retrofit提供者的聚合了类
 */

public class RetrofitProviders {
    private static RetrofitProvider defaultInstance;
    private static RetrofitProvider longReadInstance;

    public static synchronized RetrofitProvider getDefaultRetrofit() {
        if (defaultInstance == null) {
            defaultInstance = new DefaultRetrofitProvider();
        }
        return defaultInstance;
    }

    public static synchronized RetrofitProvider getLongReadRetrofit() {
        if (longReadInstance == null) {
            longReadInstance = new LongReadRetrofitProvider();
        }
        return longReadInstance;
    }
}
