/*
 * Suspends while the API service fetches hot search words, passing count through unchanged.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.app.network.getApiService
import com.me.mvvm.data.model.bean.SearchHotResponse
import api.ApiResponse2

suspend fun hotWordRequest(count: Int): ApiResponse2<SearchHotResponse> {
    return getApiService().getHotWord(count)
}
