/*
 * Shows paged search results for the text held in the activity-shared SearchViewModel, with
 * pull-up load-more and no pull-down refresh. Each inputContent change restarts at page 1,
 * loadMore asks for the following page, and every searchRes emission goes to handleSearchResult
 * along with the adapter, the load-state service and the refresh layout. mPage is the one page
 * counter shared by both request paths. initView requests a native ad before the adapter is first
 * built, because the adapter is constructed with that ATNative instance and later receives the
 * fragment's pause, resume and destroy calls.
 */
package com.me.module.other.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.core.LoadService
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.SearchNewsDetailResultBinding
import com.me.common.util.NavigationHelper
import com.me.common.util.UiUtils
import com.me.common.view.loading.CustomLoadingView
import com.me.common.view.smartrefresh.NorvanoRefreshFooter
import com.me.module.other.search.adapter.SearchNewsResultRvAdapter
import com.me.mvvm.app.base.BaseFragment
import com.me.mvvm.app.ext.bindLoadService
import com.me.mvvm.app.ext.handleSearchResult
import com.me.mvvm.app.ext.showLoadingState
import com.me.mvvm.ui.activity.NewsDetailAty
import com.me.mvvm.viewmodel.state.SearchViewModel
import utils.LogUtils

class SearchResultFragment : BaseFragment<SearchViewModel, SearchNewsDetailResultBinding>(),
    CustomLoadingView.ReloadListener {
    private lateinit var mLoadSir: LoadService<Any>
    /**
     * Reading this before requestNativeAd has assigned mATNative would throw, which is why
     * initView requests the ad before setting the RecyclerView adapter.
     */
    private val mAdapter: SearchNewsResultRvAdapter by lazy { SearchNewsResultRvAdapter(mATNative) }
    /**
     * Scoped to the host activity, so search text set elsewhere in that activity reaches this
     * fragment.
     */
    private val mModel: SearchViewModel by activityViewModels()
    /**
     * Refresh resets this to 1 and load-more increments it before requesting; after a first load
     * and two load-mores it reads 3.
     */
    private var mPage = 1
    /**
     * The lazy view outlives onDestroyView, so the parent check in initView keeps a recreated view
     * from adding it twice.
     */
    private val mHeaderView: View by lazy { LayoutInflater.from(context).inflate(R.layout.header_search, null) }
    private var tvListTitle: TextView? = null

    val mLinearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    private var firstVisibleItemPosition = -1

    private var lastVisibleItemPosition = -1


    override fun createObserver() {
        super.createObserver()
        mModel.searchRes.observe(this) {
            handleSearchResult(it, mAdapter, mLoadSir, mBind.mSrl)
        }
        // Any new search text, and the current value when the observer becomes active, reloads
        // from the first page.
        mModel.inputContent.observe(this) {
            getRefreshData()
        }
    }

    private fun getRefreshData() {
        mPage = 1
        val content = mModel.inputContent.value
        // Null or blank text sends no request and only ends the refresh indicator.
        if (!content.isNullOrBlank())
            mModel.getSearchResult(page = mPage, content = content)
        else
            mBind.mSrl.finishRefresh()
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            if (UiUtils.isFastClick()) return@setOnItemClickListener
            // The size check keeps a stale position from indexing past the list.
            if (position < mAdapter.data.size) {
                val newsBean = mAdapter.data[position]
                // Types other than the three below do nothing.
                when (newsBean.newsType) {
                    1 -> {
                        // 跳转到新闻界面
                        NewsDetailAty.start(
                            requireContext(),
                            newsBean.newsId, null
                        )
                    }

                    512 -> {
                        // 跳转到视频
                        NavigationHelper.openVideoDetailSimple(
                            activity,
                            newsBean.newsId,
                            13,
                            newsBean.channelId
                        )
                    }

                    2048 -> {
                        // 跳转到 Ngobrol
                        NavigationHelper.openNgobrolDetail(
                            activity,
                            newsBean.newsId,
                            newsBean.channelId
                        )
                    }
                }
            }
        }

        mBind.mSrl.setOnLoadMoreListener {
            loadMore()
        }
        mBind.mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 获取滑动到顶部的第一个item
                firstVisibleItemPosition =
                    mLinearLayoutManager.findFirstCompletelyVisibleItemPosition()
                //获取滑动到底部的最后一个item的 position
                lastVisibleItemPosition =
                    mLinearLayoutManager.findLastCompletelyVisibleItemPosition()
            }
        })
    }

    private fun loadMore() {
        val content = mModel.inputContent.value
        if (!content.isNullOrBlank()) {
            // The counter advances before the request, so it always names the page just asked for.
            mPage ++
            mModel.getSearchResult(page = mPage, content = content)
        } else
            mBind.mSrl.finishLoadMore()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.mSrl.run {
            val footer = NorvanoRefreshFooter(context, false)
            setRefreshFooter(footer)
            // Pull-down refresh is off; first pages come only from inputContent changes, the retry
            // callback or onReload.
            mBind.mSrl.setEnableRefresh(false)
            mBind.mSrl.setEnableLoadMore(true)
        }
        requestNativeAd()
        mBind.mRv.layoutManager = mLinearLayoutManager
        mBind.mRv.adapter = mAdapter
        // The retry callback runs later, after mLoadSir has been assigned, so it can show loading
        // and refetch page 1.
        mLoadSir = bindLoadService(mBind.mSrl) {
            mLoadSir.showLoadingState()
            getRefreshData()
        }
        if (mHeaderView.parent == null) mAdapter.addHeaderView(mHeaderView)
        tvListTitle = mHeaderView.findViewById(R.id.tv_list_title)
        initListener()
    }

    override fun layoutId() = R.layout.search_news_detail_result

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Only shows the loading state; results arrive through the inputContent observer.
        mLoadSir.showLoadingState()
    }



    override fun onDestroy() {
        mAdapter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view starts again from page 1.
        mPage = 1
    }

    override fun onPause() {
        super.onPause()
        mAdapter.onPause()
    }

    override fun onReload() {
        // 重新进行获取列表数据
        getRefreshData()
    }

    override fun onResume() {
        super.onResume()
        mAdapter.onResume()
    }

    private var nativeNetworkListener : ATNativeNetworkListener = SearchResultNativeAdListener()
    private lateinit var mATNative: ATNative

    fun requestNativeAd() {

        // Built once; later calls reuse the instance and only send a new request.
        if (!::mATNative.isInitialized) {
            mATNative = ATNative(context, "PLACEMENT_ID_PLACEHOLDER", nativeNetworkListener)
        }

        val map = HashMap<String, Any>()
        val widthPixels = resources.displayMetrics.widthPixels
        // Width in pixels with a height at three quarters of it, e.g. 1080 gives 810f.
        map.apply {
            put("key_width", widthPixels)
            put("key_height", widthPixels * 0.75f)
        }

        mATNative.setLocalExtra(map)

        mATNative.makeAdRequest()
        LogUtils.log("native ad start to load ad------------- ")
    }
}
