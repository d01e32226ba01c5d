/*
 * Supplies loopj HTTP clients and the header sets that requests use. getClient returns one shared
 * async client on the main thread and a fresh sync client on other threads. The two header
 * builders read their values from RequestConfig at call time.
 */
package com.me.common.util;

import android.content.Context;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;
import app.net.RequestConfig;

public class HttpClientHelper {
    private static AsyncHttpClient client;

    /**
     * Synchronized on the class, so the shared client is created only once. The timeout is reset
     * to 100000 ms on every main-thread call.
     */
    public synchronized static AsyncHttpClient getClient() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (client == null) {
                client = new AsyncHttpClient(false, 80, 443);
            }
            client.setTimeout(100000);
            return client;
        } else {
            // Looper.prepare is called only when the thread has no Looper, since it throws if
            // called a second time on the same thread.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            AsyncHttpClient asyncHttpClient = new SyncHttpClient(false, 80, 443);
            asyncHttpClient.setTimeout(100000);
            return asyncHttpClient;
        }

    }

    public static Header[] getCommonHeaders(Context context) {
        Header[] headers = new Header[6];
        RequestConfig requestConfig = RequestConfig.getInstance();
        headers[0] = new BasicHeader("Accept-Language", requestConfig.getLanguage());
        headers[1] = new BasicHeader("NETWORKSTATE", requestConfig.getNetworkType());
        headers[2] = new BasicHeader("User-Agent", requestConfig.getUserAgent());
        headers[3] = new BasicHeader("Cookie", requestConfig.getCookie());
        headers[4] = new BasicHeader("Market", RequestConfig.getMarket());
        headers[5] = new BasicHeader("AppId", "1");
        return headers;
    }

    public static Header[] getAuthHeaders(String auth) {
        Header[] headers = new Header[3];
        RequestConfig requestConfig = RequestConfig.getInstance();
        // auth is appended as given, so callers must pass the already encoded credential.
        headers[0] = new BasicHeader("Authorization", "Basic " + auth);
        headers[1] = new BasicHeader("User-Agent", requestConfig.getUserAgent());
        headers[2] = new BasicHeader("Cookie", requestConfig.getCookie());
        return headers;
    }
}
