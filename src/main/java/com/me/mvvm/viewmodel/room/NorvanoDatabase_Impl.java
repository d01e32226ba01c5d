/*
 * Implements a Room database over five SQLite tables (emotion, news_list, news_channel,
 * video_channel, search_hot_history) at schema version 1. createOpenHelper gives Room a delegate
 * that creates the tables on first open and drops them on destructive migration. The delegate also
 * forwards lifecycle events to registered callbacks and, on open, checks that each live table's
 * columns and indices match the expected definitions. An InvalidationTracker watches the same five
 * tables for change notification, and clearAllTables empties them in one transaction. The DAO
 * getters lazily build one DAO per database instance, shared by all callers. The DDL in
 * createAllTables and the expectations in onValidateSchema describe the same schema and must
 * change together.
 */
package com.me.mvvm.viewmodel.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao.EmotionDao;
import app.data.dao.EmotionDaoImpl;
import app.data.dao.NewsChannelDao;
import app.data.dao.NewsChannelDaoImpl;
import app.data.dao.NewsListDao;
import app.data.dao.NewsDaoImpl;
import app.data.dao.SearchHotDao;
import app.data.dao.SearchHotDaoImpl;
import app.data.dao.VideoChannelDao;
import app.data.dao.VideoChannelDaoImpl;

/**
 * Concrete database whose abstract DAO accessors and schema hooks are filled in here. The
 * lifecycle hooks read and write mCallbacks and mDatabase, which are inherited from the
 * superclass.
 */
public final class NorvanoDatabase_Impl extends NorvanoDatabase {
  /**
   * Cached DAO instance, null until emotionDao() first runs. It is volatile so that a thread
   * skipping the lock in the getter sees a fully constructed object.
   */
  private volatile EmotionDao _emotionDao;

  /**
   * Cached NewsListDao, lazily set by newsListDao(). It is volatile for the same unlocked first
   * read as the other DAO fields.
   */
  private volatile NewsListDao _newsListDao;

  /**
   * Cached NewsChannelDao, lazily set by newsChannelDao(). It stays null until first requested.
   */
  private volatile NewsChannelDao _newsChannelDao;

  /**
   * Cached VideoChannelDao, lazily set by videoChannelDao(). It stays null until first requested.
   */
  private volatile VideoChannelDao _videoChannelDao;

  /**
   * Cached SearchHotDao, lazily set by searchHotHistoryDao() and backed by the search_hot_history
   * table.
   */
  private volatile SearchHotDao _searchHotHistoryDao;

