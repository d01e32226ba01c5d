package com.me.mvvm.viewmodel.state

import com.me.mvvm.app.network.getApiService
import com.me.mvvm.data.model.bean.SignResponse
import api.ApiResponse2

/**
 * Type 0 signs in; any other type opens the box.
 */
suspend fun signInOrOpenBoxRequest(type: Int): ApiResponse2<SignResponse> =
    getApiService().getSignOrOpenBox(if (type == 0) "https://ai2.example/v2/event/signin" else "https://ai2.example/v2/event/random")
