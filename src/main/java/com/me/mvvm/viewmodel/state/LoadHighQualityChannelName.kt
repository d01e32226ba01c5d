/*
 * Looks up a channel name by id in the video or news table, chosen by article type, and assigns it
 * to mHighQualityChannelName.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.viewmodel.room.NorvanoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadHighQualityChannelName(
    articleType: Int,
    channelId: Int,
    viewModel: AppViewModel
) {
    // Any type other than video, news included, reads the news channel table.
    if (articleType == ArticleType.Video.type) {
        NorvanoDatabase.getInstance().videoChannelDao().getChannelNameById(channelId).let {
            // The assignment runs in a Main-dispatcher coroutine so the view model field is
            // written on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                viewModel.mHighQualityChannelName.value = it
            }
        }
    } else {
        NorvanoDatabase.getInstance().newsChannelDao().getChannelNameById(channelId).let {
            GlobalScope.launch(Dispatchers.Main) {
                viewModel.mHighQualityChannelName.value = it
            }
        }
    }
}
