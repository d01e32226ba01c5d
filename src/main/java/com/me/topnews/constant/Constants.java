/*
 * Holds the app-wide constants: folders under the external storage root, string keys, integer
 * codes and bit flags, default channel ids and names, timing values, and the two halves of the
 * HTML page that wraps a news article body. Nearly everything is a static field that other classes
 * read directly, and the non-final ones are process-wide mutable state that any caller may
 * reassign. Of the methods, only getSubscibeTopicArray consults other classes, asking UserData and
 * ConfigManager through the application object who the current user is. Static initializers run in
 * textual order on first load, so a field copied from a non-constant field gets that field's value
 * as it stood at that moment.
 */
package com.me.topnews.constant;

import android.os.Environment;

import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.CityEntity;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.UserData;

import java.util.ArrayList;

/**
 * All shown members are static and the class has no instance state, so it is used only through its
 * name.
 */
public class Constants {
	
	/**
	 * Evaluated once, when the class is first loaded; concatenating "" turns the File into its
	 * path string. Every path below is built from this value, so NorvanoLogPath_MQTT, for example,
	 * is this path followed by "/Norvano/Log/push/".
	 */
	public final static String SDCARD_DIR = Environment.getExternalStorageDirectory() + "";
	
	/**
	 * Root of the app's folder on external storage. The log, download and fix folders below repeat
	 * the "/Norvano/" segment instead of building on this field, so changing it alone does not
	 * move them.
	 */
	public final static String NorvanoLogPath = SDCARD_DIR + "/Norvano/";
	
	public final static String NorvanoLogPath_MQTT = SDCARD_DIR + "/Norvano/Log/push/";
	
	//测试过程信息的日志目录
	public final static String NorvanoLogPath_Test = SDCARD_DIR + "/Norvano/Log/NorvanoTest/";
	
	/**
	 * Like the other folder paths here, it ends with a slash so a file name can be appended
	 * directly, e.g. this value + "crash.txt".
	 */
	public final static String NorvanoLogPath_Exception = SDCARD_DIR + "/Norvano/Log/exception/";
	
	//分享的图片路径
	public final static String IMG_FOR_SHARE_DIR = Constants.SDCARD_DIR + "/Norvano/Download/Img/";
	
	//用gif命名的路径
	public final static String IMG_FOR_GIF_DIR = Constants.SDCARD_DIR + "/Norvano/Download/gif/";
	
	/**
	 * Lives under the Download branch beside the image folders, not under Log.
	 */
	public final static String android_fix_file = Constants.SDCARD_DIR + "/Norvano/Download/AndroidFix/";
	
	 /**
	  * Starts as null and nothing in this class sets it. Being non-final, it holds whatever a
	  * caller last stored for the life of the process.
	  */
	 public static String RANDOMUUID = null;
	 
	 public final static String USERANONYMOUSID_STRING_KEY = "anonymous";
	 
	 public final static String USER_TOKEN_ANONYMOUSID_STRING_KEY = "anonymous_token";
	 
	 /**匿名用户**/
	public final static String ASYNOUS_USERID = "Asynous_userId";
	
	/**
	 * Non-final, unlike the keys above it, so a reassignment changes the value for every later
	 * reader in the process. The same holds for every other public static field below that lacks
	 * final.
	 */
	public static String CLIENTID = "clientid";
	
	public static String AUTHORIZATION_CODE = "authorization_code";
	
	public static String MQTTPASSWORD = "password";
	
	public static String HAS_OPEN_NORVANO_VERSION = "HAS_OPEN_NORVANO_VERSION";
	
	 public final static int CommonId  = -1895563245;
	 
	 public final static int ICON_WIDTH = 60;
	 
	 public final static int ICON_HEIGHT = 74;
	 
	 /**
	  * Four consecutive codes, 6 to 9, for the cancel, failure, success and in-progress states of
	  * a share; being distinct, they can be told apart in one switch.
	  */
	 public final static int HANDLER_WHAT_SHARE_CANCLE = 6;
	 
	 public final static int HANDLER_WHAT_SHARE_FAILED = 7;
	 
	 public final static int HANDLER_WHAT_SHARE_SUCCESS = 8;
	 
	 public final static int HANDLER_WHAT_SHAREING = 9;
	 
    //转发的url地址
	 public final static String SHARE_TARGET_URL = "http://www.umeng.com/social";
	 
	 public final static String PREFS_NAME = "myprofile";
	 
	 public final static String SHARE_DESCRIPTOR = "com.umeng.share";
	 
	 public final static int Dialog_Type_CheckUpdate = 10011;
	 
	 public final static int Dialog_Type_Loading = 10012;
	 
	 public final static int Dialog_Type_Logining = 10013;
	 
	 public final static int Dialog_Type_Registting = 10014;
	 
	 public final static int ShowFoatlayer_Type_Main = 10011;
	 
	 public final static int ShowFoatlayer_Type_Channel = 10012;
	 
	 public final static int channelmanger_onclick = 2000;
	 
	 public final static int user_hub_onclick = 2001;
	 
