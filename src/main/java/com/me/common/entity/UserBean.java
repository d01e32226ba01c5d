/*
 * Holds one user's profile, settings and linked-account data as a serializable object that
 * fastjson can fill from JSON and greenDAO can persist. Several fields carry @JSONField names, so
 * the JSON keys loginid, thirdname, avatarurl, usersex, mobile, birthday and email land in fields
 * with different names. Any instance starts detached from the store. __setDaoSession must be
 * called with a live session before delete, refresh or update; if it is not, each of them throws
 * DaoException. Those three methods pass the work to the session's UserBeanDao, while the getters
 * and setters only read and write fields.
 */
package com.me.common.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

/**
 * Implements Serializable, so Java serialization writes every field except the two transient DAO
 * references declared near the end.
 */
public class UserBean implements Serializable {

    /**
     * Fixed serialization version; changing it makes UserBean objects serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 235125L;
    /**
     * Boxed Long so it can hold null, which the no-arg constructor leaves in place; the full
     * constructor takes it as its first argument.
     */
    private Long id;
    // 登录ID
    @JSONField(name = "loginid")
    private String UserId;
    // 账号
    private String user_account;
    // 昵称
    @JSONField(name = "thirdname")
    private String UserName;
    // Token
    private String token;
    // 头像
    @JSONField(name = "avatarurl")
    private String UserPic;

    // 背景图
    private String BgPicUrl;

    // 频道
    private String channels;
    /**
     * These strings sit beside channels with no link between them in this class; each is read and
     * written only through its own getter and setter, and no format is checked here.
     */
    private String zh_channels;
    private String en_channels;
    private String id_channels;
    private String new_channels;

    // 签名
    private String UserSign;

    private boolean open_push;// 推送开关

    private int img_load_config;// 文章加载图片开关

    /**
     * Primitive int and boolean fields like these default to 0 and false under the no-arg
     * constructor, while the boxed Integer fields default to null.
     */
    private int SendNews;
    private boolean IsPush;

    // 性别
    @JSONField(name = "usersex")
    private Integer Sex;
    /* 手机号 */
    @JSONField(name = "mobile")
    private String Telphone;
    /* 生日 */
    @JSONField(name = "birthday")
    private String Birthday;
    /* FaceBook昵称 */
    private String FaceBookName;
    /* FaceBook绑定状态 */
    private Integer FaceBookState;
    /* 推特昵称 */
    private String TwitterName;
    /* 推特绑定状态 */

    private Integer TwitterState;
    /* Google昵称 */
    private String GoogleName;
    /* Google绑定状态 */
    private Integer GoogleState;
    /* 电子邮箱 */
    @JSONField(name = "email")
    private String Email;
    /* 电子邮箱绑定状态 */
    private Integer EmailState;
    /* 登录类型 */
    private Integer LoginType;
    /* FaceBook返回的登录Id */
    private String FaceBookLoginId;
    /* 推特返回的登录Id */
    private String TwitterLoginId;
    /* Google返回的登录Id */
    private String GoogleLoginId;
    /* 密码是否显示 */
    private Integer ShowPassWord;
    /* FaceBook绑定返回的token */
    private String FaceBookToken;
    /* 推特绑定返回的token */
    private String TwitterToken;
    /* Google绑定返回的token */
    private String GoogleToken;
    /**
     * Boxed Integer fields such as this one stay null until set, so callers that unbox them into
     * an int must handle null first.
     */
    private Integer UserThirdType;
    /**
     * Starts at 0 only for the no-arg constructor; the full constructor assigns whatever it
     * receives, including null, so getUserScore can still return null.
     */
    private Integer UserScore = 0;
    private Integer UserLevel;
    private String UserHonor;
    private boolean IsSign;
    /* 消息弹窗 */
    public String Message;
    /* 手机号码 */
    private String mobile;
    /* 是否为新用户 */
    private Integer IsNewUser;
    /* 昵称 */
    private String userNickName;

    /* 最近一次阅读时间 */
    private long lastDate;

    /* 阅读时长 */
    private int readingTime;
    
    /**
     * The 0 initializer only matters for the no-arg constructor, because the full constructor
     * replaces it with its nextUpgradeScore argument.
     */
    private int nextUpgradeScore = 0;
    /* 勋章 */
    private String userMedal;
    
    /* 个人介绍 */
    private String userIntroduction;
    
    /* 位置 */
    private String userLocation;
    
    /* 兴趣爱好 */
    private String userInterest;
    
    private String bgImageUrl;// 文章背景
    
    private boolean signRemind;//底部签到提醒tips显示
    
