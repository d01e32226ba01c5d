package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.me.mvvm.viewmodel.room.entity.VideoChannelBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the video_channel table. Every method first checks that the thread is not inside a
 * suspending transaction, then does its work synchronously on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoChannelDaoImpl implements VideoChannelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoChannelBean> __insertionAdapterOfVideoChannelBean;

  private final EntityDeletionOrUpdateAdapter<VideoChannelBean> __deletionAdapterOfVideoChannelBean;

  public VideoChannelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoChannelBean = new EntityInsertionAdapter<VideoChannelBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `video_channel` (`ChannelId`,`ChannelName`,`ImgUrl`,`Sort`,`checkStatus`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoChannelBean value) {
        stmt.bindLong(1, value.getChannelId());
        if (value.getChannelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgUrl());
        }
        stmt.bindLong(4, value.getSort());
        stmt.bindLong(5, value.getCheckStatus() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfVideoChannelBean = new EntityDeletionOrUpdateAdapter<VideoChannelBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `video_channel` WHERE `ChannelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoChannelBean value) {
        stmt.bindLong(1, value.getChannelId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<VideoChannelBean> channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoChannelBean.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChannel(VideoChannelBean videoChannelBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoChannelBean.handle(videoChannelBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoChannelBean> getCheckedChannels(boolean got) {
    final String _sql = "SELECT * FROM video_channel WHERE checkStatus=? ORDER BY Sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, got ? 1 : 0);
    return readChannels(_statement);
  }

  @Override
  public int countChecked(boolean got) {
    final String _sql = "SELECT COUNT(*) FROM video_channel WHERE checkStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, got ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getChannelNameById(int id) {
    final String _sql = "SELECT ChannelName FROM video_channel WHERE ChannelId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getString(0);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoChannelBean> getAllChannels() {
    final String _sql = "SELECT * FROM video_channel ORDER BY Sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readChannels(_statement);
  }

  private List<VideoChannelBean> readChannels(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelId");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelName");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgUrl");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
      final int _cursorIndexOfCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkStatus");
      final List<VideoChannelBean> _result = new ArrayList<VideoChannelBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpChannelName = _cursor.isNull(_cursorIndexOfChannelName) ? null : _cursor.getString(_cursorIndexOfChannelName);
        final String _tmpImgUrl = _cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl);
        _result.add(new VideoChannelBean(_cursor.getInt(_cursorIndexOfChannelId), _tmpChannelName, _tmpImgUrl,
            _cursor.getInt(_cursorIndexOfSort), _cursor.getInt(_cursorIndexOfCheckStatus) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