	 /**
	  * GOOGLE_MARKET is declared further down, yet this works: it is a private static final String
	  * with a literal value, so the compiler inlines it and MARKET starts as "GooglePlay". MARKET
	  * is non-final and can be switched later, but the other market strings are private, so only
	  * code in this class can name them.
	  */
	 public static String MARKET = Constants.GOOGLE_MARKET;
	 
	 public static String hasUpdateGCMRegistrationIdToServer = "hasUpdateGCMRegistrationIdToServer";
	 
	 public static String GOOGLE_GCMREGISTRATIONID = "google_gcmRegistrationId";
	 
	 public static String GCMTOKEN = "GCMTOKEN";
	 
	 public static String AppFlyerId = "YOUR_APPSFLYER_DEV_KEY";
	 
	 public static String CURRENTMQTTSUBSCRIBEBEANSTRING = "CURRENTMQTTSUBSCRIBEBEANSTRING";
	 
	 public static String FORMERLYMQTTSUBSCRIBEBEANSTRING = "FORMERLYMQTTSUBSCRIBEBEANSTRING";
	 
	 // 订阅的推送主题：公共主题、当前用户（匿名或登录）主题、设备主题
	 public static ArrayList<String> getSubscibeTopicArray(){
		    // Builds a new list on every call with exactly three topics in fixed order:
		    // "NorvanoNews", the user topic, then "/device/android_phone". The user topic reflects
		    // the login state at the time of the call, so a list taken before a login or logout
		    // keeps the old user topic.
		    ArrayList<String> subscribeTopicArray = new ArrayList<String>();
		    // Public topic shared by every client; it goes first in the list.
		    String norvanoNews = "NorvanoNews";
		    // Anonymous users get the id stored under ASYNOUS_USERID, and logged-in users get
		    // UserId from their base info, so a logged-in user with UserId 42 gets "/user/42". If
		    // the chosen value is null, string concatenation still succeeds and yields
		    // "/user/null".
		    String userTopic = "/user/" + (UserData.GetInstance(AppApplication.getApp()).getIsAnonymous() ? ConfigManager
		    		.getStringValue(AppApplication.getApp(), Constants.ASYNOUS_USERID) : UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId) ;
		    // Fixed text, so every Android phone produces the same device topic.
		    String deviceTopic = "/device/android_phone";
		    
		    // Insertion order fixes index 0 as the public topic, 1 as the user topic and 2 as the
		    // device topic, for any caller that reads the list by position.
		    subscribeTopicArray.add(norvanoNews);
		    subscribeTopicArray.add(userTopic);
		    subscribeTopicArray.add(deviceTopic);
		    
		    return subscribeTopicArray;
	 }
	 
	 /**
	  * Builds a new, empty list on each call, so a caller may fill it without touching any other
	  * caller's list.
	  */
	 public static ArrayList<CityEntity> getCityList(){
		    ArrayList<CityEntity> cityList = new ArrayList<CityEntity>();
		    return cityList;
	 }
	
	
	    /**
	     * Non-final default database name, so it can be replaced before whatever opens the
	     * database reads it.
	     */
	    public static String DB_NAME = "me_topnews_db";//用于数据库使用/** 默认数据库名字**/
	    public final static String PUSHNEWS = "config_topnews";//将消息放置于文件中保存/** 设置文件中保存key值**/
	    public final static String PUSH_KEY = "push_key";
	    /**
	     * A compile-time true, so the compiler resolves any if that tests it and can drop the
	     * branch it never takes.
	     */
	    public final static boolean CustomToastTest = true;//自定义toast开关
	    public final static int TopNewsRecycleTime = 4000;//自顶部消息提示框循环滚动动画切换时间
	    public final static int MainOffscreenPageLimit = 0;
	    public final static String DEFAULTCACHESIZE = "DEFAULTCACHESIZE";
	    /**
	     * 5 * 60 * 1000 = 300000, five minutes when read as milliseconds. The product is computed
	     * in int and then widened to long, which is exact at this size.
	     */
	    public static final long AutoRefreshingTimeSeparete = 5 * 60 * 1000;
		public static final String IMAGE_LOAD_CONFIG_KEY = "image_load_config_key";

	//预装市场
    private final static String preassemble_MARKET = "preassemble";
    //谷歌market
    private final static String GOOGLE_MARKET = "GooglePlay";
    //UC market
    private final static String UC_MARKET = "UCid";
    //百度market
    private final static String BAIDU_MARKET = "BaiDuid";
    //9apps market
    private static final String APPS_9_MARKET = "9apps";
   /**消息推送相关*/
    /**根据GCM提供**/
    public final static String GCMSENDID = "YOUR_GCM_SENDER_ID";
    
    public static String LASTEST_VERSION_CODE = "lastest_version_code";
  
    public static String MINI_VERSION_CODE = "mini_version_code";
    
