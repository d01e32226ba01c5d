package app.data.dao;

import androidx.room.Dao;

import java.util.List;

import app.data.entity.EmotionEntity;

/**
 * Room DAO for the emotion table (sticker picture urls); EmotionDaoImpl holds the SQL.
 */
@Dao
public interface EmotionDao {
    void insertAll(List<EmotionEntity> trends);

    List<String> getAllPicUrls();
}
