/*
 * Stores emotion rows in a Room database and reads their picture URLs back. The constructor builds
 * two objects once and reuses them on every call: an insert-or-replace adapter and a shared
 * statement that clears the table. insertAll writes a whole list inside one transaction.
 * getAllPicUrls returns the pic_url value of every row.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.entity.EmotionEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmotionDaoImpl implements EmotionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<EmotionEntity> __insertionAdapterOfEmotionEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAdapter;

    public EmotionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEmotionEntity = new EntityInsertionAdapter<EmotionEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a uid of 0 as NULL, and any other uid as given; OR REPLACE
                // makes a row that conflicts on a unique key overwrite the old row instead of
                // failing.
                return "INSERT OR REPLACE INTO `emotion` (`uid`,`pic_url`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EmotionEntity value) {
                // Bind positions 1 and 2 must follow the column order in the query above.
                stmt.bindLong(1, value.getUid());
                if (value.getPicUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPicUrl());
                }
            }
        };
        this.__preparedStmtOfDeleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM emotion";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<EmotionEntity> trends) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every entity in the list is written in this one transaction, so if any insert
            // throws, endTransaction runs without setTransactionSuccessful and all of them roll
            // back.
            __insertionAdapterOfEmotionEntity.insert(trends);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<String> getAllPicUrls() {
        final String _sql = "SELECT pic_url FROM emotion";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // NULL pic_url values are added as null entries, so the list always has one element
            // per row.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The finally block closes the cursor and releases the pooled query even when reading
            // throws; the statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }
}
