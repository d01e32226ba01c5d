/*
 * Maps NewsEntity objects to and from rows of the NEWS_ENTITY SQLite table for the greenDAO
 * framework. createTable and dropTable issue the table's DDL. On a write, greenDAO calls one of
 * the two bindValues overloads to fill an INSERT or UPDATE statement from the entity's getters. On
 * a read it calls readKey, readEntity or the in-place readEntity overload to rebuild an entity
 * from a cursor row. Four converter fields turn list- and object-valued properties into TEXT and
 * back, and the DaoSession kept by the second constructor is handed to each entity in
 * attachEntity. All these methods share one fixed column order (Properties ordinal n is cursor
 * column offset + n and statement parameter n + 1), so a column added or moved must change each of
 * them at the same position.
 */
package com.me.common.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.me.module.other.news.bean.RecommendKeyWordsBean;
import com.me.module.other.news.bean.RecommendMediaBean;
import com.me.module.other.news.bean.VoteBean;
import com.me.module.other.news.entity.News_Converter;
import com.me.module.other.news.entity.RecommendKeyWordsConverter;
import com.me.module.other.news.entity.RecommendMediaConverter;
import com.me.module.other.news.entity.VoteConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS_ENTITY".
*/
public class NewsEntityDao extends AbstractDao<NewsEntity, Long> {