    /**是否开启消息推送**/
    public final static String ISPUSHSERVICE = "ISPUSHSERVICE";
    /**第一条推送Id**/
    public final static String push1 = "push1_id";
    /**第二条推送Id**/
    public final static String push2 = "push2_id";
    /**第一次推送之后的最新Id**/
    public final static String LAST_PUSH1_ID = "lastnotificationid_1";
    /**第二次推送之后的最新Id**/
    public final static String LAST_PUSH2_ID = "lastnotificationid_2";
    public final static String AD_PIC_KEY = "ad_pic";
    public final static String MQTT_PUSH_KEY = "MQTT_PUSH_KEY";
    /**消息类型**/
    public final static String Message_Type_Push = "MessageType";
    /**
     * Paired with Message_Type_Push: both are key strings, and their values are what the pairing
     * depends on, not the field names.
     */
    public final static String Message_Type_PushType = "PushType";
    public final static String MAXNEWID = "maxnewid";
    
    /**针对类型二进行设置**/
    public final static int Message_Type_PushFeedBack = 2;
    /**
     * Intent target codes 7 and 6; neither equals the push feedback type 2 declared just above.
     */
    public final static int Message_IntentToType_Notify = 7;
    public final static int Message_IntentToType_Normal = 6;
    
    public final static int Feed_Back_Detail_Type_System = 2;
    public final static int Feed_Back_Detail_Type_User = 1;
    
    public final static String LastUserId = "LastUserId";
    
    public final static String LastClickTime = "LastClickTime";
    
    public final static String LastDifferentClickTime = "LastDifferentClickTime";
    
    public static final int LastClickTimeDuration = 500;
    
    public final static String ON_NEW_NEWS_COUNT = "com.me.topnews.action.ON_NEW_NEWS_COUNT";
  
    public final static int IsShowPassword_Yes = 1;
    
    public final static int IsShowPassword_No = 0;
   
    public final static String TWITTER_API_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    
    public final static String TWITTER_API_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
    
    /**
     * Each content TYPE flag is a distinct power of two: NEWS 1, CARD 4, JOKE 8, PICTRUENEWS 16,
     * FRIENDSCIRCLE 32, HOTCOMMENT 64, EVENT 128, USER 256, VIDEO 512, TRending 1024, NGOBROAL
     * 2048, and 2 is unused. Because no two share a bit, several fit in one int with | and can be
     * tested with &; for example TYPEJOKE | TYPEVIDEO is 520, and 520 & TYPEVIDEO is non-zero.
     */
    public final static int TYPENEWS = 0x01;
    
    public final static int TYPEPICTRUENEWS = 0x01 << 4;
    
    public final static int TYPEJOKE = 0x01 << 3;
    
    public final static int TYPECARD = 0x01<<2;
    
    public final static int TYPEHOTCOMMENT = 0x01 << 6;
    
    public final static int TYPETRending = 0x01 << 10;
    
    public final static int TYPEFRIENDSCIRCLE = 0x01 << 5;
    
    public final static int TYPENGOBROAL = 0x01 << 11;
    
    public final static int TYPEVIDEO = 0x01<<9;
    
    public final static int TYPEUSER = 0x01<<8;
     
    public final static int TYPEEVENT = 0x01<<7;
    
    public final static int ARTICLETYPEDETAIL = 2;
    
    public final static int HTTPGETEARYHISTORY = 0;
    /**
     * Opening half of the article page. It sets a viewport fixed at scale 1.0, loads a font face
     * from the app assets at fonts/Roboto-Light.otf (the same path as NormalFont) and styles
     * images inside #newsContent to full width. It stops inside the open newsContent div, so the
     * article HTML must be appended right after it, followed by NEWSDETAIL_CONSTANCE_HTML_END to
     * close the div, body and html.
     */
    public final static String NEWSDETAIL_CONSTANCE_HTML_BEIGIN = "<!DOCTYPE html>\n" + 
    		"\n" + 
    		"<html>\n" + 
    		"<head>\n" + 
    		"    <meta id=\"viewport\" name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,minimal-ui\">\n" + 
    		"    <title>News Details</title>\n" + 
    		"</head>\n" + 
    		"<body>\n" + 
    		"    <style type=\"text/css\">\n" + 
    		"@font-face {\n" + 
    		"   font-family: 'myface';\n" + 
    		"   src: url('file:///android_asset/fonts/Roboto-Light.otf'); \n" + 
    		"} \n" + 
    		"\n" + 
    		"body { \n" + 
    		"   font-family: 'myface', serif;}        #newsContent {\n" + 
    		"            word-wrap: break-word;\n" + 
    		"            font-family:myface;\n" + 
    		"            background-color: #fefefe;\n" + 
    		"        }\n" + 
    		"\n" + 
    		"            #newsContent img {\n" + 
    		"                width: 100%;\n" + 
    		"                margin: 0 auto;\n" + 
    		"            }\n" + 
    		"    </style>\n" + 
    		"\n" + 
    		"    <div id=\"newsContent\">";
    
