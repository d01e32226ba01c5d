/*
 * Binds video feed items in one of two layouts picked by layoutMode: item_video_home for mode 2,
 * item_main_video_list otherwise. On each bind, convert fills the binding and then calls
 * bindVideoView, which sets up the NorvanoView player, and bindNorvanoView, which attaches a click
 * listener and a player event listener. A player tap either opens a video list (mode 2) or plays
 * inline through playVideo, which marks the item read, records it and calls the videoPlayAction
 * callback. Once enough watch time builds up, recordExposure reports the item, at most once per
 * news id for the life of this provider, using reportedIds. A tap on the item itself goes to a
 * detail screen and marks the item read.
 */
package com.me.mvvm.ui.adapter.provider

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import callback.EmptyCallback2
import com.norvano.video.view.NorvanoView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemMainVideoListBinding
import com.daldavex.norvano.databinding.ItemVideoHomeBinding
import com.me.common.util.DateUtils
import com.me.common.util.ImageLoader
import com.me.common.util.NavigationHelper
import com.me.common.util.UiUtils
import com.me.common.util.ViewWrapper
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.newsToVideo
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.viewmodel.HistoryRecord
import app.readrecord.ReadNewsRecorder
import analytics.AnalyticsTracker
import utils.LogUtils
import helper.AnalyticsReporter
import navigation.NewsNavigator
import me.norvano.cpframe.ui.ActivityTracker
import org.greenrobot.eventbus.EventBus

class VideoProvider(private val lifecycleOwner: LifecycleOwner, private val layoutMode: Int) : NorvanoBaseItemProvider<NewsDetailBean>() {
    /**
     * Host callbacks default to no-ops until their setters replace them; the getters return
     * whatever is currently set.
     */
    private var playPauseAction: (categoryId: Int, newsSource: String, index: Int) -> Unit = { _, _, _ ->
    }
    /**
     * News ids already reported; entries are never removed, so each id is reported at most once
     * per provider.
     */
    private val reportedIds = mutableListOf<Int>()
    private var videoPlayAction: (newsId: Int) -> Unit = {
    }
    private var videoFullScreenAction: (fullScreen: Boolean) -> Unit = {
    }

    private fun bindVideoView(dataBinding: ViewDataBinding, data: NewsDetailBean) {
        // Only these two binding types hold a player; any other binding gives null and the player
        // setup is skipped.
        val mNorvanoView = when (dataBinding) {
            is ItemVideoHomeBinding -> {
                dataBinding.mNorvanoView
            }
            is ItemMainVideoListBinding -> {
                dataBinding.mNorvanoView
            }
            else -> null
        }
        if (mNorvanoView != null) {
            val statusBarColor: Int
            val isLightStatus: Boolean
            // Mode 2 uses a dark status bar style with black, every other mode a light one with
            // white.
            if (layoutMode == 2) {
                isLightStatus = false
                statusBarColor = R.color.black
            } else {
                isLightStatus = true
                statusBarColor = R.color.white
            }
            mNorvanoView.setStatusBarParams(isLightStatus, statusBarColor)
            // Runs on every bind, so a recycled holder's player is set up again with the new
            // item's type, url, time and cover.
            mNorvanoView.init(lifecycleOwner, data.videoType, data.newsUrl, data.videoTime, data.pic1, 0f)
            mNorvanoView.showVideoFinishView(true)
            mNorvanoView.showTopBar(false)
            bindNorvanoView(mNorvanoView, data, dataBinding)
        }
    }

    private fun bindNorvanoView(norvanoView: NorvanoView, data: NewsDetailBean, dataBinding: ViewDataBinding) {
        // Listeners are set again on each bind so their closures hold the item currently shown,
        // not one from an earlier bind.
        norvanoView.setOnClickListener { view: View -> onVideoClick(data, dataBinding, norvanoView, view) }
        norvanoView.setNorvanoViewListener(object : EmptyCallback2() {
            override fun onWatchedSecondsChanged(durationMillis: Int) {
                if (DateUtils.canEarnVideoPoint(durationMillis.toFloat())) {
                    // This check repeats the one in recordExposure, so an already reported id
                    // returns here without calling it.
                    if (reportedIds.contains(data.newsId)) {
                        return
                    }
                    // Type 3 is passed as the article type, and the watched milliseconds become
                    // the read duration.
                    recordExposure(data, 3, durationMillis)
                }
            }

            override fun onPlaybackEnded() {
                // Posts the row's root view on EventBus; what happens at playback end is left to
                // subscribers.
                EventBus.getDefault().post(ViewWrapper(dataBinding.root))
            }

            override fun onPlayPause(status: Int) {
                // A negative channelId skips the callback, and a null newsSource is sent as an
                // empty string.
                if (data.channelId >= 0) {
                    playPauseAction(data.channelId, data.newsSource.orEmpty(), status)
                }
            }

            override fun onFullScreenChanged(fullScreen: Boolean) {
                videoFullScreenAction(fullScreen)
            }
        })
    }

    private fun onVideoClick(data: NewsDetailBean, dataBinding: ViewDataBinding, norvanoView: NorvanoView, view: View) {
        LogUtils.debug("--------------->mNorvanoView click")
        if (layoutMode == 2) {
            // In mode 2 a tap opens the video list screen instead of playing in the row.
            NavigationHelper.openSelectVideoListWithItem(newsToVideo(data))
        } else {
            if (dataBinding is ItemMainVideoListBinding) {
                // The list layout hides its title while the video plays inline.
                dataBinding.mTvTitle.setVisibility(View.GONE)
            }
            this.playVideo(dataBinding, data)
            norvanoView.start()
        }
    }

