package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.me.mvvm.data.model.bean.SearchHotEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the search_hot_history table. content is the primary key, so inserting a word that is
 * already stored replaces its row (and its insertTime).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHotDaoImpl implements SearchHotDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHotEntity> __insertionAdapterOfSearchHotEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHotDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHotEntity = new EntityInsertionAdapter<SearchHotEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_hot_history` (`type`,`content`,`slotId`,`userId`,`isHotKey`,`insertTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHotEntity value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getType());
        }
        stmt.bindString(2, value.getContent());
        if (value.getSlotId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlotId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.isHotKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.isHotKey() ? 1 : 0);
        }
        if (value.getInsertTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getInsertTime());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM search_hot_history WHERE content=? AND userId IS ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM search_hot_history WHERE userId IS ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(SearchHotEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHotEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchHotEntity> getAll() {
    // Newest search first.
    final String _sql = "SELECT * FROM search_hot_history ORDER BY insertTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsHotKey = CursorUtil.getColumnIndexOrThrow(_cursor, "isHotKey");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final List<SearchHotEntity> _result = new ArrayList<SearchHotEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType);
        final String _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpSlotId = _cursor.isNull(_cursorIndexOfSlotId) ? null : _cursor.getString(_cursorIndexOfSlotId);
        final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
        final Boolean _tmpIsHotKey = _cursor.isNull(_cursorIndexOfIsHotKey) ? null : _cursor.getInt(_cursorIndexOfIsHotKey) != 0;
        final Long _tmpInsertTime = _cursor.isNull(_cursorIndexOfInsertTime) ? null : _cursor.getLong(_cursorIndexOfInsertTime);
        _result.add(new SearchHotEntity(_tmpType, _tmpContent, _tmpSlotId, _tmpUserId, _tmpIsHotKey, _tmpInsertTime));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(String content, String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindString(1, content);
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll(String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
