/*
 * Stamps each outgoing request with language, network type, user agent, cookie, market, app id,
 * login type, authorization, a timestamp and a request counter, then passes it on. NetworkApi
 * registers it first, so NetErrorInterceptor runs inside its chain.proceed. Its own catch
 * therefore mainly covers failures while the headers are built.
 */
package com.me.mvvm.app.network

import app.userprofile.UserSession
import com.me.common.app.App
import com.me.common.util.NetworkHelper
import com.me.mvvm.app.util.HeadUtils
import utils.JsonUtils
import netcore.ErrorBean
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import language.LanguageHelper
import java.io.IOException

/**
 * `拦截器(去添加动态参数至请求头、去发请求、去获取响应)`
 * 加载前拦截器，用于添加头部消息。
 */
class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = try {
        val builder = chain.request().newBuilder()
        // header() replaces any same-named header the request already carries instead of adding a
        // second one.
        builder.header("Accept-Language", LanguageHelper.acceptLanguage())

        builder.header("NETWORKSTATE", NetworkHelper.getCurrentNetType(App.context))

        builder.header("User-Agent", HeadUtils.getInstance().getUserAgent())

        builder.header("Cookie", HeadUtils.getInstance().buildUserCookie())

        builder.header("Market", "Google_Play")

        builder.header("AppId", HeadUtils.getInstance().getApiVersion())

        // Guests send an empty loginType and signed-in users send "1".
        builder.header("loginType", if (UserSession.getInstance().isGuest) "" else "1")

        builder.header("Authorization", HeadUtils.getInstance().buildAuthHeader())

        builder.header("ts", HeadUtils.getInstance().getLastRequestTime().toString())

        builder.header("index", HeadUtils.getInstance().getRequestCount().toString())

        chain.proceed(builder.build())
    } catch (e: Exception) {

        e.printStackTrace()

        val errorBean = ErrorBean(1100, "Net error, Retry !")

        // Status 200 makes Retrofit treat this synthetic reply as a success and run the Gson
        // converter on the ErrorBean JSON.
        Response.Builder().body(ResponseBody.create(null, JsonUtils.toJson(errorBean)))
            .code(200)
            .message(errorBean.message)
            .protocol(Protocol.HTTP_2)
            .request(chain.request())
            .build()
    }
}