  /**
   * Builds the SQLite open helper Room uses for every connection. It wraps the schema delegate in
   * a RoomOpenHelper callback, puts that callback into a helper configuration carrying the context
   * and file name from config, and lets the configured factory create the helper. No SQL runs
   * here; the delegate methods run later, when the helper first opens the database file.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. The two hash strings passed after the delegate let
    // the helper recognise a file written for this schema. The first string is the same value
    // createAllTables stores in room_master_table. A stored hash that matches neither string makes
    // the open fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs only when the helper creates a fresh database file. Every statement uses IF NOT
      // EXISTS, so running it again against existing tables does not fail. The master-table row
      // written last records which schema built the file.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite keep the highest uid ever issued in sqlite_sequence. Deleted
        // rows therefore never cause a uid to be reused: after uids 1..5 are deleted, the next
        // insert still gets 6.
        db.execSQL("CREATE TABLE IF NOT EXISTS `emotion` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pic_url` TEXT NOT NULL)");
        // The unique index permits one row per pic_url. Inserting an existing URL violates the
        // constraint, and the outcome depends on the conflict clause of the DAO's insert
        // statement.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_emotion_pic_url` ON `emotion` (`pic_url`)");
        // NewsId is the primary key without AUTOINCREMENT, so callers must supply it, and a second
        // row with the same NewsId collides with the existing one. Columns declared NOT NULL here
        // must also be marked not-null in onValidateSchema, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_list` (`NewsId` INTEGER NOT NULL, `PublishTime` INTEGER NOT NULL, `IsLargePic` INTEGER NOT NULL, `IsRead` INTEGER NOT NULL, `my_user_id` INTEGER NOT NULL, `ChannelId` INTEGER NOT NULL, `SaveTime` INTEGER NOT NULL, `CommentCount` INTEGER NOT NULL, `NewsTitle` TEXT, `Pic1` TEXT, `Pic2` TEXT, `Pic3` TEXT, `NewsSource` TEXT, `NewsUrl` TEXT, `IsUp` INTEGER NOT NULL, `IsDown` INTEGER NOT NULL, `IsCollected` INTEGER, `DownCount` INTEGER NOT NULL, `UpCount` INTEGER NOT NULL, `NewsContent` TEXT, `ChannelName` TEXT, `NewsShareUrl` TEXT, `NewsSourceUrl` TEXT, `ThirdStatisticsUrl` TEXT, `ArticleType` INTEGER NOT NULL, `VideoTime` INTEGER NOT NULL, `VideoType` INTEGER NOT NULL, `BrowseCount` INTEGER NOT NULL, `UnReadCount` INTEGER NOT NULL, `HtmlUrl` TEXT, `ImageType` INTEGER, `ForwardCount` INTEGER, `Sort` INTEGER, `Tags` INTEGER NOT NULL, `NewsType` INTEGER NOT NULL, `NewsSourceId` INTEGER NOT NULL, `Follow` INTEGER NOT NULL, `SlotId` TEXT, `VisualStyle` INTEGER, `NewsSourceTagType` INTEGER, `newsSourceAvatar` TEXT, `VoteCount` INTEGER, `historyTime` INTEGER, `recommendMedia` TEXT, `recommendKeyWords` TEXT, `uid` INTEGER, `level` INTEGER, `avatar` TEXT, `nickName` TEXT, `honor` TEXT, `medals` TEXT, `type` INTEGER, `medal_article_type` INTEGER, `articleCount` INTEGER, `commentId` INTEGER, `content` TEXT, `reCommentCount` INTEGER, `commentUpCount` INTEGER, `isRecommend` INTEGER, `pic` TEXT, `title` TEXT, `tagImage` TEXT, `isAttention` INTEGER NOT NULL, `attention_count` INTEGER, `isHotUser` INTEGER, `commentPic` TEXT, `isVisitor` INTEGER, `createTime` INTEGER, `url` TEXT, `tag_type` INTEGER, `dPic2` TEXT, `dPic3` TEXT, `dIsUp` INTEGER NOT NULL, `dIsDown` INTEGER NOT NULL, `dArticleType` INTEGER NOT NULL, `dNewsId` INTEGER NOT NULL, `dVideoTime` INTEGER NOT NULL, `dCommentCount` INTEGER NOT NULL, `dBrowseCount` INTEGER NOT NULL, `dUpCount` INTEGER NOT NULL, `dVoteCount` INTEGER NOT NULL, `dSlotId` TEXT, `VOTE_IsDisplayOption` INTEGER, `VOTE_Title` TEXT, `VOTE_VoteType` INTEGER, `VOTE_VoteId` INTEGER, `VOTE_Intro` TEXT, `VOTE_IsLaunchOption` INTEGER, `VOTE_Votedetails` TEXT, `VOTE_NgobrolComments` TEXT, `VOTE_Label` TEXT, `VOTE_LabelColor` TEXT, `VOTE_ChooseVoteDetailId` INTEGER, `VOTE_VoteEnabled` INTEGER, PRIMARY KEY(`NewsId`))");
        // Unique index on the primary-key column. onValidateSchema expects this exact index name,
        // column list and ASC order, so removing or renaming it makes validation fail.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_news_list_NewsId` ON `news_list` (`NewsId`)");
        // One row per ChannelId, supplied by the caller. The TEXT columns are nullable and most
        // INTEGER columns are NOT NULL, matching the not-null flags checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_channel` (`ChannelId` INTEGER NOT NULL, `BackImgUrl` TEXT, `BackgroundContent` TEXT, `UserId` TEXT, `BackgroundType` INTEGER, `CanRemove` INTEGER NOT NULL, `OnlineState` INTEGER NOT NULL, `Selected` INTEGER NOT NULL, `OrderId` INTEGER NOT NULL, `ChannelName` TEXT, `ChannelType` INTEGER NOT NULL, `ContentType` INTEGER NOT NULL, `thirdId` INTEGER NOT NULL, `IsNewChannel` INTEGER NOT NULL, `IsWebPage` INTEGER NOT NULL, `Sort` INTEGER NOT NULL, `TitleSelected` TEXT, `icon` TEXT, `TitleType` INTEGER NOT NULL, `DeepLink` TEXT, `ChildChannel` TEXT, `TitleUnSelected` TEXT, `webPageUrl` TEXT, `checkStatus` INTEGER NOT NULL, PRIMARY KEY(`ChannelId`))");
        // Unique ChannelId index, expected by name in onValidateSchema.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_news_channel_ChannelId` ON `news_channel` (`ChannelId`)");
        // Small channel table keyed by a caller-supplied ChannelId. Sort and checkStatus are
        // required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_channel` (`ChannelId` INTEGER NOT NULL, `ChannelName` TEXT, `ImgUrl` TEXT, `Sort` INTEGER NOT NULL, `checkStatus` INTEGER NOT NULL, PRIMARY KEY(`ChannelId`))");
        // Unique ChannelId index, expected by name in onValidateSchema.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_video_channel_ChannelId` ON `video_channel` (`ChannelId`)");
        // Keyed by the search text itself, so each distinct content string occupies at most one
        // row. Saving the same text twice hits the primary key rather than adding a second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_hot_history` (`type` INTEGER, `content` TEXT NOT NULL, `slotId` TEXT, `userId` TEXT, `isHotKey` INTEGER, `insertTime` INTEGER, PRIMARY KEY(`content`))");
        // Unique index on content, mirrored in onValidateSchema.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_hot_history_content` ON `search_hot_history` (`content`)");
        // Bookkeeping table holding the schema hash. It is not in dropAllTables, so a destructive
        // migration keeps it and createAllTables overwrites its row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE against the fixed id keeps a single row. Re-creation overwrites the
        // stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '568d882a05e33b25d6dc5083e2a450b5')");
      }

      // Called when the helper falls back to rebuilding the schema destructively. It drops only
      // the five entity tables and leaves room_master_table for createAllTables to rewrite.
      // Registered callbacks are then told of the data loss via onDestructiveMigration.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `emotion`");
        db.execSQL("DROP TABLE IF EXISTS `news_list`");
        db.execSQL("DROP TABLE IF EXISTS `news_channel`");
        db.execSQL("DROP TABLE IF EXISTS `video_channel`");
        db.execSQL("DROP TABLE IF EXISTS `search_hot_history`");
        // mCallbacks is null when the builder registered no callbacks, so the loop is skipped.
        if (mCallbacks != null) {
          // The size is read once before the loop, so callbacks are visited in registration order
          // by index.
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after a fresh file has been created and its tables built, and only forwards the event
      // to each registered callback in order.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open after creation, migration or validation.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker is initialised because the tracker and the
        // inherited transaction helpers work through this connection.
        mDatabase = db;
        // Sets up change tracking on this connection. Callbacks run afterwards, so any writes they
        // make are already visible to observers of the five tables.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // User callbacks receive the database after Room's own setup has finished.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations are applied. It removes full-text-search sync triggers so migration
      // steps do not fire them; none of the five tables here is declared as an FTS table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No post-migration work is needed, since the schema has no FTS tables whose triggers would
      // need re-creating.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each live table against the expected definition after creation or migration.
      // Tables are checked in a fixed order, and the first mismatch returns a failed result naming
      // the table and its entity class with the expected and found descriptions. The helper
      // rejects the open on a failed result. Only after all five tables match is a success result
      // returned.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected emotion columns. In TableInfo.Column, the third argument is the not-null flag
        // and the fourth is the position in the primary key (0 means not part of it), so uid is
        // the sole key column.
        final HashMap<String, TableInfo.Column> _columnsEmotion = new HashMap<String, TableInfo.Column>(2);
        _columnsEmotion.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("pic_url", new TableInfo.Column("pic_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means the table must have no foreign keys. Any foreign key present in the
        // file makes equals() fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmotion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmotion = new HashSet<TableInfo.Index>(1);
        // The expected index must match the live one in name, uniqueness, columns and sort order.
        _indicesEmotion.add(new TableInfo.Index("index_emotion_pic_url", true, Arrays.asList("pic_url"), Arrays.asList("ASC")));
        final TableInfo _infoEmotion = new TableInfo("emotion", _columnsEmotion, _foreignKeysEmotion, _indicesEmotion);
        // Reads the actual column, foreign-key and index metadata for the table from the open
        // file.
        final TableInfo _existingEmotion = TableInfo.read(db, "emotion");
        // TableInfo.equals compares columns, foreign keys and indices. For example, a file whose
        // pic_url allows NULL would fail here even though the table exists.
        if (!_infoEmotion.equals(_existingEmotion)) {
          return new RoomOpenHelper.ValidationResult(false, "emotion(com.me.mvvm.viewmodel.room.entity.Emotion).\n"
                  + " Expected:\n" + _infoEmotion + "\n"
                  + " Found:\n" + _existingEmotion);
        }
        // The capacity of 94 matches the 94 columns put below, one per column in the news_list
        // DDL.
        final HashMap<String, TableInfo.Column> _columnsNewsList = new HashMap<String, TableInfo.Column>(94);
        // NewsId has primary-key position 1, matching PRIMARY KEY(`NewsId`) in the DDL.
        _columnsNewsList.put("NewsId", new TableInfo.Column("NewsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("PublishTime", new TableInfo.Column("PublishTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("IsLargePic", new TableInfo.Column("IsLargePic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("IsRead", new TableInfo.Column("IsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("my_user_id", new TableInfo.Column("my_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("ChannelId", new TableInfo.Column("ChannelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("SaveTime", new TableInfo.Column("SaveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("CommentCount", new TableInfo.Column("CommentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("NewsTitle", new TableInfo.Column("NewsTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("Pic1", new TableInfo.Column("Pic1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("Pic2", new TableInfo.Column("Pic2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("Pic3", new TableInfo.Column("Pic3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("NewsSource", new TableInfo.Column("NewsSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("NewsUrl", new TableInfo.Column("NewsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("IsUp", new TableInfo.Column("IsUp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("IsDown", new TableInfo.Column("IsDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // IsCollected is expected to be nullable INTEGER, unlike IsUp and IsDown, which are NOT
        // NULL. The flag must match the live column exactly.
        _columnsNewsList.put("IsCollected", new TableInfo.Column("IsCollected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("DownCount", new TableInfo.Column("DownCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("UpCount", new TableInfo.Column("UpCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("NewsContent", new TableInfo.Column("NewsContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("ChannelName", new TableInfo.Column("ChannelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("NewsShareUrl", new TableInfo.Column("NewsShareUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("NewsSourceUrl", new TableInfo.Column("NewsSourceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("ThirdStatisticsUrl", new TableInfo.Column("ThirdStatisticsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("ArticleType", new TableInfo.Column("ArticleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VideoTime", new TableInfo.Column("VideoTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VideoType", new TableInfo.Column("VideoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("BrowseCount", new TableInfo.Column("BrowseCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("UnReadCount", new TableInfo.Column("UnReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("HtmlUrl", new TableInfo.Column("HtmlUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("ImageType", new TableInfo.Column("ImageType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("ForwardCount", new TableInfo.Column("ForwardCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("Sort", new TableInfo.Column("Sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("Tags", new TableInfo.Column("Tags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("NewsType", new TableInfo.Column("NewsType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("NewsSourceId", new TableInfo.Column("NewsSourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("Follow", new TableInfo.Column("Follow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("SlotId", new TableInfo.Column("SlotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VisualStyle", new TableInfo.Column("VisualStyle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("NewsSourceTagType", new TableInfo.Column("NewsSourceTagType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("newsSourceAvatar", new TableInfo.Column("newsSourceAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VoteCount", new TableInfo.Column("VoteCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("historyTime", new TableInfo.Column("historyTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("recommendMedia", new TableInfo.Column("recommendMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("recommendKeyWords", new TableInfo.Column("recommendKeyWords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("uid", new TableInfo.Column("uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("honor", new TableInfo.Column("honor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("medals", new TableInfo.Column("medals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("medal_article_type", new TableInfo.Column("medal_article_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("articleCount", new TableInfo.Column("articleCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("commentId", new TableInfo.Column("commentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("reCommentCount", new TableInfo.Column("reCommentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("commentUpCount", new TableInfo.Column("commentUpCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("isRecommend", new TableInfo.Column("isRecommend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("pic", new TableInfo.Column("pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("tagImage", new TableInfo.Column("tagImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isAttention is one of the few NOT NULL columns in this middle group. Its not-null flag
        // here must stay true to match the DDL.
        _columnsNewsList.put("isAttention", new TableInfo.Column("isAttention", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("attention_count", new TableInfo.Column("attention_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("isHotUser", new TableInfo.Column("isHotUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("commentPic", new TableInfo.Column("commentPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("isVisitor", new TableInfo.Column("isVisitor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("tag_type", new TableInfo.Column("tag_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("dPic2", new TableInfo.Column("dPic2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("dPic3", new TableInfo.Column("dPic3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The d-prefixed counters and flags are expected NOT NULL, while dPic2, dPic3 and dSlotId
        // are nullable TEXT.
        _columnsNewsList.put("dIsUp", new TableInfo.Column("dIsUp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("dIsDown", new TableInfo.Column("dIsDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("dArticleType", new TableInfo.Column("dArticleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("dNewsId", new TableInfo.Column("dNewsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("dVideoTime", new TableInfo.Column("dVideoTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("dCommentCount", new TableInfo.Column("dCommentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("dBrowseCount", new TableInfo.Column("dBrowseCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("dUpCount", new TableInfo.Column("dUpCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("dVoteCount", new TableInfo.Column("dVoteCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("dSlotId", new TableInfo.Column("dSlotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VOTE_IsDisplayOption", new TableInfo.Column("VOTE_IsDisplayOption", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VOTE_Title", new TableInfo.Column("VOTE_Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VOTE_VoteType", new TableInfo.Column("VOTE_VoteType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VOTE_VoteId", new TableInfo.Column("VOTE_VoteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VOTE_Intro", new TableInfo.Column("VOTE_Intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VOTE_IsLaunchOption", new TableInfo.Column("VOTE_IsLaunchOption", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VOTE_Votedetails", new TableInfo.Column("VOTE_Votedetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VOTE_NgobrolComments", new TableInfo.Column("VOTE_NgobrolComments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VOTE_Label", new TableInfo.Column("VOTE_Label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VOTE_LabelColor", new TableInfo.Column("VOTE_LabelColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VOTE_ChooseVoteDetailId", new TableInfo.Column("VOTE_ChooseVoteDetailId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsList.put("VOTE_VoteEnabled", new TableInfo.Column("VOTE_VoteEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // news_list has no foreign keys, and none may appear in the live table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsList = new HashSet<TableInfo.Index>(1);
        _indicesNewsList.add(new TableInfo.Index("index_news_list_NewsId", true, Arrays.asList("NewsId"), Arrays.asList("ASC")));
        final TableInfo _infoNewsList = new TableInfo("news_list", _columnsNewsList, _foreignKeysNewsList, _indicesNewsList);
        final TableInfo _existingNewsList = TableInfo.read(db, "news_list");
        // The failure message names the mismatched table, its mapped bean class, and both the
        // expected and found descriptions.
        if (!_infoNewsList.equals(_existingNewsList)) {
          return new RoomOpenHelper.ValidationResult(false, "news_list(com.me.mvvm.data.model.bean.NewsDetailBean).\n"
                  + " Expected:\n" + _infoNewsList + "\n"
                  + " Found:\n" + _existingNewsList);
        }
        // 24 expected news_channel columns, keyed by ChannelId at primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsNewsChannel = new HashMap<String, TableInfo.Column>(24);
        _columnsNewsChannel.put("ChannelId", new TableInfo.Column("ChannelId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("BackImgUrl", new TableInfo.Column("BackImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("BackgroundContent", new TableInfo.Column("BackgroundContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("BackgroundType", new TableInfo.Column("BackgroundType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("CanRemove", new TableInfo.Column("CanRemove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("OnlineState", new TableInfo.Column("OnlineState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("Selected", new TableInfo.Column("Selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("OrderId", new TableInfo.Column("OrderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("ChannelName", new TableInfo.Column("ChannelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("ChannelType", new TableInfo.Column("ChannelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("ContentType", new TableInfo.Column("ContentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("thirdId", new TableInfo.Column("thirdId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("IsNewChannel", new TableInfo.Column("IsNewChannel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("IsWebPage", new TableInfo.Column("IsWebPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("Sort", new TableInfo.Column("Sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("TitleSelected", new TableInfo.Column("TitleSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("TitleType", new TableInfo.Column("TitleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("DeepLink", new TableInfo.Column("DeepLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("ChildChannel", new TableInfo.Column("ChildChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("TitleUnSelected", new TableInfo.Column("TitleUnSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("webPageUrl", new TableInfo.Column("webPageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("checkStatus", new TableInfo.Column("checkStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsChannel = new HashSet<TableInfo.Index>(1);
        _indicesNewsChannel.add(new TableInfo.Index("index_news_channel_ChannelId", true, Arrays.asList("ChannelId"), Arrays.asList("ASC")));
        final TableInfo _infoNewsChannel = new TableInfo("news_channel", _columnsNewsChannel, _foreignKeysNewsChannel, _indicesNewsChannel);
        final TableInfo _existingNewsChannel = TableInfo.read(db, "news_channel");
        // Validation stops at the first failing table, so a news_channel mismatch prevents the
        // remaining two tables from being checked.
        if (!_infoNewsChannel.equals(_existingNewsChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "news_channel(com.me.mvvm.viewmodel.room.entity.NewsChannelBean).\n"
                  + " Expected:\n" + _infoNewsChannel + "\n"
                  + " Found:\n" + _existingNewsChannel);
        }
        // Five expected video_channel columns mirroring its DDL.
        final HashMap<String, TableInfo.Column> _columnsVideoChannel = new HashMap<String, TableInfo.Column>(5);
        _columnsVideoChannel.put("ChannelId", new TableInfo.Column("ChannelId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoChannel.put("ChannelName", new TableInfo.Column("ChannelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoChannel.put("ImgUrl", new TableInfo.Column("ImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoChannel.put("Sort", new TableInfo.Column("Sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoChannel.put("checkStatus", new TableInfo.Column("checkStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoChannel = new HashSet<TableInfo.Index>(1);
        _indicesVideoChannel.add(new TableInfo.Index("index_video_channel_ChannelId", true, Arrays.asList("ChannelId"), Arrays.asList("ASC")));
        final TableInfo _infoVideoChannel = new TableInfo("video_channel", _columnsVideoChannel, _foreignKeysVideoChannel, _indicesVideoChannel);
        final TableInfo _existingVideoChannel = TableInfo.read(db, "video_channel");
        if (!_infoVideoChannel.equals(_existingVideoChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "video_channel(com.me.mvvm.viewmodel.room.entity.VideoChannelBean).\n"
                  + " Expected:\n" + _infoVideoChannel + "\n"
                  + " Found:\n" + _existingVideoChannel);
        }
        // search_hot_history is the only table here whose primary key is TEXT: content at position
        // 1. Its other columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsSearchHotHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsSearchHotHistory.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHotHistory.put("content", new TableInfo.Column("content", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHotHistory.put("slotId", new TableInfo.Column("slotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHotHistory.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHotHistory.put("isHotKey", new TableInfo.Column("isHotKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHotHistory.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHotHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHotHistory = new HashSet<TableInfo.Index>(1);
        _indicesSearchHotHistory.add(new TableInfo.Index("index_search_hot_history_content", true, Arrays.asList("content"), Arrays.asList("ASC")));
        final TableInfo _infoSearchHotHistory = new TableInfo("search_hot_history", _columnsSearchHotHistory, _foreignKeysSearchHotHistory, _indicesSearchHotHistory);
        final TableInfo _existingSearchHotHistory = TableInfo.read(db, "search_hot_history");
        if (!_infoSearchHotHistory.equals(_existingSearchHotHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_hot_history(com.me.mvvm.data.model.bean.SearchHotEntity).\n"
                  + " Expected:\n" + _infoSearchHotHistory + "\n"
                  + " Found:\n" + _existingSearchHotHistory);
        }
        // Reached only when all five tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "568d882a05e33b25d6dc5083e2a450b5", "ffcfbcb4bc94bfcf0016417d3473739b");
    // The configuration carries the context, the database file name from config and the
    // RoomOpenHelper callback, so the helper's create, upgrade and open events reach the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks writes to the five tables so observers can be told when data in them changes.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table has an FTS shadow table to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no database views. The table names after this are the full
    // set the tracker can report on.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "emotion","news_list","news_channel","video_channel","search_hot_history");
  }

  /**
   * Deletes every row from the five tables in one transaction. If any DELETE throws,
   * setTransactionSuccessful is skipped and endTransaction rolls all of them back. The finally
   * block still runs the WAL checkpoint and VACUUM afterwards.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when building
    // the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The inherited beginTransaction is used instead of the raw connection so that Room's own
      // bookkeeping around transactions, including change tracking, is kept.
      super.beginTransaction();
      // DELETE without WHERE removes the rows but leaves the tables and indices intact.
      // sqlite_sequence still holds the emotion uid counter, so new uids continue from the old
      // maximum.
      _db.execSQL("DELETE FROM `emotion`");
      _db.execSQL("DELETE FROM `news_list`");
      _db.execSQL("DELETE FROM `news_channel`");
      _db.execSQL("DELETE FROM `video_channel`");
      _db.execSQL("DELETE FROM `search_hot_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies the write-ahead log back into the main file so that the
      // VACUUM below acts on current content. The returned cursor is closed at once because only
      // the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables is called within an outer
      // transaction, the file is left unvacuumed rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type-converter classes its implementation declares it needs.
   * Room checks this map against the converters registered on the builder, so a missing converter
   * is reported when the database is built rather than at query time.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmotionDao.class, EmotionDaoImpl.getRequiredConverters());
    // NewsListDao is paired with NewsDaoImpl, whose converter list comes from getDependencies
    // instead of getRequiredConverters as in the other entries.
    _typeConvertersMap.put(NewsListDao.class, NewsDaoImpl.getDependencies());
    _typeConvertersMap.put(NewsChannelDao.class, NewsChannelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VideoChannelDao.class, VideoChannelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearchHotDao.class, SearchHotDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because version 1 defines no auto-migrations and so needs no spec
   * classes.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto-migrations exist at version 1, so the supplied spec map is ignored and an empty
   * fixed-size list is returned.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the unlocked read returns the cached DAO on the fast path. Only
   * the first callers take the lock on this database, where the null check is repeated so that
   * racing threads build exactly one EmotionDaoImpl.
   */
  @Override
  public EmotionDao emotionDao() {
    if (_emotionDao != null) {
      return _emotionDao;
    } else {
      synchronized(this) {
        // The second check is needed because another thread may have created the DAO between the
        // unlocked read and acquiring the lock.
        if(_emotionDao == null) {
          _emotionDao = new EmotionDaoImpl(this);
        }
        return _emotionDao;
      }
    }
  }

