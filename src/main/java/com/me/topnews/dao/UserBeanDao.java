package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.UserBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table USER_BEAN: one column per argument of the full UserBean constructor, in its order. */
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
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
        public final static Property Open_push = new Property(13, boolean.class, "open_push", false, "OPEN_PUSH");
        public final static Property Img_load_config = new Property(14, int.class, "img_load_config", false, "IMG_LOAD_CONFIG");
        public final static Property SendNews = new Property(15, int.class, "SendNews", false, "SEND_NEWS");
        public final static Property IsPush = new Property(16, boolean.class, "IsPush", false, "IS_PUSH");
        public final static Property Sex = new Property(17, Integer.class, "Sex", false, "SEX");
        public final static Property Telphone = new Property(18, String.class, "Telphone", false, "TELPHONE");
        public final static Property Birthday = new Property(19, String.class, "Birthday", false, "BIRTHDAY");
        public final static Property FaceBookName = new Property(20, String.class, "FaceBookName", false, "FACE_BOOK_NAME");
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
    };

    public UserBeanDao(DaoConfig config) {
        super(config);
    }

    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'USER_BEAN' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'USER_ID' TEXT," + // 1: UserId
                "'USER_ACCOUNT' TEXT," + // 2: user_account
                "'USER_NAME' TEXT," + // 3: UserName
                "'TOKEN' TEXT," + // 4: token
                "'USER_PIC' TEXT," + // 5: UserPic
                "'BG_PIC_URL' TEXT," + // 6: BgPicUrl
                "'CHANNELS' TEXT," + // 7: channels
                "'ZH_CHANNELS' TEXT," + // 8: zh_channels
                "'EN_CHANNELS' TEXT," + // 9: en_channels
                "'ID_CHANNELS' TEXT," + // 10: id_channels
                "'NEW_CHANNELS' TEXT," + // 11: new_channels
                "'USER_SIGN' TEXT," + // 12: UserSign
                "'OPEN_PUSH' INTEGER NOT NULL," + // 13: open_push
                "'IMG_LOAD_CONFIG' INTEGER NOT NULL," + // 14: img_load_config
                "'SEND_NEWS' INTEGER NOT NULL," + // 15: SendNews
                "'IS_PUSH' INTEGER NOT NULL," + // 16: IsPush
                "'SEX' INTEGER," + // 17: Sex
                "'TELPHONE' TEXT," + // 18: Telphone
                "'BIRTHDAY' TEXT," + // 19: Birthday
                "'FACE_BOOK_NAME' TEXT," + // 20: FaceBookName
                "'FACE_BOOK_STATE' INTEGER," + // 21: FaceBookState
                "'TWITTER_NAME' TEXT," + // 22: TwitterName
                "'TWITTER_STATE' INTEGER," + // 23: TwitterState
                "'GOOGLE_NAME' TEXT," + // 24: GoogleName
                "'GOOGLE_STATE' INTEGER," + // 25: GoogleState
                "'EMAIL' TEXT," + // 26: Email
                "'EMAIL_STATE' INTEGER," + // 27: EmailState
                "'LOGIN_TYPE' INTEGER," + // 28: LoginType
                "'FACE_BOOK_LOGIN_ID' TEXT," + // 29: FaceBookLoginId
                "'TWITTER_LOGIN_ID' TEXT," + // 30: TwitterLoginId
                "'GOOGLE_LOGIN_ID' TEXT," + // 31: GoogleLoginId
                "'SHOW_PASS_WORD' INTEGER," + // 32: ShowPassWord
                "'FACE_BOOK_TOKEN' TEXT," + // 33: FaceBookToken
                "'TWITTER_TOKEN' TEXT," + // 34: TwitterToken
                "'GOOGLE_TOKEN' TEXT," + // 35: GoogleToken
                "'USER_THIRD_TYPE' INTEGER);"); // 36: UserThirdType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_BEAN'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserBean entity) {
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
        stmt.bindLong(14, entity.getOpen_push() ? 1l: 0l);
        stmt.bindLong(15, entity.getImg_load_config());
        stmt.bindLong(16, entity.getSendNews());
        stmt.bindLong(17, entity.getIsPush() ? 1l: 0l);
 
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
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
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36) // UserThirdType
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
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
        entity.setOpen_push(cursor.getShort(offset + 13) != 0);
        entity.setImg_load_config(cursor.getInt(offset + 14));
        entity.setSendNews(cursor.getInt(offset + 15));
        entity.setIsPush(cursor.getShort(offset + 16) != 0);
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
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
