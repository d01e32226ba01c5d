/*
 * Shows a paged, pull-to-refresh news list whose rows and header views come from a fragment-scoped
 * NewsListViewModel. initView wires the views, requests a native ad and attaches the adapter;
 * initData then adds scroll, refresh, load-more and exposure listeners; lazyLoadData fills the
 * list from saved JSON, from home local data, or from the network. The LiveData observers in
 * createObserver apply each result to the adapter, add or update header views, and broadcast
 * follow changes through eventViewModel. The list, page number and card data are saved into
 * appViewModel under a key built from the constructor arguments and read back when the fragment is
 * recreated.
 */
package com.me.mvvm.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.core.LoadService
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.norvano.video.view.NorvanoView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.me.common.app.appViewModel
import com.me.common.app.eventViewModel
import com.me.common.util.ChatViewManager
import com.me.common.util.ToastUtils
import com.me.common.view.smartrefresh.NorvanoRefreshFooter
import com.me.common.view.smartrefresh.NorvanoRefreshHeader
import com.me.mvvm.R
import com.me.mvvm.app.base.BaseFragment
import com.me.mvvm.app.ext.bindLoadService
import com.me.mvvm.app.ext.handleNewsDetailResult
import com.me.mvvm.app.ext.showLoadingState
import com.me.mvvm.app.report.exposure.ExposureReporterFactory
import com.me.mvvm.data.model.bean.CardBean
import com.me.mvvm.data.model.bean.FollowBus
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.data.model.enums.NewsContentType
import com.me.mvvm.data.model.enums.ReportFromPageType
import com.me.mvvm.ui.activity.MainActivity
import com.me.mvvm.ui.adapter.provider.ProviderMultiAdapter
import com.me.mvvm.ui.view.BannerView
import com.me.mvvm.ui.view.DiscoverHeadView
import com.me.mvvm.ui.view.EmptyHeadView
import com.me.mvvm.ui.view.EpidemicView
import com.me.mvvm.ui.view.TopicHeadView
import com.me.mvvm.viewmodel.state.NewsListViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import java.lang.reflect.Type
import utils.JsonUtils
import utils.LogUtils
import utils.ResourceUtils
import me.norvano.cpframe.ui.ActivityTracker
import com.me.common.view.textview.FontTextView
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The constructor values seed the public fields mChannelId, mArticleType and mContentType, and
 * mItemIndex is passed only to the adapter.
 */
