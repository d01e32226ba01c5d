/*
 * Sends a batch of content exposure records to the API service and returns its wrapped response.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.app.network.getApiService
import com.me.mvvm.data.model.bean.ReportContentData
import api.ApiResponse2

suspend fun newsContentExposureRequest(exposureList: MutableList<ReportContentData>): ApiResponse2<Any> =
    getApiService().newsContentExposure(exposureList)
