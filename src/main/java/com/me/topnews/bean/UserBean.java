/*
 * Holds one user's profile, settings and linked-account data as public mutable fields, each with a
 * plain getter and a setter that assigns without checks. It implements Serializable, so whole
 * instances can be written out and read back with their field values. Four settings fields
 * (open_push, img_load_config, SendNews, IsPush) are primitives and default to false or 0. Every
 * other field is an object reference that stays null until a constructor or setter fills it. The
 * String UserId is kept apart from the Long id, which only the id-taking constructors set.
 */
package com.me.topnews.bean;

import java.io.Serializable;

/**
 * User entity
 */
public class UserBean implements Serializable{
    /**
     * DB ID
     */
    public Long id;
    /**
     * User ID
     */
    public String UserId;
    /**
     * User account
     */
    public String user_account;
    /**
     * user name
     */
    public String UserName;

    /**
     * Carries the session token string; toString prints it along with the three third-party
     * tokens.
     */
    public String token;
    /**
     * user avatar
     */
    public String UserPic;
    /**
     * Background image
     */
    public String BgPicUrl;
    /**
     * channels
     */
    public String channels;
    /**
     *  chinese channel
     */
    public String zh_channels;
    /**
     *  English channel
     */
    public String en_channels;
    /**
     *  Indonesian channel
     */
    public String id_channels;
    /**
     *  new channel
     */
    public String new_channels;

    /**
     * User signature
     */
    public String UserSign;
    /**
     * Receive push switch
     */
    public boolean open_push;
    /**
     * Load picture config
     */
    public int img_load_config;
    /**
     *
     * send subject
     */
    public int SendNews;
    /**
     * Reception notification
     */
    public boolean IsPush;
    /**
     *  gender
     */
    public Integer Sex;
    /**
     *  telephone number
     */
    public String Telphone;
    /**
     *  birthday
     */
    public String Birthday;
    /**
     *  Facebook name
     */
    public String FaceBookName;
    /**
     *  Facebook status
     */
    public Integer FaceBookState;
    /**
     *  Twitter name
     */
    public String TwitterName;
    /**
     *  Twitter state
     */
    public Integer TwitterState;
    /**
     *  Google name
     */
    public String GoogleName;
    /**
     *  Google status
     */
    public Integer GoogleState;
    /**
     *  mailbox
     */
    public String Email;
    /**
     *  Mailbox status
     */
    public Integer EmailState;
    /**
     *  Login type
     */
    public Integer LoginType;
    /**
     *  Facebook ID
     */
    public String FaceBookLoginId;
    /**
     *  Twitter ID
     */
    public String TwitterLoginId;
    /**
     *  Google ID
     */
    public String GoogleLoginId;
    /**
     *  Shows password status
     */
    public Integer ShowPassWord;
    /**
     *  Facebook token
     */
    public String FaceBookToken;
    /**
     *  Twitter token
     */
    public String TwitterToken;
    /**
     *  Google token
     */
    public String GoogleToken;
    /**
     *  userthird type
     */
    public Integer UserThirdType;

    /**
     * Leaves every reference field null and the four primitive fields at false or 0.
     */
    public UserBean() {
    }

    /**
     * Sets only id; everything else keeps the defaults of the no-arg constructor.
     */
    public UserBean(Long id) {
        this.id = id;
    }

    /**
     * Takes all 37 fields in the order they are declared, from id through UserThirdType. Many
     * neighbouring parameters share a type; for example, channels, zh_channels, en_channels,
     * id_channels and new_channels are five Strings in a row. Swapping two such arguments still
     * compiles and silently stores values in the wrong fields, so keep call sites in step with
     * this order when a field is added or moved.
     */
    public UserBean(Long id, String UserId, String user_account, String UserName, String token, String UserPic, String BgPicUrl, String channels, String zh_channels, String en_channels, String id_channels, String new_channels, String UserSign, boolean open_push, int img_load_config, int SendNews, boolean IsPush, Integer Sex, String Telphone, String Birthday, String FaceBookName, Integer FaceBookState, String TwitterName, Integer TwitterState, String GoogleName, Integer GoogleState, String Email, Integer EmailState, Integer LoginType, String FaceBookLoginId, String TwitterLoginId, String GoogleLoginId, Integer ShowPassWord, String FaceBookToken, String TwitterToken, String GoogleToken, Integer UserThirdType) {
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
    }

