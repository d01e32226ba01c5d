/*
 * Binds each selected-video row to an embedded player and reports playback. convert sets the data,
 * wires the close, full-screen and comment taps, re-initializes the player and subscribes to its
 * callbacks; the row at layout position 0 starts playing on its own once per provider instance.
 * Start, end and play-record events leave through lambdas that the owning adapter installs with
 * the setters. Progress ticks feed trackVideoPlay, which uses playedIds so each video id is
 * reported at most once per provider. Removal is posted as an EventBus TripleValue for another
 * component to handle.
 */
package com.me.mvvm.ui.adapter.video

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemSelectedVideoListBinding
import com.me.common.util.DateUtils
import com.me.common.util.NavigationHelper
import com.me.common.util.NetworkHelper
import com.me.common.util.ToastUtils
import com.me.common.util.TripleValue
import com.me.common.view.TagSelectDialog
import com.me.mvvm.data.model.bean.SelectedVideoBeanItem
import com.me.mvvm.ui.adapter.provider.NorvanoBaseItemProvider
import helper.AnalyticsReporter
import app.readrecord.ReadNewsRecorder
import org.greenrobot.eventbus.EventBus
import callback.EmptyCallback2
import me.norvano.cpframe.ui.ActivityTracker

class SelectedVideoListProvider(lifecycleOwner: LifecycleOwner) : NorvanoBaseItemProvider<SelectedVideoBeanItem>() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_selected_video_list

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemSelectedVideoListBinding>(viewHolder.itemView)
    }

    /**
     * Passed to every player init in convert.
     */
    private var lifecycleOwner = lifecycleOwner

    /**
     * Ids already reported by trackVideoPlay; the shown code only adds to it, so it grows for the
     * provider's lifetime.
     */
    private var playedIds = mutableListOf<Int>()

    /**
     * Cleared after the first auto-play attempt, so rebinding a recycled holder at position 0 does
     * not start playback again.
     */
    private var firstItemVideoItemViewAutoPlay = true

    private var startAction: (position: Int) -> Unit = {}

    /**
     * Readable from outside but set only through setVideoEndPlayNext.
     */
    var endPlayNextAction: (itemView: View, position: Int) -> Unit = { _, _ -> }
        private set

    private var playRecordAction: (videoId: Int) -> Unit = {}


    override fun convert(helper: BaseViewHolder, item: SelectedVideoBeanItem) {
        val binding: ItemSelectedVideoListBinding = helper.getBinding() ?: return

        binding.data = item

        binding.mIvClose.setOnClickListener {
            showRemoveDialog(item, helper, it)
        }
        binding.mFlContainer.setOnClickListener {
            openFullScreenVideo(binding, item, it)
        }

        binding.includeBottom.includeNewsBindBottom.mTvCommentNum.setOnClickListener {
            openCommentVideo(binding, item, it)
        }

        val mcaping = binding.mNorvanoVideo

        // Runs on every bind, so a recycled view gets this item's type, URL, duration and cover.
        mcaping.init(lifecycleOwner, item.videoType, item.videoUrl, item.videoTime, item.videoPic, 0f)
        mcaping.showTopBar(false)
        mcaping.showVideoFinishView(false)
        mcaping.setStatusBarParams(true, R.color.black)
        mcaping.setNorvanoViewListener(object : EmptyCallback2() {
            override fun onWatchedSecondsChanged(time: Int) {
                // Reports only once DateUtils.canEarnVideoPoint accepts the watched seconds;
                // trackVideoPlay then filters out repeat ids.
                if (DateUtils.canEarnVideoPoint(time.toFloat())) {
                    trackVideoPlay(item.videoListId, time)
                }
            }

            override fun onPlaybackEnded() {
                // adapterPosition is read when playback ends, not at bind time, so it reflects any
                // list changes since then; it is -1 if the holder is no longer attached.
                endPlayNextAction.invoke(helper.itemView, helper.adapterPosition)
            }

            override fun onStateChanged(state: Int) {}
        })

        // Only the first item starts playing on its own, and only once
        if (helper.layoutPosition == 0 && firstItemVideoItemViewAutoPlay) {
            autoPlayFirstItem(binding, item)
            firstItemVideoItemViewAutoPlay = false
        }
        binding.executePendingBindings()

    }

    fun setVideoEndPlayNext(inputVideoEndPlayNext: (itemView: View, position: Int) -> Unit) {
        endPlayNextAction = inputVideoEndPlayNext
    }

    fun setVideoPlayRecordClick(inputVideoPlay: (videoId: Int) -> Unit) {
        playRecordAction = inputVideoPlay
    }

    fun setVideoStart(inputVideoStart: (position: Int) -> Unit) {
        startAction = inputVideoStart
    }

    fun autoPlayFirstItem(binding: ItemSelectedVideoListBinding, item: SelectedVideoBeanItem) {
        // When offline, shows a toast and returns before any callback, read record or playback.
        if (!NetworkHelper.isNetworkConnected(null)) {
            ToastUtils.postToast(R.string.net_connect_failed)
            return
        }
        // Null when no adapter is attached, in which case startAction is skipped but the video
        // still starts.
        var position: Int? = getAdapter()?.getItemPosition(item)

        position?.let {
            startAction.invoke(it)
        }
        // Records the read before starting the player.
        recordVideoClick(item)
        binding.mNorvanoVideo.start()
    }

    private fun recordVideoClick(item: SelectedVideoBeanItem) {
        ReadNewsRecorder.getInstance().recordRead(item.videoListId)
        // Id 0 is still stored by ReadNewsRecorder but is not passed to playRecordAction.
        if (item.videoListId != 0) {
            playRecordAction.invoke(item.videoListId)
        }
    }

    companion object {
        private fun showRemoveDialog(item: SelectedVideoBeanItem, helper: BaseViewHolder, view: View) {
            TagSelectDialog(view.context, view, {
                postRemoveEvent(item, helper, it)
            }).show()
        }

        private fun postRemoveEvent(item: SelectedVideoBeanItem, helper: BaseViewHolder, it: Boolean) {
            // Posts (0, video id, position), taking adapterPosition when the dialog answers rather
            // than when the row was bound.
            EventBus.getDefault().post(TripleValue(0, item.videoListId, helper.adapterPosition))
        }

        private fun openCommentVideo(binding: ItemSelectedVideoListBinding, item: SelectedVideoBeanItem, it: View) {
            val currentTime = binding.mNorvanoVideo.getCurrentTime()
            // Full-screen and comment taps open the same detail screen and pass the player's
            // current time along.
            NavigationHelper.openVideoDetail(ActivityTracker.getInstance().liveTopActivity, currentTime, item.videoListId, true, 1, 0)
        }

        private fun openFullScreenVideo(binding: ItemSelectedVideoListBinding, item: SelectedVideoBeanItem, it: View) {
            val currentTime = binding.mNorvanoVideo.getCurrentTime()
            NavigationHelper.openVideoDetail(ActivityTracker.getInstance().liveTopActivity, currentTime, item.videoListId, true, 1, 0)
        }


    }

    private fun trackVideoPlay(videoId: Int, videoTime: Int) {
        // Repeat ids stop here; because 0 is never added, the order of these two checks does not
        // change the result.
        if (playedIds.contains(videoId)) return
        if (videoId == 0) return

        val id = videoId.toString()
        // The duration is saved and reported only on the first qualifying tick; later, longer
        // watch times for the same id are not recorded.
        ReadNewsRecorder.getInstance().setReadDuration(videoId, videoTime)
        AnalyticsReporter.report(3, id)
        playedIds.add(videoId)
    }




}
