package app.data.dao

import androidx.room.Dao
import com.me.mvvm.data.model.bean.NewsDetailBean

/**
 * Room DAO for the news_list table (read history); NewsDaoImpl holds the SQL.
 */
@Dao
interface NewsListDao {
    suspend fun deleteNews(news: NewsDetailBean)

    fun queryNewsPage(offset: Int, limit: Int): List<NewsDetailBean>

    fun insertNews(bean: NewsDetailBean)
}
