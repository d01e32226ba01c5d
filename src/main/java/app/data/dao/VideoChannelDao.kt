package app.data.dao

import androidx.room.Dao
import com.me.mvvm.viewmodel.room.entity.VideoChannelBean

/**
 * Room DAO for the video_channel table; VideoChannelDaoImpl holds the SQL.
 */
@Dao
interface VideoChannelDao {
    fun insertAll(channels: List<VideoChannelBean>)

    fun deleteChannel(videoChannelBean: VideoChannelBean)

    fun getCheckedChannels(got: Boolean): List<VideoChannelBean>

    fun countChecked(got: Boolean): Int

    fun getChannelNameById(id: Int): String?

    fun getAllChannels(): MutableList<VideoChannelBean>
}
