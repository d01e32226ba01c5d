/*
 * Exposes one ApiService, built on first access, to Kotlin and to Java through apiServiceInstance.
 */
@file:JvmName("NetworkApiKt")

package com.me.mvvm.app.network

@get:JvmName("apiServiceInstance")
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.instance.createService(ApiService::class.java, "https://ai.newsapp.example")
}

fun getApiService(): ApiService = apiService
