package app.data.dao

import androidx.room.Dao
import app.data.entity.EmotionEntity

/**
 * Room DAO for the emotion table (sticker picture urls); EmotionDaoImpl holds the SQL.
 */
@Dao
interface EmotionDao {
    fun insertAll(trends: List<EmotionEntity>)

    fun getAllPicUrls(): List<String>
}
