/*
 * Publishes the checked news channels by assigning them to the view model's mNewsSelectedChannel
 * value.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.viewmodel.room.entity.NewsChannelBean
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateSelectedNewsChannels(viewModel: AppViewModel, checkedChannels: MutableList<NewsChannelBean>) {
    viewModel.mNewsSelectedChannel.value = checkedChannels
}
