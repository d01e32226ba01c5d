/*
 * Stores, pages through and deletes news items in the `news_list` SQLite table through Room,
 * turning each NewsDetailBean into one 94-column row and back. Writes go through two adapters
 * built once in the constructor: an insert-or-replace adapter that binds every bean field by
 * position, and a delete adapter that matches on `NewsId`. Reads run one paged SELECT and rebuild
 * each bean column by column. The four list converters are shared by both directions, so a list
 * written with `fromList` is read back with `toList` of the same converter. The nested vote is
 * stored in twelve `VOTE_` columns.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.ComplaintListConverter;
import converter.KeyWordListConverter;
import converter.ListConverters;
import converter.MediaListConverter;

import com.me.mvvm.data.model.bean.MakeComplaintsBean;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.data.model.bean.RecommendKeyWordBean;
import com.me.mvvm.data.model.bean.RecommendMediaBean;
import com.me.mvvm.data.model.bean.VoteBean;
import com.me.mvvm.data.model.bean.VoteDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Implements NewsListDao on a single RoomDatabase handed in at construction. Every method opens
 * its own transaction or cursor and closes it before returning, so no state carries over between
 * calls except the prebuilt adapters and converters.
 */
public final class NewsDaoImpl implements NewsListDao {
   /**
    * The database that every statement, cursor and transaction in this class is run against. Both
    * adapters are built over it in the constructor, so they always target the same connection pool
    * as the query method.
    */
   private final RoomDatabase db;

   /**
    * Prepared insert for one bean. Room compiles `createQuery` once and then reuses the statement,
    * calling `bind` for each entity it inserts.
    */
   private final EntityInsertionAdapter<NewsDetailBean> __insertionAdapterOfNewsDetailBean;

   /**
    * Prepared delete keyed only on `NewsId`. Every other field of the bean passed to it is
    * ignored.
    */
   private final EntityDeletionOrUpdateAdapter<NewsDetailBean> __deletionAdapterOfNewsDetailBean;

   /**
    * Converts the recommend-media list to and from the single text column `recommendMedia`. It is
    * used by the insert binding and by the row reader, so any change to its text format must stay
    * readable by its own `toList`. Otherwise rows that are already stored will no longer decode.
    */
   private final MediaListConverter mediaConverter;

   /**
    * Converts the recommend-keyword list to and from the `recommendKeyWords` text column. Like the
    * media converter, it is shared by writes and reads, so its write and read formats must stay
    * matched.
    */
   private final KeyWordListConverter keyWordConverter;

   /**
    * Converts the vote's detail list to and from `VOTE_Votedetails`. It is only used when a vote
    * is present, both on write and on read.
    */
   private final ListConverters voteDetailConverter;

   /**
    * Converts the vote's `NgobrolComments` list to and from `VOTE_NgobrolComments`. Like the vote
    * detail converter, it is only touched when the row carries a vote.
    */
   private final ComplaintListConverter complaintConverter;