    private boolean randomRemind;//底部赚积分提醒tips显示

    
    /**
     * Reads BgPicUrl, which is a separate field from bgImageUrl behind getBgImageUrl; setting one
     * does not change the other.
     */
    public String getBgPicUrl() {
        return this.BgPicUrl;
    }

    public void setBgPicUrl(String BgPicUrl) {
        this.BgPicUrl = BgPicUrl;
    }

    public String getUserSign() {
        return this.UserSign;
    }

    public void setUserSign(String seq) {
        this.UserSign = seq;
    }
    
    
    /**
     * Boolean accessors in this class use the get prefix rather than is, for randomRemind,
     * signRemind, open_push, IsPush and IsSign alike.
     */
    public boolean getRandomRemind() {
        return this.randomRemind;
    }

    public void setRandomRemind(boolean randomRemind) {
        this.randomRemind = randomRemind;
    }
    
    public boolean getSignRemind() {
        return this.signRemind;
    }

    public void setSignRemind(boolean signRemind) {
        this.signRemind = signRemind;
    }
    
    public String getBgImageUrl() {
        return this.bgImageUrl;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }
    
    public String getUserInterest() {
        return this.userInterest;
    }

    public void setUserInterest(String userInterest) {
        this.userInterest = userInterest;
    }
    
    public String getUserLocation() {
        return this.userLocation;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }
    
    public String getUserIntroduction() {
        return this.userIntroduction;
    }

    public void setUserIntroduction(String userIntroduction) {
        this.userIntroduction = userIntroduction;
    }
    
    public String getUserMedal() {
        return this.userMedal;
    }

    public void setUserMedal(String userMedal) {
        this.userMedal = userMedal;
    }
    
    public int getNextUpgradeScore() {
        return this.nextUpgradeScore;
    }

    public void setNextUpgradeScore(int nextUpgradeScore) {
        this.nextUpgradeScore = nextUpgradeScore;
    }

    public int getReadingTime() {
        return this.readingTime;
    }

    public void setReadingTime(int readingTime) {
        this.readingTime = readingTime;
    }

    public void setIsNewUser(Integer IsNewUser) {
        this.IsNewUser = IsNewUser;
    }

