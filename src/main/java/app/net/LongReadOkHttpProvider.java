/*
 * Supplies an OkHttp client for slow responses, with a 32-second read timeout and 3-second connect
 * and write timeouts, plus the legacy header interceptor and the shared SSL settings. create
 * returns the cached client and rebuilds it only when the shared RequestConfig no longer matches
 * the one last seen.
 */
package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import ssl.SslConfig;
import ssl.SslConfigs;

/**
 * <p>
 * 长时间的OkHttpClient Provider
 */

public class LongReadOkHttpProvider implements OkHttpProvider {
    private OkHttpClient client = null;

    private RequestConfig config = null;

    public LongReadOkHttpProvider() {
        config = RequestConfig.getInstance();
        buildClient();
    }

    @SuppressWarnings("ConstantConditions")
    private void buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(3, TimeUnit.SECONDS);
        builder.readTimeout(32, TimeUnit.SECONDS);
        builder.writeTimeout(3, TimeUnit.SECONDS);
        // As a network interceptor it runs after OkHttp adds its own headers, so its values
        // replace same-named ones, and it runs again for each redirect.
        builder.addNetworkInterceptor(new BaseHeaderInterceptor.LegacyHeaderInterceptor(config));
        SslConfig config = SslConfigs.getConfig();
        builder.sslSocketFactory(config.sslSocketFactory, config.trustManager);
        this.client = builder.build();
    }

    @Override
    public OkHttpClient create() {
        RequestConfig target = RequestConfig.getInstance();
        if (!target.matches(config)) {
            config = target;
            buildClient();
        }
        return client;
    }
}
