package com.me.mvvm.viewmodel.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.EmotionDao
import app.data.dao.NewsChannelDao
import app.data.dao.NewsListDao
import app.data.dao.SearchHotDao
import app.data.dao.VideoChannelDao
import app.data.entity.EmotionEntity
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.SearchHotEntity
import com.me.mvvm.viewmodel.room.entity.NewsChannelBean
import com.me.mvvm.viewmodel.room.entity.VideoChannelBean
import me.norvano.cpframe.ui.BaseApplication

/**
 * The app's Room database (tables built by NorvanoDatabase_Impl). One instance per process,
 * opened on first use with the application context.
 */
@Database(
    entities = [EmotionEntity::class, NewsDetailBean::class, NewsChannelBean::class,
        VideoChannelBean::class, SearchHotEntity::class],
    version = 1,
    exportSchema = false
)
abstract class NorvanoDatabase : RoomDatabase() {

    abstract fun emotionDao(): EmotionDao

    abstract fun newsListDao(): NewsListDao

    abstract fun newsChannelDao(): NewsChannelDao

    abstract fun videoChannelDao(): VideoChannelDao

    abstract fun searchHotHistoryDao(): SearchHotDao

    companion object {
        private const val DB_NAME = "norvano_db"

        @Volatile
        private var instance: NorvanoDatabase? = null

        @JvmStatic
        fun getInstance(): NorvanoDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    BaseApplication.getContext().applicationContext,
                    NorvanoDatabase::class.java,
                    DB_NAME
                )
                    // Some callers read a channel count on the main thread.
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        }

        @JvmStatic
        fun getDatabase(): NorvanoDatabase = getInstance()
    }
}
