package app.data.dao

import androidx.room.Dao
import com.me.mvvm.viewmodel.room.entity.NewsChannelBean

/**
 * Room DAO for the news_channel table; NewsChannelDaoImpl holds the SQL.
 */
@Dao
interface NewsChannelDao {
    fun insertAll(user: List<NewsChannelBean>)

    fun deleteChannel(newsChannelBean: NewsChannelBean)

    fun getCheckedChannels(got: Boolean): List<NewsChannelBean>

    fun countChecked(got: Boolean): Int

    fun getChannelNameById(id: Int): String?

    fun getAllChannels(): MutableList<NewsChannelBean>
}
