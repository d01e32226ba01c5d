/*
 * Success callback for the channel info request: for news it publishes the fetched list to
 * mNewsChannelInfo and seeds the local news channel table.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.viewmodel.room.NorvanoDatabase
import com.me.mvvm.viewmodel.room.entity.NewsChannelBean
import kotlinx.coroutines.launch

class ChannelInfoSuccess(private val channelType: Int, private val viewModel: AppViewModel) :
    (List<NewsChannelBean>) -> Unit {
    override fun invoke(list: List<NewsChannelBean>) {
        // Only the news type changes anything here; any other type leaves state untouched.
        if (channelType == ArticleType.News.type) {
            viewModel.mNewsChannelInfo.value = list
            val newsChannelDao = NorvanoDatabase.getInstance().newsChannelDao()
            // The count of rows stored as checked decides whether seeding happens, so existing
            // user selections are never overwritten.
            newsChannelDao
                .countChecked(true).let {
                    // Nothing stored as checked yet: store all channels as checked
                    if (it == 0) {
                        // Flags are set and rows inserted inside the view model's ioThread
                        // coroutine, so this call returns before the write finishes.
                        viewModel.ioThread.launch{
                            for (item in list){
                                item.checkStatus = true
                            }
                            newsChannelDao.insertAll(list)
                        }
                    }
                }
        } else if (channelType == ArticleType.Video.type) {
        }
    }
}