    /**
     * Builds one line listing all 37 fields as name=value pairs, with String values wrapped in
     * single quotes. A null String prints as 'null' inside the quotes, and token, FaceBookToken,
     * TwitterToken and GoogleToken appear in full.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "id=" + id +
                ", UserId='" + UserId + '\'' +
                ", user_account='" + user_account + '\'' +
                ", UserName='" + UserName + '\'' +
                ", token='" + token + '\'' +
                ", UserPic='" + UserPic + '\'' +
                ", BgPicUrl='" + BgPicUrl + '\'' +
                ", channels='" + channels + '\'' +
                ", zh_channels='" + zh_channels + '\'' +
                ", en_channels='" + en_channels + '\'' +
                ", id_channels='" + id_channels + '\'' +
                ", new_channels='" + new_channels + '\'' +
                ", UserSign='" + UserSign + '\'' +
                ", open_push=" + open_push +
                ", img_load_config=" + img_load_config +
                ", SendNews=" + SendNews +
                ", IsPush=" + IsPush +
                ", Sex=" + Sex +
                ", Telphone='" + Telphone + '\'' +
                ", Birthday='" + Birthday + '\'' +
                ", FaceBookName='" + FaceBookName + '\'' +
                ", FaceBookState=" + FaceBookState +
                ", TwitterName='" + TwitterName + '\'' +
                ", TwitterState=" + TwitterState +
                ", GoogleName='" + GoogleName + '\'' +
                ", GoogleState=" + GoogleState +
                ", Email='" + Email + '\'' +
                ", EmailState=" + EmailState +
                ", LoginType=" + LoginType +
                ", FaceBookLoginId='" + FaceBookLoginId + '\'' +
                ", TwitterLoginId='" + TwitterLoginId + '\'' +
                ", GoogleLoginId='" + GoogleLoginId + '\'' +
                ", ShowPassWord=" + ShowPassWord +
                ", FaceBookToken='" + FaceBookToken + '\'' +
                ", TwitterToken='" + TwitterToken + '\'' +
                ", GoogleToken='" + GoogleToken + '\'' +
                ", UserThirdType=" + UserThirdType +
                '}';
    }

    /**
     * Returns the Long key, which is null for objects built without an id.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * UserId here is a String, while UpUserBean and UserRelationBean keep UserId as an int, so
     * moving ids between these beans needs a conversion.
     */
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    /**
     * Returns the token last stored; nothing in this class clears or changes it on its own.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String UserPic) {
        this.UserPic = UserPic;
    }

    public String getBgPicUrl() {
        return BgPicUrl;
    }

    public void setBgPicUrl(String BgPicUrl) {
        this.BgPicUrl = BgPicUrl;
    }

    /**
     * The five channel fields are opaque Strings; this class neither parses nor checks their
     * contents, so their format is set by whatever code writes them.
     */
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

    public String getUserSign() {
        return UserSign;
    }

    public void setUserSign(String UserSign) {
        this.UserSign = UserSign;
    }

    /**
     * Named get rather than is, although the field is a primitive boolean; returns false when
     * never set.
     */
    public boolean getOpen_push() {
        return open_push;
    }

    public void setOpen_push(boolean open_push) {
        this.open_push = open_push;
    }

    /**
     * Returns the primitive int, which is 0 when never set; this class does not define what each
     * value means.
     */
    public int getImg_load_config() {
        return img_load_config;
    }

    public void setImg_load_config(int img_load_config) {
        this.img_load_config = img_load_config;
    }

    /**
     * Also a primitive int defaulting to 0, unlike the Integer fields below, which can be null.
     */
    public int getSendNews() {
        return SendNews;
    }

    public void setSendNews(int SendNews) {
        this.SendNews = SendNews;
    }

    /**
     * IsPush is a second primitive boolean, separate from open_push; each has its own getter and
     * setter, and neither updates the other.
     */
    public boolean getIsPush() {
        return IsPush;
    }