    /**
     * Closing half: it ends the newsContent div and loads a script bundle by a root-relative path,
     * and its inline script calls $ and lazyload, so it relies on that bundle to supply them.
     * testWebp loads a tiny embedded image and reports support only if it loads with width 1.
     * webSrc takes the text from the last dot, and if that text contains png or jpg it swaps the
     * last three characters for webp. So "a/b.jpg" becomes "a/b.webp", while "a/b.jpeg" stays
     * unchanged because "jpeg" contains neither.
     */
    public final static String NEWSDETAIL_CONSTANCE_HTML_END = "</div>\n" + 
    		"    <script src=\"/bundles/article?v=1jAO__uZala8qFa2AiKcFaKl5rO9GYRoNZezcndhQRQ1\"></script>\n" + 
    		"\n" + 
    		"    <script type=\"text/javascript\">\n" + 
    		"        //验证浏览器是否支持webP格式图片\n" + 
    		"        var testWebp = function (callback) {\n" + 
    		"            var image = new Image();\n" + 
    		"            image.onerror = function () {\n" + 
    		"                callback(false);\n" + 
    		"            };\n" + 
    		"            image.onload = function () {\n" + 
    		"                callback(image.width == 1);\n" + 
    		"            };\n" + 
    		"            image.src = 'data:image/webp;base64,UklGRiwAAABXRUJQVlA4ICAAAAAUAgCdASoBAAEAL/3+/3+CAB/AAAFzrNsAAP5QAAAAAA==';\n" + 
    		"        }, webSrc = function (src) {\n" + 
    		"            var suffix = src.lastIndexOf('.');\n" + 
    		"            suffix = src.substr(suffix);\n" + 
    		"            if (/png|jpg/.test(suffix)) {\n" + 
    		"                return src.substr(0, (src.length - 3)) + 'webp';\n" + 
    		"            } else {\n" + 
    		"                return src;\n" + 
    		"            }\n" + 
    		"        }\n" + 
    		"\n" + 
    		"\n" + 
    		"        $(function () {\n" + 
    		"            //验证浏览器是否支持webP格式图片，如果支持把jpg换成webP格式\n" + 
    		"            testWebp(function (flag) {\n" + 
    		"                var $img = $('img[data-original]');\n" + 
    		"                if (flag) {\n" + 
    		"                    $img.each(function (i, o) {\n" + 
    		"                        var $o = $(o),\n" + 
    		"                            src = $o.attr('data-original');\n" + 
    		"                        $o.attr('data-original', webSrc(src));\n" + 
    		"                    });\n" + 
    		"                } \n" + 
    		"            });\n" + 
    		"\n" + 
    		"            $(\"img.lazy\").lazyload({\n" + 
    		"                effect: \"fadeIn\"\n" + 
    		"            });\n" + 
    		"\n" + 
    		"        });\n" + 
    		"\n" + 
    		"    </script>\n" + 
    		"\n" + 
    		"</body>\n" + 
    		"</html>";
    
    /**
     * NEWSTITLE through NEWSLABLE are plain string keys. The field NEWIMG1 holds "NEWSIMG1", so
     * callers must use the field itself, not a spelling guessed from its value.
     */
    public final static String NEWSTITLE = "NEWSTITLE";
	
	public final static String NEWSCONTNT = "NEWSCONTNT";
	
	public final static String NEWIMG1 = "NEWSIMG1";
	
	public final static String NEWSIMG2 = "NEWSIMG2";
	
	public final static String NEWSIMG3 = "NEWSIMG3";
	
	public final static String NEWSLABLE = "NEWSLABLE";
	
	/**
	 * Collection operations: 0 cancels a collection and 1 adds one.
	 */
	public static final int OPERATETYPECANCERLCOLLECTION = 0;
	
	public static final int OPERATETYPEDIDCOLLECTION = 0x01;
	
