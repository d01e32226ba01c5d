package netcore

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds Retrofit services; subclasses add their interceptors, timeouts and converters.
 */
abstract class BaseApi {

    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        val client = configureClient(OkHttpClient.Builder()).build()
        val retrofit = configureRetrofit(Retrofit.Builder().baseUrl(baseUrl).client(client)).build()
        return retrofit.create(serviceClass)
    }

    abstract fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder
}
