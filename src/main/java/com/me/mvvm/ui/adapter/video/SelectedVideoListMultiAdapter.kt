/*
 * Multi-type adapter for the selected-video list that registers two item providers and passes the
 * list provider's start, end and play-record events on to its own lambda fields. The forwarding
 * lambdas read those fields each time they run, so a screen can install handlers through the
 * setters at any point after construction. getItemType picks the provider for each row from its
 * position.
 */
package com.me.mvvm.ui.adapter.video

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.me.mvvm.data.model.bean.SelectedVideoBeanItem
import com.me.mvvm.ui.adapter.base.NorvanoVideoBaseProviderMultiAdapter

class SelectedVideoListMultiAdapter(lifecycleOwner: LifecycleOwner) : NorvanoVideoBaseProviderMultiAdapter() {

    /**
     * The providers received the constructor value directly; this field only keeps a reference.
     */
    var mLifecycleOwner = lifecycleOwner

    var videoStartAction: (position: Int) -> Unit = {}

    var videoPlayRecordAction: (videoId: Int) -> Unit = {}

    var videoEndPlayNextAction: (itemView: View, position: Int) -> Unit = { _, _ -> }


    init {
        addItemProvider(SelectedVideoItemProvider())
        addItemProvider(SelectedVideoListProvider(lifecycleOwner))
    }

    /**
     * Fields are declared above init, so they already exist when init calls this override.
     */
    override fun addItemProvider(provider: BaseItemProvider<SelectedVideoBeanItem>) {
        super.addItemProvider(provider)
        if (provider is SelectedVideoListProvider) {
            // The lambda reads this.videoStartAction when it is invoked, not when it is
            // registered, so a later setVideoStart call still takes effect.
            provider.setVideoStart { position ->
                this.videoStartAction.invoke(position)
            }
            provider.setVideoEndPlayNext { itemView: View, position: Int ->
                this.videoEndPlayNextAction.invoke(itemView, position)
            }
            provider.setVideoPlayRecordClick { videoId: Int ->
                this.videoPlayRecordAction.invoke(videoId)
            }
        }

    }

    override fun getItemType(data: List<SelectedVideoBeanItem>, position: Int): Int {
        return when {
            // True only for negative positions; for example, position -1 with an empty list gives
            // 0 > -1, so ITEM_EMPTY. Every position of 0 or more gives ITEM_VIDEO.
            data.size > position && position < 0 -> ITEM_EMPTY
            else -> ITEM_VIDEO
        }
    }


    fun setVideoEndPlayNext(inputVideoEndPlayNext: (itemView: View, position: Int) -> Unit) {
        videoEndPlayNextAction = inputVideoEndPlayNext
    }

    fun setVideoStart(inputVideoStart: (position: Int) -> Unit) {
        videoStartAction = inputVideoStart
    }

    fun setVideoPlayRecordClick(inputVideoPlay: (videoId: Int) -> Unit) {
        videoPlayRecordAction = inputVideoPlay
    }


    /**
     * ITEM_VIDEO equals SelectedVideoListProvider's itemViewType of 1, which is how video rows
     * reach that provider.
     */
    companion object {
        const val ITEM_AD = 0
        const val ITEM_VIDEO = 1
        const val ITEM_EMPTY = -1
    }
}