abstract class BaseNewsListFragment<VM : BaseViewModel, DB : ViewDataBinding> constructor(
    mChannelId: Int = 0,
    parentId: Int = ArticleType.News.type,
    contentType: Int = NewsContentType.News.type,
    mItemIndex: Int = 2
) : BaseFragment<BaseViewModel, ViewDataBinding>() {
    //刷新布局
    lateinit var mRefreshLayout: SmartRefreshLayout

    //内容布局
    lateinit var mRv: RecyclerView
    /**
     * The topic app bar, back button and title are looked up only for TopicNews content, so they
     * stay null for every other content type and are used with safe calls.
     */
    var mTopicAppBar: AppBarLayout? = null
    var mTopicIbBack: ImageButton? = null
    var mTopicTvTitle: FontTextView? = null

    //加载 View
    private lateinit var loadsir: LoadService<Any>
    /**
     * Built from the constructor arguments, so later changes to mChannelId do not change it;
     * parentId 3 and channel 15 give "315".
     */
    private val mSavedDataKey = "" + parentId + mChannelId

    /**
     * The saved list JSON and card JSON read back in initView on recreation; recoveryData consumes
     * them and lazyLoadData uses the list string to choose cache over network.
     */
    private var mSaveDataString: String? = null
    private var mCardBeanStr: String? = null
    /**
     * Must be created by requestNativeAd before mAdapter is first touched, because the adapter's
     * lazy initializer passes it in.
     */
    private lateinit var mATNative: ATNative

    //轮播头布局
    private var mBannerView: BannerView? = null

    //发现
    private var mDiscoverHeadView: DiscoverHeadView? = null

    //疫情
    private var mEpidemicView: EpidemicView? = null

    //标厅新闻数据
    private var mTrendingBean: NewsDetailBean? = null

    /**
     * The isAdded check keeps calls from outside from reaching mRv when the fragment is not
     * attached.
     */
    open fun scrollToTop() {
        if (isAdded)
            mRv.scrollToPosition(0)
    }

    /**
     * Scoped to this fragment, so each list fragment has its own request state and LiveData.
     */
    private val mNewListViewModel: NewsListViewModel by viewModels()

    // 缓存键
    companion object {
        // Keys inside the Bundle kept in appViewModel, written in onSaveInstanceState and read in
        // initView.
        const val DATA_KEY = "data_key"
        const val EPIDEMIC_KEY = "epidemic_key"
        const val PAGE_KEY = "page_key"
    }

    //频道 id
    var mChannelId = mChannelId

    //新闻类型
    var mArticleType = parentId

    //内容类型
    var mContentType: Int = contentType
    /**
     * Reset to 1 by getRefreshData, raised by load-more, and saved with PAGE_KEY so a restored
     * list keeps paging from where it was.
     */
    var mPageNum = 1

    //滚动到第几页 用来展示 snackbar
    var mScrollPage = 1

    //列表适配器
    val mAdapter: ProviderMultiAdapter by lazy {
        // Lazy, so the first access must come after requestNativeAd; initView calls that before
        // setting mRv.adapter.
        ProviderMultiAdapter(this, mContentType, mItemIndex, mATNative)
    }

    // 新闻类头布局
    private val mTrendingHeadView: TopicHeadView by lazy {
        // Uses the context at first access; only added as a header for TopicNews content, though
        // the scroll listener also reads its banner image.
        TopicHeadView(context)
    }

    //布局管理器
    val mLinearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    var mUrl: String? = null
    var mIsWebPage = false

    /**
     * Each observer is tied to viewLifecycleOwner or to this fragment, so they should be
     * registered once per view; all of them change mAdapter rows or headers.
     */
    override fun createObserver() {
        super.createObserver()
        mNewListViewModel.mNewsDetailNewsList.observe(viewLifecycleOwner, {
            // forEachIndexed overwrites removeIndex on every match, so only the last web-view row
            // with a non-negative sort is carried over.
            var removeIndex = -1
            mAdapter.data.forEachIndexed { index, newsDetailBean ->
                if (newsDetailBean.articleType == ArticleType.NewsWebView.type && newsDetailBean.sort != null && newsDetailBean.sort!! >= 0) {
                    removeIndex = index
                }
            }
            //uc 条目移到新数据中
            if (removeIndex >= 0 && mAdapter.data.size > removeIndex) {
                val removeBean = mAdapter.data.removeAt(removeIndex)
                // Adapter positions include header views, so a data index of 3 with 2 headers
                // notifies position 5.
                mAdapter.notifyItemRemoved(removeIndex+mAdapter.headerLayoutCount)
                // If the new page has no more rows than that index, the removed row is dropped
                // rather than appended; with removeIndex 3 and a new list of 3 rows it is lost.
                if(it.data.size>removeIndex) {
                    // The insert index is the data index the item had, so the moved item keeps
                    // its row in the new list.
                    it.data.add(removeIndex, removeBean)
                }
            }
            // The count passed is taken after the carried row was inserted.
            displayNewsCountView(it.data.size)
            handleNewsDetailResult(
                it, mAdapter, loadsir, mRefreshLayout,
                mArticleType, mContentType
            )
        })
        // A false value means no home local data was found, so the network refresh runs instead;
        // the refresh listener also reads this value later.
        mNewListViewModel.loadHomeLocalData.observe(viewLifecycleOwner, {
            //没有本地数据 走接口获取数据
            if (!it) {
                getRefreshData()
            }
        })
        mNewListViewModel.mCardBean.observe(viewLifecycleOwner, {
            // The epidemic header is created once and appended after existing headers; later
            // values only update it.
            if (mEpidemicView == null) {
                mEpidemicView = EpidemicView(context).apply {
                    mAdapter.addHeaderView(this)
                }
            }
            mEpidemicView!!.setData(it)
        })
        mNewListViewModel.mTopList.observe(viewLifecycleOwner, {
            // An empty top list removes the banner header but keeps the reference, so a later
            // non-empty list calls setData on that existing view.
            if (it.size == 0) {
                mBannerView?.let { banner ->
                    mAdapter.removeHeaderView(banner)
                }
            } else {
                if (mBannerView == null) {
                    mBannerView = BannerView(context, mChannelId).apply {
                        // Index 0 puts the banner above the headers already added in initView.
                        mAdapter.addHeaderView(this, 0)
                        setData(this@BaseNewsListFragment.mArticleType, this@BaseNewsListFragment.mChannelId, it)
                    }
                } else {
                    mBannerView!!.setData(mArticleType, mChannelId, it)
                }
            }
        })
        mNewListViewModel.mDiscoverList.observe(viewLifecycleOwner, {
            // An empty list leaves any existing discover header as it is.
            if (it.isNotEmpty()) {
                //发现
                if (mDiscoverHeadView == null) {
                    mDiscoverHeadView = DiscoverHeadView(context).apply {
                        mAdapter.addHeaderView(this, 0)
                    }
                }
                mDiscoverHeadView?.setData(it)
            }
        })
        mNewListViewModel.mediaFollowUiState.observe(viewLifecycleOwner, {
            if (it.isSuccess) {
                // Only a successful media follow is broadcast; the observer on mediaFollowEvent
                // then updates the rows.
                eventViewModel.mediaFollowEvent.value = FollowBus(it.userId, it.isFollow)
            } else {
                ToastUtils.postToastText(it.errorMsg)
            }
        })
        mNewListViewModel.userFollowUiState.observe(viewLifecycleOwner, {
            // Broadcast without a success check, unlike the media follow result above.
            eventViewModel.userFollowEvent.value = FollowBus(it.userId, it.isFollow)
        })
        eventViewModel.mediaFollowEvent.observeInFragment(this, Observer { bus ->
            val dataSize = mAdapter.data.size
            // Every row is checked, because the same media id can appear in several recommendation
            // rows and in type 1 news rows.
            for (index in 0 until dataSize) {
                val item = mAdapter.data[index]
                //这里需要更新横向列表的数据
                if (item.articleType == ArticleType.RecommendMedia.type) {
                    item.recommendMedia?.let {
                        if (it.isNotEmpty()) {
                            for (media in it) {
                                if (bus.id == media.id) {
                                    // Stores the opposite of bus.follow, and the row is redrawn
                                    // with an empty payload.
                                    media.is_follow = !bus.follow
                                    mAdapter.notifyItemChanged(
                                        index + mAdapter.headerLayoutCount,
                                        ""
                                    )
                                }
                            }
                        }
                    }
                }
                //刷新新闻列表
                if (item.type == 1 && item.uid == bus.id) {
                    // Type 1 rows take the opposite of bus.follow, the same inversion as the media
                    // entries above.
                    item.attention = !bus.follow
                    mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                }
            }
        })
        eventViewModel.userFollowEvent.observeInFragment(this, Observer {
            //发现需要刷新列表关注状态
            if (mContentType != NewsContentType.Discover.type) return@Observer
            val dataSize = mAdapter.data.size
            for (index in 0 until dataSize) {
                val item = mAdapter.data[index]
                //刷新创作列表
                if (item.type == 2 && item.uid == it.id) {
                    // Type 2 rows take it.follow directly, with no inversion.
                    item.attention = it.follow
                    mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // initListener needs mRv and mRefreshLayout, which initView assigns.
        initListener()
    }

    override fun layoutId(): Int {
        return R.layout.activity_base_news_list
    }

    override fun initView(bundle: Bundle?) {
        mRefreshLayout = mBind.root.findViewById(R.id.refreshLayout)
        mRv = mBind.root.findViewById(R.id.rv)
        //标厅
        if (mContentType == NewsContentType.TopicNews.type) {
            mTopicIbBack = mBind.root.findViewById(R.id.ib_back)
            mTopicAppBar = mBind.root.findViewById(R.id.appbar)
            mTopicTvTitle = mBind.root.findViewById(R.id.tv_title)
            mTopicAppBar?.visibility = View.VISIBLE
            mTopicIbBack?.setOnClickListener {
                ActivityTracker.getInstance().liveTopActivity!!.finish()
            }
        }
        // The topic head data comes from the "newsBean" argument and is shown only for TopicNews
        // content.
        mTrendingBean = arguments?.getParcelable("newsBean")
        // The passed bundle only signals recreation; the data itself is read from appViewModel
        // under mSavedDataKey.
        bundle?.let {
            val viewState = appViewModel.getFragmentBundle(mSavedDataKey)
            if (viewState != null) {
                mSaveDataString = viewState.getString(DATA_KEY, "")
                mCardBeanStr = viewState.getString(EPIDEMIC_KEY, "")
                mPageNum = viewState.getInt(PAGE_KEY)
            }
        }

        // 初始化状态管理
        loadsir = bindLoadService(mRefreshLayout) {
            //点击重试时触发的操作
            loadsir.showLoadingState()
            // The retry action shows the loading state again and restarts from page 1.
            getRefreshData()
        }
        mRefreshLayout.setEnableLoadMore(true)
        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.setRefreshHeader(NorvanoRefreshHeader(mRefreshLayout.context, false))
        mRefreshLayout.setRefreshFooter(NorvanoRefreshFooter(mRefreshLayout.context, false))
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        dividerItemDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.rv_divider_item_line))
        // Must run before mRv.adapter = mAdapter, because creating the adapter reads mATNative.
        requestNativeAd()
        mRv.addItemDecoration(dividerItemDecoration)
        mRv.layoutManager = mLinearLayoutManager
        mRv.adapter = mAdapter
        if (mContentType == NewsContentType.TopicNews.type) {
            // TopicNews lists get the trending header; other lists get an empty header at index 0
            // that later banner or discover headers, also inserted at 0, push down.
            mAdapter.addHeaderView(mTrendingHeadView)
            mTrendingBean?.let {
                mTopicTvTitle?.text = it.newsTitle
                mTrendingHeadView.setData(it)
            }
        } else {
            mAdapter.addHeaderView(EmptyHeadView(context), 0)
        }
        // Row actions are forwarded to the view model, whose results come back through the
        // observers in createObserver.
        mAdapter.run {
            setVoteClick { id, vote -> mNewListViewModel.vote(id, vote) }
            setMediaFollowClick { mediaId, follow ->
                mNewListViewModel.mediaFollow(
                    mediaId,
                    follow
                )
            }
            setPlayPauseEvent { id, currentDuration, totalDuration ->
                mNewListViewModel.reportPlayPause(
                    id,
                    currentDuration,
                    totalDuration
                )
            }
            //视频播放点击上报
            setVideoPlayClick {
                mNewListViewModel.videoPlayReport(it)
            }
            setFollowClick { uid, follow -> mNewListViewModel.userFollow(uid, follow) }
            setVideoFullScreen {
                // Hides the chat view while a video is full screen and shows it again on exit.
                ChatViewManager.getInstance().setVisible(!it)
            }
        }
    }

    open fun requestNativeAd() {
        // The ATNative object is created only once, so a repeated call reuses it and only requests
        // a new ad.
        if (!this::mATNative.isInitialized) {
            mATNative = ATNative(
                context,
                "YOUR_NATIVE_PLACEMENT_ID",
                nativeNetworkListener
            )
        }
        val map: MutableMap<String, Any> = HashMap()
        // Ad size is screen width by three quarters of it; a 1080 px wide screen gives 1080 by
        // 810.0.
        val windowWidth = resources.displayMetrics.widthPixels
        map["key_width"] = windowWidth
        map["key_height"] = windowWidth * 0.75f
        mATNative.setLocalExtra(map)
        mATNative.makeAdRequest()
        LogUtils.log("native ad start to load ad------------- ")
    }

    /**
     * Only logs load success and failure; rows are not changed here.
     */
    private var nativeNetworkListener: ATNativeNetworkListener =
        object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                LogUtils.log("native ad onNativeAdLoaded------------- ")
            }

            override fun onNativeAdLoadFail(adError: AdError) {
                LogUtils.log("native ad onNativeAdLoadFail------------- " + adError.fullErrorInfo)
            }
        }

    //页面刷新统一方法
    private fun getRefreshData(localUpdateTime: Long = 0) {
        // Every refresh restarts the snackbar page count and the page number at 1.
        mScrollPage = 1
        when (mContentType) {
            NewsContentType.HighQualityNews.type -> {
                //高质量
                mPageNum = 1
                mNewListViewModel.getHighQualityNewsList(
                    mPageNum,
                    mChannelId
                )
            }
            NewsContentType.Discover.type -> {
                //发现
                mPageNum = 1
                mNewListViewModel.getDiscoverNewsList(mPageNum)
            }
            else -> {
                //正常新闻类
                LogUtils.log("refresh channelId:" + mChannelId + "   articleType" + mArticleType)
                mPageNum = 1
                // localLaunch 1 and refresh true mark a first-page load; only HomeFirstFrg asks
                // for local data.
                mNewListViewModel.getNewsList(
                    localLaunch = 1,
                    channelId = mChannelId,
                    localUpdateTime = localUpdateTime,
                    pageNum = mPageNum,
                    articleType = mArticleType,
                    refresh = true,
                    loadLocal = this is HomeFirstFrg
                )
            }
        }
    }

    //加载更多数据统一方法
    private fun loadMoreData(localUpdateTime: Long = 0) {
        // Counts load-more calls since the last refresh; after five of them it reaches 6, which
        // the scroll listener checks.
        mScrollPage++
        when (mContentType) {
            NewsContentType.Discover.type -> {
                mPageNum++
                mNewListViewModel.getDiscoverNewsList(mPageNum)
            }
            NewsContentType.HighQualityNews.type -> {
                mPageNum++
                mNewListViewModel.getHighQualityNewsList(
                    mPageNum,
                    mChannelId
                )
            }
            else -> {
                //进行正常的加载更多
                var trendingTime: Long = Long.MAX_VALUE
                // For Trending lists a cursor is sent: TopicNews uses the last row's newsId,
                // others the smallest sort among Trending rows; sorts 50, 30 and 40 give 30.
                if (mArticleType == ArticleType.Trending.type) {
                    //标厅取最后一条 newsId 其他取最小 sort
                    val list = mAdapter.data
                    if (list.isNotEmpty()) {
                        if (mContentType == NewsContentType.TopicNews.type) {
                            val value = list[list.size - 1]
                            if (value != null) {
                                trendingTime = value.newsId.toLong()
                            }
                        } else {
                            list.forEach {
                                if (it.articleType == ArticleType.Trending.type && it.sort != null) {
                                    if (it.sort!! < trendingTime) {
                                        trendingTime = it.sort!!
                                    }
                                }
                            }
                        }
                    }
                }
                // If no cursor was found it stays Long.MAX_VALUE; other article types always send
                // 0.
                mNewListViewModel.getNewsList(
                    localLaunch = 0,
                    channelId = mChannelId,
                    localUpdateTime = localUpdateTime,
                    pageNum = if (mArticleType == ArticleType.Trending.type || mArticleType == ArticleType.Ngobrol.type) ++mPageNum else 1,
                    trendingTime = if (mArticleType == ArticleType.Trending.type) trendingTime else 0L,
                    articleType = mArticleType,
                    refresh = false,
                    loadLocal = this is HomeFirstFrg
                )
            }
        }
    }

    //第一次走接口
    override fun lazyLoadData() {
        super.lazyLoadData()
        // Shows loading before any data source is tried; recoveryData or the result observer
        // replaces it.
        loadsir.showLoadingState()
        //存在缓存时 只需要从缓存中把数据拿出来
        if (!mSaveDataString.isNullOrEmpty()) {
            recoveryData()
        } else {
            // HomeFirstFrg first tries local data; the loadHomeLocalData observer falls back to
            // the network when none exists.
            if (this is HomeFirstFrg) {
                mNewListViewModel.loadHomeLocalData()
            } else {
                getRefreshData()
            }
        }
    }

    private fun recoveryData() {
        //列表
        try {
            // TypeToken keeps the generic element type so the JSON is parsed into NewsDetailBean
            // items.
            val listType: Type = object : TypeToken<List<NewsDetailBean>>() {}.type
            val data: MutableList<NewsDetailBean> = JsonUtils.fromJson(mSaveDataString, listType)
            //疫情
            if (mCardBeanStr.isNullOrEmpty().not()) {
                val bean: CardBean? = JsonUtils.fromJson(mCardBeanStr, CardBean::class.java)
                if (bean != null) {
                    if (mEpidemicView == null) {
                        mEpidemicView = EpidemicView(context).apply {
                            mAdapter.addHeaderView(this)
                        }
                    }
                    // Putting the restored bean back into mCardBean keeps it available for the
                    // next onSaveInstanceState, which reads it from there.
                    mNewListViewModel.mCardBean.value = bean
                    mEpidemicView!!.setData(bean)
                }
            }
            mAdapter.setNewInstance(data)
            loadsir.showSuccess()
        } catch (e: Exception) {
            // Any parse or restore failure falls back to a fresh network load from page 1.
            getRefreshData()
        }
    }

    private fun initListener() {
        mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //标厅
                if (mContentType == NewsContentType.TopicNews.type) {
                    // This holds the first visible position; at 0 or 1 the top child is still the
                    // head area, so the fade follows its offset.
                    val lastVisibleItem: Int = mLinearLayoutManager.findFirstVisibleItemPosition()
                    val headBanner = mTrendingHeadView.findViewById<ImageView>(R.id.iv_pic)
                    if (lastVisibleItem <= 1) {
                        // A top child at y -300 over a 600 px banner gives alpha 0.5, which is not
                        // above 0.5, so the black back icon is used.
                        val alpha: Float = -recyclerView.getChildAt(0).y / headBanner.height
                        mTopicTvTitle?.alpha = alpha
                        mTopicAppBar?.alpha = alpha
                        switchToolbarStateOnScroll(mTopicIbBack, alpha > 0.5)
                    } else {
                        mTopicTvTitle?.alpha = 1f
                        mTopicAppBar?.alpha = 1f
                        switchToolbarStateOnScroll(mTopicIbBack, true)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The snackbar appears only when scrolling stops on the sixth page count and no
                // row has been clicked.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && mScrollPage == 6
                    && mAdapter.mClickCount == 0 && activity is MainActivity
                ) {
                    (activity as MainActivity).showSnackbar(0)
                }
            }
        })
        mRefreshLayout.setOnRefreshListener {
            var lastUpdateTime: Long = 0
            //下拉刷新取第一条 更新时间
            val list = mAdapter.data
            if (list.isNotEmpty()) {
                // The first row's publishTime is sent as the refresh time.
                lastUpdateTime = list[0].publishTime
            }
            if (this is HomeFirstFrg) {
                if (mNewListViewModel.loadHomeLocalData.value != null) {
                    // For HomeFirstFrg, a true local-data flag sends 0 instead of the first row's
                    // time; false keeps it.
                    lastUpdateTime = if (mNewListViewModel.loadHomeLocalData.value!!) {
                        0
                    } else {
                        lastUpdateTime
                    }
                }
            }
            getRefreshData(lastUpdateTime)
        }
        //设置 加载更多监听
        mRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val list = mAdapter.data
                var lastUpdateTime = list.let {
                    if (it.isNotEmpty()) {
                        val item = it[it.size - 1]
                        // Only the last row is checked: if it is a third-party ad the row before
                        // it supplies the time, and a list holding only that ad sends 0.
                        if (item.articleType == ArticleType.THIRD_ADV.type) {
                            if (list.size >= 2) {
                                list[list.size - 2].publishTime
                            } else {
                                0L
                            }
                        } else {
                            item.publishTime
                        }
                    } else {
                        0L
                    }
                }
                loadMoreData(lastUpdateTime)
            }
        })
        itemViewReporter.setExposureListener { invisiblePos, visibleViews ->
            var pageType: String
            // Video article type wins over every content type; other cases map content and article
            // type to a page name, and unmapped cases give an empty name.
            if (mArticleType == ArticleType.Video.type) {
                pageType = ReportFromPageType.VIDEO_LIST.pageName
            } else {
                when (mContentType) {
                    NewsContentType.News.type -> {
                        when (mArticleType) {
                            ArticleType.Trending.type -> {
                                pageType = ReportFromPageType.TRENDING_LIST.pageName
                            }
                            ArticleType.Ngobrol.type -> {
                                pageType = ReportFromPageType.NGOBROL_LIST.pageName
                            }
                            else -> {
                                pageType = ReportFromPageType.NEWS_LIST.pageName
                            }
                        }
                    }
                    NewsContentType.TopicNews.type -> {
                        pageType = if (mArticleType == ArticleType.Trending.type) {
                            ReportFromPageType.TRENDING_DETAIL.pageName
                        } else {
                            ""
                        }
                    }
                    NewsContentType.HighQualityNews.type -> {
                        pageType = ReportFromPageType.HOT_NEWS_LIST.pageName
                    }
                    else -> {
                        pageType = ""
                    }
                }
            }
            val found = mAdapter.data
            invisiblePos?.forEach {
                // Positions are used directly as data indexes; null or out-of-range positions and
                // third-party ad rows are not reported.
                if (it != null && it < found.size) {
                    if (found[it].articleType != ArticleType.THIRD_ADV.type) {
                        appViewModel.addReportContent(
                            found[it],
                            pageType
                        )
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved for an empty list, so a recreated fragment with no stored bundle loads
        // from the network.
        if (mAdapter != null) {
            val dataList = mAdapter.data
            if (dataList.size > 0) {
                val dataListJson = JsonUtils.toJson(dataList)
                if (!dataListJson.isNullOrEmpty()) {
                    // A fresh Bundle replaces the old one under the same key, so card JSON is kept
                    // only when the epidemic header exists and mCardBean has a value.
                    val bundle = Bundle()
                    bundle.putString(DATA_KEY, dataListJson)
                    bundle.putInt(PAGE_KEY, mPageNum)
                    if (mEpidemicView != null) {
                        if (mNewListViewModel.mCardBean.value != null) {
                            bundle.putString(
                                EPIDEMIC_KEY,
                                JsonUtils.toJson(mNewListViewModel.mCardBean.value)
                            )
                        }
                    }
                    appViewModel.setFragmentBundle(mSavedDataKey, bundle)
                }
            }
        }
    }

    //列表曝光上报
    val itemViewReporter by lazy { ExposureReporterFactory.create(mRv) }

    //******************* 生命周期
    override fun onResume() {
        if (mAdapter != null) {
            // The adapter is resumed before super.onResume and the exposure reporter after it.
            mAdapter.onResume()
        }
        super.onResume()
        itemViewReporter?.onResume()
    }


    override fun onPause() {
        if (mAdapter != null) {
            mAdapter.onPause()
        }
        super.onPause()
        // Video rows are stopped on every pause, after the adapter's own pause call.
        stopAllVideo()
    }

    override fun onDestroy() {
        if (mAdapter != null) {
            mAdapter.onDestroy()
        }
        super.onDestroy()
    }


    fun stopAllVideo() {
        var index = 0;
        // index counts data rows so that, with headerLayoutCount added, it matches the adapter
        // position; rows whose view lookup returns null or another view type are skipped.
        mAdapter.data.forEach {
            if (it.articleType == ArticleType.Video.type) {
                val view = mAdapter.getViewByPosition(
                    index + mAdapter.headerLayoutCount,
                    R.id.norvanoView
                )
                if (view != null && view is NorvanoView) {
                    view.stop()
                }
            }
            index++
        }
    }

    open fun switchToolbarStateOnScroll(icon: ImageButton?, isTransparent: Boolean) {
        // A transparent state shows the white back icon, otherwise the black one; subclasses may
        // override this.
        icon?.setImageResource(if (isTransparent) R.drawable.icon_back_white else R.drawable.icon_back_black)
    }
}
