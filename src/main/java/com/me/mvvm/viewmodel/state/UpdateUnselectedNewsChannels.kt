/*
 * Publishes the unchecked news channels by assigning them to the view model's
 * mNewsUnSelectedChannel value.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.viewmodel.room.entity.NewsChannelBean
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateUnselectedNewsChannels(viewModel: AppViewModel, unCheckedChannels: MutableList<NewsChannelBean>) {
    viewModel.mNewsUnSelectedChannel.value = unCheckedChannels
}
