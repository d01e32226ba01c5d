/*
 * Shows one news article and its comment thread in a single RecyclerView, loads further comment
 * pages on demand, and tracks how far and how long the user reads. initView reads the news id,
 * requests a native ad, attaches the lazily built adapter, and calls getRefreshData; the observers
 * in createObserver then feed each result into the adapter, and a refresh result also triggers
 * parseDoc to gather image URLs and a short description for sharing. Scroll events update
 * mReadProgress and the toolbar, ReadingTimer callbacks drive the floating timer view, and
 * onStart, onPause and onResume record read entries and progress. mATNative must be set before
 * mAdapter is first touched, because the adapter's lazy initializer reads it.
 */
package com.me.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.kingja.loadsir.core.LoadService
import statusbar.StatusBarStyler
import org.jsoup.Jsoup
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.AtyNewsDetailBinding
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.me.common.app.NewsReadCache
import com.me.common.app.getEventViewModel
import com.me.common.bean.ReadNewsBean
import com.me.common.bean.ShareBean
import com.me.common.util.DateUtils
import com.me.common.util.ReadingTimer
import com.me.common.util.SharedPrefs
import com.me.common.util.ToastUtils
import com.me.common.util.UiUtils
import com.me.common.view.FloatTimeView
import com.me.common.view.smartrefresh.NorvanoRefreshFooter
import com.me.common.view.smartrefresh.NorvanoRefreshHeader
import com.me.module.main.discover.acticity.SingleMediaActivity
import com.me.module.main.discover.bean.MediaBean
import com.me.module.other.ad.InterstitialAd
import com.me.module.other.login.activity.LoginDialogActivity
import com.me.mvvm.app.base.BaseActivity
import com.me.mvvm.app.ext.bindLoadService
import com.me.mvvm.app.ext.handleNewsResult
import com.me.mvvm.app.ext.showLoadingState
import com.me.mvvm.app.report.exposure.ReportUtils
import com.me.mvvm.data.model.bean.AtUserInfo
import com.me.mvvm.data.model.bean.FollowBus
import com.me.mvvm.data.model.bean.NewsCommentBean
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.ReCommentBean
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.data.model.enums.NewsDetailType
import com.me.mvvm.data.model.enums.ReadProgressType
import com.me.mvvm.data.model.enums.ReportFromPageType
import com.me.mvvm.ui.adapter.NewsDetailAdapter
import com.me.mvvm.ui.dialog.CommentDialog
import com.me.mvvm.ui.dialog.DialogHelper
import com.me.mvvm.viewmodel.state.NewsDetailViewModel
import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.LogUtils
import utils.ResourceUtils
import helper.AnalyticsReporter
import com.me.common.view.textview.FontTextView
import java.util.Calendar
import app.activityresult.SocialShareManager
import app.config2.AppConfigManager
import app.ratedialog.DiamondDialogUtils
import app.userprofile.UserSession
import callbacks.SimpleCallbacks
import ui.dialog.ShareDialog2
import kotlin.math.abs
import kotlin.math.min

/**
 * 新闻详情
 */
class NewsDetailAty : BaseActivity<NewsDetailViewModel, AtyNewsDetailBinding>(), ReadingTimer.ReadingListener {

    /**
     * Assigned in initView by bindLoadService; its retry callback and handleNewsResult both use
     * it, so it must exist before the first result is observed.
     */
    private lateinit var loadSir: LoadService<Any>

    /**
     * Created once in requestNativeAd and handed to NewsDetailAdapter when mAdapter is first
     * accessed, so requestNativeAd has to run before that access.
     */
    lateinit var mATNative: ATNative

    /**
     * Set from the web-view item's commentCount in parseDocumentImage and read by the
     * comment-posted observer to decide whether to drop the empty-list placeholder; the adapter
     * got its value (0) only once, at construction.
     */
    private var mCommentCount = 0

    /**WebView 初始高度*/
    private var mWebViewHeight = 0;

    /**记录第一项显示最小的偏移的量*/
    var mFirstItemMinOffSize = 0
    /**
     * Read in initView and subtracted from the first reported WebView height, so the progress
     * denominator excludes the status bar.
     */
    private var mStatusBarHeight = 0

    /**阅读时长够了*/
    private var mIsFullRead = false

    /**
     * Cleared by isFull and checked in onResume, where a true value with a non-guest session
     * records read time and reports action 4 once, then resets the flag.
     */
    private var mIsFullToLogin = false

    /**
     * Kept between 0.0 and 1.0 by handleScrollYOffSize and sent with the read-progress report in
     * onPause.
     */
    var mReadProgress = 0.0

    /**
     * Set in onStart; setCurrentReadTime subtracts it from the current
     * UiUtils.currentTimeSeconds() reading to get the elapsed time of this visit.
     */
    private var mReadNewsStartTime = 0

    /**
     * Set in onStart when this news id is already in the stored "readNewsList"; once true, onStart
     * returns before adding the article to NewsReadCache.pendingReadNews.
     */
    private var mIsHad = false

    /**当前页面对象*/
    private var mReadNewsBean: ReadNewsBean? = null

    /**
     * One instance shared by the RecyclerView, the scroll listener's visible-position queries and
     * onPause's last-visible check.
     */
    val mLinearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Built on first access, so the arguments are taken at that moment: mCommentCount is passed by
     * value (still 0 in initView), while the list and mATNative are passed as object references.
     */
    val mAdapter: NewsDetailAdapter by lazy {
        NewsDetailAdapter(
                this,
                mArticleType,
                mImageUrlList,
                mCommentCount,
                mATNative
        )
    }

