/*
 * Holds one process-wide Retrofit for the backend base URL, built on an OkHttp client with
 * 10-second timeouts, the API header interceptor and the shared SSL settings. getRetrofit first
 * refreshes the shared RequestConfig and rebuilds the Retrofit when matches reports a difference,
 * so a caller that kept an earlier Retrofit keeps the earlier client.
 */
package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import ssl.SslConfig;
import ssl.SslConfigs;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * <p>
 * 网络请求接口Api (服务器数据)
 */
public class ApiClient {
    /**
     * Lazy holder: the JVM creates INSTANCE on first access to this class, under its
     * class-initialization lock.
     */
    private static class SingletonHolder {
        private final static ApiClient INSTANCE = new ApiClient();

        static ApiClient getInstance() {
            return INSTANCE;
        }
    }

    private Retrofit retrofit = null;
    private boolean initialized = false;
    private RequestConfig config = RequestConfig.getInstance();

    private void initRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(new BaseHeaderInterceptor.ApiHeaderInterceptor(config));
        // This local shadows the config field; the interceptor on the line above has already
        // received the field.
        SslConfig config = SslConfigs.getConfig();
        builder.sslSocketFactory(config.sslSocketFactory, config.trustManager);
        retrofit = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://backend.example")
                .build();
    }

    public static ApiClient getInstance() {
        return SingletonHolder.getInstance();
    }

    public Retrofit getRetrofit() {
        RequestConfig target = RequestConfig.getInstance();
        target.refresh();
        if (!target.matches(config)) {
            config = target;
            initRetrofit();
        }

        return retrofit;
    }

    private ApiClient() {
        initRetrofit();
    }


}