    private fun markReadFromView(data: NewsDetailBean, view: View) {
        // Returns null when the view is not the root of a binding, and then nothing is marked
        // read.
        val dataBinding = DataBindingUtil.getBinding<ViewDataBinding>(view)
        if (dataBinding != null) {
            markRead(data, dataBinding)
        }
    }

    private fun markRead(data: NewsDetailBean, dataBinding: ViewDataBinding) {
        // The history insert runs on every call, while browseCount goes up only on the first call
        // for an item, because isRead is set right after.
        HistoryRecord.insert(data)
        if (!data.isRead) {
            data.browseCount++
        }
        data.isRead = true
        // The changed item is assigned again and flushed at once so the row shows the read state
        // and count without waiting for the next frame.
        if (dataBinding is ItemVideoHomeBinding) {
            dataBinding.data = data
        } else if (dataBinding is ItemMainVideoListBinding) {
            dataBinding.data = data
        }
        dataBinding.executePendingBindings()
    }

    private fun recordExposure(data: NewsDetailBean, articleType: Int, duration: Int) {
        if (reportedIds.contains(data.newsId)) {
            return
        }
        // An id of 0 is never reported or added to reportedIds, so every call for such an item
        // returns here.
        if (data.newsId == 0) {
            return
        }
        val type = data.newsId.toString()
        ReadNewsRecorder.getInstance().setReadDuration(data.newsId, duration)
        AnalyticsReporter.reportExposure(articleType, type)
        // The id is stored only after reporting, so a failed lookup earlier cannot block a later
        // report.
        reportedIds.add(data.newsId)
    }

    fun playVideo(dataBinding: ViewDataBinding, data: NewsDetailBean) {
        // The read is recorded even when newsId is 0; only the host callback is skipped for 0.
        markRead(data, dataBinding)
        ReadNewsRecorder.getInstance().recordRead(data.newsId)
        if (data.newsId != 0) {
            videoPlayAction(data.newsId)
        }
        AnalyticsTracker.getInstance().trackEvent("Video", "VideoPlay", "Play Video")
        AnalyticsTracker.getInstance().trackEvent("", "VideoList", "Video List - Play Video")
    }

    fun getPlayPauseAction(): (Int, String, Int) -> Unit {
        return playPauseAction
    }

    fun getVideoFullScreenAction(): (Boolean) -> Unit {
        return videoFullScreenAction
    }

    override val layoutId: Int
        get() {
        // Uses the same mode test as bindVideoView, so the inflated layout matches the binding
        // types convert handles.
        return if (layoutMode == 2) R.layout.item_video_home else R.layout.item_main_video_list
    }

    override val itemViewType: Int
        get() { // 视频
        return 4
    }

    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        val viewType = layoutMode
        val dataBinding = helper.getBinding<ViewDataBinding>()
        // Without a binding from onViewHolderCreated, nothing is bound.
        dataBinding?.let {
            when (dataBinding) {
                is ItemVideoHomeBinding -> {
                    dataBinding.data = data
                    dataBinding.recommendContent = false
                    dataBinding.mTvTitle.setLineSpacing(1f, 1f)
                    bindVideoView(dataBinding, data)
                }
                is ItemMainVideoListBinding -> {
                    dataBinding.data = data
                    dataBinding.recommendContent = false
                    dataBinding.mTvTitle.setLineSpacing(1f, 1f)
                    val newsSourceAvatar = data.newsSourceAvatar
                    // A null or blank avatar shows the default source icon directly; otherwise the
                    // url is loaded with that icon passed as the fallback resource.
                    if (!newsSourceAvatar.isNullOrBlank()) {
                        ImageLoader.getInstance().loadImageWithResource(context, data.newsSourceAvatar, dataBinding.includeBottom.mIvSource, R.drawable.ic_default_source_icon)
                    } else {
                        dataBinding.includeBottom.mIvSource.setImageResource(R.drawable.ic_default_source_icon)
                    }
                    bindVideoView(dataBinding, data)
                }
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: NewsDetailBean, position: Int) {
        super.onClick(helper, view, data, position)
        // The fast-click check comes after super.onClick, so the base handling still runs on a
        // rapid second tap.
        if (UiUtils.isFastClick()) {
            return
        }
        // May be null, and it is passed to the navigators as is.
        val activity: Activity? = ActivityTracker.getInstance().getLiveTopActivity()
        // Items whose article type is not Video open the video detail screen; Video items open the
        // news detail screen.
        if (data.articleType != ArticleType.Video.type) {
            NavigationHelper.openVideoDetailSimple(activity, data.newsId, 2, data.channelId)
            AnalyticsTracker.getInstance().trackEvent("Home", "Home Event", "Home Select Video Click")
        } else {
            NewsNavigator.openNewsDetail(activity, 7, 0, data)
        }
        // Runs after either navigation; the item is marked read only if the tapped view is a
        // binding root.
        markReadFromView(data, view)
    }

    fun setPlayPauseAction(inputPlayPause: (categoryId: Int, newsSource: String, index: Int) -> Unit) {
        playPauseAction = inputPlayPause
    }

    fun setVideoFullScreenAction(inputVideoFullScreen: (fullScreen: Boolean) -> Unit) {
        videoFullScreenAction = inputVideoFullScreen
    }

    fun setVideoPlayAction(inputVideoPlay: (newsId: Int) -> Unit) {
        videoPlayAction = inputVideoPlay
    }
}
