/*
 * Wraps a server reply of code, message and data, treating code 0 as success for the ApiResponse2
 * base.
 */
package com.me.mvvm.data.model.bean

import api.ApiResponse2

/**
 * 网络请求返回数据
 */
data class ApiResponse<T>(val code :Int,val message:String,val data:T) : ApiResponse2<T>() {
    override fun isSuccess(): Boolean {
        return code==0
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return message.toString()
    }

    override fun getResponseData(): T {
       return data
    }
}
