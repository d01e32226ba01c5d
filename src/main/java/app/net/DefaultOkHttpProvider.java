/*
 * Supplies the short-timeout OkHttp client (3 s connect, 4 s read, 6 s write) with the legacy
 * header interceptor and the shared SSL settings. create returns the cached client and rebuilds it
 * only when the shared RequestConfig no longer matches the one last seen.
 */
package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import ssl.SslConfig;
import ssl.SslConfigs;

/**
 * <p>
 * 默认的OkHttpClient Provider
 */

public class DefaultOkHttpProvider implements OkHttpProvider {

    private OkHttpClient client = null;

    private RequestConfig config = null;

    public DefaultOkHttpProvider() {
        config = RequestConfig.getInstance();
        buildClient();
    }

    @SuppressWarnings("ConstantConditions")
    private void buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(3, TimeUnit.SECONDS);
        builder.readTimeout(4, TimeUnit.SECONDS);
        builder.writeTimeout(6, TimeUnit.SECONDS);
        builder.addNetworkInterceptor(new BaseHeaderInterceptor.LegacyHeaderInterceptor(config));
        SslConfig config = SslConfigs.getConfig();
        builder.sslSocketFactory(config.sslSocketFactory, config.trustManager);
        this.client = builder.build();
    }

    @Override
    public OkHttpClient create() {
        RequestConfig target = RequestConfig.getInstance();
        // Until RequestConfig.refresh first runs, its market field is null, so matches returns
        // false and each call here rebuilds the client.
        if (!target.matches(config)) {
            config = target;
            buildClient();
        }
        return client;
    }
}
