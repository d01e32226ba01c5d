/*
 * Maps NewsChannelBean objects to and from the news_channel table in a Room database. The
 * constructor builds two reusable adapters: an insert-or-replace adapter that binds all 24
 * columns, and a delete adapter keyed on ChannelId. insertAll and deleteChannel run those adapters
 * inside explicit transactions. The read methods each acquire a pooled query, bind their
 * arguments, walk a cursor, and then close the cursor and release the query in a finally block.
 * Booleans are stored as the integers 1 and 0, and on reading any nonzero value becomes true.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.me.mvvm.viewmodel.room.entity.NewsChannelBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsChannelDaoImpl implements NewsChannelDao {
  // The database shared by every adapter and query in this class; it also owns the transactions.
  private final RoomDatabase __db;

  // Created once and reused, so the insert statement is compiled when first needed rather than per
  // call.
  private final EntityInsertionAdapter<NewsChannelBean> __insertionAdapterOfNewsChannelBean;

  // The delete adapter binds only the primary key, so the other fields of the bean passed to
  // deleteChannel do not affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<NewsChannelBean> __deletionAdapterOfNewsChannelBean;

  public NewsChannelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsChannelBean = new EntityInsertionAdapter<NewsChannelBean>(__db) {
      @Override
      public String createQuery() {
        // There are 24 placeholders, and bind must fill positions 1 to 24 in this same column
        // order; adding or moving a column means changing both this list and the bind method
        // together.
        return "INSERT OR REPLACE INTO `news_channel` (`ChannelId`,`BackImgUrl`,`BackgroundContent`,`UserId`,`BackgroundType`,`CanRemove`,`OnlineState`,`Selected`,`OrderId`,`ChannelName`,`ChannelType`,`ContentType`,`thirdId`,`IsNewChannel`,`IsWebPage`,`Sort`,`TitleSelected`,`icon`,`TitleType`,`DeepLink`,`ChildChannel`,`TitleUnSelected`,`webPageUrl`,`checkStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsChannelBean value) {
        // ChannelId is bound as a long; an existing ChannelId makes OR REPLACE overwrite that row
        // whole, so fields the new bean leaves null replace stored values with NULL.
        stmt.bindLong(1, value.getChannelId());
        if (value.getBackImgUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBackImgUrl());
        }
        if (value.getBackgroundContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBackgroundContent());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // BackgroundType is a nullable Integer, so a null is bound as SQL NULL rather than
        // unboxed, which would throw.
        if (value.getBackgroundType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getBackgroundType());
        }
        final int _tmp;
        // Booleans are written as integers, for example canRemove true binds 1 and false binds 0;
        // the readers turn any nonzero value back into true.
        _tmp = value.getCanRemove() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Primitive int fields cannot be null, so they are bound directly with no null check.
        stmt.bindLong(7, value.getOnlineState());
        stmt.bindLong(8, value.getSelected());
        stmt.bindLong(9, value.getOrderId());
        if (value.getChannelName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChannelName());
        }
        stmt.bindLong(11, value.getChannelType());
        stmt.bindLong(12, value.getContentType());
        stmt.bindLong(13, value.getThirdId());
        final int _tmp_1;
        _tmp_1 = value.getIsNewChannel() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsWebPage() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        stmt.bindLong(16, value.getSort());
        if (value.getTitleSelected() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTitleSelected());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIcon());
        }
        stmt.bindLong(19, value.getTitleType());
        if (value.getDeepLink() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDeepLink());
        }
        if (value.getChildChannel() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getChildChannel());
        }
        if (value.getTitleUnSelected() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTitleUnSelected());
        }
        if (value.getWebPageUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getWebPageUrl());
        }
        final int _tmp_3;
        _tmp_3 = value.getCheckStatus() ? 1 : 0;
        // checkStatus is the last of the 24 positions; getCheckedChannels and countChecked filter
        // on this column.
        stmt.bindLong(24, _tmp_3);
      }
    };
    this.__deletionAdapterOfNewsChannelBean = new EntityDeletionOrUpdateAdapter<NewsChannelBean>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only; a ChannelId with no row deletes nothing and does not raise
        // an error.
        return "DELETE FROM `news_channel` WHERE `ChannelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsChannelBean value) {
        stmt.bindLong(1, value.getChannelId());
      }
    };
  }

  // Returns an empty list because every column maps directly to a SQLite integer or text value, so
  // no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<NewsChannelBean> user) {
    // Room throws here if this blocking call is made on a thread that is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure partway through rolls back the rows
      // already written.
      __insertionAdapterOfNewsChannelBean.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChannel(NewsChannelBean newsChannelBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted; that count is discarded, so callers cannot tell
      // whether a row matched.
      __deletionAdapterOfNewsChannelBean.handle(newsChannelBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NewsChannelBean> getCheckedChannels(boolean got) {
    // Returns only rows whose checkStatus matches the flag, in ascending Sort order; for example
    // Sort values 3, 1 and 2 come back as 1, 2, 3. Rows with equal Sort have no defined order
    // between them.
    final String _sql = "SELECT * FROM news_channel WHERE checkStatus=? ORDER BY Sort ASC";
    // The second argument is the placeholder count and must match the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is turned into the same 1 or 0 that bind writes, so true matches rows stored with
    // checkStatus 1; a row stored as 2 would be read as true but would not match here.
    _tmp = got ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name rather than position, so the order of SELECT * does not matter;
      // a missing column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelId");
      final int _cursorIndexOfBackImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BackImgUrl");
      final int _cursorIndexOfBackgroundContent = CursorUtil.getColumnIndexOrThrow(_cursor, "BackgroundContent");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfBackgroundType = CursorUtil.getColumnIndexOrThrow(_cursor, "BackgroundType");
      final int _cursorIndexOfCanRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "CanRemove");
      final int _cursorIndexOfOnlineState = CursorUtil.getColumnIndexOrThrow(_cursor, "OnlineState");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "Selected");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderId");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelName");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelType");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
      final int _cursorIndexOfThirdId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdId");
      final int _cursorIndexOfIsNewChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNewChannel");
      final int _cursorIndexOfIsWebPage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWebPage");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
      final int _cursorIndexOfTitleSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "TitleSelected");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "TitleType");
      final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DeepLink");
      final int _cursorIndexOfChildChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "ChildChannel");
      final int _cursorIndexOfTitleUnSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "TitleUnSelected");
      final int _cursorIndexOfWebPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webPageUrl");
      final int _cursorIndexOfCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkStatus");
      // The list is sized from the row count and is empty, not null, when no row matches.
      final List<NewsChannelBean> _result = new ArrayList<NewsChannelBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewsChannelBean _item;
        final int _tmpChannelId;
        // getInt suits ChannelId because bind writes it from an int; this reader would need
        // changing if the field were widened to long.
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        final String _tmpBackImgUrl;
        if (_cursor.isNull(_cursorIndexOfBackImgUrl)) {
          _tmpBackImgUrl = null;
        } else {
          _tmpBackImgUrl = _cursor.getString(_cursorIndexOfBackImgUrl);
        }
        final String _tmpBackgroundContent;
        if (_cursor.isNull(_cursorIndexOfBackgroundContent)) {
          _tmpBackgroundContent = null;
        } else {
          _tmpBackgroundContent = _cursor.getString(_cursorIndexOfBackgroundContent);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // BackgroundType is the only numeric column read as a nullable Integer, so a NULL stays
        // null instead of becoming a number.
        final Integer _tmpBackgroundType;
        if (_cursor.isNull(_cursorIndexOfBackgroundType)) {
          _tmpBackgroundType = null;
        } else {
          _tmpBackgroundType = _cursor.getInt(_cursorIndexOfBackgroundType);
        }
        final boolean _tmpCanRemove;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanRemove);
        // Any nonzero stored value reads as true, for example 1 or 2; only 0 reads as false.
        _tmpCanRemove = _tmp_1 != 0;
        final int _tmpOnlineState;
        _tmpOnlineState = _cursor.getInt(_cursorIndexOfOnlineState);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        final int _tmpChannelType;
        _tmpChannelType = _cursor.getInt(_cursorIndexOfChannelType);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final int _tmpThirdId;
        _tmpThirdId = _cursor.getInt(_cursorIndexOfThirdId);
        final boolean _tmpIsNewChannel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewChannel);
        _tmpIsNewChannel = _tmp_2 != 0;
        final boolean _tmpIsWebPage;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebPage);
        _tmpIsWebPage = _tmp_3 != 0;
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpTitleSelected;
        if (_cursor.isNull(_cursorIndexOfTitleSelected)) {
          _tmpTitleSelected = null;
        } else {
          _tmpTitleSelected = _cursor.getString(_cursorIndexOfTitleSelected);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpTitleType;
        _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
        final String _tmpDeepLink;
        if (_cursor.isNull(_cursorIndexOfDeepLink)) {
          _tmpDeepLink = null;
        } else {
          _tmpDeepLink = _cursor.getString(_cursorIndexOfDeepLink);
        }
        final String _tmpChildChannel;
        if (_cursor.isNull(_cursorIndexOfChildChannel)) {
          _tmpChildChannel = null;
        } else {
          _tmpChildChannel = _cursor.getString(_cursorIndexOfChildChannel);
        }
        final String _tmpTitleUnSelected;
        if (_cursor.isNull(_cursorIndexOfTitleUnSelected)) {
          _tmpTitleUnSelected = null;
        } else {
          _tmpTitleUnSelected = _cursor.getString(_cursorIndexOfTitleUnSelected);
        }
        final String _tmpWebPageUrl;
        if (_cursor.isNull(_cursorIndexOfWebPageUrl)) {
          _tmpWebPageUrl = null;
        } else {
          _tmpWebPageUrl = _cursor.getString(_cursorIndexOfWebPageUrl);
        }
        final boolean _tmpCheckStatus;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCheckStatus);
        _tmpCheckStatus = _tmp_4 != 0;
        // The arguments must follow the NewsChannelBean constructor's parameter order; swapping
        // two fields of the same type, such as two Strings, compiles but fills the wrong fields.
        _item = new NewsChannelBean(_tmpChannelId,_tmpBackImgUrl,_tmpBackgroundContent,_tmpUserId,_tmpBackgroundType,_tmpCanRemove,_tmpOnlineState,_tmpSelected,_tmpOrderId,_tmpChannelName,_tmpChannelType,_tmpContentType,_tmpThirdId,_tmpIsNewChannel,_tmpIsWebPage,_tmpSort,_tmpTitleSelected,_tmpIcon,_tmpTitleType,_tmpDeepLink,_tmpChildChannel,_tmpTitleUnSelected,_tmpWebPageUrl,_tmpCheckStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen even if
      // building a bean throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countChecked(boolean got) {
    // COUNT(*) returns exactly one row even when nothing matches, giving 0 in that case.
    final String _sql = "SELECT COUNT(*) FROM news_channel WHERE checkStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // As in getCheckedChannels, true is bound as 1 and false as 0.
    _tmp = got ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst always succeeds for a COUNT query; the else branch only keeps the result
      // defined if no row came back.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getChannelNameById(int id) {
    // LIMIT 1 ends the scan after the first match; since ChannelId is the key that the delete
    // adapter uses, at most one row can match anyway.
    final String _sql = "SELECT ChannelName FROM news_channel WHERE ChannelId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A missing row and a row whose ChannelName is NULL both return null, so callers cannot tell
      // these two cases apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NewsChannelBean> getAllChannels() {
    // Same column mapping as getCheckedChannels but with no filter, so every row is returned in
    // ascending Sort order.
    final String _sql = "SELECT * FROM news_channel ORDER BY Sort ASC";
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These index lookups are repeated here rather than shared with getCheckedChannels, so a
      // schema change must update both readers.
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelId");
      final int _cursorIndexOfBackImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BackImgUrl");
      final int _cursorIndexOfBackgroundContent = CursorUtil.getColumnIndexOrThrow(_cursor, "BackgroundContent");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfBackgroundType = CursorUtil.getColumnIndexOrThrow(_cursor, "BackgroundType");
      final int _cursorIndexOfCanRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "CanRemove");
      final int _cursorIndexOfOnlineState = CursorUtil.getColumnIndexOrThrow(_cursor, "OnlineState");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "Selected");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderId");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelName");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelType");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentType");
      final int _cursorIndexOfThirdId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdId");
      final int _cursorIndexOfIsNewChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNewChannel");
      final int _cursorIndexOfIsWebPage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWebPage");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
      final int _cursorIndexOfTitleSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "TitleSelected");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "TitleType");
      final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "DeepLink");
      final int _cursorIndexOfChildChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "ChildChannel");
      final int _cursorIndexOfTitleUnSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "TitleUnSelected");
      final int _cursorIndexOfWebPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webPageUrl");
      final int _cursorIndexOfCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkStatus");
      // The result is empty, not null, when the table has no rows.
      final List<NewsChannelBean> _result = new ArrayList<NewsChannelBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewsChannelBean _item;
        final int _tmpChannelId;
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        final String _tmpBackImgUrl;
        if (_cursor.isNull(_cursorIndexOfBackImgUrl)) {
          _tmpBackImgUrl = null;
        } else {
          _tmpBackImgUrl = _cursor.getString(_cursorIndexOfBackImgUrl);
        }
        final String _tmpBackgroundContent;
        if (_cursor.isNull(_cursorIndexOfBackgroundContent)) {
          _tmpBackgroundContent = null;
        } else {
          _tmpBackgroundContent = _cursor.getString(_cursorIndexOfBackgroundContent);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // Nullable Integer again, so a NULL BackgroundType is kept as null.
        final Integer _tmpBackgroundType;
        if (_cursor.isNull(_cursorIndexOfBackgroundType)) {
          _tmpBackgroundType = null;
        } else {
          _tmpBackgroundType = _cursor.getInt(_cursorIndexOfBackgroundType);
        }
        final boolean _tmpCanRemove;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanRemove);
        // The local temporaries are numbered from _tmp here, one lower than in getCheckedChannels,
        // because no bound argument uses the name; only the values matter.
        _tmpCanRemove = _tmp != 0;
        final int _tmpOnlineState;
        _tmpOnlineState = _cursor.getInt(_cursorIndexOfOnlineState);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        final int _tmpChannelType;
        _tmpChannelType = _cursor.getInt(_cursorIndexOfChannelType);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final int _tmpThirdId;
        _tmpThirdId = _cursor.getInt(_cursorIndexOfThirdId);
        final boolean _tmpIsNewChannel;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewChannel);
        _tmpIsNewChannel = _tmp_1 != 0;
        final boolean _tmpIsWebPage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsWebPage);
        _tmpIsWebPage = _tmp_2 != 0;
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpTitleSelected;
        if (_cursor.isNull(_cursorIndexOfTitleSelected)) {
          _tmpTitleSelected = null;
        } else {
          _tmpTitleSelected = _cursor.getString(_cursorIndexOfTitleSelected);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpTitleType;
        _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
        final String _tmpDeepLink;
        if (_cursor.isNull(_cursorIndexOfDeepLink)) {
          _tmpDeepLink = null;
        } else {
          _tmpDeepLink = _cursor.getString(_cursorIndexOfDeepLink);
        }
        final String _tmpChildChannel;
        if (_cursor.isNull(_cursorIndexOfChildChannel)) {
          _tmpChildChannel = null;
        } else {
          _tmpChildChannel = _cursor.getString(_cursorIndexOfChildChannel);
        }
        final String _tmpTitleUnSelected;
        if (_cursor.isNull(_cursorIndexOfTitleUnSelected)) {
          _tmpTitleUnSelected = null;
        } else {
          _tmpTitleUnSelected = _cursor.getString(_cursorIndexOfTitleUnSelected);
        }
        final String _tmpWebPageUrl;
        if (_cursor.isNull(_cursorIndexOfWebPageUrl)) {
          _tmpWebPageUrl = null;
        } else {
          _tmpWebPageUrl = _cursor.getString(_cursorIndexOfWebPageUrl);
        }
        final boolean _tmpCheckStatus;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCheckStatus);
        _tmpCheckStatus = _tmp_3 != 0;
        // This must stay in step with the constructor call in getCheckedChannels and with the bind
        // order in the insertion adapter.
        _item = new NewsChannelBean(_tmpChannelId,_tmpBackImgUrl,_tmpBackgroundContent,_tmpUserId,_tmpBackgroundType,_tmpCanRemove,_tmpOnlineState,_tmpSelected,_tmpOrderId,_tmpChannelName,_tmpChannelType,_tmpContentType,_tmpThirdId,_tmpIsNewChannel,_tmpIsWebPage,_tmpSort,_tmpTitleSelected,_tmpIcon,_tmpTitleType,_tmpDeepLink,_tmpChildChannel,_tmpTitleUnSelected,_tmpWebPageUrl,_tmpCheckStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The pooled query goes back to the pool here; it must not be reused after release.
      _cursor.close();
      _statement.release();
    }
  }
}