    /**
     * The same quoted name is also hard-coded in the CREATE and DROP statements below, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "NEWS_ENTITY";

    /**
     * Properties of entity NewsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, property name, primary-key flag and SQL
         * column name. The ordinal equals the cursor offset used in readEntity and is one less
         * than the bind index in bindValues. Only Id is flagged as primary key, and it maps to
         * _id, the AUTOINCREMENT key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Integer properties sit in INTEGER columns: bindValues widens them with bindLong and
         * readEntity narrows them back with getInt, so a value such as 25 round-trips unchanged.
         */
        public final static Property PublishTime = new Property(1, Integer.class, "PublishTime", false, "PUBLISH_TIME");
        /**
         * Boolean properties are kept in INTEGER columns as 1 or 0 and read back as true for any
         * non-zero value, false for 0, and null for NULL.
         */
        public final static Property IsLargePic = new Property(2, Boolean.class, "IsLargePic", false, "IS_LARGE_PIC");
        public final static Property IsRead = new Property(3, Boolean.class, "IsRead", false, "IS_READ");
        public final static Property NewsId = new Property(4, Integer.class, "NewsId", false, "NEWS_ID");
        public final static Property My_user_id = new Property(5, Integer.class, "my_user_id", false, "MY_USER_ID");
        public final static Property ChannelId = new Property(6, Integer.class, "ChannelId", false, "CHANNEL_ID");
        public final static Property SaveTime = new Property(7, Integer.class, "SaveTime", false, "SAVE_TIME");
        public final static Property CommentCount = new Property(8, Integer.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property NewsTitle = new Property(9, String.class, "NewsTitle", false, "NEWS_TITLE");
        public final static Property Pic1 = new Property(10, String.class, "Pic1", false, "PIC1");
        public final static Property Pic2 = new Property(11, String.class, "Pic2", false, "PIC2");
        public final static Property Pic3 = new Property(12, String.class, "Pic3", false, "PIC3");
        public final static Property NewsSource = new Property(13, String.class, "NewsSource", false, "NEWS_SOURCE");
        public final static Property NewsUrl = new Property(14, String.class, "NewsUrl", false, "NEWS_URL");
        public final static Property IsUp = new Property(15, Boolean.class, "IsUp", false, "IS_UP");
        public final static Property IsDown = new Property(16, Boolean.class, "IsDown", false, "IS_DOWN");
        public final static Property IsCollected = new Property(17, Boolean.class, "IsCollected", false, "IS_COLLECTED");
        public final static Property DownCount = new Property(18, Integer.class, "DownCount", false, "DOWN_COUNT");
        public final static Property UpCount = new Property(19, Integer.class, "UpCount", false, "UP_COUNT");
        public final static Property NewsContent = new Property(20, String.class, "NewsContent", false, "NEWS_CONTENT");
        public final static Property ChannelName = new Property(21, String.class, "ChannelName", false, "CHANNEL_NAME");
        public final static Property NewsShareUrl = new Property(22, String.class, "NewsShareUrl", false, "NEWS_SHARE_URL");
        public final static Property NewsSourceUrl = new Property(23, String.class, "NewsSourceUrl", false, "NEWS_SOURCE_URL");
        public final static Property ThirdStatisticsUrl = new Property(24, String.class, "ThirdStatisticsUrl", false, "THIRD_STATISTICS_URL");
        public final static Property ArticleType = new Property(25, Integer.class, "ArticleType", false, "ARTICLE_TYPE");
        public final static Property VideoTime = new Property(26, Integer.class, "VideoTime", false, "VIDEO_TIME");
        public final static Property VideoType = new Property(27, Integer.class, "VideoType", false, "VIDEO_TYPE");
        public final static Property BrowseCount = new Property(28, Integer.class, "BrowseCount", false, "BROWSE_COUNT");
        /**
         * The column is UNREAD_COUNT while the property is UnReadCount; conditions built from this
         * Property use the right column, but raw SQL has to use the column name.
         */
        public final static Property UnReadCount = new Property(29, Integer.class, "UnReadCount", false, "UNREAD_COUNT");
        public final static Property HtmlUrl = new Property(30, String.class, "HtmlUrl", false, "HTML_URL");
        public final static Property ImageType = new Property(31, Integer.class, "ImageType", false, "IMAGE_TYPE");
        /**
         * The column is spelled FORWARDCOUNT, with no underscore, unlike the other count columns;
         * raw SQL must use it exactly as written here.
         */
        public final static Property ForwardCount = new Property(32, Integer.class, "ForwardCount", false, "FORWARDCOUNT");
        public final static Property Sort = new Property(33, Integer.class, "sort", false, "SORT");
        /**
         * Declared as String because the column is TEXT, although the entity holds a
         * List<NewsEntity>; contentDetailListConverter converts in both directions.
         */
        public final static Property ContentDetailList = new Property(34, String.class, "contentDetailList", false, "CONTENT_DETAIL_LIST");
        public final static Property Tags = new Property(35, Integer.class, "tags", false, "TAGS");
        public final static Property NewsType = new Property(36, Integer.class, "NewsType", false, "NEWS_TYPE");
        public final static Property NewsSourceId = new Property(37, Integer.class, "NewsSourceId", false, "NEWS_SOURCE_ID");
        public final static Property Follow = new Property(38, Boolean.class, "Follow", false, "FOLLOW");
        public final static Property CardId = new Property(39, Integer.class, "cardId", false, "CARD_ID");
        public final static Property CardTitle = new Property(40, String.class, "cardTitle", false, "CARD_TITLE");
        public final static Property CardLink = new Property(41, String.class, "cardLink", false, "CARD_LINK");
        public final static Property CardBackground = new Property(42, String.class, "cardBackground", false, "CARD_BACKGROUND");
        public final static Property ConfirmCount = new Property(43, Integer.class, "confirmCount", false, "CONFIRM_COUNT");
        public final static Property DeathCount = new Property(44, Integer.class, "deathCount", false, "DEATH_COUNT");
        public final static Property CureCount = new Property(45, Integer.class, "cureCount", false, "CURE_COUNT");
        public final static Property SuspectCount = new Property(46, Integer.class, "suspectCount", false, "SUSPECT_COUNT");
        public final static Property NewConfirm = new Property(47, Integer.class, "newConfirm", false, "NEW_CONFIRM");
        public final static Property NewDeath = new Property(48, Integer.class, "newDeath", false, "NEW_DEATH");
        public final static Property NewCure = new Property(49, Integer.class, "newCure", false, "NEW_CURE");
        public final static Property NewSuspect = new Property(50, Integer.class, "newSuspect", false, "NEW_SUSPECT");
        public final static Property SlotId = new Property(51, String.class, "SlotId", false, "SLOT_ID");
        /**
         * Declared as String for the TEXT column, while the entity holds a VoteBean that the
         * VoteConverter field turns into text and back.
         */
        public final static Property Vote = new Property(52, String.class, "Vote", false, "VOTE");
        public final static Property VisualStyle = new Property(53, Integer.class, "VisualStyle", false, "VISUAL_STYLE");
        /**
         * The column is NEWS_SOURCE_TAG, shorter than the property name; only code going through
         * this Property gets the mapping automatically.
         */
        public final static Property NewsSourceTagType = new Property(54, Integer.class, "NewsSourceTagType", false, "NEWS_SOURCE_TAG");
        public final static Property NewsSourceAvatar = new Property(55, String.class, "newsSourceAvatar", false, "NEWS_SOURCE_AVATAR");
        public final static Property VoteCount = new Property(56, Integer.class, "VoteCount", false, "VOTE_COUNT");
        /**
         * TEXT column holding a List<RecommendMediaBean> as produced by recommendMediaConverter.
         */
        public final static Property RecommendMedia = new Property(57, String.class, "recommendMedia", false, "RECOMMEND_MEDIA");
        /**
         * Ordinal 58 is the last, so the table has 59 columns, bindValues uses indexes 1 to 59 and
         * readEntity reads offsets 0 to 58.
         */
        public final static Property RecommendKeyWords = new Property(58, String.class, "recommendKeyWords", false, "RECOMMEND_KEY_WORDS");
    }

    /**
     * Converts between the entity's List<NewsEntity> and the text in CONTENT_DETAIL_LIST. Both
     * bindValues overloads and both readEntity overloads use it. One instance serves every row
     * this DAO handles.
     */
    private final News_Converter contentDetailListConverter = new News_Converter();
    /**
     * The field has the same name as its type; in expressions such as
     * VoteConverter.convertToDatabaseValue(...) Java resolves the name to this field, so the calls
     * below are instance calls on it.
     */
    private final VoteConverter VoteConverter = new VoteConverter();
    /**
     * Serializes the RecommendMediaBean list into RECOMMEND_MEDIA on write and parses it back on
     * read.
     */
    private final RecommendMediaConverter recommendMediaConverter = new RecommendMediaConverter();
    /**
     * Serializes the RecommendKeyWordsBean list into RECOMMEND_KEY_WORDS on write and parses it
     * back on read.
     */
    private final RecommendKeyWordsConverter recommendKeyWordsConverter = new RecommendKeyWordsConverter();

