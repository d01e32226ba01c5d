package com.me.mvvm.viewmodel.state

import com.me.common.app.App
import com.me.mvvm.app.network.apiService
import com.me.mvvm.viewmodel.MmkvHelper
import com.me.mvvm.viewmodel.room.NorvanoDatabase
import entity.EmotionEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import me.norvano.jetpackmvvm.ext.request

class MainViewModel : BaseViewModel() {

    companion object {
        /**
         * Milliseconds in a day, 86,400,000; times three it is 259,200,000, still within Int
         * range.
         */
        private const val ONE_DAY = 24 * 60 * 60 * 1000
    }

    /**
     * 更新表情包配置
     */
    private fun updateEmotion() {
        request({ apiService.getEmotionPic() }, { beanList ->
            val list = ArrayList<EmotionEntity>()
            for (i in beanList.indices) {
                val entity = EmotionEntity()
                entity.url = beanList[i]
                list.add(entity)
            }

            // An empty response stores no timestamp, so the next getEmotionIcon call requests
            // again.
            if (list.size > 0) {
                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                    MmkvHelper.encodeLong("emotion_request_time", System.currentTimeMillis())

                    val dao = NorvanoDatabase.getInstance().emotionDao()
                    dao.insertAll(list)
                }
            }
        }, {
        })
    }

    /**
     *  获取表情包配置
     */
    fun getEmotionIcon() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val dao = NorvanoDatabase.getInstance().emotionDao()
            val list = dao.getAllPicUrls()

            if (list.isNotEmpty()) {
                App.pics = list as MutableList<String>
                val lastTime = MmkvHelper.decodeLong("emotion_request_time")
                // Refresh the cached icons once they are older than three days
                if (System.currentTimeMillis() - lastTime > ONE_DAY * 3) {
                    updateEmotion()
                }
            } else {
                // Nothing is cached yet, so fetch regardless of the stored request time.
                updateEmotion()
            }
        }
    }
}
