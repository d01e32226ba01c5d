/*
 * Loads saved news history one page at a time from the Room database and posts each page to
 * mHistory, with mPage holding the page last requested.
 */
package com.me.mvvm.viewmodel.state

import androidx.lifecycle.MutableLiveData

import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.viewmodel.HistoryRecord
import com.me.mvvm.viewmodel.room.NorvanoDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel

class HistoryViewModel : BaseViewModel() {
    val mHistory = MutableLiveData<List<NewsDetailBean>>()
    var mPage = MutableLiveData<Int>()

    fun delete(entity: NewsDetailBean) {
        HistoryRecord.delete(entity)
    }

    fun getHistory(refresh: Boolean, pageSize: Int = 20) {
        if (refresh) {
            mPage.value = 1
        } else {
            mPage.value = mPage.value?.plus(1)
        }

        // Read before launching so the query uses this call's page; a non-refresh call needs an
        // earlier refresh, or mPage is still empty.
        val page = mPage.value!!
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val dao = NorvanoDatabase.getInstance().newsListDao()
            // Offset skips earlier pages: page 3 with pageSize 20 reads at most 20 rows from row
            // 40.
            val list = dao.queryNewsPage(pageSize * (page - 1), pageSize)

            GlobalScope.launch(Dispatchers.Main) {
                mHistory.value = list
            }
        }
    }
}
