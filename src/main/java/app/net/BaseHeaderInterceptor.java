/*
 * Rewrites each outgoing OkHttp request with headers drawn from RequestConfig, the user session
 * and AuthHeaderBuilder. The base class fixes the intercept flow, and subclasses only choose the
 * header names. The API variant sends Authorization and index, and the legacy one sends auth and
 * in, with the same values. ApiClient installs the API variant, while the OkHttp providers install
 * the legacy one as a network interceptor.
 */
package app.net;

import java.io.IOException;

import app.network2.AuthHeaderBuilder;
import app.userprofile.UserSession;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>
 * 拦截器
 */

public abstract class BaseHeaderInterceptor implements Interceptor {

    /**
     * Shared RequestConfig, read on every request, so the headers reflect its fields at send time,
     * not at client build time.
     */
    protected RequestConfig config;

    public BaseHeaderInterceptor(RequestConfig config) {
        this.config = config;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // Non-IO exceptions from header building are wrapped because intercept may only throw
        // IOException as a checked type, so OkHttp reports them as a failed call.
        try {
            Request req = buildRequest(chain.request());
            return chain.proceed(req);
        } catch (Exception e) {
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException(e);
        }
    }

    protected abstract Request buildRequest(Request origin);


    /**
     * <p>
     * API通用拦截器
     */

    public static class ApiHeaderInterceptor extends BaseHeaderInterceptor {

        public ApiHeaderInterceptor(RequestConfig config) {
            super(config);
        }

        /**
         * header() replaces any same-named header already on the request. loginType is empty for
         * guests and 1 otherwise, and the auth, timestamp and count values are fetched again for
         * each request.
         */
        @Override
        protected Request buildRequest(Request origin) {
            // 重新Build一个Request
            Request newRequest = origin.newBuilder()
                    .header("Accept-Language", config.getLanguage())
                    .header("NETWORKSTATE", config.getNetworkType())
                    .header("User-Agent", config.getUserAgent())
                    .header("Cookie", config.getCookie())
                    .header("Market", RequestConfig.getMarket())
                    .header("AppId", config.getAppId())
                    .header("loginType", UserSession.getInstance().isGuest() ? "" : "1")
                    .header("Authorization", AuthHeaderBuilder.buildAuthHeader())
                    .header("ts", AuthHeaderBuilder.getTimestamp())
                    .header("index", AuthHeaderBuilder.getRequestCount())
                    .build();
            return newRequest;
        }
    }

    /**
     * 使用auth与in请求头的拦截器
     */
    public static class LegacyHeaderInterceptor extends BaseHeaderInterceptor {

        public LegacyHeaderInterceptor(RequestConfig config) {
            super(config);
        }

        /**
         * Same values as ApiHeaderInterceptor, sent under the names cookie, auth and in.
         */
        @Override
        protected Request buildRequest(Request origin) {
            // 重新Build一个Request
            Request newRequest = origin.newBuilder()
                    .header("Accept-Language", config.getLanguage())
                    .header("NETWORKSTATE", config.getNetworkType())
                    .header("User-Agent", config.getUserAgent())
                    .header("cookie", config.getCookie())
                    .header("Market", RequestConfig.getMarket())
                    .header("AppId", config.getAppId())
                    .header("loginType", UserSession.getInstance().isGuest() ? "" : "1")
                    .header("auth", AuthHeaderBuilder.buildAuthHeader())
                    .header("ts", AuthHeaderBuilder.getTimestamp())
                    .header("in", AuthHeaderBuilder.getRequestCount())
                    .build();
            return newRequest;
        }
    }


}