  /**
   * Same double-checked pattern, returning the single NewsDaoImpl bound to this database as its
   * NewsListDao.
   */
  @Override
  public NewsListDao newsListDao() {
    if (_newsListDao != null) {
      return _newsListDao;
    } else {
      synchronized(this) {
        if(_newsListDao == null) {
          _newsListDao = new NewsDaoImpl(this);
        }
        return _newsListDao;
      }
    }
  }

  /**
   * Lazily creates and caches one NewsChannelDaoImpl per database instance, locking on this only
   * while the field is still null.
   */
  @Override
  public NewsChannelDao newsChannelDao() {
    if (_newsChannelDao != null) {
      return _newsChannelDao;
    } else {
      synchronized(this) {
        if(_newsChannelDao == null) {
          _newsChannelDao = new NewsChannelDaoImpl(this);
        }
        return _newsChannelDao;
      }
    }
  }

  /**
   * Lazily creates and caches one VideoChannelDaoImpl per database instance using the same
   * double-checked locking.
   */
  @Override
  public VideoChannelDao videoChannelDao() {
    if (_videoChannelDao != null) {
      return _videoChannelDao;
    } else {
      synchronized(this) {
        if(_videoChannelDao == null) {
          _videoChannelDao = new VideoChannelDaoImpl(this);
        }
        return _videoChannelDao;
      }
    }
  }

  /**
   * Lazily creates and caches the SearchHotDaoImpl for the search_hot_history table. Concurrent
   * first calls block on this database's lock and all receive the same instance.
   */
  @Override
  public SearchHotDao searchHotHistoryDao() {
    if (_searchHotHistoryDao != null) {
      return _searchHotHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHotHistoryDao == null) {
          _searchHotHistoryDao = new SearchHotDaoImpl(this);
        }
        return _searchHotHistoryDao;
      }
    }
  }
}