    /**
     * Filled on the main thread by parseDoc with each img src found, and passed to the share bean;
     * it is created as an ArrayList, which the cast in onShareClick relies on.
     */
    val mImageUrlList: MutableList<String> = ArrayList()

    /**
     * Share description written by parseDoc; stays empty until that background parse completes.
     */
    var mNewsDes = ""

    /**
     * Created on first use in initFloatView and dismissed in onDestroy.
     */
    val mFloatView: FloatTimeView by lazy {
        FloatTimeView(mContext)
    }

    /**
     * Maximum reading time shown by the float view; 30 unless the app config supplies a non-blank
     * news_read_time.
     */
    private var floatTime = 30f

    /**
     * Inflates the comment footer without a parent view, so layout parameters declared on the
     * layout's root are not applied.
     */
    private fun getFootView(): View {
        val rootView = LayoutInflater.from(this).inflate(R.layout.item_comment_foot, null)
        rootView.findViewById<FontTextView>(R.id.mTvViewMore).setOnClickListener {
        }
        return rootView
    }

    /**
     * 页码
     */
    private var mPageNo = 1

    /**
     * Derives read progress from the most negative top offset seen for the first attached child,
     * divided by the WebView height. Example: height 2000 and deepest top -500 give 0.25. Since
     * mFirstItemMinOffSize only decreases and progress 1 returns early, scrolling back up never
     * lowers the value.
     */
    private fun handleScrollYOffSize() {
        if (mReadProgress >= 1) {
            mReadProgress = 1.0
            return
        }
        // Until the adapter reports the WebView height there is no denominator, so progress stays
        // at 0.
        if (mWebViewHeight <= 0) {
            mReadProgress = 0.0
            return
        }

        if (mBind.mRv.childCount > 0) {
            mFirstItemMinOffSize = min(mBind.mRv.getChildAt(0).top, mFirstItemMinOffSize)
            // A minimum offset of 0 means the first child has not been scrolled above the top edge
            // yet.
            if (mFirstItemMinOffSize == 0) {
                mReadProgress = 0.0
                return
            }
            mReadProgress = abs(mFirstItemMinOffSize).toDouble() / mWebViewHeight.toDouble()


            if (mReadProgress >= 1.0) {
                mReadProgress = 1.0
            }
        }
    }


    /**
     * Shows the timer, sets its limit from config, and routes clicks by login state: signed-in
     * users go to the task center directly when reading is complete, or after the tip dialog's
     * onStop otherwise; guests get the read-over tips when complete and go to the task center
     * otherwise.
     */
    private fun initFloatView() {
        mFloatView.show()
        val mFloatViewConfigEntry = AppConfigManager.getInstance().appConfig
        if (mFloatViewConfigEntry == null) {
            floatTime = 30f
        } else {
            if (mFloatViewConfigEntry.news_read_time == null || mFloatViewConfigEntry.news_read_time!!.isBlank()) {
                floatTime = 30f
            } else {
                floatTime = mFloatViewConfigEntry.news_read_time!!.toFloat()
            }
        }
        mFloatView.setMaxTimeNum(floatTime)
        mFloatView.setOnClickListener {
            if (!UserSession.getInstance().isGuest) {
                //如果读满了,就直接
                if (mIsFullRead) {
                    startActivity(
                            Intent(
                                    this, TaskCenterActivity::class.java
                            )
                    )
                    AnalyticsTracker.getInstance().trackAction("news_detail_missioncenter")
                } else {
                    DiamondDialogUtils.showTip(
                            this,
                            ResourceUtils.getString(R.string.txt_task_completed_tip),
                            object : SimpleCallbacks() {
                                override fun onStop() {
                                    super.onStop()
                                    startActivity(Intent(this@NewsDetailAty, TaskCenterActivity::class.java))
                                    AnalyticsTracker.getInstance().trackAction("news_detail_missioncenter")
                                }
                            }
                    )
                }
            } else {
                if (mIsFullRead) {
                    DialogHelper
                            .showReadOverTips(mContext)
                } else
                    startActivity(
                            Intent(this, TaskCenterActivity::class.java)
                    )

            }
        }
    }

