package app.data.dao

import androidx.room.Dao
import com.me.mvvm.data.model.bean.SearchHotEntity

/**
 * Room DAO for the search_hot_history table (search words typed by the user);
 * SearchHotDaoImpl holds the SQL.
 */
@Dao
interface SearchHotDao {
    fun insert(entity: SearchHotEntity)

    fun getAll(): List<SearchHotEntity>

    fun delete(content: String, userId: String)

    fun deleteAll(userId: String)
}