    /**
     * Verification code purposes take one bit each: register 1, retrieve password 2, phone
     * authentication 4, SMS password reset 8.
     */
    public static final int get_verification_code_type_register = 0x01<<0;//注册
    public static final int get_verification_code_type_retrieve_password = 0x01<<1;//找回密码
    public static final int get_verification_code_type_phone_authentication = 0x01<<2;//手机验证
    public static final int get_verification_code_sms_password_reset = 0x01<<3;//重置密码
    /**
     * Relationship codes: Foucos 0, Fans 1, SubScription 2 (the same value as Subscription four
     * lines down) and Unsubscribe 5.
     */
    public static final int SubScription = 0x01<<1;
    public static final int Fans = 0x01;
    public static final int Foucos = 0;
    public static final int Unsubscribe = 5;
    public static final int Subscription = 0x01<<1;
    public static final int CommToMain = 0;
    public static final int CommToPerson = 1;
    public static final int Normal_LoginType_Normal = 5;
    /**
     * 30 * 60 * 1000 = 1800000, while the Wi-Fi value 10 * 60 * 1000 = 600000, so the non-Wi-Fi
     * cache window is three times the Wi-Fi one.
     */
    public static final int NewsListCacheTimeNet = 30*60*1000;
    public static final int NewsListCacheTimeWifi = 10*60*1000;
    public static final int WifiState = 5;
    public static final int NotWifiState = 5;
    /**
     * Third-party login types take one bit each: Facebook 1, Twitter 2, Google 4.
     */
    public static final int ThirdParty_LoginType_FaceBook = 0x01;
    public static final int ThirdParty_LoginType_Twitter = 0x01<<1;
    public static final int ThirdParty_LoginType_Google = 0x01<<2;
    public static String HASSTARTTAKE_A_LOOK_ACTIVITY = "hasStartTake_a_look_activity";
    public static final int ThiredParty_Bind_RequestType = 10012;
    public static final int ThiredParty_LoginRequestType = 10011;
    public static final int Remove_Bind_Email = 2;
    public static final int Bind_ThiredthBind_To_verify = 0x01<<1;
    public static final int Bind_ThiredthBind_finish = 0x01<<2;
    public static final int Bind_Thired_Success = 3;
    public static final int Bind_Thired_Failed = 4;
    public static final int Bind_Thired_ContectFailed = 5;
    public static final int HTTPREQUEST_TYPE_LOGIN = 0;
    public static final int Regist_Success = 0;
    public static final int Regist_Failed = 0x01;
    public static final int Regist_ContectFailed = 0x01<<1;
    /**
     * Shift binds tighter than |, so this is (1 << 1) | 1 = 3, the next code after
     * Regist_ContectFailed = 2. Read the same way, Bind_Email_To_verify_isSend is 5 and
     * Time_Type_MessageNotify is 3.
     */
    public static final int Regist_NameExist = 0x01<<1 | 0x01;
    public static final int Bind_Email_finish = 0x01<<2;
    public static final int Bind_Email_To_verify = 0x01<<3;
    public static final int Bind_Email_To_verify_change = 0x01<<5;
    public static final int Bind_Email_To_verify_isSend = 0x01<<2 | 0x01;
    public static final int Bind_Email_find_password = 0x01<<4;
    public static final int Time_Type_Collection = 0x01<<1;
    public static final int Time_Type_MessageNotify = 0x01<<1 | 0x01;
    public static final String ScreenWidth = "ScreenWidth";
    public static final String ScreenHeight = "ScreenHeight";
    public static final int SELFPAGER = 0;
    /**
     * Share targets take one bit each, 1 through 16, so a set of targets fits in one int.
     */
    public static final int SHARETYPEFACEBOOK = 0x01<<0;
    public static final int SHARETYPETWITTER = 0x01<<1;
    public static final int SHARETYPEGOOGLE = 0x01<<2;
    public static final int SHARETYPELINE = 0x01<<3;
    public static final int SHARETYPEOTHER = 0x01<<4;
    public static final int LogType_Login = 6;
    public static final int LogType_Logout = 7;
    public static final int LogType_Detection = 8;
    /**
     * Channel ids come in online and offline pairs that do not always agree: Jokes is "17" online
     * but "106" offline, while Trending is "139" in both. A caller must pick the id that matches
     * its mode.
     */
    public static final String DefaultChannel_Topik_ChannelName_offline = "Forum";
    public static final String DefaultChannel_Jokes_ChannelId_offline = "106";
    public static final String DefaultChannel_Picture_ChannelId_offline = "109";
    public static final String DefaultChannel_Jokes_ChannelName_offline = "Jokes";
    public static final String DefaultChannel_Showbiz_ChannelId_offline = "107";
    public static final int Save_News_SearchHistory = 10011;
    public static final int Save_Topic_SearchHistory = 10012;
    public static final int Search_Result_News = 2;
    public static final int Search_Result_Capingers = 3;
    public static final int OTHERPAGER = 0x01;
    public static final String ShowUpdateCount = "ShowUpdateCount";
    public static final int Isupquery_Up = 0;
    public static final int Isupquery_Down = 0x01;
    public static final String  Lastest_version = "Lastest_version";
    public static final int No_First_Intent_Channel = 5;
    /**
     * Collection types reuse the matching content type values: News 1 = TYPENEWS, Jokes 8 =
     * TYPEJOKE, PicNews 16 = TYPEPICTRUENEWS, Events 128 = TYPEEVENT, VIDEO 512 = TYPEVIDEO. A
     * value from one set therefore compares equal to its partner in the other.
     */
    public static final int Collection_Type_News = 0x01<<0;
    public static final int Collection_Type_Jokes = 0x01<<3;
    public static final int Collection_Type_PicNews = 0x01<<4;
    public static final int Collection_Type_Events = 0x01<<7;
    public static final int Collection_Type_VIDEO = 0x01<<9;
    public static final String DefaultChannel_Hot_ChannelId_offline = "-10010";
    public static final String DefaultChannel_Hot_ChannelName = "HOT";
    public static final String DefaultChannel_Hot_ChannelId = "-10010";
    	
