/*
 * Supplies the long-read Retrofit for the backend base URL on top of the long-read OkHttp client,
 * with fastjson conversion and RxJava 2 call adaptation. create rebuilds it when the shared
 * RequestConfig stops matching.
 */
package app.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * <p>
 * 返回长时间实例
 */

public class LongReadRetrofitProvider implements RetrofitProvider {

    private Retrofit retrofit = null;

    private RequestConfig config = null;

    public LongReadRetrofitProvider() {
        config = RequestConfig.getInstance();
        buildRetrofit();
    }


    private void buildRetrofit() {
        retrofit = new Retrofit.Builder().client(OkHttpProviders.getLongReadClient().create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://backend.example")
                .build();
    }

    @Override
    public Retrofit create() {
        RequestConfig target = RequestConfig.getInstance();
        // A rebuild also calls the OkHttp provider's create, which may rebuild its client for the
        // same configuration change.
        if (!target.matches(config)) {
            config = target;
            buildRetrofit();
        }

        return retrofit;
    }
}
