/*
 * Holds a search screen's state. getSearchResult fetches one page of results and publishes it to
 * searchRes as a ListUiState. loadHistory reads saved search history from the Room database into
 * history.
 */
package com.me.mvvm.viewmodel.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.me.mvvm.app.ext.isNotEmpty
import com.me.mvvm.app.network.getApiService
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.SearchHotEntity
import com.me.mvvm.viewmodel.room.NorvanoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uistate.ListUiState
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import me.norvano.jetpackmvvm.ext.requestNoCheck

class SearchViewModel : BaseViewModel() {

    val inputContent = MutableLiveData<String>()
    val history = MutableLiveData<List<SearchHotEntity>>()
    val fragmentContent = MutableLiveData<String>()
    val searchRes = MutableLiveData<ListUiState<NewsDetailBean>>()

    /**
     * page 1 is the first page: it picks header over footer loading and alone can set
     * isFirstPageEmpty. hasMore is true in every branch.
     */
    fun getSearchResult(pageSize: Int = 20, page: Int, content: String) {
        requestNoCheck({ getApiService().getSearchResult(pageSize, page, content) }, {
            it?.let {
                val list=ArrayList<NewsDetailBean>()
                // Merges both result lists, NgobrolList first and then NewsListItems; a null or
                // empty list adds nothing, so lists of 3 and 0 items give a list of 3.
                it.NgobrolList?.takeIf { !it.isEmpty() }?.let {  list.addAll(it)}
                it.NewsListItems?.takeIf { !it.isEmpty() }?.let {  list.addAll(it)}
                searchRes.postValue(ListUiState(isSuccess = true,showEmpty = list.isEmpty(),isFirstEmpty = page==1&&list.isEmpty(),showHeaderLoading = page==1,showFooterLoading = page!=1,hasMore = true,data = list))
            } ?: let {
                // A null response body counts as a successful but empty page.
                searchRes.postValue(ListUiState(isSuccess = true,showEmpty = true,isFirstEmpty = page==1,showHeaderLoading = page==1,showFooterLoading = page!=1,hasMore = true,data =ArrayList()))
            }
        }, {
            // On request failure the UI still gets an empty list, but isSuccess is false, so an
            // error can be told apart from no results.
            searchRes.postValue(ListUiState(isSuccess = false,showEmpty = true,isFirstEmpty = page==1,showHeaderLoading = page==1,showFooterLoading = page!=1,hasMore = true,data = ArrayList<NewsDetailBean>()))
        })


    }

    fun loadHistory() {
        // The query runs on the IO dispatcher, then switches to Main to set history.value; an
        // empty table leaves history unchanged instead of posting an empty list.
        viewModelScope.launch (Dispatchers.IO){
            val list = NorvanoDatabase.getInstance().searchHotHistoryDao().getAll()
            if (list.isNotEmpty()) {
                launch(Dispatchers.Main){
                    history.value = list
                }
            }
        }
    }
}
