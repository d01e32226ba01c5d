/*
 * Turns a non-2xx reply, or any Throwable from the rest of the chain, into a synthetic 200 reply
 * whose body is ErrorBean JSON. Successful replies pass through unchanged.
 */
package com.me.mvvm.app.network

import utils.JsonUtils
import netcore.ErrorBean
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 全局统一处理错误码拦截，接口异常统一
 */
class NetErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        try {
            response = chain.proceed(chain.request())
            // isSuccessful means a code from 200 to 299. The reply is closed before the throw,
            // which lands in the catch below.
            if (!response.isSuccessful) {
                //在请求接口返回code不是200的，在这里统一处理
                response.close()
                throw RuntimeException("server: " + response.message())
            }
        } catch (e: Throwable) {

            e.printStackTrace()

            val errorBean = ErrorBean(1100, "Net error, Retry !")

            val body =ResponseBody.create(null, JsonUtils.toJson(errorBean))

            return Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .message(errorBean.message)
                .body(body)
                .code(200)
                .build()
        }
        return response
    }

}
