package app.data.dao;

import androidx.room.Dao;

import com.me.mvvm.data.model.bean.SearchHotEntity;

import java.util.List;

/**
 * Room DAO for the search_hot_history table (search words typed by the user);
 * SearchHotDaoImpl holds the SQL.
 */
@Dao
public interface SearchHotDao {
    void insert(SearchHotEntity entity);

    List<SearchHotEntity> getAll();

    void delete(String content, String userId);

    void deleteAll(String userId);
}
