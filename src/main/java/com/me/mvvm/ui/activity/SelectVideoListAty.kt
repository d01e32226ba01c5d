/*
 * Shows a paged vertical list of selected videos with pull-to-refresh and load-more, and puts a
 * video passed in the launching intent at the top of the first successful page. Each page result
 * comes through the view model's mSelectedVideoList observer, which adjusts mPage and passes the
 * result to handleVideoResult together with the adapter, load service and refresh layout. Playback
 * starts from an item click, from the end of a video, or when the list settles after a scroll;
 * each path stops the video at mLastPlayPosition and then plays the new item, which updates
 * mLastPlayPosition. isVisiable, set in onResume and onPause, blocks auto-advance while the screen
 * is hidden. The scroll listener also fades the back button, and visible rows are reported for
 * exposure.
 */
package com.me.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activityresult.SocialShareManager
import com.kingja.loadsir.core.LoadService
import statusbar.StatusBarStyler
import com.norvano.video.view.NorvanoView
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.AtySelectVideoListBinding
import com.daldavex.norvano.databinding.ItemSelectedVideoListBinding
import com.me.common.app.appViewModel
import com.me.common.util.UiUtils
import com.me.common.view.smartrefresh.NorvanoRefreshFooter
import com.me.common.view.smartrefresh.NorvanoRefreshHeader
import com.me.module.other.selectedvideo.ScrollSpeedLinearLayoutManger
import com.me.mvvm.app.base.BaseActivity
import com.me.mvvm.app.ext.bindLoadService
import com.me.mvvm.app.ext.handleVideoResult
import com.me.mvvm.app.ext.showLoadingState
import com.me.mvvm.app.report.exposure.ExposureListener
import com.me.mvvm.app.report.exposure.ExposureReporterFactory
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.SelectedVideoBeanItem
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.data.model.enums.ReportFromPageType
import com.me.mvvm.ui.adapter.video.SelectedVideoListMultiAdapter
import com.me.mvvm.ui.adapter.video.SelectedVideoListProvider
import com.me.mvvm.viewmodel.state.NewsListViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import popup.PopupManager

/**
 * 精选视频列表
 */
class SelectVideoListAty : BaseActivity<NewsListViewModel, AtySelectVideoListBinding>() {
    /**
     * Set in initView. The observer passes it to handleVideoResult, so initView must run before
     * any result is handled, or the lateinit access throws.
     */
    private lateinit var loadsir: LoadService<Any>

    private val mAdapter: SelectedVideoListMultiAdapter by lazy {
        SelectedVideoListMultiAdapter(this)
    }

    /**
     * Used by pull-to-refresh and by the load-state retry, so both reload from page 1.
     */
    private fun getRefreshData() {
        mPage = 1
        mViewModel.getBestVideoList(mPage)
    }

    private fun getLoadMoreData() {
        // The page counter moves forward before the request. A failed load-more rolls it back.
        mPage++
        mViewModel.getBestVideoList(mPage)
    }

    override fun layoutId() = R.layout.aty_select_video_list

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarStyler.setStatusBarColor(this, false, R.color.activity_background_param)

        // The retry callback shows the loading state again and then reloads the first page.
        loadsir = mBind.mRefreshLayout.bindLoadService({
            showLoadingState(loadsir)
            getRefreshData()
        })

        //初始化 SmartRefreshLayout
        mBind.mRefreshLayout.run {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setRefreshHeader(NorvanoRefreshHeader(context, true))
            setRefreshFooter(NorvanoRefreshFooter(context, true))
        }

        // The first request uses mPage's starting value of 1.
        mViewModel.getBestVideoList(mPage)
        mLayoutManger.orientation = LinearLayoutManager.VERTICAL
        mLayoutManger.setSpeedSloww()
        mBind.mRv.run {
            layoutManager = mLayoutManger
            adapter = mAdapter
        }
        //获取第一个首焦视频，拼接在第一条
        try {
            // If the extra is missing or cannot be read, mFirstBean stays null and nothing is
            // prepended.
            mFirstBean = intent.getParcelableExtra<SelectedVideoBeanItem>("videobean")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        initListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Share results go to SocialShareManager before the default handling.
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        isVisiable = true
        itemViewReporter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        isVisiable = false
        // The video at mLastPlayPosition is stopped when the screen is paused.
        stopLastVideo()
    }