    /**
     * Connects adapter callbacks to dialogs and view-model calls, the toolbar back button,
     * load-more, and a scroll listener that drives reading timing, progress and the toolbar title.
     */
    private fun initListener() {
        /**关注事件*/
        mAdapter.setAttentionClick {
            mViewModel.mediaFollow()
        }

        /**跳转到媒体页*/
        mAdapter.setMediaClick { newsDetailBean: NewsDetailBean ->
            val mLabel =
                    MediaBean()
            // The article's source fields are copied into a MediaBean, which SingleMediaActivity
            // receives as the "media_name" extra.
            mLabel.setId(newsDetailBean.newsSourceId)
            mLabel.setName(newsDetailBean.newsSource)
            mLabel.setIs_follow(newsDetailBean.follow)
            mLabel.setAvatar(newsDetailBean.newsSourceAvatar)
            val intent =
                    Intent(this, SingleMediaActivity::class.java)
            intent.putExtra("media_name", mLabel)
            intent.putExtra("article_type", mLabel.getArticle_type())
            startActivity(intent)
        }

        /**点击第一次评论*/
        mAdapter.setFirstCommentClick { commentId: Int, position: Int, content: String ->
            CommentDialog().showFirstLeveComment(
                    supportFragmentManager,
                    "show dialog",
                    mArticleType,
                    commentId,
                    position,
                    content
            )
        }

        /**回复评论*/
        mAdapter.setReCommentClick { commentId: Int, position: Int, content: String, atUsers: List<AtUserInfo?>? ->
            CommentDialog().showReComment(
                    supportFragmentManager,
                    "show dialog",
                    mArticleType,
                    commentId,
                    position,
                    content,
                    atUsers?.toMutableList()
            )
        }

        /**删除评论*/
        mAdapter.setDeleteCommentClick { isReply: Boolean, position: Int ->
            mViewModel.deleteComment(isReply, position)
        }

        /**点赞*/
        mAdapter.setUpCommentClick { isReply: Boolean, position: Int ->
            val mArticleType =
                    mViewModel.mNewsDetailBean.value?.articleType
            // The article type comes from the loaded detail bean; if no detail has arrived yet the
            // like is silently skipped.
            if (mArticleType != null)
                mViewModel.up(position, mArticleType)
        }

        /**获取当前webView高度*/
        mAdapter.setWebViewInitAction {
            // Only the first reported height is kept, so later height changes of the WebView do
            // not move the progress denominator. Example: a report of 2400 with an 80 px status
            // bar stores 2320.
            if (mWebViewHeight == 0) {
                //减去状态栏的高度
                mWebViewHeight = it - mStatusBarHeight
            }
        }

        //返回键
        mBind.mToolbar.setNavigationOnClickListener { finish() }

        //刷新
        val mSmartRefresh = mBind.mSmartRefresh
        // Refresh and load-more both request mNewsId; pull-to-refresh is disabled in initView, so
        // refreshes come from initView and the load-service retry.
        mSmartRefresh.setOnRefreshListener { getRefreshData(mNewsId) }
        mSmartRefresh.setOnLoadMoreListener { getLoadMoreData(mNewsId) }

        // Reading time is counted only around user interaction: dragging starts the timer and
        // going idle asks it to schedule a stop check.
        mBind.mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    //停止滚动
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        ReadingTimer.getInstance().scheduleStopCheck()
                    }
                    //拖动
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Dragging drops focus from any focused view before timing starts.
                        currentFocus?.clearFocus()
                        ReadingTimer.getInstance().startTiming()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Progress is updated on every scroll event, before the visible positions are
                // read.
                handleScrollYOffSize()