   /**
    * Sets up converters, database and both adapters. Nothing runs against the database here. The
    * anonymous adapters only read the converter fields later, when `bind` is called during an
    * insert.
    */
   public NewsDaoImpl(final RoomDatabase __db) {
      // The converters are plain instances owned by this DAO. The adapters reach them through
      // `NewsDaoImpl.this` and the query reaches them through `this`, so both directions see the
      // same objects.
      this.mediaConverter = new MediaListConverter();
      this.keyWordConverter = new KeyWordListConverter();
      this.voteDetailConverter = new ListConverters();
      this.complaintConverter = new ComplaintListConverter();
      this.db = __db;
      // The insert adapter pairs a fixed SQL string with a binder. The binder writes each bean
      // field to the placeholder whose position equals the column's position in the column list.
      this.__insertionAdapterOfNewsDetailBean = new EntityInsertionAdapter<NewsDetailBean>(__db) {
         @Override
         public String createQuery() {
            // Lists 94 columns and 94 placeholders, so placeholder N fills the Nth named column.
            // Adding, removing or reordering a column means changing this string and every bind
            // index after it in step. `OR REPLACE` turns a unique-key conflict into
            // delete-then-insert, so saving an item that is already stored overwrites its whole
            // row instead of failing.
            return "INSERT OR REPLACE INTO `news_list` (`NewsId`,`PublishTime`,`IsLargePic`,`IsRead`,`my_user_id`,`ChannelId`,`SaveTime`,`CommentCount`,`NewsTitle`,`Pic1`,`Pic2`,`Pic3`,`NewsSource`,`NewsUrl`,`IsUp`,`IsDown`,`IsCollected`,`DownCount`,`UpCount`,`NewsContent`,`ChannelName`,`NewsShareUrl`,`NewsSourceUrl`,`ThirdStatisticsUrl`,`ArticleType`,`VideoTime`,`VideoType`,`BrowseCount`,`UnReadCount`,`HtmlUrl`,`ImageType`,`ForwardCount`,`Sort`,`Tags`,`NewsType`,`NewsSourceId`,`Follow`,`SlotId`,`VisualStyle`,`NewsSourceTagType`,`newsSourceAvatar`,`VoteCount`,`historyTime`,`recommendMedia`,`recommendKeyWords`,`uid`,`level`,`avatar`,`nickName`,`honor`,`medals`,`type`,`medal_article_type`,`articleCount`,`commentId`,`content`,`reCommentCount`,`commentUpCount`,`isRecommend`,`pic`,`title`,`tagImage`,`isAttention`,`attention_count`,`isHotUser`,`commentPic`,`isVisitor`,`createTime`,`url`,`tag_type`,`dPic2`,`dPic3`,`dIsUp`,`dIsDown`,`dArticleType`,`dNewsId`,`dVideoTime`,`dCommentCount`,`dBrowseCount`,`dUpCount`,`dVoteCount`,`dSlotId`,`VOTE_IsDisplayOption`,`VOTE_Title`,`VOTE_VoteType`,`VOTE_VoteId`,`VOTE_Intro`,`VOTE_IsLaunchOption`,`VOTE_Votedetails`,`VOTE_NgobrolComments`,`VOTE_Label`,`VOTE_LabelColor`,`VOTE_ChooseVoteDetailId`,`VOTE_VoteEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Binds one bean into the compiled insert. Primitive fields are bound directly. Nullable
         // references are bound as SQL NULL when absent. Booleans become 1 or 0. Lists go through
         // their converter to a string first.
         @Override
         public void bind(final SupportSQLiteStatement statement,
             final NewsDetailBean entity) {
            // Index 1 is `NewsId`, the same value the delete statement matches on. Its position in
            // the column list fixes it at 1.
            statement.bindLong(1, entity.getNewsId());
            statement.bindLong(2, entity.getPublishTime());
            // SQLite has no boolean type, so a primitive boolean is stored as an integer. For
            // example, `isLargePic == true` is bound as 1 and `false` as 0.
            final int _tmp;
            _tmp = entity.getIsLargePic() ? 1 : 0;
            statement.bindLong(3, _tmp);
            final int _tmp_1;
            _tmp_1 = entity.getIsRead() ? 1 : 0;
            statement.bindLong(4, _tmp_1);
            // Plain int and long getters are widened to long by `bindLong`. These fields can never
            // be NULL in the row.
            statement.bindLong(5, entity.getMy_user_id());
            statement.bindLong(6, entity.getChannelId());
            statement.bindLong(7, entity.getSaveTime());
            statement.bindLong(8, entity.getCommentCount());
            // Each nullable string needs the explicit null branch because `bindString` is only
            // called with a real value. A null title therefore lands in the row as SQL NULL, not
            // as an empty string.
            if (entity.getNewsTitle() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getNewsTitle());
            }
            if (entity.getPic1() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getPic1());
            }
            if (entity.getPic2() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getPic2());
            }
            if (entity.getPic3() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getPic3());
            }
            if (entity.getNewsSource() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getNewsSource());
            }
            if (entity.getNewsUrl() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getNewsUrl());
            }
            final int _tmp_2;
            _tmp_2 = entity.getIsUp() ? 1 : 0;
            statement.bindLong(15, _tmp_2);
            final int _tmp_3;
            _tmp_3 = entity.getIsDown() ? 1 : 0;
            statement.bindLong(16, _tmp_3);
            // `IsCollected` is a nullable Boolean, so it is first mapped to an Integer that keeps
            // the third state. For example, null becomes NULL, TRUE becomes 1 and FALSE becomes 0.
            // The reader reverses exactly this mapping.
            final Integer _tmp_4;
            if (entity.getIsCollected() == null) {
              _tmp_4 = null;
            } else {
              _tmp_4 = entity.getIsCollected() ? 1 : 0;
            }
            if (_tmp_4 == null) {
               statement.bindNull(17);
            } else {
               statement.bindLong(17, _tmp_4);
            }
            // The up and down counts are primitives and are always bound. A bean that never set
            // them stores whatever default its constructor gave them.
            statement.bindLong(18, entity.getDownCount());
            statement.bindLong(19, entity.getUpCount());
            if (entity.getNewsContent() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, entity.getNewsContent());
            }
            if (entity.getChannelName() == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, entity.getChannelName());
            }
            if (entity.getNewsShareUrl() == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, entity.getNewsShareUrl());
            }
            if (entity.getNewsSourceUrl() == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, entity.getNewsSourceUrl());
            }
            if (entity.getThirdStatisticsUrl() == null) {
               statement.bindNull(24);
            } else {
               statement.bindString(24, entity.getThirdStatisticsUrl());
            }
            statement.bindLong(25, entity.getArticleType());
            statement.bindLong(26, entity.getVideoTime());
            statement.bindLong(27, entity.getVideoType());
            statement.bindLong(28, entity.getBrowseCount());
            statement.bindLong(29, entity.getUnReadCount());
            if (entity.getHtmlUrl() == null) {
               statement.bindNull(30);
            } else {
               statement.bindString(30, entity.getHtmlUrl());
            }
            // Nullable numeric wrappers such as ImageType, ForwardCount and Sort follow the same
            // pattern as strings: NULL when absent, otherwise the unboxed number bound as long.
            if (entity.getImageType() == null) {
               statement.bindNull(31);
            } else {
               statement.bindLong(31, entity.getImageType());
            }
            if (entity.getForwardCount() == null) {
               statement.bindNull(32);
            } else {
               statement.bindLong(32, entity.getForwardCount());
            }
            if (entity.getSort() == null) {
               statement.bindNull(33);
            } else {
               statement.bindLong(33, entity.getSort());
            }
            // Tags, NewsType and NewsSourceId are primitives, so these three columns always hold a
            // number.
            statement.bindLong(34, entity.getTags());
            statement.bindLong(35, entity.getNewsType());
            statement.bindLong(36, entity.getNewsSourceId());
            final int _tmp_5;
            _tmp_5 = entity.getFollow() ? 1 : 0;
            statement.bindLong(37, _tmp_5);
            if (entity.getSlotId() == null) {
               statement.bindNull(38);
            } else {
               statement.bindString(38, entity.getSlotId());
            }
            if (entity.getVisualStyle() == null) {
               statement.bindNull(39);
            } else {
               statement.bindLong(39, entity.getVisualStyle());
            }
            if (entity.getNewsSourceTagType() == null) {
               statement.bindNull(40);
            } else {
               statement.bindLong(40, entity.getNewsSourceTagType());
            }
            if (entity.getNewsSourceAvatar() == null) {
               statement.bindNull(41);
            } else {
               statement.bindString(41, entity.getNewsSourceAvatar());
            }
            if (entity.getVoteCount() == null) {
               statement.bindNull(42);
            } else {
               statement.bindLong(42, entity.getVoteCount());
            }
            // `historyTime` is nullable. It is also the sort key of `queryNewsPage`, so rows saved
            // without it sort by SQLite's rule for NULLs. In descending order that places them
            // after all rows that have a value.
            if (entity.getHistoryTime() == null) {
               statement.bindNull(43);
            } else {
               statement.bindLong(43, entity.getHistoryTime());
            }
            // The media list is flattened to one string before binding. If the converter returns
            // null, the column is written as NULL.
            final String _tmp_6 = NewsDaoImpl.this.mediaConverter.fromList(entity.getRecommendMedia());
            if (_tmp_6 == null) {
               statement.bindNull(44);
            } else {
               statement.bindString(44, _tmp_6);
            }
            // The same flattening for the keyword list, stored in `recommendKeyWords` at position
            // 45.
            final String _tmp_7 = NewsDaoImpl.this.keyWordConverter.fromList(entity.getRecommendKeyWords());
            if (_tmp_7 == null) {
               statement.bindNull(45);
            } else {
               statement.bindString(45, _tmp_7);
            }
            if (entity.getUid() == null) {
               statement.bindNull(46);
            } else {
               statement.bindLong(46, entity.getUid());
            }
            if (entity.getLevel() == null) {
               statement.bindNull(47);
            } else {
               statement.bindLong(47, entity.getLevel());
            }
            if (entity.getAvatar() == null) {
               statement.bindNull(48);
            } else {
               statement.bindString(48, entity.getAvatar());
            }
            if (entity.getNickName() == null) {
               statement.bindNull(49);
            } else {
               statement.bindString(49, entity.getNickName());
            }
            if (entity.getHonor() == null) {
               statement.bindNull(50);
            } else {
               statement.bindString(50, entity.getHonor());
            }
            if (entity.getMedals() == null) {
               statement.bindNull(51);
            } else {
               statement.bindString(51, entity.getMedals());
            }
            if (entity.getType() == null) {
               statement.bindNull(52);
            } else {
               statement.bindLong(52, entity.getType());
            }
            if (entity.getMedal_article_type() == null) {
               statement.bindNull(53);
            } else {
               statement.bindLong(53, entity.getMedal_article_type());
            }
            if (entity.getArticleCount() == null) {
               statement.bindNull(54);
            } else {
               statement.bindLong(54, entity.getArticleCount());
            }
            if (entity.getCommentId() == null) {
               statement.bindNull(55);
            } else {
               statement.bindLong(55, entity.getCommentId());
            }
            if (entity.getContent() == null) {
               statement.bindNull(56);
            } else {
               statement.bindString(56, entity.getContent());
            }
            if (entity.getReCommentCount() == null) {
               statement.bindNull(57);
            } else {
               statement.bindLong(57, entity.getReCommentCount());
            }
            if (entity.getCommentUpCount() == null) {
               statement.bindNull(58);
            } else {
               statement.bindLong(58, entity.getCommentUpCount());
            }
            // `isRecommend` is another three-state Boolean and is handled like `IsCollected`, so a
            // stored NULL reads back as null rather than false.
            final Integer _tmp_8;
            if (entity.isRecommend() == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = entity.isRecommend() ? 1 : 0;
            }
            if (_tmp_8 == null) {
               statement.bindNull(59);
            } else {
               statement.bindLong(59, _tmp_8);
            }
            if (entity.getPic() == null) {
               statement.bindNull(60);
            } else {
               statement.bindString(60, entity.getPic());
            }
            if (entity.getTitle() == null) {
               statement.bindNull(61);
            } else {
               statement.bindString(61, entity.getTitle());
            }
            if (entity.getTagImage() == null) {
               statement.bindNull(62);
            } else {
               statement.bindString(62, entity.getTagImage());
            }
            // `isAttention` is read through a primitive getter and always stored as 1 or 0. This
            // differs from the nullable `isHotUser` and `isVisitor` that follow.
            final int _tmp_9;
            _tmp_9 = entity.isAttention() ? 1 : 0;
            statement.bindLong(63, _tmp_9);
            if (entity.getAttention_count() == null) {
               statement.bindNull(64);
            } else {
               statement.bindLong(64, entity.getAttention_count());
            }
            final Integer _tmp_10;
            if (entity.isHotUser() == null) {
              _tmp_10 = null;
            } else {
              _tmp_10 = entity.isHotUser() ? 1 : 0;
            }
            if (_tmp_10 == null) {
               statement.bindNull(65);
            } else {
               statement.bindLong(65, _tmp_10);
            }
            if (entity.getCommentPic() == null) {
               statement.bindNull(66);
            } else {
               statement.bindString(66, entity.getCommentPic());
            }
            final Integer _tmp_11;
            if (entity.isVisitor() == null) {
              _tmp_11 = null;
            } else {
              _tmp_11 = entity.isVisitor() ? 1 : 0;
            }
            if (_tmp_11 == null) {
               statement.bindNull(67);
            } else {
               statement.bindLong(67, _tmp_11);
            }
            if (entity.getCreateTime() == null) {
               statement.bindNull(68);
            } else {
               statement.bindLong(68, entity.getCreateTime());
            }
            if (entity.getUrl() == null) {
               statement.bindNull(69);
            } else {
               statement.bindString(69, entity.getUrl());
            }
            if (entity.getTag_type() == null) {
               statement.bindNull(70);
            } else {
               statement.bindLong(70, entity.getTag_type());
            }
            if (entity.getDPic2() == null) {
               statement.bindNull(71);
            } else {
               statement.bindString(71, entity.getDPic2());
            }
            if (entity.getDPic3() == null) {
               statement.bindNull(72);
            } else {
               statement.bindString(72, entity.getDPic3());
            }
            // The d-prefixed flags and counters at positions 73 to 81 are primitives and are
            // always bound. Only `dPic2`, `dPic3` and `dSlotId` can be NULL.
            final int _tmp_12;
            _tmp_12 = entity.getDIsUp() ? 1 : 0;
            statement.bindLong(73, _tmp_12);
            final int _tmp_13;
            _tmp_13 = entity.getDIsDown() ? 1 : 0;
            statement.bindLong(74, _tmp_13);
            statement.bindLong(75, entity.getDArticleType());
            statement.bindLong(76, entity.getDNewsId());
            statement.bindLong(77, entity.getDVideoTime());
            statement.bindLong(78, entity.getDCommentCount());
            statement.bindLong(79, entity.getDBrowseCount());
            statement.bindLong(80, entity.getDUpCount());
            statement.bindLong(81, entity.getDVoteCount());
            if (entity.getDSlotId() == null) {
               statement.bindNull(82);
            } else {
               statement.bindString(82, entity.getDSlotId());
            }
            // The vote is a nested object spread over the twelve `VOTE_` columns at positions 83
            // to 94. The vote is read once into a local so both branches see the same reference.
            final VoteBean _tmpVote = entity.getVote();
            if (_tmpVote != null) {
              final int _tmp_14;
              // `IsDisplayOption` is bound as 1 or 0 whenever a vote exists. This guarantees at
              // least one non-NULL `VOTE_` column, which is what makes the reader rebuild the vote
              // rather than return null.
              _tmp_14 = _tmpVote.getIsDisplayOption() ? 1 : 0;
              statement.bindLong(83, _tmp_14);
              if (_tmpVote.getTitle() == null) {
                statement.bindNull(84);
              } else {
                statement.bindString(84, _tmpVote.getTitle());
              }
              statement.bindLong(85, _tmpVote.getVoteType());
              statement.bindLong(86, _tmpVote.getVoteId());
              if (_tmpVote.getIntro() == null) {
                statement.bindNull(87);
              } else {
                statement.bindString(87, _tmpVote.getIntro());
              }
              final int _tmp_15;
              _tmp_15 = _tmpVote.getIsLaunchOption() ? 1 : 0;
              statement.bindLong(88, _tmp_15);
              // The vote's detail list is flattened to text for position 89. NULL is stored if the
              // converter yields null.
              final String _tmp_16 = NewsDaoImpl.this.voteDetailConverter.fromList(_tmpVote.getVotedetails());
              if (_tmp_16 == null) {
                statement.bindNull(89);
              } else {
                statement.bindString(89, _tmp_16);
              }
              // The `NgobrolComments` list is flattened for position 90, with the same null
              // handling as the detail list.
              final String _tmp_17 = NewsDaoImpl.this.complaintConverter.fromList(_tmpVote.getNgobrolComments());
              if (_tmp_17 == null) {
                statement.bindNull(90);
              } else {
                statement.bindString(90, _tmp_17);
              }
              if (_tmpVote.getLabel() == null) {
                statement.bindNull(91);
              } else {
                statement.bindString(91, _tmpVote.getLabel());
              }
              if (_tmpVote.getLabelColor() == null) {
                statement.bindNull(92);
              } else {
                statement.bindString(92, _tmpVote.getLabelColor());
              }
              // ChooseVoteDetailId and VoteEnabled are primitives and are always bound while a
              // vote is present. They close out index 94, the last placeholder.
              statement.bindLong(93, _tmpVote.getChooseVoteDetailId());
              final int _tmp_18;
              _tmp_18 = _tmpVote.getVoteEnabled() ? 1 : 0;
              statement.bindLong(94, _tmp_18);
            } else {
              // With no vote, all twelve vote columns are set to NULL. The reader treats that
              // all-NULL pattern as "no vote". Leaving any of these unbound would break that rule.
              statement.bindNull(83);
              statement.bindNull(84);
              statement.bindNull(85);
              statement.bindNull(86);
              statement.bindNull(87);
              statement.bindNull(88);
              statement.bindNull(89);
              statement.bindNull(90);
              statement.bindNull(91);
              statement.bindNull(92);
              statement.bindNull(93);
              statement.bindNull(94);
            }
         }
      };
      // The delete adapter is built over the same database and compiled once, like the insert
      // adapter.
      this.__deletionAdapterOfNewsDetailBean = new EntityDeletionOrUpdateAdapter<NewsDetailBean>(__db) {
         @Override
         public String createQuery() {
            // Matches rows only by `NewsId`. If no row has that id, the statement simply affects
            // nothing.
            return "DELETE FROM `news_list` WHERE `NewsId` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final NewsDetailBean entity) {
            // Binds the bean's id to the single placeholder. No other field of the bean matters
            // for the delete.
            statement.bindLong(1, entity.getNewsId());
         }
      };
   }

   /**
    * A suspend-style delete: Room's coroutine bridge receives the continuation, so the caller
    * suspends until the row is gone. The returned Object is the coroutine result or suspension
    * marker, not data.
    */
   @Override
   public Object deleteNews(final NewsDetailBean news,
       final Continuation<? super Unit> $completion) {
      // The `true` flag asks Room to run the callable as a transaction on its own executor, so the
      // explicit begin and end below nest inside that transaction.
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // Opens the transaction before the delete. Only `setTransactionSuccessful` makes the
          // change stick.
          db.beginTransaction();
          try {
            // `handle` binds the id and executes the prepared delete for this one bean.
            __deletionAdapterOfNewsDetailBean.handle(news);
            // Marks success only after the delete returns. If `handle` throws, this line is
            // skipped and `endTransaction` rolls the delete back.
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Always runs, so the transaction is closed on success and on exception alike. A
            // thrown error still propagates to the coroutine caller.
            db.endTransaction();
          }
        }
      }, $completion);
   }

   /**
    * Returns one page of stored items, newest `historyTime` first, as a fresh list. It runs
    * synchronously on the calling thread and closes its cursor before returning.
    */
   @Override
   public List<NewsDetailBean> queryNewsPage(final int offset, final int limit) {
      // SQLite's `LIMIT a,b` form means skip `a` rows, then return at most `b`. For example,
      // offset 20 and limit 10 return rows 21 to 30 of the ordered result. An offset past the end
      // gives an empty list.
      final String _sql = "SELECT * FROM news_list ORDER BY historyTime DESC LIMIT ?,?";
      // The statement is borrowed from Room's shared query pool with room for two arguments. It
      // must be released in the finally block and not used after that.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      // Placeholder 1 is the offset and placeholder 2 is the limit, matching the `LIMIT ?,?`
      // order. Swapping them would page by the wrong numbers.
      _statement.bindLong(_argIndex, offset);
      _argIndex = 2;
      _statement.bindLong(_argIndex, limit);
      // Room's guard against running this blocking read from inside a coroutine-based transaction
      // on this thread.
      db.assertNotSuspendingTransaction();
      // Runs the query without cancellation support. The `false` flag leaves the cursor unwrapped.
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        // Column positions are looked up once by name before the loop. This keeps the per-row
        // reads cheap and makes a missing column fail right away with an exception, instead of
        // reading from a wrong position.
        final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "NewsId");
        final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PublishTime");
        final int _cursorIndexOfIsLargePic = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLargePic");
        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRead");
        final int _cursorIndexOfMyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "my_user_id");
        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelId");
        final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SaveTime");
        final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CommentCount");
        final int _cursorIndexOfNewsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "NewsTitle");
        final int _cursorIndexOfPic1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Pic1");
        final int _cursorIndexOfPic2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Pic2");
        final int _cursorIndexOfPic3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Pic3");
        final int _cursorIndexOfNewsSource = CursorUtil.getColumnIndexOrThrow(_cursor, "NewsSource");
        final int _cursorIndexOfNewsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "NewsUrl");
        final int _cursorIndexOfIsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUp");
        final int _cursorIndexOfIsDown = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDown");
        final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCollected");
        final int _cursorIndexOfDownCount = CursorUtil.getColumnIndexOrThrow(_cursor, "DownCount");
        final int _cursorIndexOfUpCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UpCount");
        final int _cursorIndexOfNewsContent = CursorUtil.getColumnIndexOrThrow(_cursor, "NewsContent");
        final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelName");
        final int _cursorIndexOfNewsShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "NewsShareUrl");
        final int _cursorIndexOfNewsSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "NewsSourceUrl");
        final int _cursorIndexOfThirdStatisticsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ThirdStatisticsUrl");
        final int _cursorIndexOfArticleType = CursorUtil.getColumnIndexOrThrow(_cursor, "ArticleType");
        final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoTime");
        final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoType");
        final int _cursorIndexOfBrowseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "BrowseCount");
        final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "UnReadCount");
        final int _cursorIndexOfHtmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "HtmlUrl");
        final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageType");
        final int _cursorIndexOfForwardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ForwardCount");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "Tags");
        final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "NewsType");
        final int _cursorIndexOfNewsSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "NewsSourceId");
        final int _cursorIndexOfFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "Follow");
        final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "SlotId");
        final int _cursorIndexOfVisualStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "VisualStyle");
        final int _cursorIndexOfNewsSourceTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "NewsSourceTagType");
        final int _cursorIndexOfNewsSourceAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "newsSourceAvatar");
        final int _cursorIndexOfVoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "VoteCount");
        final int _cursorIndexOfHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTime");
        final int _cursorIndexOfRecommendMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendMedia");
        final int _cursorIndexOfRecommendKeyWords = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendKeyWords");
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
        final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
        final int _cursorIndexOfHonor = CursorUtil.getColumnIndexOrThrow(_cursor, "honor");
        final int _cursorIndexOfMedals = CursorUtil.getColumnIndexOrThrow(_cursor, "medals");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfMedalArticleType = CursorUtil.getColumnIndexOrThrow(_cursor, "medal_article_type");
        final int _cursorIndexOfArticleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCount");
        final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfReCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reCommentCount");
        final int _cursorIndexOfCommentUpCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentUpCount");
        final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
        final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfTagImage = CursorUtil.getColumnIndexOrThrow(_cursor, "tagImage");
        final int _cursorIndexOfIsAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttention");
        final int _cursorIndexOfAttentionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attention_count");
        final int _cursorIndexOfIsHotUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isHotUser");
        final int _cursorIndexOfCommentPic = CursorUtil.getColumnIndexOrThrow(_cursor, "commentPic");
        final int _cursorIndexOfIsVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisitor");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
        final int _cursorIndexOfDPic2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dPic2");
        final int _cursorIndexOfDPic3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dPic3");
        final int _cursorIndexOfDIsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "dIsUp");
        final int _cursorIndexOfDIsDown = CursorUtil.getColumnIndexOrThrow(_cursor, "dIsDown");
        final int _cursorIndexOfDArticleType = CursorUtil.getColumnIndexOrThrow(_cursor, "dArticleType");
        final int _cursorIndexOfDNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dNewsId");
        final int _cursorIndexOfDVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dVideoTime");
        final int _cursorIndexOfDCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dCommentCount");
        final int _cursorIndexOfDBrowseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dBrowseCount");
        final int _cursorIndexOfDUpCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dUpCount");
        final int _cursorIndexOfDVoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dVoteCount");
        final int _cursorIndexOfDSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "dSlotId");
        // The vote columns are looked up by their `VOTE_` prefixed names. The `_1` suffix on the
        // title index separates it from the item's own `title` column.
        final int _cursorIndexOfIsDisplayOption = CursorUtil.getColumnIndexOrThrow(_cursor, "VOTE_IsDisplayOption");
        final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "VOTE_Title");
        final int _cursorIndexOfVoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "VOTE_VoteType");
        final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "VOTE_VoteId");
        final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "VOTE_Intro");
        final int _cursorIndexOfIsLaunchOption = CursorUtil.getColumnIndexOrThrow(_cursor, "VOTE_IsLaunchOption");
        final int _cursorIndexOfVotedetails = CursorUtil.getColumnIndexOrThrow(_cursor, "VOTE_Votedetails");
        final int _cursorIndexOfNgobrolComments = CursorUtil.getColumnIndexOrThrow(_cursor, "VOTE_NgobrolComments");
        final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "VOTE_Label");
        final int _cursorIndexOfLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "VOTE_LabelColor");
        final int _cursorIndexOfChooseVoteDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "VOTE_ChooseVoteDetailId");
        final int _cursorIndexOfVoteEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "VOTE_VoteEnabled");
        // The list is pre-sized to the cursor's row count, which is at most `limit`.
        final List<NewsDetailBean> _result = new ArrayList<NewsDetailBean>(_cursor.getCount());
        // Each pass builds one bean from the current row. The loop ends when the cursor runs past
        // its last row, so an empty page returns an empty list.
        while (_cursor.moveToNext()) {
          final NewsDetailBean _item;
          final int _tmpNewsId;
          // `NewsId` is read as an int, which is the width the insert side got from the bean's id.
          _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
          final long _tmpPublishTime;
          _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime);
          final boolean _tmpIsLargePic;
          final int _tmp;
          // Reverses the 1/0 boolean encoding: any non-zero value reads as true. For example, 1
          // becomes true and 0 becomes false.
          _tmp = _cursor.getInt(_cursorIndexOfIsLargePic);
          _tmpIsLargePic = _tmp != 0;
          final boolean _tmpIsRead;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpIsRead = _tmp_1 != 0;
          final int _tmpMy_user_id;
          _tmpMy_user_id = _cursor.getInt(_cursorIndexOfMyUserId);
          final int _tmpChannelId;
          _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
          final int _tmpSaveTime;
          // `SaveTime` is read with `getInt` into an int local, while the insert bound it with
          // `bindLong`.
          _tmpSaveTime = _cursor.getInt(_cursorIndexOfSaveTime);
          final int _tmpCommentCount;
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
          final String _tmpNewsTitle;
          if (_cursor.isNull(_cursorIndexOfNewsTitle)) {
            _tmpNewsTitle = null;
          } else {
            _tmpNewsTitle = _cursor.getString(_cursorIndexOfNewsTitle);
          }
          final String _tmpPic1;
          if (_cursor.isNull(_cursorIndexOfPic1)) {
            _tmpPic1 = null;
          } else {
            _tmpPic1 = _cursor.getString(_cursorIndexOfPic1);
          }
          final String _tmpPic2;
          if (_cursor.isNull(_cursorIndexOfPic2)) {
            _tmpPic2 = null;
          } else {
            _tmpPic2 = _cursor.getString(_cursorIndexOfPic2);
          }
          final String _tmpPic3;
          if (_cursor.isNull(_cursorIndexOfPic3)) {
            _tmpPic3 = null;
          } else {
            _tmpPic3 = _cursor.getString(_cursorIndexOfPic3);
          }
          final String _tmpNewsSource;
          if (_cursor.isNull(_cursorIndexOfNewsSource)) {
            _tmpNewsSource = null;
          } else {
            _tmpNewsSource = _cursor.getString(_cursorIndexOfNewsSource);
          }
          final String _tmpNewsUrl;
          if (_cursor.isNull(_cursorIndexOfNewsUrl)) {
            _tmpNewsUrl = null;
          } else {
            _tmpNewsUrl = _cursor.getString(_cursorIndexOfNewsUrl);
          }
          final boolean _tmpIsUp;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsUp);
          _tmpIsUp = _tmp_2 != 0;
          final boolean _tmpIsDown;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDown);
          _tmpIsDown = _tmp_3 != 0;
          // Three-state read: the column is tested for NULL first, so a stored NULL stays null. A
          // stored 0 becomes false and any other number becomes true.
          final Boolean _tmpIsCollected;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsCollected)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsCollected);
          }
          if (_tmp_4 == null) {
            _tmpIsCollected = null;
          } else {
            _tmpIsCollected = _tmp_4 != 0;
          }
          final int _tmpDownCount;
          _tmpDownCount = _cursor.getInt(_cursorIndexOfDownCount);
          final int _tmpUpCount;
          _tmpUpCount = _cursor.getInt(_cursorIndexOfUpCount);
          final String _tmpNewsContent;
          if (_cursor.isNull(_cursorIndexOfNewsContent)) {
            _tmpNewsContent = null;
          } else {
            _tmpNewsContent = _cursor.getString(_cursorIndexOfNewsContent);
          }
          final String _tmpChannelName;
          if (_cursor.isNull(_cursorIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
          }
          final String _tmpNewsShareUrl;
          if (_cursor.isNull(_cursorIndexOfNewsShareUrl)) {
            _tmpNewsShareUrl = null;
          } else {
            _tmpNewsShareUrl = _cursor.getString(_cursorIndexOfNewsShareUrl);
          }
          final String _tmpNewsSourceUrl;
          if (_cursor.isNull(_cursorIndexOfNewsSourceUrl)) {
            _tmpNewsSourceUrl = null;
          } else {
            _tmpNewsSourceUrl = _cursor.getString(_cursorIndexOfNewsSourceUrl);
          }
          final String _tmpThirdStatisticsUrl;
          if (_cursor.isNull(_cursorIndexOfThirdStatisticsUrl)) {
            _tmpThirdStatisticsUrl = null;
          } else {
            _tmpThirdStatisticsUrl = _cursor.getString(_cursorIndexOfThirdStatisticsUrl);
          }
          final int _tmpArticleType;
          _tmpArticleType = _cursor.getInt(_cursorIndexOfArticleType);
          final int _tmpVideoTime;
          _tmpVideoTime = _cursor.getInt(_cursorIndexOfVideoTime);
          final int _tmpVideoType;
          _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
          final int _tmpBrowseCount;
          _tmpBrowseCount = _cursor.getInt(_cursorIndexOfBrowseCount);
          final int _tmpUnReadCount;
          _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
          final String _tmpHtmlUrl;
          if (_cursor.isNull(_cursorIndexOfHtmlUrl)) {
            _tmpHtmlUrl = null;
          } else {
            _tmpHtmlUrl = _cursor.getString(_cursorIndexOfHtmlUrl);
          }
          final Integer _tmpImageType;
          if (_cursor.isNull(_cursorIndexOfImageType)) {
            _tmpImageType = null;
          } else {
            _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
          }
          final Integer _tmpForwardCount;
          if (_cursor.isNull(_cursorIndexOfForwardCount)) {
            _tmpForwardCount = null;
          } else {
            _tmpForwardCount = _cursor.getInt(_cursorIndexOfForwardCount);
          }
          // `Sort` is read as a nullable Long, matching the long binding on the insert side.
          final Long _tmpSort;
          if (_cursor.isNull(_cursorIndexOfSort)) {
            _tmpSort = null;
          } else {
            _tmpSort = _cursor.getLong(_cursorIndexOfSort);
          }
          final int _tmpTags;
          _tmpTags = _cursor.getInt(_cursorIndexOfTags);
          final int _tmpNewsType;
          _tmpNewsType = _cursor.getInt(_cursorIndexOfNewsType);
          final int _tmpNewsSourceId;
          _tmpNewsSourceId = _cursor.getInt(_cursorIndexOfNewsSourceId);
          final boolean _tmpFollow;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfFollow);
          _tmpFollow = _tmp_5 != 0;
          final String _tmpSlotId;
          if (_cursor.isNull(_cursorIndexOfSlotId)) {
            _tmpSlotId = null;
          } else {
            _tmpSlotId = _cursor.getString(_cursorIndexOfSlotId);
          }
          final Integer _tmpVisualStyle;
          if (_cursor.isNull(_cursorIndexOfVisualStyle)) {
            _tmpVisualStyle = null;
          } else {
            _tmpVisualStyle = _cursor.getInt(_cursorIndexOfVisualStyle);
          }
          final Integer _tmpNewsSourceTagType;
          if (_cursor.isNull(_cursorIndexOfNewsSourceTagType)) {
            _tmpNewsSourceTagType = null;
          } else {
            _tmpNewsSourceTagType = _cursor.getInt(_cursorIndexOfNewsSourceTagType);
          }
          final String _tmpNewsSourceAvatar;
          if (_cursor.isNull(_cursorIndexOfNewsSourceAvatar)) {
            _tmpNewsSourceAvatar = null;
          } else {
            _tmpNewsSourceAvatar = _cursor.getString(_cursorIndexOfNewsSourceAvatar);
          }
          final Integer _tmpVoteCount;
          if (_cursor.isNull(_cursorIndexOfVoteCount)) {
            _tmpVoteCount = null;
          } else {
            _tmpVoteCount = _cursor.getInt(_cursorIndexOfVoteCount);
          }
          // `historyTime` is read back as a nullable Long. This is the same value the query
          // ordered by.
          final Long _tmpHistoryTime;
          if (_cursor.isNull(_cursorIndexOfHistoryTime)) {
            _tmpHistoryTime = null;
          } else {
            _tmpHistoryTime = _cursor.getLong(_cursorIndexOfHistoryTime);
          }
          // List columns are read as text, with NULL kept as null, and then handed to the
          // converter. The converter decides what a null string becomes.
          final List<RecommendMediaBean> _tmpRecommendMedia;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfRecommendMedia)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfRecommendMedia);
          }
          // Rebuilds the media list with the same converter instance that flattened it on insert.
          _tmpRecommendMedia = this.mediaConverter.toList(_tmp_6);
          final List<RecommendKeyWordBean> _tmpRecommendKeyWords;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfRecommendKeyWords)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfRecommendKeyWords);
          }
          // Rebuilds the keyword list from `recommendKeyWords` the same way.
          _tmpRecommendKeyWords = this.keyWordConverter.toList(_tmp_7);
          final Integer _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
          }
          final Integer _tmpLevel;
          if (_cursor.isNull(_cursorIndexOfLevel)) {
            _tmpLevel = null;
          } else {
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          }
          final String _tmpAvatar;
          if (_cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
          }
          final String _tmpNickName;
          if (_cursor.isNull(_cursorIndexOfNickName)) {
            _tmpNickName = null;
          } else {
            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
          }
          final String _tmpHonor;
          if (_cursor.isNull(_cursorIndexOfHonor)) {
            _tmpHonor = null;
          } else {
            _tmpHonor = _cursor.getString(_cursorIndexOfHonor);
          }
          final String _tmpMedals;
          if (_cursor.isNull(_cursorIndexOfMedals)) {
            _tmpMedals = null;
          } else {
            _tmpMedals = _cursor.getString(_cursorIndexOfMedals);
          }
          final Integer _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getInt(_cursorIndexOfType);
          }
          final Integer _tmpMedal_article_type;
          if (_cursor.isNull(_cursorIndexOfMedalArticleType)) {
            _tmpMedal_article_type = null;
          } else {
            _tmpMedal_article_type = _cursor.getInt(_cursorIndexOfMedalArticleType);
          }
          final Integer _tmpArticleCount;
          if (_cursor.isNull(_cursorIndexOfArticleCount)) {
            _tmpArticleCount = null;
          } else {
            _tmpArticleCount = _cursor.getInt(_cursorIndexOfArticleCount);
          }
          // `commentId` is read as a nullable Long.
          final Long _tmpCommentId;
          if (_cursor.isNull(_cursorIndexOfCommentId)) {
            _tmpCommentId = null;
          } else {
            _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
          }
          final String _tmpContent;
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
          }
          final Integer _tmpReCommentCount;
          if (_cursor.isNull(_cursorIndexOfReCommentCount)) {
            _tmpReCommentCount = null;
          } else {
            _tmpReCommentCount = _cursor.getInt(_cursorIndexOfReCommentCount);
          }
          final Integer _tmpCommentUpCount;
          if (_cursor.isNull(_cursorIndexOfCommentUpCount)) {
            _tmpCommentUpCount = null;
          } else {
            _tmpCommentUpCount = _cursor.getInt(_cursorIndexOfCommentUpCount);
          }
          final Boolean _tmpIsRecommend;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfIsRecommend)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRecommend);
          }
          if (_tmp_8 == null) {
            _tmpIsRecommend = null;
          } else {
            _tmpIsRecommend = _tmp_8 != 0;
          }
          final String _tmpPic;
          if (_cursor.isNull(_cursorIndexOfPic)) {
            _tmpPic = null;
          } else {
            _tmpPic = _cursor.getString(_cursorIndexOfPic);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpTagImage;
          if (_cursor.isNull(_cursorIndexOfTagImage)) {
            _tmpTagImage = null;
          } else {
            _tmpTagImage = _cursor.getString(_cursorIndexOfTagImage);
          }
          final boolean _tmpIsAttention;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsAttention);
          _tmpIsAttention = _tmp_9 != 0;
          final Integer _tmpAttention_count;
          if (_cursor.isNull(_cursorIndexOfAttentionCount)) {
            _tmpAttention_count = null;
          } else {
            _tmpAttention_count = _cursor.getInt(_cursorIndexOfAttentionCount);
          }
          final Boolean _tmpIsHotUser;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfIsHotUser)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHotUser);
          }
          if (_tmp_10 == null) {
            _tmpIsHotUser = null;
          } else {
            _tmpIsHotUser = _tmp_10 != 0;
          }
          final String _tmpCommentPic;
          if (_cursor.isNull(_cursorIndexOfCommentPic)) {
            _tmpCommentPic = null;
          } else {
            _tmpCommentPic = _cursor.getString(_cursorIndexOfCommentPic);
          }
          final Boolean _tmpIsVisitor;
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfIsVisitor)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsVisitor);
          }
          if (_tmp_11 == null) {
            _tmpIsVisitor = null;
          } else {
            _tmpIsVisitor = _tmp_11 != 0;
          }
          // `createTime` is read as a nullable Integer.
          final Integer _tmpCreateTime;
          if (_cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = _cursor.getInt(_cursorIndexOfCreateTime);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final Integer _tmpTag_type;
          if (_cursor.isNull(_cursorIndexOfTagType)) {
            _tmpTag_type = null;
          } else {
            _tmpTag_type = _cursor.getInt(_cursorIndexOfTagType);
          }
          final String _tmpDPic2;
          if (_cursor.isNull(_cursorIndexOfDPic2)) {
            _tmpDPic2 = null;
          } else {
            _tmpDPic2 = _cursor.getString(_cursorIndexOfDPic2);
          }
          final String _tmpDPic3;
          if (_cursor.isNull(_cursorIndexOfDPic3)) {
            _tmpDPic3 = null;
          } else {
            _tmpDPic3 = _cursor.getString(_cursorIndexOfDPic3);
          }
          final boolean _tmpDIsUp;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfDIsUp);
          _tmpDIsUp = _tmp_12 != 0;
          final boolean _tmpDIsDown;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfDIsDown);
          _tmpDIsDown = _tmp_13 != 0;
          final int _tmpDArticleType;
          _tmpDArticleType = _cursor.getInt(_cursorIndexOfDArticleType);
          final int _tmpDNewsId;
          _tmpDNewsId = _cursor.getInt(_cursorIndexOfDNewsId);
          final int _tmpDVideoTime;
          _tmpDVideoTime = _cursor.getInt(_cursorIndexOfDVideoTime);
          final int _tmpDCommentCount;
          _tmpDCommentCount = _cursor.getInt(_cursorIndexOfDCommentCount);
          final int _tmpDBrowseCount;
          _tmpDBrowseCount = _cursor.getInt(_cursorIndexOfDBrowseCount);
          final int _tmpDUpCount;
          _tmpDUpCount = _cursor.getInt(_cursorIndexOfDUpCount);
          final int _tmpDVoteCount;
          _tmpDVoteCount = _cursor.getInt(_cursorIndexOfDVoteCount);
          final String _tmpDSlotId;
          if (_cursor.isNull(_cursorIndexOfDSlotId)) {
            _tmpDSlotId = null;
          } else {
            _tmpDSlotId = _cursor.getString(_cursorIndexOfDSlotId);
          }
          final VoteBean _tmpVote;
          // The embedded vote is absent only when every one of its columns is NULL.
          if (!_cursor.isNull(_cursorIndexOfIsDisplayOption) || !_cursor.isNull(_cursorIndexOfTitle_1) || !_cursor.isNull(_cursorIndexOfVoteType) || !_cursor.isNull(_cursorIndexOfVoteId) || !_cursor.isNull(_cursorIndexOfIntro) || !_cursor.isNull(_cursorIndexOfIsLaunchOption) || !_cursor.isNull(_cursorIndexOfVotedetails) || !_cursor.isNull(_cursorIndexOfNgobrolComments) || !_cursor.isNull(_cursorIndexOfLabel) || !_cursor.isNull(_cursorIndexOfLabelColor) || !_cursor.isNull(_cursorIndexOfChooseVoteDetailId) || !_cursor.isNull(_cursorIndexOfVoteEnabled)) {
            // Inside this branch, primitive vote fields are read without a NULL test. Only the
            // strings and lists check for NULL.
            final boolean _tmpIsDisplayOption;
            final int _tmp_14;
            // `VOTE_IsDisplayOption` is always written as 1 or 0 when a vote was stored, so this
            // read sees a real value for every vote saved through the insert adapter.
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsDisplayOption);
            _tmpIsDisplayOption = _tmp_14 != 0;
            final String _tmpTitle_1;
            if (_cursor.isNull(_cursorIndexOfTitle_1)) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
            }
            final int _tmpVoteType;
            _tmpVoteType = _cursor.getInt(_cursorIndexOfVoteType);
            final int _tmpVoteId;
            _tmpVoteId = _cursor.getInt(_cursorIndexOfVoteId);
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final boolean _tmpIsLaunchOption;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsLaunchOption);
            _tmpIsLaunchOption = _tmp_15 != 0;
            final List<VoteDetailBean> _tmpVotedetails;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfVotedetails)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfVotedetails);
            }
            // Decodes the vote detail list with the same converter that wrote `VOTE_Votedetails`.
            _tmpVotedetails = this.voteDetailConverter.toList(_tmp_16);
            final List<MakeComplaintsBean> _tmpNgobrolComments;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfNgobrolComments)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfNgobrolComments);
            }
            // Decodes the `NgobrolComments` list with the same converter that wrote it.
            _tmpNgobrolComments = this.complaintConverter.toList(_tmp_17);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpLabelColor;
            if (_cursor.isNull(_cursorIndexOfLabelColor)) {
              _tmpLabelColor = null;
            } else {
              _tmpLabelColor = _cursor.getString(_cursorIndexOfLabelColor);
            }
            final int _tmpChooseVoteDetailId;
            _tmpChooseVoteDetailId = _cursor.getInt(_cursorIndexOfChooseVoteDetailId);
            final boolean _tmpVoteEnabled;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfVoteEnabled);
            _tmpVoteEnabled = _tmp_18 != 0;
            // The twelve vote values are passed in the same order as their columns, from
            // `IsDisplayOption` through `VoteEnabled`.
            _tmpVote = new VoteBean(_tmpIsDisplayOption,_tmpTitle_1,_tmpVoteType,_tmpVoteId,_tmpIntro,_tmpIsLaunchOption,_tmpVotedetails,_tmpNgobrolComments,_tmpLabel,_tmpLabelColor,_tmpChooseVoteDetailId,_tmpVoteEnabled);
          } else {
            _tmpVote = null;
          }
          // The constructor order differs from the column order. The vote is passed right after
          // `historyTime`, ahead of `recommendMedia` and `recommendKeyWords`, while its columns
          // come last in the table. Any new field must be placed by the constructor's parameter
          // order, not by column position.
          _item = new NewsDetailBean(_tmpNewsId,_tmpPublishTime,_tmpIsLargePic,_tmpIsRead,_tmpMy_user_id,_tmpChannelId,_tmpSaveTime,_tmpCommentCount,_tmpNewsTitle,_tmpPic1,_tmpPic2,_tmpPic3,_tmpNewsSource,_tmpNewsUrl,_tmpIsUp,_tmpIsDown,_tmpIsCollected,_tmpDownCount,_tmpUpCount,_tmpNewsContent,_tmpChannelName,_tmpNewsShareUrl,_tmpNewsSourceUrl,_tmpThirdStatisticsUrl,_tmpArticleType,_tmpVideoTime,_tmpVideoType,_tmpBrowseCount,_tmpUnReadCount,_tmpHtmlUrl,_tmpImageType,_tmpForwardCount,_tmpSort,_tmpTags,_tmpNewsType,_tmpNewsSourceId,_tmpFollow,_tmpSlotId,_tmpVisualStyle,_tmpNewsSourceTagType,_tmpNewsSourceAvatar,_tmpVoteCount,_tmpHistoryTime,_tmpVote,_tmpRecommendMedia,_tmpRecommendKeyWords,_tmpUid,_tmpLevel,_tmpAvatar,_tmpNickName,_tmpHonor,_tmpMedals,_tmpType,_tmpMedal_article_type,_tmpArticleCount,_tmpCommentId,_tmpContent,_tmpReCommentCount,_tmpCommentUpCount,_tmpIsRecommend,_tmpPic,_tmpTitle,_tmpTagImage,_tmpIsAttention,_tmpAttention_count,_tmpIsHotUser,_tmpCommentPic,_tmpIsVisitor,_tmpCreateTime,_tmpUrl,_tmpTag_type,_tmpDPic2,_tmpDPic3,_tmpDIsUp,_tmpDIsDown,_tmpDArticleType,_tmpDNewsId,_tmpDVideoTime,_tmpDCommentCount,_tmpDBrowseCount,_tmpDUpCount,_tmpDVoteCount,_tmpDSlotId);
          // Rows are appended in cursor order, so the list keeps the descending `historyTime`
          // order of the query.
          _result.add(_item);
        }
        // Returns the built list. The finally block still runs before the caller receives it.
        return _result;
      } finally {
        // Closes the cursor on every path, including when a column lookup throws.
        _cursor.close();
        // Returns the pooled statement for reuse. It runs after the cursor is closed.
        _statement.release();
      }
   }

   /**
    * Blocking single insert. It runs on the caller's thread and either stores or replaces the
    * whole row, or changes nothing if it fails.
    */
   @Override
   public void insertNews(final NewsDetailBean bean) {
      // Rejects a call made from inside a coroutine-based transaction on this thread, the same
      // guard the query method uses.
      db.assertNotSuspendingTransaction();
      // Wraps the insert in its own transaction, so the row write commits as one unit.
      db.beginTransaction();
      try {
        // Binds all 94 columns through the adapter and executes the `INSERT OR REPLACE`.
        __insertionAdapterOfNewsDetailBean.insert(bean);
        // Success is marked only after the insert returns. If it throws, `endTransaction` rolls
        // back and the exception reaches the caller.
        db.setTransactionSuccessful();
      } finally {
        // Always closes the transaction: it commits when success was marked and rolls back
        // otherwise.
        db.endTransaction();
      }
   }

  /**
   * Returns an immutable empty list, meaning this DAO declares no extra types it depends on.
   */
  public static List<Class<?>> getDependencies() {
      return Collections.emptyList();
   }
}