    override fun onBackPressed() {
        // An open popup takes the back press first; the activity only finishes when no popup
        // handled it.
        if (PopupManager.getInstance().handleBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listeners and callbacks registered by this screen.
        mBind.mRv.clearOnScrollListeners()
        SocialShareManager.getInstance().clearCallback()
        PopupManager.getInstance().clear()
    }

    var mFirstBean: SelectedVideoBeanItem? = null
    /**
     * Makes the first video get prepended only once, on the first successful result.
     */
    private var isFirst = true
    override fun createObserver() {
        super.createObserver()
        // 添加到列表
        mViewModel.mSelectedVideoList.observe(this) {
            // Example: loading page 3 fails, so mPage goes back to 2 and the next load-more asks
            // for page 3 again. A failed page 1 keeps mPage at 1.
            if (!it.isSuccess && mPage > 1) {
                mPage--
            }
            if (isFirst && it.isSuccess &&
                mFirstBean != null
            ) {
                // The intent's video becomes data index 0, and every server item moves down by
                // one.
                it.data.add(0, mFirstBean!!)
                isFirst = false
            }
            handleVideoResult(it, mAdapter, loadsir, mBind.mRefreshLayout)
        }
    }

    // 在Activity中添加ExposureReporter成员
    val itemViewReporter by lazy {
        // Created on first access. initListener touches it while attaching the exposure listener,
        // before onResume uses it.
        ExposureReporterFactory.create(mBind.mRv)
    }

    private fun initListener() {
        mAdapter.apply {
            setVideoStart {
                // Keeps the stop and play paths in step when the provider starts a video itself.
                mLastPlayPosition = it
            }
            setVideoEndPlayNext { it, position ->
                //播放完,自动滚动并播放下一个视频
                if (isVisiable && data.size > position + 1) {
                    playVideo(it.findViewById<View>(R.id.video_player), position + 1, true)
                }
            }
            setVideoPlayRecordClick {
                mViewModel.videoPlayReport(it)
            }
        }

        mBind.mRefreshLayout.setOnRefreshListener {
            getRefreshData()
        }
        mBind.mRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getLoadMoreData()
            }
        })
        mAdapter.run {
            // Only clicks on the player view reach the child click listener, which matches the id
            // check in playVideo.
            addChildClickViewIds(R.id.video_player)
            setOnItemChildClickListener { adapter, view, position ->
                playVideo(view, position)
            }
        }

        //滚动监听
        mBind.mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val position: Int = layoutManager.findFirstVisibleItemPosition()
                // Any item other than the first at the top fades the back button out; returning to
                // item 0 fades it back in.
                if (position > 0) {
                    startAnimator(0f, mBind.mIbBack)
                } else {
                    startAnimator(1f, mBind.mIbBack)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This holds the first completely visible position.
                    val lastCompletelyVisibleItemPosition =
                        mLayoutManger.findFirstCompletelyVisibleItemPosition()

                    val firstVisibleItemPosition =
                        mLayoutManger.findFirstVisibleItemPosition()


                    // Auto-play happens only after the list stops scrolling, never for position 0,
                    // and not when that item is already the last one played.
                    if (lastCompletelyVisibleItemPosition > 0 &&
                        lastCompletelyVisibleItemPosition - firstVisibleItemPosition > -1 &&
                        mLastPlayPosition != lastCompletelyVisibleItemPosition
                    ) {
                        // 先暂停上一个播放的视频
                        stopLastVideo()
                        //播放当前完全可见的item
                        playCurrentVideo(lastCompletelyVisibleItemPosition)
                    }
                }
            }
        })

        mBind.mIbBack.setOnClickListener { onBackPressed() }

        itemViewReporter.setExposureListener(object : ExposureListener {
            override fun onExposure(allVisiblePosition: List<Int?>?, allViewList: List<View>?) {
                //找出可用的slotId曝光上报
                val data = mAdapter.data
                // Null positions and positions beyond the current data are skipped, since the list
                // may have changed after the views were collected.
                allVisiblePosition?.forEach {
                    if (it != null && it < data.size) {
                        val newsDetailBean: SelectedVideoBeanItem = data[it]
                        if (newsDetailBean.slotId.isNullOrEmpty()) {//只保留非第三方广告
                            // The video list item is converted to a NewsDetailBean and tagged with
                            // the hot-video-list page name for reporting.
                            val reportBean = buildNewsDetailBean(newsDetailBean)
                            appViewModel.addReportContent(
                                reportBean, ReportFromPageType.HOT_VIDEO_LIST.pageName
                            )
                        }
                    }
                }
            }
        })
    }

    val mLayoutManger by lazy {
        // Lazy, so it is built with the context on first use in initView.
        ScrollSpeedLinearLayoutManger(mContext)
    }

    //上一次播放的视频position
    private var mLastPlayPosition = 0

    private fun scrollToPlayPosition(position: Int, view: View, isCompletedPlay: Boolean) {

        val currentFirstPosition = mLayoutManger.findFirstCompletelyVisibleItemPosition()
        // If the target is already the first fully visible item, no scroll is needed.
        if (currentFirstPosition != position) {
            //点击上滑，播放当前item，该item已经在屏幕中展示完全了
            //点击下滑，播放当前item，判断该item是否已完全展示
            val playView = view.parent as View
            val itemHeight = playView.measuredHeight
            val screenHeight = UiUtils.getDisplayHeight()

            if (currentFirstPosition > position) {
                // Scrolling up moves a quarter of the screen height; for example, a 2000 px
                // display scrolls by -500.
                mBind.mRv.smoothScrollBy(0, screenHeight / 4 * (-1))
            } else {
                // Auto-next scrolls by the parent's top. A click centres the item instead: top
                // 1200, screen 2000 and height 600 give 1200 - 700 = 500.
                val scrollHeight: Int = if (isCompletedPlay) {
                    playView.top
                } else {
                    //半屏容器高度
                    playView.top - (screenHeight - itemHeight) / 2
                }

                //偏移滚动
                mBind.mRv.smoothScrollBy(0, scrollHeight)
            }
        }
    }

    /**
     * 滚动到指定位置并播放视频
     */
    private fun playVideo(view: View, i: Int, isNext: Boolean = false) {
        // Any view other than the player is ignored, so no stop, scroll or play happens.
        if (view.id == R.id.video_player) {
            stopLastVideo()
            //基于当前播放的index,定位播放
            scrollToPlayPosition(i, view, isNext)
            playCurrentVideo(i)
        }
    }

    /**
     *  播放当前视频
     */
    private fun playCurrentVideo(i: Int) {
        mAdapter.run {
            // Only items served by SelectedVideoListProvider can play; other view types are
            // skipped.
            getItemProvider(getItemViewType(i))?.let { provider ->
                if (provider is SelectedVideoListProvider) {
                    // The adapter position adds headerLayoutCount to the data index. A null view
                    // means the row is not laid out, so nothing plays.
                    getViewByPosition(
                        i + headerLayoutCount,
                        R.id.mFlContainer
                    )?.let { view ->
                        val binding = DataBindingUtil.getBinding<ItemSelectedVideoListBinding>(view)
                        //播放当前视频
                        val multiItemEntity = getItem(i)
                        binding?.let {
                            provider.autoPlayFirstItem(
                                it, multiItemEntity
                            )
                            // mLastPlayPosition changes only when a binding was found and playback
                            // was started.
                            mLastPlayPosition = i
                        }
                    }
                }
            }
        }
    }

    /**
     * 暂停上一个播放的视频
     */
    private fun stopLastVideo() {
        mAdapter.run {
            // This guards against a stale index after a refresh returns fewer items than before.
            if (data.size > mLastPlayPosition) {
                getItemProvider(getItemViewType(mLastPlayPosition))?.let {
                    if (it is SelectedVideoListProvider) {
                        getViewByPosition(
                            mLastPlayPosition + headerLayoutCount,
                            R.id.video_player
                        )?.run {
                            (this as NorvanoView).stop()
                        }
                    }
                }
            }
        }
    }


    /**
     * 渐变显示或隐藏 view
     */
    private fun startAnimator(alpha: Float, view: View) {
        // Skips a fade-out when the view is already GONE and a fade-in when it is already VISIBLE,
        // because onScrolled calls this on every scroll step.
        if (alpha == 0f) {
            //消失
            if (view.visibility == View.GONE) {
                return
            }
        }
        if (alpha == 1f) {
            //显示
            if (view.visibility == View.VISIBLE) {
                return
            }
        }
        // The listener sets the view VISIBLE when a fade-in starts and GONE when a fade-out ends.
        view.animate().alpha(alpha).setDuration(300).setListener(
            AlphaVisibilityListener(
                alpha, view
            )
        ).start()
    }

    //判断列表是否可见，
    private var isVisiable = false
    /**
     * This is the current page number; refresh resets it to 1, load-more adds 1, and a failed
     * load-more subtracts 1.
     */
    private var mPage = 1
    private fun buildNewsDetailBean(newsDetailBean: SelectedVideoBeanItem): NewsDetailBean {
        return NewsDetailBean().apply {
            // The video list id is reported as the news id, with the Video article type.
            newsId = newsDetailBean.videoListId
            articleType = com.me.mvvm.data.model.enums.ArticleType.Video.type
            newsSource = newsDetailBean.source
        }
    }


}
