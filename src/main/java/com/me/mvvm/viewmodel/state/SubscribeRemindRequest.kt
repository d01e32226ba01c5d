/*
 * Sends the reminder subscription parameters to the API service unchanged.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.app.network.getApiService
import api.ApiResponse2

suspend fun subscribeRemindRequest(param: MutableMap<Any, Any>): ApiResponse2<Any> =
    getApiService().signRemind(param)
