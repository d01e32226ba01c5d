/*
 * Maps UserBean objects to rows of the USER_BEAN SQLite table and back, as a greenDAO AbstractDao
 * keyed by a Long id. The nested Properties list fixes each field's ordinal, and everything else
 * follows that order: createTable lays out the 55 columns in it, both bindValues overloads bind
 * field N to parameter N+1, and both readEntity overloads read field N from cursor column
 * offset+N. Nullable String and wrapper fields are stored as SQL NULL when null. The ten primitive
 * fields sit in NOT NULL columns and are always written. After an insert the new row id is written
 * back into the entity, and attached entities receive the session this DAO was built with.
 */
package com.me.common.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN".
*/
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    /**
     * Must match the quoted table name in the SQL of createTable and dropTable. Those strings
     * spell the name out rather than reading this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, the entity property name, a primary-key
         * flag and the column name. The ordinal is the column's position. For example, Token has
         * ordinal 4, so it is bound as parameter 5 and read from cursor column offset + 4. Only Id
         * is flagged as the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * UserId is a String column separate from the numeric _id key; the schema here puts no
         * UNIQUE constraint on it.
         */
        public final static Property UserId = new Property(1, String.class, "UserId", false, "USER_ID");
        public final static Property User_account = new Property(2, String.class, "user_account", false, "USER_ACCOUNT");
        public final static Property UserName = new Property(3, String.class, "UserName", false, "USER_NAME");
        public final static Property Token = new Property(4, String.class, "token", false, "TOKEN");
        public final static Property UserPic = new Property(5, String.class, "UserPic", false, "USER_PIC");
        public final static Property BgPicUrl = new Property(6, String.class, "BgPicUrl", false, "BG_PIC_URL");
        public final static Property Channels = new Property(7, String.class, "channels", false, "CHANNELS");
        public final static Property Zh_channels = new Property(8, String.class, "zh_channels", false, "ZH_CHANNELS");
        public final static Property En_channels = new Property(9, String.class, "en_channels", false, "EN_CHANNELS");
        public final static Property Id_channels = new Property(10, String.class, "id_channels", false, "ID_CHANNELS");
        public final static Property New_channels = new Property(11, String.class, "new_channels", false, "NEW_CHANNELS");
        public final static Property UserSign = new Property(12, String.class, "UserSign", false, "USER_SIGN");
        /**
         * Open_push is a primitive boolean, so its column is declared NOT NULL and stores 1 or 0.
         * IsPush, IsSign, SignRemind and RandomRemind follow the same pattern.
         */
        public final static Property Open_push = new Property(13, boolean.class, "open_push", false, "OPEN_PUSH");
        /**
         * Primitive int here and at ordinals 15, 46 and 47, and long at 45, leave no null state in
         * Java, so those columns are NOT NULL as well.
         */
        public final static Property Img_load_config = new Property(14, int.class, "img_load_config", false, "IMG_LOAD_CONFIG");
        public final static Property SendNews = new Property(15, int.class, "SendNews", false, "SEND_NEWS");
        public final static Property IsPush = new Property(16, boolean.class, "IsPush", false, "IS_PUSH");
        /**
         * Integer wrapper fields such as Sex can hold null, which is stored as SQL NULL and read
         * back as null.
         */
        public final static Property Sex = new Property(17, Integer.class, "Sex", false, "SEX");
        public final static Property Telphone = new Property(18, String.class, "Telphone", false, "TELPHONE");
        public final static Property Birthday = new Property(19, String.class, "Birthday", false, "BIRTHDAY");
        public final static Property FaceBookName = new Property(20, String.class, "FaceBookName", false, "FACE_BOOK_NAME");
        /**
         * The State fields for FaceBook, Twitter, Google and Email are Integer wrappers and so may
         * be null, unlike the primitive flags.
         */
        public final static Property FaceBookState = new Property(21, Integer.class, "FaceBookState", false, "FACE_BOOK_STATE");
        public final static Property TwitterName = new Property(22, String.class, "TwitterName", false, "TWITTER_NAME");
        public final static Property TwitterState = new Property(23, Integer.class, "TwitterState", false, "TWITTER_STATE");
        public final static Property GoogleName = new Property(24, String.class, "GoogleName", false, "GOOGLE_NAME");
        public final static Property GoogleState = new Property(25, Integer.class, "GoogleState", false, "GOOGLE_STATE");
        public final static Property Email = new Property(26, String.class, "Email", false, "EMAIL");
        public final static Property EmailState = new Property(27, Integer.class, "EmailState", false, "EMAIL_STATE");
        public final static Property LoginType = new Property(28, Integer.class, "LoginType", false, "LOGIN_TYPE");
        public final static Property FaceBookLoginId = new Property(29, String.class, "FaceBookLoginId", false, "FACE_BOOK_LOGIN_ID");
        public final static Property TwitterLoginId = new Property(30, String.class, "TwitterLoginId", false, "TWITTER_LOGIN_ID");
        public final static Property GoogleLoginId = new Property(31, String.class, "GoogleLoginId", false, "GOOGLE_LOGIN_ID");
        public final static Property ShowPassWord = new Property(32, Integer.class, "ShowPassWord", false, "SHOW_PASS_WORD");
        public final static Property FaceBookToken = new Property(33, String.class, "FaceBookToken", false, "FACE_BOOK_TOKEN");
        public final static Property TwitterToken = new Property(34, String.class, "TwitterToken", false, "TWITTER_TOKEN");
        public final static Property GoogleToken = new Property(35, String.class, "GoogleToken", false, "GOOGLE_TOKEN");
        public final static Property UserThirdType = new Property(36, Integer.class, "UserThirdType", false, "USER_THIRD_TYPE");
        public final static Property UserScore = new Property(37, Integer.class, "UserScore", false, "USER_SCORE");
        public final static Property UserLevel = new Property(38, Integer.class, "UserLevel", false, "USER_LEVEL");
        public final static Property UserHonor = new Property(39, String.class, "UserHonor", false, "USER_HONOR");
        public final static Property IsSign = new Property(40, boolean.class, "IsSign", false, "IS_SIGN");
        public final static Property Message = new Property(41, String.class, "Message", false, "MESSAGE");
        public final static Property Mobile = new Property(42, String.class, "mobile", false, "MOBILE");
        public final static Property IsNewUser = new Property(43, Integer.class, "IsNewUser", false, "IS_NEW_USER");
        /**
         * The column name does not follow the property name here: userNickName is stored in
         * NICK_NAME. Queries on this field should go through the Property rather than a column
         * string derived from the field name.
         */
        public final static Property UserNickName = new Property(44, String.class, "userNickName", false, "NICK_NAME");
        /**
         * lastDate is the only long-typed field besides the key. It is written with bindLong and
         * read with getLong, so values beyond the int range survive the round trip.
         */
        public final static Property LastDate = new Property(45, long.class, "lastDate", false, "LAST_DATE");
        public final static Property ReadingTime = new Property(46, int.class, "readingTime", false, "READING_TIME");
        public final static Property NextUpgradeScore = new Property(47, int.class, "nextUpgradeScore", false, "NEXT_UPGRADE_SCORE");
        public final static Property UserMedal = new Property(48, String.class, "userMedal", false, "USER_MEDAL");
        public final static Property UserIntroduction = new Property(49, String.class, "userIntroduction", false, "USER_INTRODUCTION");
        public final static Property UserLocation = new Property(50, String.class, "userLocation", false, "USER_LOCATION");
        public final static Property UserInterest = new Property(51, String.class, "userInterest", false, "USER_INTEREST");
        public final static Property BgImageUrl = new Property(52, String.class, "bgImageUrl", false, "BG_IMAGE_URL");
        public final static Property SignRemind = new Property(53, boolean.class, "signRemind", false, "SIGN_REMIND");
        /**
         * RandomRemind has the last ordinal, 54, which gives 55 columns. Adding a field means
         * appending ordinal 55 and updating createTable, both bindValues overloads, both
         * readEntity overloads and the UserBean constructor argument order together.
         */
        public final static Property RandomRemind = new Property(54, boolean.class, "randomRemind", false, "RANDOM_REMIND");
    }

    /**
     * Session handed to each entity in attachEntity. It stays null when the one-argument
     * constructor is used, so entities are then attached with a null session.
     */
    private DaoSession daoSession;


    /**
     * Builds a DAO without a session, so daoSession stays null.
     */
    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO bound to a session. Both the superclass and this class keep the reference; this
     * class needs its own copy for attachEntity.
     */
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix is IF NOT EXISTS and a repeated call does nothing. With
        // false the prefix is empty, and SQLite raises an error if USER_BEAN already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Property ordinal order, with _id first. AUTOINCREMENT on _id gives
        // an insert with no bound id a fresh row id that SQLite does not reuse from deleted rows.
        // The NOT NULL columns are exactly the ones backed by primitive fields, and bindValues
        // binds every one of them unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: UserId
                "\"USER_ACCOUNT\" TEXT," + // 2: user_account
                "\"USER_NAME\" TEXT," + // 3: UserName
                "\"TOKEN\" TEXT," + // 4: token
                "\"USER_PIC\" TEXT," + // 5: UserPic
                "\"BG_PIC_URL\" TEXT," + // 6: BgPicUrl
                "\"CHANNELS\" TEXT," + // 7: channels
                "\"ZH_CHANNELS\" TEXT," + // 8: zh_channels
                "\"EN_CHANNELS\" TEXT," + // 9: en_channels
                "\"ID_CHANNELS\" TEXT," + // 10: id_channels
                "\"NEW_CHANNELS\" TEXT," + // 11: new_channels
                "\"USER_SIGN\" TEXT," + // 12: UserSign
                "\"OPEN_PUSH\" INTEGER NOT NULL ," + // 13: open_push
                "\"IMG_LOAD_CONFIG\" INTEGER NOT NULL ," + // 14: img_load_config
                "\"SEND_NEWS\" INTEGER NOT NULL ," + // 15: SendNews
                "\"IS_PUSH\" INTEGER NOT NULL ," + // 16: IsPush
                "\"SEX\" INTEGER," + // 17: Sex
                "\"TELPHONE\" TEXT," + // 18: Telphone
                "\"BIRTHDAY\" TEXT," + // 19: Birthday
                "\"FACE_BOOK_NAME\" TEXT," + // 20: FaceBookName
                "\"FACE_BOOK_STATE\" INTEGER," + // 21: FaceBookState
                "\"TWITTER_NAME\" TEXT," + // 22: TwitterName
                "\"TWITTER_STATE\" INTEGER," + // 23: TwitterState
                "\"GOOGLE_NAME\" TEXT," + // 24: GoogleName
                "\"GOOGLE_STATE\" INTEGER," + // 25: GoogleState
                "\"EMAIL\" TEXT," + // 26: Email
                "\"EMAIL_STATE\" INTEGER," + // 27: EmailState
                "\"LOGIN_TYPE\" INTEGER," + // 28: LoginType
                "\"FACE_BOOK_LOGIN_ID\" TEXT," + // 29: FaceBookLoginId
                "\"TWITTER_LOGIN_ID\" TEXT," + // 30: TwitterLoginId
                "\"GOOGLE_LOGIN_ID\" TEXT," + // 31: GoogleLoginId
                "\"SHOW_PASS_WORD\" INTEGER," + // 32: ShowPassWord
                "\"FACE_BOOK_TOKEN\" TEXT," + // 33: FaceBookToken
                "\"TWITTER_TOKEN\" TEXT," + // 34: TwitterToken
                "\"GOOGLE_TOKEN\" TEXT," + // 35: GoogleToken
                "\"USER_THIRD_TYPE\" INTEGER," + // 36: UserThirdType
                "\"USER_SCORE\" INTEGER," + // 37: UserScore
                "\"USER_LEVEL\" INTEGER," + // 38: UserLevel
                "\"USER_HONOR\" TEXT," + // 39: UserHonor
                "\"IS_SIGN\" INTEGER NOT NULL ," + // 40: IsSign
                "\"MESSAGE\" TEXT," + // 41: Message
                "\"MOBILE\" TEXT," + // 42: mobile
                "\"IS_NEW_USER\" INTEGER," + // 43: IsNewUser
                "\"NICK_NAME\" TEXT," + // 44: userNickName
                "\"LAST_DATE\" INTEGER NOT NULL ," + // 45: lastDate
                "\"READING_TIME\" INTEGER NOT NULL ," + // 46: readingTime
                "\"NEXT_UPGRADE_SCORE\" INTEGER NOT NULL ," + // 47: nextUpgradeScore
                "\"USER_MEDAL\" TEXT," + // 48: userMedal
                "\"USER_INTRODUCTION\" TEXT," + // 49: userIntroduction
                "\"USER_LOCATION\" TEXT," + // 50: userLocation
                "\"USER_INTEREST\" TEXT," + // 51: userInterest
                "\"BG_IMAGE_URL\" TEXT," + // 52: bgImageUrl
                "\"SIGN_REMIND\" INTEGER NOT NULL ," + // 53: signRemind
                "\"RANDOM_REMIND\" INTEGER NOT NULL );"); // 54: randomRemind
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "USER_BEAN", which succeeds even
        // when the table is absent. Without it, dropping a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        // Removes the table together with all its rows.
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared insert or update statement, one parameter per column. The
     * parameter index is the Property ordinal + 1, because SQLite parameters start at 1. Nullable
     * fields are bound only when non-null, and primitive fields are bound every time. This
     * overload and the SQLiteStatement overload below hold the same mapping and must change
     * together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // The statement is reused across entities, so old bindings must be cleared first. A null
        // field that is skipped then reaches SQLite as NULL, not as the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert the AUTOINCREMENT column assigns the
        // row id. A set id writes that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Strings follow one pattern: bindString when the getter returns a value, otherwise the
        // parameter is left NULL.
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(2, UserId);
        }
 
        String user_account = entity.getUser_account();
        if (user_account != null) {
            stmt.bindString(3, user_account);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(4, UserName);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }
 
        String UserPic = entity.getUserPic();
        if (UserPic != null) {
            stmt.bindString(6, UserPic);
        }
 
        String BgPicUrl = entity.getBgPicUrl();
        if (BgPicUrl != null) {
            stmt.bindString(7, BgPicUrl);
        }
 
        String channels = entity.getChannels();
        if (channels != null) {
            stmt.bindString(8, channels);
        }
 
        String zh_channels = entity.getZh_channels();
        if (zh_channels != null) {
            stmt.bindString(9, zh_channels);
        }
 
        String en_channels = entity.getEn_channels();
        if (en_channels != null) {
            stmt.bindString(10, en_channels);
        }
 
        String id_channels = entity.getId_channels();
        if (id_channels != null) {
            stmt.bindString(11, id_channels);
        }
 
        String new_channels = entity.getNew_channels();
        if (new_channels != null) {
            stmt.bindString(12, new_channels);
        }
 
        String UserSign = entity.getUserSign();
        if (UserSign != null) {
            stmt.bindString(13, UserSign);
        }
        // Booleans are stored as 1L for true and 0L for false. readEntity turns any non-zero value
        // back into true.
        stmt.bindLong(14, entity.getOpen_push() ? 1L: 0L);
        // Primitive ints are bound without a null check; each int widens to long for bindLong.
        stmt.bindLong(15, entity.getImg_load_config());
        stmt.bindLong(16, entity.getSendNews());
        stmt.bindLong(17, entity.getIsPush() ? 1L: 0L);
 
        // Integer wrappers unbox to int and widen to long when bound. A null value is skipped and
        // stays NULL.
        Integer Sex = entity.getSex();
        if (Sex != null) {
            stmt.bindLong(18, Sex);
        }
 
        String Telphone = entity.getTelphone();
        if (Telphone != null) {
            stmt.bindString(19, Telphone);
        }
 
        String Birthday = entity.getBirthday();
        if (Birthday != null) {
            stmt.bindString(20, Birthday);
        }
 
        String FaceBookName = entity.getFaceBookName();
        if (FaceBookName != null) {
            stmt.bindString(21, FaceBookName);
        }
 
        Integer FaceBookState = entity.getFaceBookState();
        if (FaceBookState != null) {
            stmt.bindLong(22, FaceBookState);
        }
 
        String TwitterName = entity.getTwitterName();
        if (TwitterName != null) {
            stmt.bindString(23, TwitterName);
        }
 
        Integer TwitterState = entity.getTwitterState();
        if (TwitterState != null) {
            stmt.bindLong(24, TwitterState);
        }
 
        String GoogleName = entity.getGoogleName();
        if (GoogleName != null) {
            stmt.bindString(25, GoogleName);
        }
 
        Integer GoogleState = entity.getGoogleState();
        if (GoogleState != null) {
            stmt.bindLong(26, GoogleState);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(27, Email);
        }
 
        Integer EmailState = entity.getEmailState();
        if (EmailState != null) {
            stmt.bindLong(28, EmailState);
        }
 
        Integer LoginType = entity.getLoginType();
        if (LoginType != null) {
            stmt.bindLong(29, LoginType);
        }
 
        String FaceBookLoginId = entity.getFaceBookLoginId();
        if (FaceBookLoginId != null) {
            stmt.bindString(30, FaceBookLoginId);
        }
 
        String TwitterLoginId = entity.getTwitterLoginId();
        if (TwitterLoginId != null) {
            stmt.bindString(31, TwitterLoginId);
        }
 
        String GoogleLoginId = entity.getGoogleLoginId();
        if (GoogleLoginId != null) {
            stmt.bindString(32, GoogleLoginId);
        }
 
        Integer ShowPassWord = entity.getShowPassWord();
        if (ShowPassWord != null) {
            stmt.bindLong(33, ShowPassWord);
        }
 
        String FaceBookToken = entity.getFaceBookToken();
        if (FaceBookToken != null) {
            stmt.bindString(34, FaceBookToken);
        }
 
        String TwitterToken = entity.getTwitterToken();
        if (TwitterToken != null) {
            stmt.bindString(35, TwitterToken);
        }
 
        String GoogleToken = entity.getGoogleToken();
        if (GoogleToken != null) {
            stmt.bindString(36, GoogleToken);
        }
 
        Integer UserThirdType = entity.getUserThirdType();
        if (UserThirdType != null) {
            stmt.bindLong(37, UserThirdType);
        }
 
        Integer UserScore = entity.getUserScore();
        if (UserScore != null) {
            stmt.bindLong(38, UserScore);
        }
 
        Integer UserLevel = entity.getUserLevel();
        if (UserLevel != null) {
            stmt.bindLong(39, UserLevel);
        }
 
        String UserHonor = entity.getUserHonor();
        if (UserHonor != null) {
            stmt.bindString(40, UserHonor);
        }
        // IsSign sits between two nullable Strings but is a primitive, so it is always bound, as 1
        // or 0.
        stmt.bindLong(41, entity.getIsSign() ? 1L: 0L);
 
        String Message = entity.getMessage();
        if (Message != null) {
            stmt.bindString(42, Message);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(43, mobile);
        }
 
        Integer IsNewUser = entity.getIsNewUser();
        if (IsNewUser != null) {
            stmt.bindLong(44, IsNewUser);
        }
 
        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(45, userNickName);
        }
        // lastDate, readingTime and nextUpgradeScore are primitives, so they are bound
        // unconditionally to their NOT NULL columns.
        stmt.bindLong(46, entity.getLastDate());
        stmt.bindLong(47, entity.getReadingTime());
        stmt.bindLong(48, entity.getNextUpgradeScore());
 
        String userMedal = entity.getUserMedal();
        if (userMedal != null) {
            stmt.bindString(49, userMedal);
        }
 
        String userIntroduction = entity.getUserIntroduction();
        if (userIntroduction != null) {
            stmt.bindString(50, userIntroduction);
        }
 
        String userLocation = entity.getUserLocation();
        if (userLocation != null) {
            stmt.bindString(51, userLocation);
        }
 
        String userInterest = entity.getUserInterest();
        if (userInterest != null) {
            stmt.bindString(52, userInterest);
        }
 
        String bgImageUrl = entity.getBgImageUrl();
        if (bgImageUrl != null) {
            stmt.bindString(53, bgImageUrl);
        }
        // Parameters 54 and 55 are the last two columns. The highest index bound must equal the
        // column count, 55.
        stmt.bindLong(54, entity.getSignRemind() ? 1L: 0L);
        stmt.bindLong(55, entity.getRandomRemind() ? 1L: 0L);
    }

    /**
     * Same mapping as the DatabaseStatement overload, here for a plain Android SQLiteStatement.
     * Parameter indices and null checks must match that overload exactly. Otherwise rows written
     * through one path would hold values in different columns than rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Clears leftover bindings from the previous entity, for the same reason as in the other
        // overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(2, UserId);
        }
 
        String user_account = entity.getUser_account();
        if (user_account != null) {
            stmt.bindString(3, user_account);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(4, UserName);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }
 
        String UserPic = entity.getUserPic();
        if (UserPic != null) {
            stmt.bindString(6, UserPic);
        }
 
        String BgPicUrl = entity.getBgPicUrl();
        if (BgPicUrl != null) {
            stmt.bindString(7, BgPicUrl);
        }
 
        String channels = entity.getChannels();
        if (channels != null) {
            stmt.bindString(8, channels);
        }
 
        String zh_channels = entity.getZh_channels();
        if (zh_channels != null) {
            stmt.bindString(9, zh_channels);
        }
 
        String en_channels = entity.getEn_channels();
        if (en_channels != null) {
            stmt.bindString(10, en_channels);
        }
 
        String id_channels = entity.getId_channels();
        if (id_channels != null) {
            stmt.bindString(11, id_channels);
        }
 
        String new_channels = entity.getNew_channels();
        if (new_channels != null) {
            stmt.bindString(12, new_channels);
        }
 
        String UserSign = entity.getUserSign();
        if (UserSign != null) {
            stmt.bindString(13, UserSign);
        }
        // Booleans use the same encoding as the other overload, 1L or 0L, so rows look alike
        // whichever path wrote them.
        stmt.bindLong(14, entity.getOpen_push() ? 1L: 0L);
        stmt.bindLong(15, entity.getImg_load_config());
        stmt.bindLong(16, entity.getSendNews());
        stmt.bindLong(17, entity.getIsPush() ? 1L: 0L);
 
        Integer Sex = entity.getSex();
        if (Sex != null) {
            stmt.bindLong(18, Sex);
        }
 
        String Telphone = entity.getTelphone();
        if (Telphone != null) {
            stmt.bindString(19, Telphone);
        }
 
        String Birthday = entity.getBirthday();
        if (Birthday != null) {
            stmt.bindString(20, Birthday);
        }
 
        String FaceBookName = entity.getFaceBookName();
        if (FaceBookName != null) {
            stmt.bindString(21, FaceBookName);
        }
 
        Integer FaceBookState = entity.getFaceBookState();
        if (FaceBookState != null) {
            stmt.bindLong(22, FaceBookState);
        }
 
        String TwitterName = entity.getTwitterName();
        if (TwitterName != null) {
            stmt.bindString(23, TwitterName);
        }
 
        Integer TwitterState = entity.getTwitterState();
        if (TwitterState != null) {
            stmt.bindLong(24, TwitterState);
        }
 
        String GoogleName = entity.getGoogleName();
        if (GoogleName != null) {
            stmt.bindString(25, GoogleName);
        }
 
        Integer GoogleState = entity.getGoogleState();
        if (GoogleState != null) {
            stmt.bindLong(26, GoogleState);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(27, Email);
        }
 
        Integer EmailState = entity.getEmailState();
        if (EmailState != null) {
            stmt.bindLong(28, EmailState);
        }
 
        Integer LoginType = entity.getLoginType();
        if (LoginType != null) {
            stmt.bindLong(29, LoginType);
        }
 
        String FaceBookLoginId = entity.getFaceBookLoginId();
        if (FaceBookLoginId != null) {
            stmt.bindString(30, FaceBookLoginId);
        }
 
        String TwitterLoginId = entity.getTwitterLoginId();
        if (TwitterLoginId != null) {
            stmt.bindString(31, TwitterLoginId);
        }
 
        String GoogleLoginId = entity.getGoogleLoginId();
        if (GoogleLoginId != null) {
            stmt.bindString(32, GoogleLoginId);
        }
 
        Integer ShowPassWord = entity.getShowPassWord();
        if (ShowPassWord != null) {
            stmt.bindLong(33, ShowPassWord);
        }
 
        String FaceBookToken = entity.getFaceBookToken();
        if (FaceBookToken != null) {
            stmt.bindString(34, FaceBookToken);
        }
 
        String TwitterToken = entity.getTwitterToken();
        if (TwitterToken != null) {
            stmt.bindString(35, TwitterToken);
        }
 
        String GoogleToken = entity.getGoogleToken();
        if (GoogleToken != null) {
            stmt.bindString(36, GoogleToken);
        }
 
        Integer UserThirdType = entity.getUserThirdType();
        if (UserThirdType != null) {
            stmt.bindLong(37, UserThirdType);
        }
 
        Integer UserScore = entity.getUserScore();
        if (UserScore != null) {
            stmt.bindLong(38, UserScore);
        }
 
        Integer UserLevel = entity.getUserLevel();
        if (UserLevel != null) {
            stmt.bindLong(39, UserLevel);
        }
 
        String UserHonor = entity.getUserHonor();
        if (UserHonor != null) {
            stmt.bindString(40, UserHonor);
        }
        stmt.bindLong(41, entity.getIsSign() ? 1L: 0L);
 
        String Message = entity.getMessage();
        if (Message != null) {
            stmt.bindString(42, Message);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(43, mobile);
        }
 
        Integer IsNewUser = entity.getIsNewUser();
        if (IsNewUser != null) {
            stmt.bindLong(44, IsNewUser);
        }
 
        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(45, userNickName);
        }
        // These unconditional binds match the NOT NULL columns LAST_DATE, READING_TIME and
        // NEXT_UPGRADE_SCORE.
        stmt.bindLong(46, entity.getLastDate());
        stmt.bindLong(47, entity.getReadingTime());
        stmt.bindLong(48, entity.getNextUpgradeScore());
 
        String userMedal = entity.getUserMedal();
        if (userMedal != null) {
            stmt.bindString(49, userMedal);
        }
 
        String userIntroduction = entity.getUserIntroduction();
        if (userIntroduction != null) {
            stmt.bindString(50, userIntroduction);
        }
 
        String userLocation = entity.getUserLocation();
        if (userLocation != null) {
            stmt.bindString(51, userLocation);
        }
 
        String userInterest = entity.getUserInterest();
        if (userInterest != null) {
            stmt.bindString(52, userInterest);
        }
 
        String bgImageUrl = entity.getBgImageUrl();
        if (bgImageUrl != null) {
            stmt.bindString(53, bgImageUrl);
        }
        stmt.bindLong(54, entity.getSignRemind() ? 1L: 0L);
        stmt.bindLong(55, entity.getRandomRemind() ? 1L: 0L);
    }

    /**
     * Runs the base attach step, then hands the entity the session stored at construction. That
     * session is null if the one-argument constructor built this DAO.
     */
    @Override
	protected final void attachEntity(UserBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Returns the entity's id. The result is null both for a null entity and for an entity that
     * has not been inserted yet.
     */
    @Override
    public Long getKey(UserBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has a row id. Unlike getKey, it calls entity.getId()
     * without a null check, so the entity must not be null.
     */
    @Override
    public boolean hasKey(UserBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, marking UserBean objects as writable by the DAO. The id write-back in
     * updateKeyAfterInsert relies on this.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new UserBean from the current cursor row, reading field N from column offset + N;
     * offset lets this entity's columns start after other columns in the same cursor. Nullable
     * fields become null when the column is SQL NULL. Booleans are read as a short, and any
     * non-zero value counts as true. For example, with offset 3, Token comes from column 7 and
     * Open_push from column 16.
     */
    @Override 
	public UserBean readEntity(Cursor cursor, int offset) {
        // Arguments go to the UserBean constructor strictly in ordinal order, 55 of them. The
        // constructor's parameter list must keep that order, or values land in the wrong fields;
        // the compiler only catches this where the types differ.
        UserBean entity = new UserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_account
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UserName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // token
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // UserPic
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BgPicUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // channels
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zh_channels
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // en_channels
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // id_channels
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // new_channels
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // UserSign
            cursor.getShort(offset + 13) != 0, // open_push
            cursor.getInt(offset + 14), // img_load_config
            cursor.getInt(offset + 15), // SendNews
            cursor.getShort(offset + 16) != 0, // IsPush
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // Sex
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Telphone
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Birthday
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // FaceBookName
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // FaceBookState
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // TwitterName
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // TwitterState
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // GoogleName
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // GoogleState
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // Email
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // EmailState
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // LoginType
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // FaceBookLoginId
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // TwitterLoginId
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // GoogleLoginId
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // ShowPassWord
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // FaceBookToken
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // TwitterToken
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // GoogleToken
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // UserThirdType
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // UserScore
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // UserLevel
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // UserHonor
            cursor.getShort(offset + 40) != 0, // IsSign
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // Message
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // mobile
            cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43), // IsNewUser
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // userNickName
            cursor.getLong(offset + 45), // lastDate
            cursor.getInt(offset + 46), // readingTime
            cursor.getInt(offset + 47), // nextUpgradeScore
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // userMedal
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // userIntroduction
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // userLocation
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // userInterest
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // bgImageUrl
            cursor.getShort(offset + 53) != 0, // signRemind
            cursor.getShort(offset + 54) != 0 // randomRemind
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row, using the same column
     * layout and null rules as the overload that constructs a new entity. This lets a held
     * instance be refreshed in place instead of being replaced.
     */
    @Override 
	public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // The id is overwritten too, so the entity takes the key of whichever row the cursor
        // points at.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_account(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBgPicUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChannels(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZh_channels(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEn_channels(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setId_channels(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNew_channels(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserSign(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Booleans are read through getShort, so any stored non-zero value, not only 1, becomes
        // true.
        entity.setOpen_push(cursor.getShort(offset + 13) != 0);
        entity.setImg_load_config(cursor.getInt(offset + 14));
        entity.setSendNews(cursor.getInt(offset + 15));
        entity.setIsPush(cursor.getShort(offset + 16) != 0);
        // Sex and the other Integer fields check isNull before getInt, so a NULL column stays null
        // instead of turning into a number.
        entity.setSex(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setTelphone(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBirthday(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFaceBookName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFaceBookState(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setTwitterName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTwitterState(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setGoogleName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setGoogleState(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setEmail(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setEmailState(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setLoginType(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setFaceBookLoginId(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTwitterLoginId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setGoogleLoginId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setShowPassWord(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setFaceBookToken(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTwitterToken(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setGoogleToken(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setUserThirdType(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setUserScore(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setUserLevel(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setUserHonor(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setIsSign(cursor.getShort(offset + 40) != 0);
        entity.setMessage(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setMobile(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setIsNewUser(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setUserNickName(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // lastDate is read as a long to match how it was bound; getInt would cut off values above
        // the int range.
        entity.setLastDate(cursor.getLong(offset + 45));
        entity.setReadingTime(cursor.getInt(offset + 46));
        entity.setNextUpgradeScore(cursor.getInt(offset + 47));
        entity.setUserMedal(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setUserIntroduction(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setUserLocation(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setUserInterest(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setBgImageUrl(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setSignRemind(cursor.getShort(offset + 53) != 0);
        entity.setRandomRemind(cursor.getShort(offset + 54) != 0);
     }
    
    /**
     * Called after an insert with the SQLite row id. It stores that id in the entity, so a later
     * update or delete finds the row, and returns it as the key. For example, an entity inserted
     * with a null id might get rowId 42, which then becomes entity.getId().
     */
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    /**
     * Reads only the key column, offset + 0, without building the rest of the entity. It returns
     * null when that column is SQL NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
