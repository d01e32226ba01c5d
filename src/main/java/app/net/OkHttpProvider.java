/*
 * Source of a configured OkHttpClient; implementations may cache and rebuild it.
 */
package app.net;

import okhttp3.OkHttpClient;

/**
 * <p>
 * 用于提供OKhttpclient的接口
 */

public interface OkHttpProvider {
    OkHttpClient create();
}
