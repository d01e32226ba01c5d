/*
 * Suspends while the API service fetches the channel list for the given channel type.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.app.network.getApiService
import com.me.mvvm.viewmodel.room.entity.NewsChannelBean
import api.ApiResponse2

suspend fun channelInfoRequest(channelType: Int): ApiResponse2<List<NewsChannelBean>> {
    return getApiService().getChannelInfo(channelType)
}