    public static final String DefaultChannel_Topik_ChannelName = "Forum";
    public static final String DefaultChannel_WOW_ChannelName = "WOW!";
    public static final String DefaultChannel_WOW_ChannelId = "8";
    public static final String DefaultChannel_WOW_ChannelId_offline = "88";
    public static final String DefaultChannel_Topik_ChannelId = "1";
    public static final String DefaultChannel_Topik_ChannelId_offline = "90";
    public static final String DefaultChannel_Capitorial_ChannelName = "Capitorial";
    public static final String DefaultChannel_Capitorial_ChannelId = "10";
    public static final String DefaultChannel_Capitorial_ChannelId_offline = "10";
    public static final String DefaultChannel_Trending_ChannelName = "Trending";
    public static final String DefaultChannel_Trending_ChannelId = "139";
    public static final String DefaultChannel_Trending_ChannelId_offline = "139";
    public static final String DefaultChannel_Jokes_ChannelId = "17";
    public static final String DefaultChannel_Jokes_ChannelName = "Humor";
    public static final String DefaultChannel_Picture_ChannelId = "18";
    public static final String DefaultChannel_Picture_ChannelName = "FunPic";
    public static final String DefaultChannel_Tekno_ChannelName = "Tekno";
    public static final String DefaultChannel_Tekno_ChannelId = "3";
    public static final String DefaultChannel_Tekno_ChannelId_offline = "3";
    public static final String DefaultChannel_Showbiz_ChannelName = "Showbiz";
    public static final String DefaultChannel_Showbiz_ChannelId = "2";
    /**
     * Channel types are plain codes, not flags: Normal 1, Hot 3, Topik 4, Jokes 5, FUNPIC 6,
     * Trending 8.
     */
    public static final int DefaultChannel_Hot_ChannelType = 3;
    public static final int DefaultChannel_FUNPIC_ChannelType = 6;
    public static final int DefaultChannel_Jokes_ChannelType = 5;
    public static final int DefaultChannel_Topik_ChannelType = 4;
    public static final int DefaultChannel_Trending_ChannelType = 8;
    public static final int DefaultChannel_Normal_ChannelType = 1;
    /**
     * Message box operations take one bit each, 1 through 32. MessageBox_OperationType_No is 0,
     * the value with none of those bits set.
     */
    public static final int MessageBox_OperationType_Top = 0x01<<0;
    public static final int MessageBox_OperationType_reply = 0x01<<1;
    public static final int MessageBox_OperationType_Focus = 0x01<<2;
    public static final int MessageBox_OperationType_System = 0x01<<3;
    public static final int MessageBox_OperationType_Events = 0x01<<4;
    public static final int MessageBox_OperationType_Topic = 0x01<<5;
    public static final int MessageBox_OperationType_No = 0;
    public static final int MessageBox_Notify_UnFollow = 0;
    public static final int MessageBox_Notify_Followed = 0x01;
    /**
     * Layout type keys, each paired with a title line limit below: NoPic 2, OneBig 2, OnePic 3,
     * ThreePic 2.
     */
    public static final String NoPicTitleTYPE = "NoPicTitleTYPE";
    public static final String OnePicTitleTYPE = "OnePicTitle_TYpe";
    public static final String ThreePicTitleTYPE = "ThreePicTitleTYPE";
    public static final String OneBigTitleTYPE = "OneBigTitleTYPE";
    public static final int NoPicTitleLines = 2;
    public static final int OneBigTitleLines = 2;
    public static final int OnePicTitleLInes = 3;
    public static final int ThreePicTitleLines = 2;
    /**
     * List item types are sequential codes built from shifts and ORs, not single flags: News 1,
     * Qiute 2, Person 3, Humor 4, FunPic 5, Topic 6, System 7, Ngobroal 8, Events 16. Person
     * equals Qiute | News, so testing with & would mix them up; compare with == instead.
     */
    public static final int MessageBox_ListItem_Type_News = 0x01<<0;
    public static final int MessageBox_ListItem_Type_Qiute = 0x01<<1;
    public static final int MessageBox_ListItem_Type_Person = 0x01<<1 | 0x01;
    public static final int MessageBox_ListItem_Type_Humor = 0x01 << 2;
    public static final int MessageBox_ListItem_Type_FunPic = 0x01<< 2 | 0x01;
    public static final int MessageBox_ListItem_Type_Topic = 0x01<< 2 | 0x02;
    /**
     * Evaluates as (1 << 2) | 2 | 1 = 7.
     */
    public static final int MessageBox_ListItem_Type_System = 0x01<< 2 | 0x02 | 0x01;
    public static final int MessageBox_ListItem_Type_Ngobroal = 0x01<< 3;
    public static final int MessageBox_ListItem_Type_Events = 0x01<<4;
    public static String FACEBOOKTOKEN = "faceBookToken";
    public static String NormalFont = "fonts/Roboto-Light.otf";
    /**
     * Both copy NormalFont at class load, so both start as "fonts/Roboto-Light.otf". A later
     * assignment to NormalFont does not change them, because each field holds its own reference.
     */
    public static String BoldFont = NormalFont;
    public static String GOFont = NormalFont;
    /**
     * Gender codes are 2, 4 and 8; the value 1 is not used.
     */
    public static final int get_gender_secret = 0x01<<1;
    public static final int get_gender_man = 0x01<<2;
    public static final int get_gender_woman = 0x01<<3;
    public static final int NormalleRadioButton = 0x01<<1;
    public static final int DrawableRadioButton = 0x01;
    //从设置界面选择language
    public static final String CHOOSELANGUAGE = "language_choice_id";
    public static String LAST_ENTER_LOGIN_USERNAME = "LAST_ENTER_LOGIN_USERNAME";
    public static String is_left_setting_menu_show = "is_left_setting_menu_show";
    public static String is_app_setting_choose_netWork_show = "is_app_setting_choose_netWork_show";
    public static String IS_TOPIC_ADD_NEW = "IS_TOPIC_ADD_NEW";
    /**
     * Mutable process-wide counters that start at 0.
     */
    public static int Bind_Email_State = 0;
    public static int ActivityRecording = 0;
    public static String TWITTER_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    public static String TWITTER_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
    public static String TWITTER_CALLBACK_URL = "oauth://com.hintdesk.Twitter_oAuth2";
    public static String PREFERENCE_TWITTER_IS_LOGGED_IN = "PREFERENCE_TWITTER_IS_LOGGED_IN";
    public static String OAUTH_TOKEN = "oauth_token";
    public static String OAUTH_VERIFIER = "oauth_verifier";
    public static String USERTWITTERTOKENKEY = "usertwittertokenkey";//twitterToken
    public static String USERTWITTERTOKENSCRECT = "usertwittertokenscrect";//twitterTokenScrect
    public static String FACEBOOK_CLIENT_IS = "com.facebook.katana";
    /**
     * 1 << 5 = 32, and non-final.
     */
    public static int LEASTES_CHANNEL_TYPE = 0x01 << 5;
    public static String NORVANO_CHANNLE_LIST = "norvano_channle_list";
    public static String HAS_FEED_ACTION_SHOW = "HAS_FEED_ACTION_SHOW";
    public static String HAS_CHANNEL_MANGER_SHOW = "HAS_CHANNEL_MANGER_SHOW";
    public static String HAS_HOME_PAGE_HELP_SHOW = "HAS_HOME_PAGE_HELP_SHOW";
    public static String CHANNEL_MANAGER_EDIT_SHOW = "CHANNEL_MANAGER_EDIT_SHOW";
    public static String CHANNEL_MANAGER_DRAG_DROP_HELP_SHOW = "CHANNEL_MANAGER_DRAG_DROP_HELP_SHOW";
    /**
     * The same number as the string DefaultChannel_Trending_ChannelId "139", but held as a boxed
     * Integer, so comparing the two needs a conversion.
     */
    public static Integer TRENDING_CHANNEL_ID = 139;
    public static String TRENDING_COUNT_KEY = "TRENDING_COUNT_KEY";
    /**
     * These flags start with the values shown, and any class may flip them. They return to these
     * values only when the class is loaded again in a new process.
     */
    public static boolean isReplaceBlank = true;
	public static boolean isClick_selecChannel = false;
	public static boolean getEarlyNews = false;
	public static boolean getLastestNews = true;
    public final static String CITY_CODE_KEY = "city_code";
    public final static String ALL_CHANNELS_KEY = "all_channels";
    public final static String APP_TITLE_KEY = "app_title";
    public final static String CHANNEL_CITY = "3";
    public final static String HASNEWCHENNEL = "has_new_channel";
    public final static String user_read_newchannel_update_to_server = "user_read_newchannel_update_to_server";
    public final static String HAS_UPDATE_USER_CHANNEL_TO_SERVER = "HAS_UPDATE_USER_CHANNEL_TO_SERVER";
    public static String CHANNEL_CLICK_DIRECTION = "CHANNEL_CLICK_DIRECTION";
    public static String HASGETCHANNELBACKFORMNET = "has_get_channel_from_net_true";
    public static int HOTNEWSRECOMENDID = -20000;
    public static String HASDELETEFORMELYTOKEN = "HASDELETEFORMELYTOKEN";
    public static String hotNewsRecomendBroadcastString = "com.enlogryintech.closeRecomendNews";
    public final static String HASGETDEFAULTCACHESIZE = "HASGETDEFAULTCACHESIZE";
    public static String HAS_START_MYMAIN_ACTIVITY = "HAS_START_MYMAIN_ACTIVITY";
    /**
     * Each main-screen fragment fetches 20 items on its first load, the same count as
     * getNewsListFromServerCount.
     */
    public final static int MAINNEWSCOUNT = 20;//主界面，每一个fragmnet首次拉取加载的个数
    public final static int getNewsListFromServerCount = 20;
    public final static int MainNewsGreenToastDuartion = 2000;
    public final static String IsConcern = "IsConcern";//话题是否关注
    public final static String IsUpdateTopicDetail = "IsUpdateTopicDetail";
    public final static String UpdateTopicDetail = "UpdateTopicDetail";
    public final static String hasCreateShrotcut = "hasCreateShrotcut";
    public static final int Hint_Appraise_Type = 2;
    public static final int Hint_Register_Type = 0x01;
    /**
     * Thresholds on start counts: 10 for the register hint and 20 for the rating prompt, with
     * Rating_FirstInstallationDay at 15.
     */
    public static final int HintRegister_StartTimes = 10;
    public static final int Rating_StartTimes = 20;
    public static final int Rating_FirstInstallationDay = 15;
    public final static String HASNEWHUB = "has_new_hub";
    public final static String user_read_newhub_update_to_server = "user_read_newhub_update_to_server";
    public final static int Start_Up_Times_Minute = 3;
    
