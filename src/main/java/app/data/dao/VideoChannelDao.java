package app.data.dao;

import androidx.room.Dao;

import com.me.mvvm.viewmodel.room.entity.VideoChannelBean;

import java.util.List;

/**
 * Room DAO for the video_channel table; VideoChannelDaoImpl holds the SQL.
 */
@Dao
public interface VideoChannelDao {
    void insertAll(List<VideoChannelBean> channels);

    void deleteChannel(VideoChannelBean videoChannelBean);

    List<VideoChannelBean> getCheckedChannels(boolean got);

    int countChecked(boolean got);

    String getChannelNameById(int id);

    List<VideoChannelBean> getAllChannels();
}