    public void setIsPush(boolean IsPush) {
        this.IsPush = IsPush;
    }

    /**
     * Sex and the other Integer fields can return null, so assigning the result to an int unboxes
     * it and throws NullPointerException when the field is unset.
     */
    public Integer getSex() {
        return Sex;
    }

    public void setSex(Integer Sex) {
        this.Sex = Sex;
    }

    public String getTelphone() {
        return Telphone;
    }

    public void setTelphone(String Telphone) {
        this.Telphone = Telphone;
    }

    /**
     * Birthday is held as a String; no date parsing or format check happens here.
     */
    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getFaceBookName() {
        return FaceBookName;
    }

    public void setFaceBookName(String FaceBookName) {
        this.FaceBookName = FaceBookName;
    }

    /**
     * FaceBookState, TwitterState, GoogleState and EmailState are Integers paired with a name or
     * address field; this class does not interpret their values.
     */
    public Integer getFaceBookState() {
        return FaceBookState;
    }

    public void setFaceBookState(Integer FaceBookState) {
        this.FaceBookState = FaceBookState;
    }

    public String getTwitterName() {
        return TwitterName;
    }

    public void setTwitterName(String TwitterName) {
        this.TwitterName = TwitterName;
    }

    public Integer getTwitterState() {
        return TwitterState;
    }

    public void setTwitterState(Integer TwitterState) {
        this.TwitterState = TwitterState;
    }

    public String getGoogleName() {
        return GoogleName;
    }

    public void setGoogleName(String GoogleName) {
        this.GoogleName = GoogleName;
    }

    public Integer getGoogleState() {
        return GoogleState;
    }

    public void setGoogleState(Integer GoogleState) {
        this.GoogleState = GoogleState;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public Integer getEmailState() {
        return EmailState;
    }

    public void setEmailState(Integer EmailState) {
        this.EmailState = EmailState;
    }

    /**
     * LoginType is an Integer with no constants or range checks in this class, so the setter
     * accepts any value, including null.
     */
    public Integer getLoginType() {
        return LoginType;
    }

    public void setLoginType(Integer LoginType) {
        this.LoginType = LoginType;
    }

    /**
     * Each linked service has its own login id, name, state and token fields, and setting one of
     * them leaves the others untouched.
     */
    public String getFaceBookLoginId() {
        return FaceBookLoginId;
    }

    public void setFaceBookLoginId(String FaceBookLoginId) {
        this.FaceBookLoginId = FaceBookLoginId;
    }

    public String getTwitterLoginId() {
        return TwitterLoginId;
    }

    public void setTwitterLoginId(String TwitterLoginId) {
        this.TwitterLoginId = TwitterLoginId;
    }

    public String getGoogleLoginId() {
        return GoogleLoginId;
    }

    public void setGoogleLoginId(String GoogleLoginId) {
        this.GoogleLoginId = GoogleLoginId;
    }

    /**
     * ShowPassWord is an Integer; the setter accepts any value, including null.
     */
    public Integer getShowPassWord() {
        return ShowPassWord;
    }

    public void setShowPassWord(Integer ShowPassWord) {
        this.ShowPassWord = ShowPassWord;
    }

    /**
     * Returns the stored token string as is; toString prints the same value.
     */
    public String getFaceBookToken() {
        return FaceBookToken;
    }

    public void setFaceBookToken(String FaceBookToken) {
        this.FaceBookToken = FaceBookToken;
    }

    public String getTwitterToken() {
        return TwitterToken;
    }

    public void setTwitterToken(String TwitterToken) {
        this.TwitterToken = TwitterToken;
    }

    public String getGoogleToken() {
        return GoogleToken;
    }

    public void setGoogleToken(String GoogleToken) {
        this.GoogleToken = GoogleToken;
    }

    /**
     * UserThirdType is the last field in both the full constructor's parameter list and toString's
     * output, so a field added after it must be appended to both.
     */
    public Integer getUserThirdType() {
        return UserThirdType;
    }

    public void setUserThirdType(Integer UserThirdType) {
        this.UserThirdType = UserThirdType;
    }
}