    /**
     * Request codes are grouped by range: 3xxxx for registration and password retrieval, 4xxxx for
     * the personal profile, 5xxxx for phone binding, and 6xxxx for email and third-party
     * unbinding.
     */
    public static final int intent_activity_requestCode = 10051;
    public static final int intent_regist_activity_requestCode = 30011;
    public static final int intent_regist_code_activity_requestCode = 30011;
    public static final int intent_regist_phone_activity_requestCode = 30011;
    public static final int intent_regist_profilepage_activity_requestCode = 30011;
    public static final int intent_regist_retrievepassword_activity_requestCode = 30012;
    public static final int intent_regist_retrievepassword_forcode_activity_requestCode = 30013;
    public static final int intent_thiredlogin_profilepage_requestCode = 30014;
    public static final int intent_thiredlogin_password_requestCode = 30015;
    public static final int intent_activity_requestCode_person = 40011;
    public static final int intent_activity_requestCode_person_MobileNumber = 40013;
    public static final int intent_activity_person_sign = 40014;
    public static final int intent_activity_person_age = 40015;
    public static final int intent_activity_person_gender = 40016;
    public static final int intent_sign_activity_to_number_bind = 50011;
    public static final int intent_setting_activity_to_number_bind = 50012;
    public static final int intent_modify_activity_to_number_bind = 50013;
    public static final int intent_activity_requestCode_email = 60011;
    public static final int intent_activity_result_email = 60012;
    public static final int intent_activity_relieveresult_email = 60013;
    public static final int intent_activity_requestCode_removeThirdBind = 60014;
    public static final int intent_activity_result_removeThirdBind = 60015;
    public static final int intent_activity_relieveresult_email_removesuccess = 60016;
    