    /**
     * Set only by the two-argument constructor; attachEntity passes it to every entity it
     * attaches, so with the one-argument constructor entities receive null.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, which leaves daoSession null for attachEntity.
     */
    public NewsEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; keeping the session in the field lets
     * attachEntity link each attached entity back to it.
     */
    public NewsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "NEWS_ENTITY" and
        // leaves an existing table alone; with false the prefix is empty, and an existing table
        // makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order 0 to 58, which readEntity depends on because it
        // reads by position. Only _id has a constraint; every other column is a plain INTEGER or
        // TEXT that accepts NULL, which is how a null property is stored.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PUBLISH_TIME\" INTEGER," + // 1: PublishTime
                "\"IS_LARGE_PIC\" INTEGER," + // 2: IsLargePic
                "\"IS_READ\" INTEGER," + // 3: IsRead
                "\"NEWS_ID\" INTEGER," + // 4: NewsId
                "\"MY_USER_ID\" INTEGER," + // 5: my_user_id
                "\"CHANNEL_ID\" INTEGER," + // 6: ChannelId
                "\"SAVE_TIME\" INTEGER," + // 7: SaveTime
                "\"COMMENT_COUNT\" INTEGER," + // 8: CommentCount
                "\"NEWS_TITLE\" TEXT," + // 9: NewsTitle
                "\"PIC1\" TEXT," + // 10: Pic1
                "\"PIC2\" TEXT," + // 11: Pic2
                "\"PIC3\" TEXT," + // 12: Pic3
                "\"NEWS_SOURCE\" TEXT," + // 13: NewsSource
                "\"NEWS_URL\" TEXT," + // 14: NewsUrl
                "\"IS_UP\" INTEGER," + // 15: IsUp
                "\"IS_DOWN\" INTEGER," + // 16: IsDown
                "\"IS_COLLECTED\" INTEGER," + // 17: IsCollected
                "\"DOWN_COUNT\" INTEGER," + // 18: DownCount
                "\"UP_COUNT\" INTEGER," + // 19: UpCount
                "\"NEWS_CONTENT\" TEXT," + // 20: NewsContent
                "\"CHANNEL_NAME\" TEXT," + // 21: ChannelName
                "\"NEWS_SHARE_URL\" TEXT," + // 22: NewsShareUrl
                "\"NEWS_SOURCE_URL\" TEXT," + // 23: NewsSourceUrl
                "\"THIRD_STATISTICS_URL\" TEXT," + // 24: ThirdStatisticsUrl
                "\"ARTICLE_TYPE\" INTEGER," + // 25: ArticleType
                "\"VIDEO_TIME\" INTEGER," + // 26: VideoTime
                "\"VIDEO_TYPE\" INTEGER," + // 27: VideoType
                "\"BROWSE_COUNT\" INTEGER," + // 28: BrowseCount
                "\"UNREAD_COUNT\" INTEGER," + // 29: UnReadCount
                "\"HTML_URL\" TEXT," + // 30: HtmlUrl
                "\"IMAGE_TYPE\" INTEGER," + // 31: ImageType
                "\"FORWARDCOUNT\" INTEGER," + // 32: ForwardCount
                "\"SORT\" INTEGER," + // 33: sort
                "\"CONTENT_DETAIL_LIST\" TEXT," + // 34: contentDetailList
                "\"TAGS\" INTEGER," + // 35: tags
                "\"NEWS_TYPE\" INTEGER," + // 36: NewsType
                "\"NEWS_SOURCE_ID\" INTEGER," + // 37: NewsSourceId
                "\"FOLLOW\" INTEGER," + // 38: Follow
                "\"CARD_ID\" INTEGER," + // 39: cardId
                "\"CARD_TITLE\" TEXT," + // 40: cardTitle
                "\"CARD_LINK\" TEXT," + // 41: cardLink
                "\"CARD_BACKGROUND\" TEXT," + // 42: cardBackground
                "\"CONFIRM_COUNT\" INTEGER," + // 43: confirmCount
                "\"DEATH_COUNT\" INTEGER," + // 44: deathCount
                "\"CURE_COUNT\" INTEGER," + // 45: cureCount
                "\"SUSPECT_COUNT\" INTEGER," + // 46: suspectCount
                "\"NEW_CONFIRM\" INTEGER," + // 47: newConfirm
                "\"NEW_DEATH\" INTEGER," + // 48: newDeath
                "\"NEW_CURE\" INTEGER," + // 49: newCure
                "\"NEW_SUSPECT\" INTEGER," + // 50: newSuspect
                "\"SLOT_ID\" TEXT," + // 51: SlotId
                "\"VOTE\" TEXT," + // 52: Vote
                "\"VISUAL_STYLE\" INTEGER," + // 53: VisualStyle
                "\"NEWS_SOURCE_TAG\" INTEGER," + // 54: NewsSourceTagType
                "\"NEWS_SOURCE_AVATAR\" TEXT," + // 55: newsSourceAvatar
                "\"VOTE_COUNT\" INTEGER," + // 56: VoteCount
                "\"RECOMMEND_MEDIA\" TEXT," + // 57: recommendMedia
                "\"RECOMMEND_KEY_WORDS\" TEXT);"); // 58: recommendKeyWords
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing; with false it raises an
        // error. An existing table is dropped with all its rows in both cases.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills the greenDAO statement for an insert or update. Parameters are 1-based, so Properties
     * ordinal n goes to index n + 1; for example CommentCount, ordinal 8, is bound at 9. A null
     * property is skipped, leaving its parameter unbound so SQLite stores NULL. This overload and
     * the SQLiteStatement one below must bind the same values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsEntity entity) {
        // The statement object is reused across entities, so old bindings are cleared first;
        // otherwise a null property would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves _id unbound. On insert SQLite then assigns a new row id to the INTEGER
        // PRIMARY KEY column, and updateKeyAfterInsert copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The Integer is unboxed and widened to long for bindLong; getInt in readEntity narrows it
        // back, which is exact for any int.
        Integer PublishTime = entity.getPublishTime();
        if (PublishTime != null) {
            stmt.bindLong(2, PublishTime);
        }
 
        // true binds 1L and false binds 0L, so IS_LARGE_PIC ends up holding 1, 0 or NULL.
        Boolean IsLargePic = entity.getIsLargePic();
        if (IsLargePic != null) {
            stmt.bindLong(3, IsLargePic ? 1L: 0L);
        }
 
        Boolean IsRead = entity.getIsRead();
        if (IsRead != null) {
            stmt.bindLong(4, IsRead ? 1L: 0L);
        }
 
        Integer NewsId = entity.getNewsId();
        if (NewsId != null) {
            stmt.bindLong(5, NewsId);
        }
 
        Integer my_user_id = entity.getMy_user_id();
        if (my_user_id != null) {
            stmt.bindLong(6, my_user_id);
        }
 
        Integer ChannelId = entity.getChannelId();
        if (ChannelId != null) {
            stmt.bindLong(7, ChannelId);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(8, SaveTime);
        }
 
        Integer CommentCount = entity.getCommentCount();
        if (CommentCount != null) {
            stmt.bindLong(9, CommentCount);
        }
 
        // Text properties use bindString, and only when non-null, so an empty string is stored as
        // '' and stays distinct from NULL.
        String NewsTitle = entity.getNewsTitle();
        if (NewsTitle != null) {
            stmt.bindString(10, NewsTitle);
        }
 
        String Pic1 = entity.getPic1();
        if (Pic1 != null) {
            stmt.bindString(11, Pic1);
        }
 
        String Pic2 = entity.getPic2();
        if (Pic2 != null) {
            stmt.bindString(12, Pic2);
        }
 
        String Pic3 = entity.getPic3();
        if (Pic3 != null) {
            stmt.bindString(13, Pic3);
        }
 
        String NewsSource = entity.getNewsSource();
        if (NewsSource != null) {
            stmt.bindString(14, NewsSource);
        }
 
        String NewsUrl = entity.getNewsUrl();
        if (NewsUrl != null) {
            stmt.bindString(15, NewsUrl);
        }
 
        // IsUp, IsDown and IsCollected are three separate nullable flags; nothing here stops two
        // of them from being true together.
        Boolean IsUp = entity.getIsUp();
        if (IsUp != null) {
            stmt.bindLong(16, IsUp ? 1L: 0L);
        }
 
        Boolean IsDown = entity.getIsDown();
        if (IsDown != null) {
            stmt.bindLong(17, IsDown ? 1L: 0L);
        }
 
        Boolean IsCollected = entity.getIsCollected();
        if (IsCollected != null) {
            stmt.bindLong(18, IsCollected ? 1L: 0L);
        }
 
        Integer DownCount = entity.getDownCount();
        if (DownCount != null) {
            stmt.bindLong(19, DownCount);
        }
 
        Integer UpCount = entity.getUpCount();
        if (UpCount != null) {
            stmt.bindLong(20, UpCount);
        }
 
        String NewsContent = entity.getNewsContent();
        if (NewsContent != null) {
            stmt.bindString(21, NewsContent);
        }
 
        String ChannelName = entity.getChannelName();
        if (ChannelName != null) {
            stmt.bindString(22, ChannelName);
        }
 
        String NewsShareUrl = entity.getNewsShareUrl();
        if (NewsShareUrl != null) {
            stmt.bindString(23, NewsShareUrl);
        }
 
        String NewsSourceUrl = entity.getNewsSourceUrl();
        if (NewsSourceUrl != null) {
            stmt.bindString(24, NewsSourceUrl);
        }
 
        String ThirdStatisticsUrl = entity.getThirdStatisticsUrl();
        if (ThirdStatisticsUrl != null) {
            stmt.bindString(25, ThirdStatisticsUrl);
        }
 
        Integer ArticleType = entity.getArticleType();
        if (ArticleType != null) {
            stmt.bindLong(26, ArticleType);
        }
 
        Integer VideoTime = entity.getVideoTime();
        if (VideoTime != null) {
            stmt.bindLong(27, VideoTime);
        }
 
        Integer VideoType = entity.getVideoType();
        if (VideoType != null) {
            stmt.bindLong(28, VideoType);
        }
 
        Integer BrowseCount = entity.getBrowseCount();
        if (BrowseCount != null) {
            stmt.bindLong(29, BrowseCount);
        }
 
        Integer UnReadCount = entity.getUnReadCount();
        if (UnReadCount != null) {
            stmt.bindLong(30, UnReadCount);
        }
 
        String HtmlUrl = entity.getHtmlUrl();
        if (HtmlUrl != null) {
            stmt.bindString(31, HtmlUrl);
        }
 
        Integer ImageType = entity.getImageType();
        if (ImageType != null) {
            stmt.bindLong(32, ImageType);
        }
 
        Integer ForwardCount = entity.getForwardCount();
        if (ForwardCount != null) {
            stmt.bindLong(33, ForwardCount);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(34, sort);
        }
 
        // The list is turned into one string by contentDetailListConverter before binding; the
        // converter is only called for a non-null list, so it never receives null here.
        List<NewsEntity> contentDetailList = entity.getContentDetailList();
        if (contentDetailList != null) {
            stmt.bindString(35, contentDetailListConverter.convertToDatabaseValue(contentDetailList));
        }
 
        Integer tags = entity.getTags();
        if (tags != null) {
            stmt.bindLong(36, tags);
        }
 
        Integer NewsType = entity.getNewsType();
        if (NewsType != null) {
            stmt.bindLong(37, NewsType);
        }
 
        Integer NewsSourceId = entity.getNewsSourceId();
        if (NewsSourceId != null) {
            stmt.bindLong(38, NewsSourceId);
        }
 
        Boolean Follow = entity.getFollow();
        if (Follow != null) {
            stmt.bindLong(39, Follow ? 1L: 0L);
        }
 
        Integer cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindLong(40, cardId);
        }
 
        String cardTitle = entity.getCardTitle();
        if (cardTitle != null) {
            stmt.bindString(41, cardTitle);
        }
 
        String cardLink = entity.getCardLink();
        if (cardLink != null) {
            stmt.bindString(42, cardLink);
        }
 
        String cardBackground = entity.getCardBackground();
        if (cardBackground != null) {
            stmt.bindString(43, cardBackground);
        }
 
        Integer confirmCount = entity.getConfirmCount();
        if (confirmCount != null) {
            stmt.bindLong(44, confirmCount);
        }
 
        Integer deathCount = entity.getDeathCount();
        if (deathCount != null) {
            stmt.bindLong(45, deathCount);
        }
 
        Integer cureCount = entity.getCureCount();
        if (cureCount != null) {
            stmt.bindLong(46, cureCount);
        }
 
        Integer suspectCount = entity.getSuspectCount();
        if (suspectCount != null) {
            stmt.bindLong(47, suspectCount);
        }
 
        Integer newConfirm = entity.getNewConfirm();
        if (newConfirm != null) {
            stmt.bindLong(48, newConfirm);
        }
 
        Integer newDeath = entity.getNewDeath();
        if (newDeath != null) {
            stmt.bindLong(49, newDeath);
        }
 
        Integer newCure = entity.getNewCure();
        if (newCure != null) {
            stmt.bindLong(50, newCure);
        }
 
        Integer newSuspect = entity.getNewSuspect();
        if (newSuspect != null) {
            stmt.bindLong(51, newSuspect);
        }
 
        String SlotId = entity.getSlotId();
        if (SlotId != null) {
            stmt.bindString(52, SlotId);
        }
 
        // Converted through the VoteConverter field, and only when a VoteBean is present; a null
        // vote leaves VOTE as NULL.
        VoteBean Vote = entity.getVote();
        if (Vote != null) {
            stmt.bindString(53, VoteConverter.convertToDatabaseValue(Vote));
        }
 
        Integer VisualStyle = entity.getVisualStyle();
        if (VisualStyle != null) {
            stmt.bindLong(54, VisualStyle);
        }
 
        Integer NewsSourceTagType = entity.getNewsSourceTagType();
        if (NewsSourceTagType != null) {
            stmt.bindLong(55, NewsSourceTagType);
        }
 
        String newsSourceAvatar = entity.getNewsSourceAvatar();
        if (newsSourceAvatar != null) {
            stmt.bindString(56, newsSourceAvatar);
        }
 
        Integer VoteCount = entity.getVoteCount();
        if (VoteCount != null) {
            stmt.bindLong(57, VoteCount);
        }
 
        // The recommended-media list becomes one TEXT value; a null list stays NULL, while an
        // empty list is still passed through the converter.
        List<RecommendMediaBean> recommendMedia = entity.getRecommendMedia();
        if (recommendMedia != null) {
            stmt.bindString(58, recommendMediaConverter.convertToDatabaseValue(recommendMedia));
        }
 
        // Index 59 is the last parameter and matches the final column RECOMMEND_KEY_WORDS created
        // by createTable.
        List<RecommendKeyWordsBean> recommendKeyWords = entity.getRecommendKeyWords();
        if (recommendKeyWords != null) {
            stmt.bindString(59, recommendKeyWordsConverter.convertToDatabaseValue(recommendKeyWords));
        }
    }

    /**
     * Binds exactly the same values as the DatabaseStatement overload, but on Android's
     * SQLiteStatement type. greenDAO calls this one when it works with a plain SQLiteStatement
     * rather than its wrapper, so any change to one overload has to be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsEntity entity) {
        // Removes the previous entity's values from the reused statement so that skipped nulls
        // really bind as NULL.
        stmt.clearBindings();
 
        // As in the other overload, a null id lets SQLite choose the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer PublishTime = entity.getPublishTime();
        if (PublishTime != null) {
            stmt.bindLong(2, PublishTime);
        }
 
        Boolean IsLargePic = entity.getIsLargePic();
        if (IsLargePic != null) {
            stmt.bindLong(3, IsLargePic ? 1L: 0L);
        }
 
        Boolean IsRead = entity.getIsRead();
        if (IsRead != null) {
            stmt.bindLong(4, IsRead ? 1L: 0L);
        }
 
        Integer NewsId = entity.getNewsId();
        if (NewsId != null) {
            stmt.bindLong(5, NewsId);
        }
 
        Integer my_user_id = entity.getMy_user_id();
        if (my_user_id != null) {
            stmt.bindLong(6, my_user_id);
        }
 
        Integer ChannelId = entity.getChannelId();
        if (ChannelId != null) {
            stmt.bindLong(7, ChannelId);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(8, SaveTime);
        }
 
        Integer CommentCount = entity.getCommentCount();
        if (CommentCount != null) {
            stmt.bindLong(9, CommentCount);
        }
 
        String NewsTitle = entity.getNewsTitle();
        if (NewsTitle != null) {
            stmt.bindString(10, NewsTitle);
        }
 
        String Pic1 = entity.getPic1();
        if (Pic1 != null) {
            stmt.bindString(11, Pic1);
        }
 
        String Pic2 = entity.getPic2();
        if (Pic2 != null) {
            stmt.bindString(12, Pic2);
        }
 
        String Pic3 = entity.getPic3();
        if (Pic3 != null) {
            stmt.bindString(13, Pic3);
        }
 
        String NewsSource = entity.getNewsSource();
        if (NewsSource != null) {
            stmt.bindString(14, NewsSource);
        }
 
        String NewsUrl = entity.getNewsUrl();
        if (NewsUrl != null) {
            stmt.bindString(15, NewsUrl);
        }
 
        Boolean IsUp = entity.getIsUp();
        if (IsUp != null) {
            stmt.bindLong(16, IsUp ? 1L: 0L);
        }
 
        Boolean IsDown = entity.getIsDown();
        if (IsDown != null) {
            stmt.bindLong(17, IsDown ? 1L: 0L);
        }
 
        Boolean IsCollected = entity.getIsCollected();
        if (IsCollected != null) {
            stmt.bindLong(18, IsCollected ? 1L: 0L);
        }
 
        Integer DownCount = entity.getDownCount();
        if (DownCount != null) {
            stmt.bindLong(19, DownCount);
        }
 
        Integer UpCount = entity.getUpCount();
        if (UpCount != null) {
            stmt.bindLong(20, UpCount);
        }
 
        String NewsContent = entity.getNewsContent();
        if (NewsContent != null) {
            stmt.bindString(21, NewsContent);
        }
 
        String ChannelName = entity.getChannelName();
        if (ChannelName != null) {
            stmt.bindString(22, ChannelName);
        }
 
        String NewsShareUrl = entity.getNewsShareUrl();
        if (NewsShareUrl != null) {
            stmt.bindString(23, NewsShareUrl);
        }
 
        String NewsSourceUrl = entity.getNewsSourceUrl();
        if (NewsSourceUrl != null) {
            stmt.bindString(24, NewsSourceUrl);
        }
 
        String ThirdStatisticsUrl = entity.getThirdStatisticsUrl();
        if (ThirdStatisticsUrl != null) {
            stmt.bindString(25, ThirdStatisticsUrl);
        }
 
        Integer ArticleType = entity.getArticleType();
        if (ArticleType != null) {
            stmt.bindLong(26, ArticleType);
        }
 
        Integer VideoTime = entity.getVideoTime();
        if (VideoTime != null) {
            stmt.bindLong(27, VideoTime);
        }
 
        Integer VideoType = entity.getVideoType();
        if (VideoType != null) {
            stmt.bindLong(28, VideoType);
        }
 
        Integer BrowseCount = entity.getBrowseCount();
        if (BrowseCount != null) {
            stmt.bindLong(29, BrowseCount);
        }
 
        Integer UnReadCount = entity.getUnReadCount();
        if (UnReadCount != null) {
            stmt.bindLong(30, UnReadCount);
        }
 
        String HtmlUrl = entity.getHtmlUrl();
        if (HtmlUrl != null) {
            stmt.bindString(31, HtmlUrl);
        }
 
        Integer ImageType = entity.getImageType();
        if (ImageType != null) {
            stmt.bindLong(32, ImageType);
        }
 
        Integer ForwardCount = entity.getForwardCount();
        if (ForwardCount != null) {
            stmt.bindLong(33, ForwardCount);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(34, sort);
        }
 
        // Same conversion as in the DatabaseStatement overload: the list becomes one string, and a
        // null list leaves parameter 35 as NULL.
        List<NewsEntity> contentDetailList = entity.getContentDetailList();
        if (contentDetailList != null) {
            stmt.bindString(35, contentDetailListConverter.convertToDatabaseValue(contentDetailList));
        }
 
        Integer tags = entity.getTags();
        if (tags != null) {
            stmt.bindLong(36, tags);
        }
 
        Integer NewsType = entity.getNewsType();
        if (NewsType != null) {
            stmt.bindLong(37, NewsType);
        }
 
        Integer NewsSourceId = entity.getNewsSourceId();
        if (NewsSourceId != null) {
            stmt.bindLong(38, NewsSourceId);
        }
 
        Boolean Follow = entity.getFollow();
        if (Follow != null) {
            stmt.bindLong(39, Follow ? 1L: 0L);
        }
 
        Integer cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindLong(40, cardId);
        }
 
        String cardTitle = entity.getCardTitle();
        if (cardTitle != null) {
            stmt.bindString(41, cardTitle);
        }
 
        String cardLink = entity.getCardLink();
        if (cardLink != null) {
            stmt.bindString(42, cardLink);
        }
 
        String cardBackground = entity.getCardBackground();
        if (cardBackground != null) {
            stmt.bindString(43, cardBackground);
        }
 
        Integer confirmCount = entity.getConfirmCount();
        if (confirmCount != null) {
            stmt.bindLong(44, confirmCount);
        }
 
        Integer deathCount = entity.getDeathCount();
        if (deathCount != null) {
            stmt.bindLong(45, deathCount);
        }
 
        Integer cureCount = entity.getCureCount();
        if (cureCount != null) {
            stmt.bindLong(46, cureCount);
        }
 
        Integer suspectCount = entity.getSuspectCount();
        if (suspectCount != null) {
            stmt.bindLong(47, suspectCount);
        }
 
        Integer newConfirm = entity.getNewConfirm();
        if (newConfirm != null) {
            stmt.bindLong(48, newConfirm);
        }
 
        Integer newDeath = entity.getNewDeath();
        if (newDeath != null) {
            stmt.bindLong(49, newDeath);
        }
 
        Integer newCure = entity.getNewCure();
        if (newCure != null) {
            stmt.bindLong(50, newCure);
        }
 
        Integer newSuspect = entity.getNewSuspect();
        if (newSuspect != null) {
            stmt.bindLong(51, newSuspect);
        }
 
        String SlotId = entity.getSlotId();
        if (SlotId != null) {
            stmt.bindString(52, SlotId);
        }
 
        // The VoteConverter field handles the VoteBean here as well; the index 53 must match the
        // other overload.
        VoteBean Vote = entity.getVote();
        if (Vote != null) {
            stmt.bindString(53, VoteConverter.convertToDatabaseValue(Vote));
        }
 
        Integer VisualStyle = entity.getVisualStyle();
        if (VisualStyle != null) {
            stmt.bindLong(54, VisualStyle);
        }
 
        Integer NewsSourceTagType = entity.getNewsSourceTagType();
        if (NewsSourceTagType != null) {
            stmt.bindLong(55, NewsSourceTagType);
        }
 
        String newsSourceAvatar = entity.getNewsSourceAvatar();
        if (newsSourceAvatar != null) {
            stmt.bindString(56, newsSourceAvatar);
        }
 
        Integer VoteCount = entity.getVoteCount();
        if (VoteCount != null) {
            stmt.bindLong(57, VoteCount);
        }
 
        List<RecommendMediaBean> recommendMedia = entity.getRecommendMedia();
        if (recommendMedia != null) {
            stmt.bindString(58, recommendMediaConverter.convertToDatabaseValue(recommendMedia));
        }
 
        // The last binding, at index 59; a new column would be bound after it and would also need
        // a matching line in the other overload.
        List<RecommendKeyWordsBean> recommendKeyWords = entity.getRecommendKeyWords();
        if (recommendKeyWords != null) {
            stmt.bindString(59, recommendKeyWordsConverter.convertToDatabaseValue(recommendKeyWords));
        }
    }

    /**
     * Runs the base attach, then gives the entity this DAO's DaoSession; with the one-argument
     * constructor daoSession is null and the entity receives null.
     */
    @Override
    protected final void attachEntity(NewsEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the primary key from column offset + 0 and returns null when _id is NULL; offset
     * is where this entity's columns start within the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new NewsEntity from one cursor row by position, starting at offset. The 59
     * arguments must follow both the createTable column order and the parameter order of the
     * NewsEntity constructor. Each column is checked with isNull first, so a missing value becomes
     * null rather than 0 or false. Converter-backed TEXT columns are parsed only when they are
     * non-NULL.
     */
    @Override
    public NewsEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, column 8 is CommentCount; if the row held 3 other columns before this
        // table's, offset would be 3 and CommentCount would come from column 11.
        NewsEntity entity = new NewsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // PublishTime
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // IsLargePic
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // IsRead
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // NewsId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // my_user_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // ChannelId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // SaveTime
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // CommentCount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // NewsTitle
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Pic1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Pic2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Pic3
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // NewsSource
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // NewsUrl
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // IsUp
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // IsDown
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // IsCollected
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // DownCount
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // UpCount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // NewsContent
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ChannelName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // NewsShareUrl
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // NewsSourceUrl
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ThirdStatisticsUrl
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // ArticleType
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // VideoTime
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // VideoType
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // BrowseCount
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // UnReadCount
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // HtmlUrl
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // ImageType
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // ForwardCount
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // sort
            cursor.isNull(offset + 34) ? null : contentDetailListConverter.convertToEntityProperty(cursor.getString(offset + 34)), // contentDetailList
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // tags
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // NewsType
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // NewsSourceId
            cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0, // Follow
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // cardId
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // cardTitle
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // cardLink
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // cardBackground
            cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43), // confirmCount
            cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44), // deathCount
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // cureCount
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // suspectCount
            cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47), // newConfirm
            cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48), // newDeath
            cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49), // newCure
            cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50), // newSuspect
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // SlotId
            cursor.isNull(offset + 52) ? null : VoteConverter.convertToEntityProperty(cursor.getString(offset + 52)), // Vote
            cursor.isNull(offset + 53) ? null : cursor.getInt(offset + 53), // VisualStyle
            cursor.isNull(offset + 54) ? null : cursor.getInt(offset + 54), // NewsSourceTagType
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // newsSourceAvatar
            cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56), // VoteCount
            cursor.isNull(offset + 57) ? null : recommendMediaConverter.convertToEntityProperty(cursor.getString(offset + 57)), // recommendMedia
            cursor.isNull(offset + 58) ? null : recommendKeyWordsConverter.convertToEntityProperty(cursor.getString(offset + 58)) // recommendKeyWords
        );
        // No session is set here; linking the entity to daoSession is done separately in
        // attachEntity.
        return entity;
    }
     
    /**
     * Overwrites every property of an existing entity from the row instead of allocating a new
     * one. Each of the 59 setters receives the same value the constructor overload would get,
     * including null for NULL columns, so no field keeps a stale value from before.
     */
    @Override
    public void readEntity(Cursor cursor, NewsEntity entity, int offset) {
        // Even the id is replaced, so afterwards the entity carries the key of the row it was read
        // from.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPublishTime(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        // getShort(...) != 0 turns a stored 1 or 0 back into true or false; a NULL column gives
        // null.
        entity.setIsLargePic(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setIsRead(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setNewsId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMy_user_id(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setChannelId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSaveTime(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCommentCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // TEXT columns are read with getString; an empty string read back stays empty, and only a
        // NULL column becomes null.
        entity.setNewsTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPic1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPic2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPic3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNewsSource(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNewsUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsUp(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setIsDown(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIsCollected(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setDownCount(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setUpCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setNewsContent(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setChannelName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setNewsShareUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setNewsSourceUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setThirdStatisticsUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setArticleType(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setVideoTime(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setVideoType(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setBrowseCount(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setUnReadCount(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setHtmlUrl(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setImageType(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setForwardCount(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setSort(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        // Parses CONTENT_DETAIL_LIST back into a list only for non-NULL text; a NULL column sets
        // the list to null, not to an empty list.
        entity.setContentDetailList(cursor.isNull(offset + 34) ? null : contentDetailListConverter.convertToEntityProperty(cursor.getString(offset + 34)));
        entity.setTags(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setNewsType(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setNewsSourceId(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setFollow(cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0);
        entity.setCardId(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setCardTitle(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setCardLink(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCardBackground(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setConfirmCount(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setDeathCount(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
        entity.setCureCount(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setSuspectCount(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setNewConfirm(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        entity.setNewDeath(cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48));
        entity.setNewCure(cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49));
        entity.setNewSuspect(cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50));
        entity.setSlotId(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        // The VoteConverter field rebuilds the VoteBean only when VOTE holds text.
        entity.setVote(cursor.isNull(offset + 52) ? null : VoteConverter.convertToEntityProperty(cursor.getString(offset + 52)));
        entity.setVisualStyle(cursor.isNull(offset + 53) ? null : cursor.getInt(offset + 53));
        entity.setNewsSourceTagType(cursor.isNull(offset + 54) ? null : cursor.getInt(offset + 54));
        entity.setNewsSourceAvatar(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setVoteCount(cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56));
        // Same rule for the media list: the converter runs only on non-NULL text, and NULL gives a
        // null list.
        entity.setRecommendMedia(cursor.isNull(offset + 57) ? null : recommendMediaConverter.convertToEntityProperty(cursor.getString(offset + 57)));
        entity.setRecommendKeyWords(cursor.isNull(offset + 58) ? null : recommendKeyWordsConverter.convertToEntityProperty(cursor.getString(offset + 58)));
     }
    
    /**
     * Called after an insert with the SQLite row id. Because _id is the INTEGER PRIMARY KEY, _id
     * equals that row id, and writing it into the entity lets later updates and deletes by key
     * find the row. For example, inserting with a null id when the largest _id ever used is 41
     * gives rowId 42, and the entity's id becomes 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(NewsEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity as well as for an entity whose id has not been set yet.
     */
    @Override
    public Long getKey(NewsEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * true once an id is present, whether set by the caller or by updateKeyAfterInsert; greenDAO's
     * save uses this to choose between update and insert. The entity passed in must not be null.
     */
    @Override
    public boolean hasKey(NewsEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Tells greenDAO that NewsEntity rows may be changed with update calls, which rewrite all
     * columns through bindValues and locate the row by _id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