                /**当前完全可见的第一项和最后一项*/
                firstVisibleItemPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition()
                lastVisibleItemPosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                // While position 0 or 1 is the first fully visible item, title and follow status
                // fade in by scrolled pixels over toolbar height. Example: 75 px scrolled with a
                // 150 px toolbar gives alpha 0.5; values above 1 are clamped.
                if (firstVisibleItemPosition <= 1) {
                    val barHeight = mBind.mToolbar.height
                    val scrollY = if (recyclerView.childCount > 0) -recyclerView.getChildAt(0).y else 0f
                    val alpha = scrollY / barHeight
                    mBind.mTvNewsTitle.alpha = if (alpha > 1) 1f else alpha
                    mBind.mTvAttentionStatus.alpha = if (alpha > 1) 1f else alpha
                }
                // Position 0 (the article) or a position outside the data list leaves the title as
                // it is.
                if (firstVisibleItemPosition <= 0
                        || mAdapter.data.size <= 0
                        || mAdapter.data.size <= firstVisibleItemPosition
                )
                    return
                /**获取当前是否是评论的item对象*/
                val baseNode = mAdapter.data[firstVisibleItemPosition]
                // The toolbar title reads as the comments label while a comment or reply is the
                // first fully visible row, and as the news source name otherwise.
                if (baseNode is NewsCommentBean || baseNode is ReCommentBean)
                    mBind.mTvNewsTitle.text = ResourceUtils.getString(R.string.text_comments)
                else {
                    mBind.mTvNewsTitle.text = if (mViewModel.mNewsDetailBean.value == null) ""
                    else mViewModel.mNewsDetailBean.value?.newsSource
                }
            }


        })
    }

    /**显示的第一项*/
    private var firstVisibleItemPosition = -1

    /**显示的最后一项*/
    private var lastVisibleItemPosition = -1

    /**
     * Finds the first NewsDetailBean of the web-view content type, stores its comment count and
     * parses its HTML; returns after that item, so only one article body is parsed per call, and
     * nothing happens on an empty list.
     */
    private fun parseDocumentImage() {
        if (mAdapter.data == null || mAdapter.data.isEmpty()) return
        for (mListBaseNode in mAdapter.data) {
            if (mListBaseNode is NewsDetailBean) {
                if (mListBaseNode.newsDetailContentType == NewsDetailType.NewsDetailWebView.type){

                    mCommentCount = mListBaseNode.commentCount
                  return   parseDoc(mListBaseNode)
                }
            }
        }

    }


    /**
     * Creates the native ad loader once, then requests an ad sized to the screen width with a 4:3
     * width-to-height ratio. Example: a 1080 px wide screen sends width 1080 and height 810.0 (a
     * Float).
     */
    private fun requestNativeAd() {
        if (!this::mATNative.isInitialized) {
            mATNative = ATNative(this, "YOUR_NATIVE_PLACEMENT_ID", nativeNetworkListener)
        }
        val extraMap = HashMap<String, Any?>()
        val mWh = resources.displayMetrics.widthPixels
        extraMap["key_width"] = mWh
        extraMap["key_height"] = (mWh * 0.75f)
        mATNative.setLocalExtra(extraMap)
        mATNative.makeAdRequest()
        LogUtils.debug("native ad start to load ad------------- ")
    }

    /**
     * Load results are only logged; the adapter works with the ATNative instance itself.
     */
    private var nativeNetworkListener =
            object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    LogUtils.debug("native ad onNativeAdLoaded------------- ")
                }

                override fun onNativeAdLoadFail(adError: AdError) {
                    LogUtils.debug("native ad onNativeAdLoadFail------------- " + adError.fullErrorInfo)
                }
            }

    /**更新本地时间*/
    private fun setCurrentReadTime(isLogin: Boolean) {
        // Adds the elapsed time since onStart to the pending cache entry whose non-zero id matches
        // this article, counts one more visit, and sets status 1 for a signed-in user. Example:
        // start 1000 and now 1045 add 45 to totalms.
        if (mReadNewsBean == null) return
        mReadNewsBean?.newsId = mNewsId
        mReadNewsBean?.articleType = mArticleType
        val mEndTime =
                UiUtils.currentTimeSeconds() - mReadNewsStartTime
        /**判断是否与未结束的数据一致*/
        val notOverNewsBean =
                NewsReadCache.pendingReadNews.firstOrNull {
                    (mReadNewsBean!!.newsId != 0 && it.newsId == mReadNewsBean!!.newsId)
                }
        notOverNewsBean?.apply {
            totalms += mEndTime
            times++
            this.status = if (isLogin) 1 else 0
        }
    }

    /**
     * Advances the page before requesting, so the first load-more asks for page 2 of PAGE_SIZE
     * items.
     */
    fun getLoadMoreData(mNewsId: Int) {
        mPageNo++
        mViewModel.getNewsDetails(mNewsId, 1, mPageNo, PAGE_SIZE, 4)
    }

    /**刷新*/
    fun getRefreshData(mNewsId: Int) {
        // Restarting at page 1 makes the next load-more request page 2 again.
        mPageNo = 1
        mViewModel.getNewsDetails(mNewsId, 1, mPageNo, PAGE_SIZE, 4)
    }

    /**
     * Observers translate view-model results into in-place adapter edits, so list indices are
     * looked up again each time rather than stored.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.mListBaseNode.observe(this) { listBaseNode ->
            LogUtils.debug("observe--------->")
            // handleNewsResult applies the page to the adapter, load service and refresh layout;
            // only refresh results re-parse the article.
            handleNewsResult(listBaseNode, mAdapter, loadSir, mBind.mSmartRefresh)
            if (listBaseNode.isRefresh) {
                parseDocumentImage()
            }
        }
        mViewModel.mediaFollowUiState.observe(this) {
            if (it.isSuccess) {
                // A successful follow is broadcast on the shared event view model; the observer at
                // the end of this method turns it into an adapter payload update.
                getEventViewModel().mediaFollowEvent.value = FollowBus(it.userId, it.isFollow)
            } else {
                ToastUtils.postToastText(it.errorMsg)
            }
        }

        mViewModel.newCollectUiState.observe(this) {
            if (it.isSuccess) {
                ToastUtils.postToast(R.string.text_collection)
            } else {
                ToastUtils.postToastText(it.errorMsg)
            }
        }
        // The like result shows its errorMsg whether or not the request succeeded.
        mViewModel.newUpUiState.observe(this) {
            ToastUtils.postToastText(it.errorMsg)
        }

        // Deleting a reply removes its row, then walks upward to the nearest top-level comment and
        // lowers its reply count, not below 0. Example: parent at 5 and reply at 7 remove row 7,
        // check 6, then update 5. Replies return early, skipping the header refresh and
        // placeholder.
        mViewModel.newsDeleteCommentUiState.observe(this) {
            if (it.isSuccess) {
                ToastUtils.postToast(R.string.txt_deleted)
                if (it.isReply) {
                    val firstReplyPosition = mAdapter.data.indexOfFirst { baseNode ->
                        baseNode is ReCommentBean && baseNode.reCommentId == it.id
                    }
                    if (firstReplyPosition > -1) {
                        mAdapter.removeAt(firstReplyPosition)
                        //跟新二级菜单的总数
                        for (i in firstReplyPosition - 1 downTo 0) {
                            // Indices above the removed row shift, but rows from
                            // firstReplyPosition - 1 down to 0 keep their places, so this bound
                            // mainly guards an empty list.
                            if (i < mAdapter.data.size) {
                                val mBaseNode = mAdapter.data[i]
                                if (mBaseNode is NewsCommentBean) {
                                    mBaseNode.reCommentCount =
                                            if (mBaseNode.reCommentCount == 0) 0 else mBaseNode.reCommentCount - 1
                                    mAdapter.notifyItemChanged(i)
                                    break
                                }
                            }
                        }
                    }
                    return@observe
                } else {
                    // A deleted top-level comment is removed from the list and the view model's
                    // comment count is lowered by one.
                    val firstPosition = mAdapter.data.indexOfFirst { baseNode ->
                        baseNode is NewsCommentBean && baseNode.commentId == it.id
                    }
                    if (firstPosition > -1 && mAdapter.data.size > firstPosition) {
                        mAdapter.removeAt(firstPosition)
                        mViewModel.updateCommentCount(false)
                    }
                }

                // The header row with isHeadTitle is redrawn so it shows the lowered count.
                val currentPosition = mAdapter.data.indexOfFirst { baseNode ->
                    baseNode is NewsCommentBean && baseNode.isHeadTitle
                }
                if (currentPosition > -1 && mAdapter.data.size > currentPosition) {
                    mAdapter.notifyItemChanged(currentPosition)
                }

                // When the detail's comment count reaches 0, a no-data placeholder is appended to
                // the end of the list.
                if (mViewModel.mNewsDetailBean.value != null
                        &&
                        mViewModel.mNewsDetailBean.value!!.commentCount == 0
                ) {
                    mAdapter.addData(
                            NewsCommentBean(
                                    isNoDataView = true
                            )
                    )
                }
            } else {
                ToastUtils.postToast(R.string.net_error)
            }
        }

        /**评论成功*/
        mViewModel.commentResultUi.observe(this, { resultNewsCommentBean ->
            if (resultNewsCommentBean.isSuccess) {
                ToastUtils.postToast(R.string.text_comment_post_success)
                // On the first comment of a new day since login, the login dialog is shown in
                // addition to the success toast.
                if (DateUtils.isNewDaySinceLogin()) {
                    AnalyticsTracker.getInstance().trackEvent("", "Login Page", "Login_comments")
                    LoginDialogActivity.newInstance(1)
                }
                var hotListIndex = -1
                when (resultNewsCommentBean.commentType) {
                    0 -> {
                        hotListIndex = mAdapter.data.indexOfFirst { baseNode ->
                            baseNode is NewsCommentBean && baseNode.isHeadTitle && !baseNode.isHotList
                        }

                        if (hotListIndex > -1) {
                            mAdapter.addData(hotListIndex + 1, resultNewsCommentBean.commentBean)
                            mBind.mRv.scrollToPosition(hotListIndex + 1)
                        }
                        // mCommentCount is the value taken at the last refresh parse and is not
                        // raised here, so a count of 0 or 1 at that point triggers the search for
                        // the placeholder from the end.
                        if (mCommentCount <= 1) {
                            for (i in (mAdapter.data.size - 1) downTo 0) {
                                val mBaseNode = mAdapter.data[i]
                                if (mBaseNode is NewsCommentBean && mBaseNode.isNoDataView) {
                                    if (mAdapter.data.size > i) mAdapter.removeAt(i)
                                    break
                                }
                            }
                        }
                        // The count is updated before the header row is redrawn, so the header
                        // shows the new total.
                        mViewModel.updateCommentCount(true)
                        //数据更新
                        if (hotListIndex > -1) {
                            mAdapter.notifyItemChanged(hotListIndex)
                        }
                    }
                    1, 2 -> {
                        mAdapter.data.forEachIndexed { index, baseNode ->
                            if (baseNode is NewsCommentBean && baseNode.commentId == resultNewsCommentBean.parentCommentId) {
                                baseNode.reCommentCount++
                                mAdapter.notifyItemChanged(index)
                                if (baseNode.reComment != null) {
                                    // The reply copies the parent's new reply count and takes its
                                    // display name and picture from the comment-author fields
                                    // before being added under the parent.
                                    resultNewsCommentBean.reCommentBean.parentCommentCount = baseNode.reCommentCount
                                    resultNewsCommentBean.reCommentBean.userName = resultNewsCommentBean.reCommentBean.commentUserName
                                    resultNewsCommentBean.reCommentBean.userImage = resultNewsCommentBean.reCommentBean.commentUserPic
                                    mAdapter.nodeAddData(baseNode, 0, resultNewsCommentBean.reCommentBean)
                                }
                                return@observe
                            }
                        }
                    }
                }
            } else {
                ToastUtils.postToast(R.string.txt_comment_post_fail)
            }
        })


        // Any follow change only redraws the article row with the "attention_payloads_mark"
        // payload, letting the adapter update the follow state without rebinding the whole WebView
        // row.
        getEventViewModel().mediaFollowEvent.observeInActivity(this, {
            if (mAdapter.data.size > 0) {
                for ((i, mListBaseNode) in mAdapter.data.withIndex()) {
                    if (mListBaseNode is NewsDetailBean) {
                        if (mListBaseNode.newsDetailContentType == NewsDetailType.NewsDetailWebView.type) {
                            mAdapter.notifyItemChanged(i, "attention_payloads_mark")
                            break
                        }
                    }
                }
            }
        })
    }

    /**
     * 是否全部读完
     */
    override fun isFull(isLogin: Boolean) {
        // Reaching the reading goal marks the article as fully read. Guests see the read-over tips
        // at most once per day-of-month value stored in prefs, and this news id is saved;
        // signed-in users get their read time recorded and action 4 reported.
        mIsFullToLogin = false
        mIsFullRead = true
        if (!isLogin) {
            mFloatView.post {
                try {
                    val mData = SharedPrefs.getPref("sp_detail_login_show_date", 0) as Int
                    val mCalendar = Calendar.getInstance()
                    val date = mCalendar.get(Calendar.DAY_OF_MONTH)
                    // Returning here when today's day-of-month equals the stored one skips both
                    // the dialog and SP_UNLOGIN_SAVE; if reading the pref throws, the dialog is
                    // still shown.
                    if (date == mData) return@post
                    SharedPrefs.putPref("sp_detail_login_show_date", date)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                DialogHelper
                        .showReadOverTips(mContext)
                if (mNewsId > 0) SharedPrefs.putPref("SP_UNLOGIN_SAVE", mNewsId)
            }
        } else {
            setCurrentReadTime(true)
            SharedPrefs.putPref("sp_detail_login_content_id", mNewsId.toString())
            AnalyticsReporter.reportAction(4, mNewsId.toString())
        }
    }

    /**
     * Forwards the timer's start signal to the float view's entry animation.
     */
    override fun startAnmin() {
        mFloatView.playEntryAnimation()

    }

    /**
     * Reaching the read threshold marks the float view as read and sets mIsFullRead, which changes
     * where a float-view click leads.
     */
    override fun hasRead(time: Float) {
        mFloatView.setHasRead()
        mIsFullRead = true
    }

    /**
     * Each tick passes the current reading time to the float view.
     */
    override fun isReading(time: Float) {
        mFloatView.setCurrentTime(time)
    }

    override fun stopReading(time: Float) {

    }

    /**
     * Sets the float view's starting time before the timer runs.
     */
    override fun isPrepare(time: Float) {
        mFloatView.setStartTime(time)
    }

    override fun isRest() {


    }

    /**
     * Order matters here: the ad loader is created before the adapter is attached, the first
     * refresh is requested after the load service exists, and the listeners are wired last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mStatusBarHeight = StatusBarStyler.getStatusBarHeight(this)
        InterstitialAd.incrementShowCount()
        StatusBarStyler.setStatusBarColor(this, true, R.color.color_f9f9f9)
        AnalyticsTracker.getInstance().trackPage("News detail")
        setSupportActionBar(mBind.mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        //初始化新闻详情
        val newsDetailBean =
                intent.getParcelableExtra<NewsDetailBean>(DETAIL_NEWS_DATA)
        /**新闻id*/
        mNewsId = intent.getIntExtra(DETAIL_NEWS_ID, -1)
        if (mNewsId == -1) {
            ToastUtils.postToast(R.string.error_news)
            finish()
        }

        /**刷新配置*/
        mBind.mSmartRefresh.run {
            setEnableLoadMore(true)
            setEnableRefresh(false)
            setRefreshHeader(
                    NorvanoRefreshHeader(context, false)
            )
            setRefreshFooter(
                    NorvanoRefreshFooter(context, false)
            )
        }
        // Must come before `adapter = mAdapter`, because the adapter's lazy initializer passes
        // mATNative to NewsDetailAdapter.
        requestNativeAd()

        mBind.mRv.run {
            layoutManager = mLinearLayoutManager
            adapter = mAdapter

            /**关闭默认动画*/
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Retrying from an error or empty state shows loading and reloads from page 1.
        loadSir = bindLoadService(mBind.mSmartRefresh) {
            showLoadingState(loadSir)
            getRefreshData(mNewsId)
        }

        mBind.click = ClickHandler()
        mBind.viewModel = mViewModel
        getRefreshData(mNewsId)


        initFloatView()
        initListener()
    }

    /**
     * Each start begins a new visit: the start time is reset and a new ReadNewsBean is created. If
     * the stored JSON "readNewsList" already holds this id, the bean gets status 0 and nothing is
     * queued; otherwise the bean is added to the pending cache when the id is positive and not
     * already pending.
     */
    override fun onStart() {
        super.onStart()
        mReadNewsStartTime = UiUtils.currentTimeSeconds()
        mReadNewsBean = ReadNewsBean()
        mReadNewsBean?.newsId = mNewsId
        mReadNewsBean?.times = 1
        if (SharedPrefs.containsPref("readNewsList")) {
            val readNewsList =
                    SharedPrefs.getPref("readNewsList", "") as String
            val gson = Gson()
            val readNewsArray =
                    JsonParser().parse(readNewsList).asJsonArray

            for (readNews in readNewsArray) {
                val readNewsBean = gson.fromJson(readNews, ReadNewsBean::class.java)
                if (mReadNewsBean!!.newsId == readNewsBean.newsId) {
                    mIsHad = true
                    mReadNewsBean!!.status = 0
                }
            }
        }
        if (mIsHad)
            return
        for (it in NewsReadCache.pendingReadNews) {
            if (mReadNewsBean!!.newsId != 0 && mReadNewsBean!!.newsId == it.newsId) {
                return
            }
        }
        if (mReadNewsBean!!.newsId > 0)
            NewsReadCache.pendingReadNews.add(mReadNewsBean!!)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The interstitial is shown only after the default back handling has begun finishing the
        // activity.
        InterstitialAd.showIfReady()
    }

    override fun layoutId(): Int {
        return R.layout.aty_news_detail
    }

    override fun onDestroy() {
        // The float view is dismissed and the adapter released before the base class tears down
        // the activity.
        mFloatView.dismiss()
        mAdapter.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The adapter is paused before the base onPause, and reading timing stops, so time is not
        // counted while the screen is hidden.
        mAdapter.onPause()
        super.onPause()
        ReadingTimer.getInstance().onPause()
        if (mNewsId > 0) {
            val mContentProgress = mLinearLayoutManager.findLastVisibleItemPosition()
            // Progress is coarse: a last visible position of 1 or more, meaning anything past the
            // article row, reports ALL_CONTENT; otherwise HALF_CONTENT is sent.
            var mPercentage = ReadProgressType.HALF_CONTENT.progressDes
            if (mContentProgress >= 1) mPercentage = ReadProgressType.ALL_CONTENT.progressDes
            val mNewsDetailBean = NewsDetailBean()
            mNewsDetailBean.newsId = mNewsId
            mNewsDetailBean.articleType = ArticleType.News.type
            mNewsDetailBean.newsSource = if (mViewModel.mNewsDetailBean.value == null) ""
            else mViewModel.mNewsDetailBean.value!!.newsSource
            mNewsDetailBean.channelId = if (mViewModel.mNewsDetailBean.value == null) 0
            else mViewModel.mNewsDetailBean.value!!.channelId

            // A minimal NewsDetailBean carries id, type, source and channel; when the detail has
            // not loaded, the source is empty and the channel is 0, and a negative progress is
            // reported as 0.0.
            ReportUtils.instance.reportReadProgress(
                    mPercentage,
                    if (mReadProgress <= 0) 0.0 else mReadProgress,
                    mNewsDetailBean.channelId,
                    mNewsDetailBean,
                    ReportFromPageType.NEWS_DETAIl.pageName
            )
        }
    }

    override fun onResume() {
        // Timing resumes for this news id each time the screen returns to the foreground.
        mAdapter.onResume()
        super.onResume()
        ReadingTimer.getInstance().onResume(this, mNewsId)
        if (mIsFullToLogin && !UserSession.getInstance().isGuest) {
            setCurrentReadTime(true)
            AnalyticsReporter.reportAction(
                    4, mNewsId.toString()
            )
            mIsFullToLogin = false
        }
    }

    /**
     * 解析document
     */
    fun parseDoc(
            newsDetailBean: NewsDetailBean
    ) {
        val htmlStr =
                "<!DOCTYPE html>\n" +
                        "\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "    <meta id=\"viewport\" name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,minimal-ui\">\n" +
                        "    <title>News Details</title>\n" +
                        "</head>\n" +
                        "<body>\n" +
                        "    <style type=\"text/css\">\n" +
                        "@font-face {\n" +
                        "   font-family: 'MyFont';\n" +
                        "   src: url('file:///android_asset/fonts/Roboto-Regular.ttf'); \n" +
                        "} \n" +
                        "\n" +
                        "body { \n" +
                        "   font-family: 'MyFont', serif;" +
                        "}" +
                        "        #newsContent {\n" +
                        "            word-wrap: break-word;\n" +
                        "            font-family:MyFont;\n" +
                        "            background-color: #fefefe;\n" +
                        "        }\n" +
                        "\n" +
                        "            #newsContent img {\n" +
                        "                width: 100%;\n" +
                        "                margin: 0 auto;\n" +
                        "                border-radius: 4px;\n" +
                        "            }\n" +
                        "#newsContent img:after {\n" +
                        "   content: 'Loading';\n" +
                        "   text-align: center;\n" +
                        "   z-index: -1;\n" +
                        "}\n" +
                        "\n" +
                        "p {line-height:22px;\n" +
                        "   font-size:16px;\n" +
                        "   color:#333333}a:link {\n" +
                        "color:#4382df; \n" +
                        "}" +
                        "    </style>\n" +
                        "\n" +
                        "    <div id=\"newsContent\">" + newsDetailBean.newsContent + "</div>\n" +
                        "    <script src=\"/bundles/article?v=1jAO__uZala8qFa2AiKcFaKl5rO9GYRoNZezcndhQRQ1\"></script>\n" +
                        "\n" +
                        "    <script type=\"text/javascript\">\n" +
                        "        //验证浏览器是否支持webP格式图片\n" +
                        "        var testWebp = function (callback) {\n" +
                        "            var image = new Image();\n" +
                        "            image.onerror = function () {\n" +
                        "                callback(false);\n" +
                        "            };\n" +
                        "            image.onload = function () {\n" +
                        "                callback(image.width == 1);\n" +
                        "            };\n" +
                        "            image.src = 'data:image/webp;base64,UklGRiwAAABXRUJQVlA4ICAAAAAUAgCdASoBAAEAL/3+/3+CAB/AAAFzrNsAAP5QAAAAAA==';\n" +
                        "        }, webSrc = function (src) {\n" +
                        "            var suffix = src.lastIndexOf('.');\n" +
                        "            suffix = src.substr(suffix);\n" +
                        "            if (/png|jpg/.test(suffix)) {\n" +
                        "                return src.substr(0, (src.length - 3)) + 'webp';\n" +
                        "            } else {\n" +
                        "                return src;\n" +
                        "            }\n" +
                        "        }\n" +
                        "\n" +
                        "\n" +
                        "        $(function () {\n" +
                        "            //验证浏览器是否支持webP格式图片，如果支持把jpg换成webP格式\n" +
                        "            testWebp(function (flag) {\n" +
                        "                var \$img = $('img[data-original]');\n" +
                        "                if (flag) {\n" +
                        "                    \$img.each(function (i, o) {\n" +
                        "                        var \$o = $(o),\n" +
                        "                            src = \$o.attr('data-original');\n" +
                        "                        \$o.attr('data-original', webSrc(src));\n" +
                        "                    });\n" +
                        "                } \n" +
                        "            });\n" +
                        "\n" +
                        "            $(\"img.lazy\").lazyload({\n" +
                        "                effect: \"fadeIn\"\n" +
                        "            });\n" +
                        "\n" +
                        "        });\n" +
                        "\n" +
                        "    </script>\n" +
                        "\n" +
                        "</body>\n" +
                        "</html>"
        // The scope is new and tied to no lifecycle, so parsing runs on a background thread and
        // can finish after the screen is gone. Image sources are added to mImageUrlList on the
        // main thread, and mNewsDes is written from the background thread.
        CoroutineScope(Dispatchers.Default + SupervisorJob())
                .launch {
                    val mDocument =
                            Jsoup.parse(
                                    htmlStr
                            )
                    //获取解析新闻下的图片
                    val mImgs = mDocument.select("img")
                    val imageUrls = ArrayList<String>()
                    // Image sources are collected in a local list first, so the shared list is
                    // changed only once, on the main thread.
                    for (mImage in mImgs) {
                        val mLabelsrc = mImage.run {
                            attr("src")
                        }
                        imageUrls.add(mLabelsrc)
                    }
                    withContext(Dispatchers.Main) {
                        mImageUrlList.addAll(imageUrls)
                    }

                    val mParagraph = mDocument.select("p")
                    var newsDes = ""
                    // Both length branches assign the same text, so the last paragraph over 50
                    // characters wins. Example: paragraphs of 80 and then 200 characters leave the
                    // 200-character one.
                    for (mLabel in mParagraph) {
                        if (mLabel.text().isEmpty()) continue
                        if (mLabel.text().length > 150) {
                            newsDes = (mLabel.text())
                        } else if (mLabel.text().length > 50)
                            newsDes = mLabel.text()
                    }
                    if (!TextUtils.isEmpty(newsDes)) {
                        mNewsDes = newsDes
                        // Example: a 200-character paragraph becomes its first 120 characters; one
                        // of 140 characters is kept whole.
                        if (mNewsDes.length > 150) mNewsDes =
                                mNewsDes.substring(0, 120)
                    } else {
                        // Used only when no paragraph exceeds 50 characters; a null title leaves
                        // mNewsDes unchanged.
                        newsDetailBean.newsTitle?.let {
                            mNewsDes = it
                        }
                    }
                }
    }

    /**
     * Bound to the layout through mBind.click; most handlers drop repeated taps using
     * UiUtils.isFastClick.
     */
    inner class ClickHandler {

        //是否已滚动到评论区
        private var hasScrolled = false
        fun onFollowClick() {
            if (UiUtils.isFastClick()) return
            mViewModel.mediaFollow()
        }

        fun onCollectClick() {
            if (UiUtils.isFastClick()) return
            mViewModel.newsCollect()
        }

        fun onCommentTabClick() {
            if (UiUtils.isFastClick()) return
            scrollToFirstComment()
        }

        /**
         * Toggles between the comment section and the top. Example: first comment at 3, first
         * visible 0, not yet scrolled: jumps to 4 and sets hasScrolled. The next tab tap returns
         * to 0, but an input-comment call stays put once scrolled.
         */
        fun scrollToFirstComment(isInputComment: Boolean = false) {
            val commentPosition = mAdapter.data.indexOfFirst { it is NewsCommentBean }
            if (commentPosition != -1) {
                if (firstVisibleItemPosition < commentPosition && !hasScrolled) {
                    mBind.mRv.scrollToPosition(commentPosition + 1)
                    hasScrolled = true
                } else if (!isInputComment || !hasScrolled) {
                    mBind.mRv.scrollToPosition(0)
                    hasScrolled = false
                }
            }
        }

        /**
         * The share bean uses the image list and description produced by parseDoc, so sharing
         * before the parse finishes sends an empty list and description.
         */
        fun onShareClick(newsDetailBean: NewsDetailBean) {
            if (UiUtils.isFastClick()) return
            val mShareBean =
                    ShareBean().shareBeanForNewsDetailForMvvm(
                            mImageUrlList as ArrayList<String>,
                            newsDetailBean,
                            mNewsDes
                    )
            ShareDialog2(this@NewsDetailAty, mShareBean,
                    { platform -> reportShareSuccess(newsDetailBean, platform) }, true, true).show()
            AnalyticsTracker.getInstance().trackEvent("News detail", "NewsDetail", "News Detail - Share")
        }

        fun onUpClick() {
            if (UiUtils.isFastClick()) return
            mViewModel.newsUp(1)
        }

        //新闻分享成功
        private fun reportShareSuccess(newsDetailBean: NewsDetailBean, platform: Int) {
            // Action 1 is reported only for positive news ids; the chosen platform is not used
            // here.
            AnalyticsTracker.getInstance().trackEvent("", "NewsDetail", "News Detail - Share Success")
            if (newsDetailBean.newsId > 0) {
                AnalyticsReporter.reportAction(
                        1, newsDetailBean.newsId.toString()
                )
            }
        }

        /**
         * Moves to the comments before opening the comment dialog for the news article type.
         */
        fun onInputCommentClick() {
            if (UiUtils.isFastClick()) return
            scrollToFirstComment(true)
            CommentDialog().show(
                    supportFragmentManager,
                    "show dialog",
                    ArticleType.News.type
            )


            AnalyticsTracker.getInstance().trackEvent("Article Detail", "RecordCommentBean", "RecordCommentBean")
            AnalyticsTracker.getInstance().trackEvent("News detail", "NewsDetail", "News Detail - Input comment ")
        }
    }
    /**
     * Results go to the share manager and then to every attached fragment, so fragments hosted
     * here receive results started through this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data)

        if (supportFragmentManager.fragments.size > 0) {
            val fragments = supportFragmentManager.fragments
            for (fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {

        const val DETAIL_NEWS_DATA = "detail_news_data"

        const val DETAIL_NEWS_ID = "detail_news_id"

        const val PAGE_SIZE = 10

        /**
         * The detail bean extra is optional; DETAIL_NEWS_ID is always set, and initView finishes
         * the screen when it reads -1.
         */
        fun start(context: Context, newsId: Int, newsDetailBean: NewsDetailBean?) {
            val intent = Intent(context, NewsDetailAty::class.java)
            if (newsDetailBean != null)
                intent.putExtra(DETAIL_NEWS_DATA, newsDetailBean)
            intent.putExtra(DETAIL_NEWS_ID, newsId)
            context.startActivity(intent)
        }
    }

    /**新闻id*/
    private var mNewsId = 8373629

    /**
     * Fixed to the news type and passed to the adapter and comment dialogs.
     */
    private var mArticleType = ArticleType.News.type
}
