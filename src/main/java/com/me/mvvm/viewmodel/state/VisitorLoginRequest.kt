/*
 * Requests a visitor login from the API service and returns its wrapped AdPicResponseBean.
 */
package com.me.mvvm.viewmodel.state

import com.me.common.bean.AdPicResponseBean
import com.me.mvvm.app.network.getApiService
import api.ApiResponse2

suspend fun visitorLoginRequest(): ApiResponse2<AdPicResponseBean> = getApiService().visitorLogin()
