/*
 * Overrides the two BaseApi hooks that receive the OkHttp and Retrofit builders, and keeps one
 * shared NetworkApi behind a synchronized lazy instance. The interceptors run in the order they
 * are added: HeaderInterceptor, then NetErrorInterceptor, then logging at network level.
 */
package com.me.mvvm.app.network

import com.google.gson.GsonBuilder
import utils.LogUtils
import netcore.BaseApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 初始化Retrofit
 */
class NetworkApi : BaseApi() {

    companion object {
        val instance: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }

        private fun logMessage(msg: String) = LogUtils.debug("MVVM Retrofit:$msg")

    }

    override fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> NetworkApi.logMessage(message) })
        //设置 Debug Log 模式
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        // 不在日志中输出凭据
        logging.redactHeader("Authorization")
        logging.redactHeader("Cookie")
        // OkHttp进行添加拦截器loggingInterceptor
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(NetErrorInterceptor())
        // As a network interceptor, logging sees the request after HeaderInterceptor has added its
        // headers. It logs full bodies but masks Authorization and Cookie. The synthetic error
        // replies made further out never reach it.
        builder.addNetworkInterceptor(logging)
        //超时设置
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        // Reads and writes may each stall for up to 10 seconds, while connecting may take up to
        // 15.
        builder.readTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(10L, TimeUnit.SECONDS)

        return builder
    }

    override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }

}
