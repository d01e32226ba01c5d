package com.me.mvvm.viewmodel

import app.userprofile.UserSession
import com.me.mvvm.data.model.bean.SearchHotEntity
import com.me.mvvm.viewmodel.room.NorvanoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 搜索历史记录的插入与删除
 */
object SearchRecord {
    /**
     * The DAO is fetched once, on first use of this object.
     */
    private val searchHotHistoryDao = NorvanoDatabase.getInstance().searchHotHistoryDao()

    fun getSearchHotHistoryDao() = searchHotHistoryDao

    fun delete(word: String) {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val userId = UserSession.getInstance().userId
            // A null user id deletes the entry stored without one, as insert stores it for a guest.
            getSearchHotHistoryDao().delete(word, userId)
        }
    }

    fun insert(word: String) {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val historyEntity = SearchHotEntity().apply {
                // No user id check here, so an entry can be stored with a null user id.
                this.userId = UserSession.getInstance().userId
                this.content = word
                this.insertTime = System.currentTimeMillis()
            }
            getSearchHotHistoryDao().insert(historyEntity)
        }
    }

    fun deleteAll() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val userId = UserSession.getInstance().userId
            // A null user id clears the entries stored without one.
            getSearchHotHistoryDao().deleteAll(userId)
        }
    }
}