    /**
     * Article mark codes run from 0 to 4, one per kind of mark.
     */
    public static final int mark_recom = 0;
    public static final int mark_hot = 1;
    public static final int mark_frist = 2;
    public static final int mark_exclusive = 3;
    public static final int mark_favor = 4;
    
    public final static int NewsFragmentDelayShowTime = 200;
    /**
     * Small values with alternating signs: 1.5, -1.8, 1.8, -1.2, 1.2.
     */
    public final static float DEGREE_0 = 1.5f;
    public final static float DEGREE_1 = -1.8f;
    public final static float DEGREE_2 = 1.8f;
    public final static float DEGREE_3 = -1.2f;
    public final static float DEGREE_4 = 1.2f;
    public final static String TopicListCache = "TopicListCache";//topic列表的缓存
    public final static String TopicListCacheLastTime = "TopicListCacheLastTime";//上次缓存的时间
    /**
     * 5 * 60 * 1000 = 300000, the same interval as AutoRefreshingTimeSeparete.
     */
    public final static int TopicListCacheUpdateTimeInterval = 5 * 60 * 1000;
    public static final int ANIMATION_DURATION = 90;
    public final static int MyTopicFragmentListViewItemPicInSimpleSize = 0x01;
    public final static int MyTopicDetailListViewGridViewItemPicInSimpleSize = 0x01;
    public final static int MyTopicDetailListViewItemUserPhotoPicInSimpleSize = 0x01;
    public final static int NewsDetailGetRecommentCount = 5;
    public static int NewsDtailHotestCommentCount = 5;
    public static int NewsDtailLastestCommentCount = 10;
    public static int PersonHomePagerGetUserHomeListCount = 10;
    public static int News = 1;
    public static int Topic = 2;
    public final static int newsListTitleMinSize = 10;
    public final static int newsListTitleScale = 90;
    public static int maxNewsTitleLength = 10;
    
	public static int ClearCacheTimeDurationDay = 3;
	
	public static int ClearCacheMinCount = 1000;
	
	/**
	 * Private, so other classes read and change it only through the two methods below. Its initial
	 * value equals its own name.
	 */
	private static String HOTCLOSENOVERSHOWRECOMMENDNEWSIDGETDATE = "HOTCLOSENOVERSHOWRECOMMENDNEWSIDGETDATE";
	
	public static String getHOTCLOSENOVERSHOWRECOMMENDNEWSIDGETDATE() {
		return HOTCLOSENOVERSHOWRECOMMENDNEWSIDGETDATE;
	}
	
	/**
	 * The parameter shadows the field, so the left side must be qualified with Constants.; without
	 * it, the parameter would be assigned to itself and the field would keep its old value. The
	 * new string applies to every later call of the getter in the process.
	 */
	public static void setHOTCLOSENOVERSHOWRECOMMENDNEWSIDGETDATE(String HOTCLOSENOVERSHOWRECOMMENDNEWSIDGETDATE) {
		Constants.HOTCLOSENOVERSHOWRECOMMENDNEWSIDGETDATE = HOTCLOSENOVERSHOWRECOMMENDNEWSIDGETDATE;
	}
}
