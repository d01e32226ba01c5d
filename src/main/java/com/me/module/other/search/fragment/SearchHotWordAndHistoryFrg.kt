/*
 * Shows the search start page: a header of hot-word tags above a list of past searches, each
 * filled from observed LiveData. The view model is shared with the host activity, and taps on tags
 * or history rows are posted to its fragmentContent. History is kept in SearchRecord; deletes and
 * inserts go there, and loadHistory republishes the list the history observer shows.
 */
package com.me.module.other.search.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldavex.norvano.databinding.FrgSearchNewsBinding
import com.me.common.app.appViewModel
import com.me.common.util.UiUtils
import com.me.common.view.loading.CustomLoadingView
import com.me.module.other.search.adapter.SearchRvRecommendAndHistoryAdapter
import com.me.module.other.search.adapter.head.SearchRecommendHeader
import com.me.mvvm.app.base.BaseFragment
import com.me.mvvm.app.ext.isNotEmpty
import com.me.mvvm.data.model.bean.SearchHotEntity
import com.me.mvvm.viewmodel.SearchRecord
import com.me.mvvm.viewmodel.state.SearchViewModel
import utils.LogUtils

class SearchHotWordAndHistoryFrg : BaseFragment<SearchViewModel, FrgSearchNewsBinding>(),
    CustomLoadingView.ReloadListener {



    /**
     * activityViewModels returns the activity-scoped instance, which is how fragmentContent
     * reaches the activity side.
     */
    val mModel by activityViewModels<SearchViewModel>()

    private val mAdapter: SearchRvRecommendAndHistoryAdapter by lazy {
        SearchRvRecommendAndHistoryAdapter(
            com.daldavex.norvano.R.layout.item_search_history
        )
    }

    private val mSearchRecommendHeader by lazy {
        SearchRecommendHeader(context)
    }

    override fun createObserver() {
        super.createObserver()
        // Either observer ends the loading state; an empty hot-word list leaves the header as it
        // was.
        appViewModel.keyWordData.observe(this){
            mBind.mLoading.visibility = View.GONE
            mBind.mRv.visibility = View.VISIBLE
            if (!it.isEmpty()){
                mSearchRecommendHeader.setData(it.toMutableList())
            }
        }


        mModel.history.observe(this){
            mBind.mLoading.visibility = View.GONE
            mBind.mRv.visibility = View.VISIBLE
            // An empty history does not touch the adapter, so rows already shown stay.
            if (it.isNotEmpty()){
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    override fun initData() {
        super.initData()
        mAdapter.addChildClickViewIds(com.daldavex.norvano.R.id.del_all, com.daldavex.norvano.R.id.iv_del)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if(UiUtils.isFastClick()){
                return@setOnItemChildClickListener
            }
            if (view.id == com.daldavex.norvano.R.id.del_all) {
                // Clears the visible rows and the stored records together, so a later loadHistory
                // doesn't bring them back.
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                SearchRecord.deleteAll()
            } else if (view.id == com.daldavex.norvano.R.id.iv_del) {
                val data: List<SearchHotEntity?> = mAdapter.data
                // The position is checked against data.size before indexing; the record is deleted
                // by its text, then the row is removed.
                if (position < data.size) {
                    val content = data[position]
                    if (null != content) {
                        SearchRecord.delete(content!!.content)
                        mAdapter.removeAt(position)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }

        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(UiUtils.isFastClick()){
                return@setOnItemClickListener
            }
            val data = mAdapter.data
            if (data.size > position) {
                val entity = data[position]
                if (null != entity) {
                    // postValue hands the text to the main thread asynchronously, the same path
                    // header tag clicks take.
                    mModel.fragmentContent.postValue(entity!!.content)
                }
            }
        }
        mSearchRecommendHeader.setOnItemClickListener {
            mModel.fragmentContent.postValue(it)
        }
    }



    override fun initView(savedInstanceState: Bundle?) {
        // loadHistory publishes to history, which the observer in createObserver puts into the
        // adapter.
        mModel.loadHistory()
        mBind.mLoading.setOnReloadListener(this)
        mBind.mRv.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        mBind.mRv.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        mBind.mRv.adapter = mAdapter
        // The header takes layout position 0, which is why the adapter compares layoutPosition
        // with headerLayoutCount.
        mAdapter.setHeaderView(mSearchRecommendHeader)



    }

    override fun layoutId(): Int {
        return com.daldavex.norvano.R.layout.frg_search_news
    }

    override fun onPause() {
        super.onPause()
        // The list is disabled while paused and enabled again in onResume.
        mBind.mRv.setEnabled(false);
        LogUtils.debug("SearchNewsFragmentonPause")
    }

    override fun onReload() {
        // Reloading reruns listener setup; the listener setters replace the earlier ones.
        initData()
    }

    override fun onResume() {
        super.onResume()
        mBind.mRv.setEnabled(true);
        LogUtils.debug("SearchNewsFragmentonResume")

    }

    fun saveKeyWord(keyword: String){
        // Inserting before loadHistory makes the republished list include the new keyword.
        SearchRecord.insert(keyword)
        mModel.loadHistory()
    }


}
