package com.me.mvvm.viewmodel.state

import com.me.mvvm.app.network.getApiService
import com.me.mvvm.data.model.bean.SignResponse
import api.ApiResponse2

/**
 * Calls one fixed event endpoint for both sign-in and box opening.
 */
suspend fun signInOrOpenBoxRequest(type: Int): ApiResponse2<SignResponse> =
    getApiService().getSignOrOpenBox("https://ai2.example/v2/event/random")