    public Integer getIsNewUser() {
        return this.IsNewUser;
    }

    
    /**
     * userNickName is separate from UserName, which the JSON key thirdname fills; nothing here
     * keeps the two in step.
     */
    public String getUserNickName() {
        return this.userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
    /**
     * Stores into UserId, the field that the JSON key loginid maps to through its annotation.
     */
    public void setUserId(String LoginId) {
        this.UserId = LoginId;
    }

    public String getUserId() {
        return this.UserId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Writes UserName, the field mapped to the JSON key thirdname, not userNickName.
     */
    public void setUserName(String nikName) {
        this.UserName = nikName;
    }

    public String getUserName() {
        return this.UserName;
    }

    /**
     * Writes the mobile field, not Telphone; the JSON key mobile is mapped onto Telphone by its
     * annotation, so getMobile and getTelphone can return different values.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return this.mobile;
    }
    /**
     * Writes UserPic, the field the JSON key avatarurl maps to.
     */
    public void setUserPic(String headPic) {
        this.UserPic = headPic;
    }

    public String getUserPic() {
        return this.UserPic;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannels() {
        return channels;
    }
    
    public void setChannels(String channels) {
        this.channels = channels;
    }
    
    public String getZh_channels() {
        return zh_channels;
    }

    public void setZh_channels(String zh_channels) {
        this.zh_channels = zh_channels;
    }

    public String getEn_channels() {
        return en_channels;
    }

    public void setEn_channels(String en_channels) {
        this.en_channels = en_channels;
    }

    public String getId_channels() {
        return id_channels;
    }

    public void setId_channels(String id_channels) {
        this.id_channels = id_channels;
    }
    
    public String getNew_channels() {
        return new_channels;
    }

    public void setNew_channels(String new_channels) {
        this.new_channels = new_channels;
    }
    
    /**
     * open_push and IsPush are stored independently, so changing one leaves the other as it was.
     */
    public boolean getOpen_push() {
        return open_push;
    }
    
    public void setOpen_push(boolean openPush) {
        this.open_push = openPush;
    }
    
    /**
     * img_load_config is an int with no range check, so any value given to the setter is stored as
     * is.
     */
    public int getImg_load_config() {
        return img_load_config;
    }

    public void setImg_load_config(int img_load_config) {
        this.img_load_config = img_load_config;
    }
    
    public int getSendNews() {
        return SendNews;
    }

    public void setSendNews(int sendNews) {
        this.SendNews = sendNews;
    }
    
    public boolean getIsPush() {
        return IsPush;
    }

    public void setIsPush(boolean isPush) {
        this.IsPush = isPush;
    }
    
    /**
     * 性别
     */
    public void setSex(Integer sex) {
        this.Sex = sex;
    }

    /**
     * Returns the boxed Sex value, which the JSON key usersex fills; it is null when never set.
     */
    public Integer getSex() {
        return this.Sex;
    }

    public Integer getLoginType() {
        return this.LoginType;
    }

    public void setLoginType(Integer LoginType) {
        this.LoginType = LoginType;
    }

    public String getFaceBookLoginId() {
        return this.FaceBookLoginId;
    }

    public void setFaceBookLoginId(String FaceBookLoginId) {
        this.FaceBookLoginId = FaceBookLoginId;
    }

    public String getTwitterLoginId() {
        return this.TwitterLoginId;
    }

    public void setTwitterLoginId(String TwitterLoginId) {
        this.TwitterLoginId = TwitterLoginId;
    }

    public String getGoogleLoginId() {
        return this.GoogleLoginId;
    }

    public void setGoogleLoginId(String GoogleLoginId) {
        this.GoogleLoginId = GoogleLoginId;
    }

    /**
     * Returns Telphone, filled from the JSON key mobile, rather than the mobile field behind
     * getMobile.
     */
    public String getTelphone() {
        return this.Telphone;
    }

    public void setTelphone(String Telphone) {
        this.Telphone = Telphone;
    }

    public String getBirthday() {
        return this.Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getFaceBookName() {
        return this.FaceBookName;
    }

    public void setFaceBookName(String FaceBookName) {
        this.FaceBookName = FaceBookName;
    }

    public Integer getFaceBookState() {
        return this.FaceBookState;
    }

    public void setFaceBookState(Integer FaceBookState) {
        this.FaceBookState = FaceBookState;
    }

    public String getTwitterName() {
        return this.TwitterName;
    }

    public void setTwitterName(String TwitterName) {
        this.TwitterName = TwitterName;
    }

    public Integer getTwitterState() {
        return this.TwitterState;
    }

    public void setTwitterState(Integer TwitterState) {
        this.TwitterState = TwitterState;
    }

    public String getGoogleName() {
        return this.GoogleName;
    }

    public void setGoogleName(String GoogleName) {
        this.GoogleName = GoogleName;
    }

    public Integer getGoogleState() {
        return this.GoogleState;
    }

    public void setGoogleState(Integer GoogleState) {
        this.GoogleState = GoogleState;
    }

    public String getEmail() {
        return this.Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public Integer getEmailState() {
        return this.EmailState;
    }

    public void setEmailState(Integer EmailState) {
        this.EmailState = EmailState;
    }

    public Integer getShowPassWord() {
        return this.ShowPassWord;
    }

    public void setShowPassWord(Integer ShowPassWord) {
        this.ShowPassWord = ShowPassWord;
    }

    public String getFaceBookToken() {
        return this.FaceBookToken;
    }

    public void setFaceBookToken(String FaceBookToken) {
        this.FaceBookToken = FaceBookToken;
    }

    public String getTwitterToken() {
        return this.TwitterToken;
    }

    public void setTwitterToken(String TwitterToken) {
        this.TwitterToken = TwitterToken;
    }

    public String getGoogleToken() {
        return this.GoogleToken;
    }

    public void setGoogleToken(String GoogleToken) {
        this.GoogleToken = GoogleToken;
    }

    public String getUser_account() {
        return this.user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    
    public Integer getUserScore() {
        return this.UserScore;
    }

    public void setUserScore(Integer UserScore) {
        this.UserScore = UserScore;
    }
    
    
    public Integer getUserThirdType() {
        return this.UserThirdType;
    }

    public void setUserThirdType(Integer UserThirdType) {
        this.UserThirdType = UserThirdType;
    }
    
    public Integer getUserLevel() {
        return this.UserLevel;
    }

    public void setUserLevel(Integer UserLevel) {
        this.UserLevel = UserLevel;
    }

    public String getUserHonor() {
        return this.UserHonor;
    }

    public void setUserHonor(String UserHonor) {
        this.UserHonor = UserHonor;
    }
    
    public boolean getIsSign() {
        return this.IsSign;
    }

    public void setIsSign(boolean IsSign) {
        this.IsSign = IsSign;
    }

    /**
     * Message is also a public field, so other code can change it directly without going through
     * setMessage.
     */
    public String getMessage() {
        return this.Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
    
    /**
     * lastDate is a primitive long that stays 0 when never set; this class imposes no unit on it.
     */
    public long getLastDate() {
        return this.lastDate;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }
    
    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Keeps the session and looks up this entity's DAO from it. Passing null clears both,
        // which detaches the object, so delete, refresh and update throw until a non-null session
        // is set again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserBeanDao() : null;
    }

    /**
     * Arguments are assigned positionally, one per field, in the order shown. Many neighbouring
     * parameters share a type (String, Integer, boolean), so swapping two still compiles and
     * silently puts values in the wrong fields. It sets no DAO session, so a bean built here is
     * detached.
     */
    public UserBean(Long id, String UserId, String user_account,
            String UserName, String token, String UserPic,
            String BgPicUrl, String channels, String zh_channels,
            String en_channels, String id_channels, String new_channels,
            String UserSign, boolean open_push, int img_load_config, int SendNews,
            boolean IsPush, Integer Sex, String Telphone, String Birthday,
            String FaceBookName, Integer FaceBookState, String TwitterName,
            Integer TwitterState, String GoogleName, Integer GoogleState,
            String Email, Integer EmailState, Integer LoginType,
            String FaceBookLoginId, String TwitterLoginId,
            String GoogleLoginId, Integer ShowPassWord, String FaceBookToken,
            String TwitterToken, String GoogleToken, Integer UserThirdType,
            Integer UserScore, Integer UserLevel, String UserHonor,
            boolean IsSign, String Message, String mobile, Integer IsNewUser,
            String userNickName, long lastDate, int readingTime,
            int nextUpgradeScore, String userMedal, String userIntroduction,
            String userLocation, String userInterest, String bgImageUrl,boolean signRemind ,boolean randomRemind) {
        this.id = id;
        this.UserId = UserId;
        this.user_account = user_account;
        this.UserName = UserName;
        this.token = token;
        this.UserPic = UserPic;
        this.BgPicUrl = BgPicUrl;
        this.channels = channels;
        this.zh_channels = zh_channels;
        this.en_channels = en_channels;
        this.id_channels = id_channels;
        this.new_channels = new_channels;
        this.UserSign = UserSign;
        this.open_push = open_push;
        this.img_load_config = img_load_config;
        this.SendNews = SendNews;
        this.IsPush = IsPush;
        this.Sex = Sex;
        this.Telphone = Telphone;
        this.Birthday = Birthday;
        this.FaceBookName = FaceBookName;
        this.FaceBookState = FaceBookState;
        this.TwitterName = TwitterName;
        this.TwitterState = TwitterState;
        this.GoogleName = GoogleName;
        this.GoogleState = GoogleState;
        this.Email = Email;
        this.EmailState = EmailState;
        this.LoginType = LoginType;
        this.FaceBookLoginId = FaceBookLoginId;
        this.TwitterLoginId = TwitterLoginId;
        this.GoogleLoginId = GoogleLoginId;
        this.ShowPassWord = ShowPassWord;
        this.FaceBookToken = FaceBookToken;
        this.TwitterToken = TwitterToken;
        this.GoogleToken = GoogleToken;
        this.UserThirdType = UserThirdType;
        this.UserScore = UserScore;
        this.UserLevel = UserLevel;
        this.UserHonor = UserHonor;
        this.IsSign = IsSign;
        this.Message = Message;
        this.mobile = mobile;
        this.IsNewUser = IsNewUser;
        this.userNickName = userNickName;
        this.lastDate = lastDate;
        this.readingTime = readingTime;
        this.nextUpgradeScore = nextUpgradeScore;
        this.userMedal = userMedal;
        this.userIntroduction = userIntroduction;
        this.userLocation = userLocation;
        this.userInterest = userInterest;
        this.bgImageUrl = bgImageUrl;
        this.signRemind = signRemind;
        this.randomRemind = randomRemind;
    }

    /**
     * Leaves every field at its default (null, false or 0, with UserScore and nextUpgradeScore at
     * 0) and both DAO references null, so the object stays detached until __setDaoSession is
     * called.
     */
    public UserBean() {
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserBeanDao myDao;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // With no DAO there is nothing to delegate to, so the call fails at once with DaoException
        // instead of a NullPointerException on the next line.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        // Hands this object to the DAO's delete; the field values held in memory are left as they
        // are.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        // Reloads this object's fields from the store through the DAO, overwriting any changes
        // made with the setters that were not yet saved.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        // Writes the current field values, including changes made through the setters, back
        // through the DAO.
        myDao.update(this);
    }

}
