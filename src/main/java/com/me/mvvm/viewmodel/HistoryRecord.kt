/*
 * Saves and removes news history entries in the Room database. Each call returns at once and runs
 * its work in a new coroutine on the IO dispatcher.
 */
package com.me.mvvm.viewmodel

import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.viewmodel.room.NorvanoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 新闻历史记录的插入与删除
 */
object HistoryRecord {

    fun delete(data: NewsDetailBean) {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            NorvanoDatabase.getInstance().newsListDao().deleteNews(data)
        }
    }

    fun insert(data: NewsDetailBean) {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            // Stamps the view time just before the row is written, so each insert records the
            // latest visit.
            data.historyTime = System.currentTimeMillis();
            NorvanoDatabase.getInstance().newsListDao().insertNews(data)
        }

    }
}
