/*
 * Lists history entries in a paged, pull-to-refresh RecyclerView and lets the user select and
 * delete them in an edit mode. initView binds the LoadSir overlay and sets up the refresh layout
 * and the list, and initData attaches the refresh and load-more listeners. Each refresh or load
 * more asks HistoryViewModel for data. The observer on mHistory then replaces the list, shows an
 * empty state or appends, depending on mPage. The adapter's data list is shared state: the click
 * handler edits it in place, and the edit-state methods read it to decide whether the bottom bar
 * shows.
 */
package com.me.mvvm.ui.fragment.me

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.kingja.loadsir.core.LoadService

import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.FrgHistoryBinding
import com.me.common.view.smartrefresh.NorvanoRefreshFooter
import com.me.common.view.smartrefresh.NorvanoRefreshHeader
import com.me.mvvm.app.base.BaseFragment
import com.me.mvvm.app.ext.bindLoadService
import com.me.mvvm.app.ext.showLoadingState
import com.me.mvvm.app.ext.showState
import com.me.mvvm.ui.adapter.other.HistoryAdapter
import com.me.mvvm.viewmodel.state.HistoryViewModel

import analytics.AnalyticsTracker
import utils.ResourceUtils

/**
 * 我的收藏
 */
class HistoryFrg : BaseFragment<HistoryViewModel, FrgHistoryBinding>() {

    private val mLinearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    val mAdapter: HistoryAdapter by lazy { HistoryAdapter() }

    //加载提示控件
    private lateinit var loadsir: LoadService<Any>
    override fun layoutId(): Int = R.layout.frg_history

    /**
     * Uses loadsir, which initView binds; if this ran first, reading the lateinit property would
     * throw.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        showLoadingState(loadsir)
        getRefreshData()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mHistory.observe(this) {
            // mPage marks which page this batch belongs to: 1 is treated as a fresh first page,
            // and any other value appends.
            mViewModel.mPage.value.let { pageType ->
                //隐藏加载中
                mBind.mRefreshLayout.finishRefresh()
                mBind.mRefreshLayout.finishLoadMore()
                loadsir.showSuccess()
                // A batch under 20 items is taken as the last page. For example, 12 items finish
                // with no more data and turn load more off until the next refresh turns it back
                // on.
                if (it.size == 0 || it.size < 20) {
                    mBind.mRefreshLayout.finishLoadMoreWithNoMoreData()
                    mBind.mRefreshLayout.setEnableLoadMore(false)
                }
                //获取到数据
                when (pageType) {
                    1 -> {
                        // An empty first page leaves the adapter untouched and shows the empty
                        // state with the collect_empty text instead.
                        if (it.size == 0) {
                            //如果第一页无数据，则显示空布局界面
                            showState(loadsir, message = ResourceUtils.getString(R.string.collect_empty), flag = false)
                        } else {
                            // A fresh mutable copy is handed over, so in-place removals in
                            // deleteSelected do not change the list the LiveData holds.
                            mAdapter.setNewInstance(it.toMutableList())
                        }
                    }
                    else -> mAdapter.addData(it)
                }
            }
        }
    }

    private fun getRefreshData() {
        // Turns load more back on, since a short previous page may have disabled it, before asking
        // for data with true.
        mBind.mRefreshLayout.setEnableLoadMore(true)
        mViewModel.getHistory(true)
        AnalyticsTracker.getInstance().logEvent("My Collection", "Refresh", "Collection refresh")
    }

    /**
     * 初始化刷新与加载更多
     */
    private fun initListener() {

        mBind.mRefreshLayout.setOnRefreshListener {
            getRefreshData()
        }

        mBind.mRefreshLayout.setOnLoadMoreListener {loadMoreData()
        }
    }

    // 加载更多请求数据
    private fun loadMoreData() {
        // Passes false where refresh passes true; the result comes back through the mHistory
        // observer.
        mViewModel.getHistory( false)
    }



    /**
     * Toggles edit mode and shows the bottom bar only when edit mode is on and at least one row
     * exists, then redraws every row.
     */
    fun changeEditState() {
        mAdapter.changeEditState()
        if (mAdapter.isInEditState() && mAdapter.data.size > 0) {
            mBind.mLlBottomContainer.visibility = View.VISIBLE
        } else {
            mBind.mLlBottomContainer.visibility = View.GONE
        }
        mAdapter.notifyDataSetChanged()
    }

    fun hasData(): Boolean {
        return mAdapter.data.isNotEmpty()
    }


    override fun initData() {
        super.initData()
        initListener()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.click = HistoryClickHandler()
        //状态页配置
        //使用 LoadService
        loadsir = mBind.mRefreshLayout.bindLoadService {
            showLoadingState(loadsir)
            getRefreshData()

        }
        with(mBind.mRefreshLayout) {
            //允许加载更多
            setEnableLoadMore(true)
            //允许刷新
            setEnableRefresh(true)
            setRefreshHeader(NorvanoRefreshHeader(context, false))
            setRefreshFooter(NorvanoRefreshFooter(context, false))
        }
        with(mBind.mRv) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            val headDecoration = DividerItemDecoration(this@HistoryFrg.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ResourceUtils.getDrawable(R.drawable.shape_home_revyc_divider))
            }
            addItemDecoration(headDecoration)
            layoutManager = mLinearLayoutManager
            adapter = mAdapter
        }

    }


    fun isInEditState(): Boolean {
        return mAdapter.isInEditState()
    }

    inner class HistoryClickHandler() {
        /**
         * Removes each selected bean through the iterator, which allows removal during the loop,
         * and also passes it to the view model; one full redraw follows.
         */
        fun deleteSelected() {
            AnalyticsTracker.getInstance().logEvent("history screen", "click event", "delete  button")
            val list = mAdapter.data
            if (list.size > 0) {
                val it = list.iterator()
                while (it.hasNext()) {
                    val bean = it.next()
                    if (bean.isSelected) {
                        mViewModel.delete(bean)
                        it.remove()
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }

        /**
         * Marks every row selected; on an empty list nothing changes, but the event is still
         * logged.
         */
        fun selectAll() {
            val list = mAdapter.data
            if (list.size > 0) {
                for (bean in list) {
                    bean.isSelected = true
                }
                mAdapter.notifyDataSetChanged()
            }
            AnalyticsTracker.getInstance().logEvent("history screen", "click event", "select all button")
        }
    }
}
