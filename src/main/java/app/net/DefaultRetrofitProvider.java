/*
 * Supplies the default Retrofit for the backend base URL, using the client from the default OkHttp
 * provider, fastjson conversion and RxJava 2 call adaptation. create rebuilds it when the shared
 * RequestConfig stops matching the one last seen.
 */
package app.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * <p>
 * 默认的Retrofit提供者
 */

public class DefaultRetrofitProvider implements RetrofitProvider {

    private Retrofit retrofit = null;

    private RequestConfig config = null;

    public DefaultRetrofitProvider() {
        config = RequestConfig.getInstance();
        buildRetrofit();
    }


    private void buildRetrofit() {
        // The client is captured at build time; if the OkHttp provider later rebuilds its client,
        // this Retrofit keeps the old one until it is rebuilt too.
        retrofit = new Retrofit.Builder().client(OkHttpProviders.getDefaultClient().create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://backend.example")
                .build();
    }

    @Override
    public Retrofit create() {
        RequestConfig target = RequestConfig.getInstance();
        if (!target.matches(config)) {
            config = target;
            buildRetrofit();
        }

        return retrofit;
    }
}
