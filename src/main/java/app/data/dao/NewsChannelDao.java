package app.data.dao;

import androidx.room.Dao;

import com.me.mvvm.viewmodel.room.entity.NewsChannelBean;

import java.util.List;

/**
 * Room DAO for the news_channel table; NewsChannelDaoImpl holds the SQL.
 */
@Dao
public interface NewsChannelDao {
    void insertAll(List<NewsChannelBean> user);

    void deleteChannel(NewsChannelBean newsChannelBean);

    List<NewsChannelBean> getCheckedChannels(boolean got);

    int countChecked(boolean got);

    String getChannelNameById(int id);

    List<NewsChannelBean> getAllChannels();
}
