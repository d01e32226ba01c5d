package app.data.dao;

import androidx.room.Dao;

import com.me.mvvm.data.model.bean.NewsDetailBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the news_list table (read history); NewsDaoImpl holds the SQL. deleteNews is a
 * suspend function for Kotlin callers.
 */
@Dao
public interface NewsListDao {
    Object deleteNews(NewsDetailBean news, Continuation<? super Unit> $completion);

    List<NewsDetailBean> queryNewsPage(int offset, int limit);

    void insertNews(NewsDetailBean bean);
}
