/*
 * Holds the client's server endpoints as static strings. Most are BASE_API joined with a route
 * path, a few are full URLs on the two relay hosts, and the rest are bare MQTT host names and
 * ports kept as text. Nothing here sends a request; callers read these fields and pass them to
 * their own networking code. Final fields built only from literals are compile-time constants that
 * javac copies into each class using them, so a changed value takes effect only once those classes
 * are recompiled. The two topic delete fields are not final and are read at run time instead.
 */
package com.me.topnews.constant;

/**
 * Several names resolve to the same route: the topic follow and unfollow pairs, PRAISE_COMMEN_URL
 * and UP_NEWS_COMMENT, SAVE_USER_CHANNEL and UPDATE_USER_CHANNEL, the two feedback detail fields
 * and the two user dynamic detail fields. Moving one of those routes means editing each name.
 */
public class HttpConstants {
        /**
         * Neither relay base is concatenated anywhere in this file; the GCM and password URLs
         * below repeat the host text, so moving a relay host means editing those literals too.
         */
        public static final String UPush_Base = "https://primary.relay.example";
    public static final String UPush_Base_xiaobo = "https://secondary.relay.example";
    /**
     * No trailing slash: every path joined to it starts with '/', so a new route must keep that
     * form or host and path run together.
     */
    public static final String BASE_API = "https://content.newsfeed.example";

   /**
    * Registration goes to the secondary host and removal to the primary host; each route text is
    * sent exactly as written and has to match the server's route.
    */
   public static final String addGCMRegistrationId = "https://secondary.relay.example/client/gcm/addgcmregistration";
   public static final String delateGCMRegistrationId = "https://primary.relay.example/client/gcm/detelegcmregistration";
    /**
     * Unlike the two GCM URLs, this push-related route hangs off BASE_API.
     */
    public static final String getCLientId = BASE_API + "/Upush/getnewclientid";

    /**
     * Bare host names with no scheme, port or path, so they cannot be used where a full URL is
     * expected.
     */
    public static final String MQTTSERVERADRESS = "primary.relay.example";
    public static final String MQTTSERVERADRESS_local_XIAOPO =
 "secondary.relay.example";
    /**
     * Ports are Strings; code needing an int must parse them, and a non-numeric value would only
     * fail at that parse.
     */
    public static final String MQTTSERVERPORT = "1883";
    public static final String MQTTSERVERPORT_local_XIAOPO =
"8025";
/**
 * A full URL on the secondary host, outside BASE_API, under a withoutauth path segment.
 */
public static final String getPassword = "https://secondary.relay.example/withoutauth/client/getpassword";
    /**
     * News
     */
    //普通新闻详情的热评
    public static final String NEWS_DETAIL_HOTEST_NEWS = BASE_API + "/News/gethotcomment";
    //publish news
    public static final String PUBLISH_NEWS_URL = BASE_API + "/News/savenews";

    public static final String PUSH_NEWS_URL = BASE_API + "/Misc/pushnews";

    public static final String MY_NEWS_LIST_URL = BASE_API + "/News/getmynews";

    /**
     * 获取最新新闻与图片新闻二个版块的新闻列表的接口
     */
    public static final String GET_NEWS_LIST_PAGE = BASE_API + "/News/getnewslistpage";

    /**
     * 获取最新首发与评论最多二个版块的新闻列表接口
     */
    public static final String GET_NEWS_LIST_BY_IDS = BASE_API + "/News/getnewslistbyids";

    /**
     * 获取最新新闻列表
     */
    public static final String GET_NEWS_LIST_URL = BASE_API + "/News/getnewslist";

    // 获取CityId
    public static final String GET_ALL_CITY_URL = BASE_API + "/Channel/GetAllCity";

    // 获取trending列表
    public static final String GET_TRENDING_LIST_URL = BASE_API + "/Trending/gettrendinglistv1";

    //    热点新闻列表地址
    public static final String GET_HOT_NEWS_LIST_URL = BASE_API + "/News/getindex32";

    public static final String getHotShufflingFigure_URL = BASE_API + "/News/getindexrecommend";

    /**
     * Another port kept as text; no URL in this file includes it.
     */
    public static final String Port="8555";

    // 获取新闻内容网络请求
    public static final String GET_NEWS_DETAIL_URL = BASE_API + "/News/getnewsdetil";

    // 获取活动内容网络请求
    public static final String GET_EVENT_DETAIL_URL = BASE_API + "/Eventpage/geteventpagedetail";
    /**
     * The list and detail event routes share the Eventpage segment; the detail one is
     * GET_EVENT_DETAIL_URL just above.
     */
    public static final String GET_EVENT_LIST_UEL = BASE_API + "/Eventpage/geteventpagelist";

    //  get MyChannels list
    public static final String GET_USER_CHANNELS_URL = BASE_API
            + "/Channel/getmychannels";
    //  getallchannels
    public static final String GET_ALL_CHANNELS_URL = BASE_API
            + "/Channel/getallchannels";

    // Save MyChannels
    public static final String SAVE_USER_CHANNEL_URL = BASE_API
            + "/Channel/SaveMyChannel";
    // Select Channel
    public static final String SELECT_CHANNEL = BASE_API
            + "/Channel/channelsearch";

    /**
     * SAVE_USER_CHANNEL and UPDATE_USER_CHANNEL resolve to the identical adduserchannels route,
     * while SAVE_USER_CHANNEL_URL above targets the separate SaveMyChannel route.
     */
    public static final String SAVE_USER_CHANNEL = BASE_API
            + "/Channel/adduserchannels";


    // GET_TWO_CHANNELS
    public static final String GET_TWO_CHANNELS_URL = BASE_API
            + "/Channel/Get2Channels";

    public static final String UPDATE_USER_CHANNEL = BASE_API
            + "/Channel/adduserchannels";

    //验证码
    public static final String GET_VERIFICATION_CODE_URL = BASE_API + "/User/getverificationcode";
    public static final String SEARCH_LABLE_URL = BASE_API + "/News/getsystemkeywords";


    /**
     * JokeAndBeuties
     */
    public static final String GET_AD_PIC_URL = BASE_API
            + "/Start/GetStartPic";
    /**
     * Differs from GET_AD_PIC_URL only in letter case; whether both reach one route depends on how
     * the server matches paths.
     */
    public static final String GET_START_INFO_URL = BASE_API
            + "/Start/getstartpic";
    // 得到笑话列表
    public static final String GET_JOKES_LIST_URL = BASE_API + "/Jokes/getjokeslist";

    // 到笑话详细列表
    public static final String GET_JOKE_DETAIL_URL = BASE_API + "/Jokes/getjokesdetail";

    // 新闻更多新闻评论的网络请求
    public static final String GET_NEWS_COMMENT_URL = BASE_API + "/News/getcomments";

    //热评回复
    public static final String RECOMMENT_NEWS_COMMENT = BASE_API
            + "/News/addrecomment";

    //赞
    public static final String PRAISE_NEWS_URL = BASE_API
            + "/News/upnews";


    /**
     * The news reaction routes (upnews, collectnews, downNews, addcomment) sit under the News
     * segment; the joke and picture equivalents further down use the Record segment.
     */
    public static final String COLLECT_NEWS_URL = BASE_API
            + "/News/collectnews";

    public static final String STEP_NEWS_URL = BASE_API
            + "/News/downNews";

    public static final String COMMENT_NEWS_URL = BASE_API
            + "/News/addcomment";

    // News topcommemt
    public static final String PRAISE_COMMEN_URL = BASE_API
            + "/News/upcomment";

    /**
     * Same route as PRAISE_COMMEN_URL just above, so the two names are interchangeable.
     */
    public static final String UP_NEWS_COMMENT = BASE_API
            + "/News/upcomment";

    public static final String DOWN_NEWS_COMMENT = BASE_API
            + "/News/downcomment";

    //删除热评
    public static final String DELETE_NEWS_RECOMMENT = BASE_API
            + "/News/deleterecomment";
//删除普通热评
public static final String DELETE_NEWS_COMMON = BASE_API
        + "/News/deletecomment";

    // 查询系统时候
    public static final String GETSYSTEMTIME = BASE_API + "/Common/getsystemtime";

    //获取普通新闻评论的热评
    public static final String GET_NEWS_COMMENT_RECOMMENT_LIST = BASE_API
            + "/News/getrecomment";

    //    获取笑话热评的评论和热评
    public static final String GET_JOKE_PIC_COMMENT_RECOMMENT_LIST = BASE_API
            + "/Record/getrecomment";
    //    获取笑话的评论的接口
    public static final String GET_JOKE_PIC_COMMENT_URL = BASE_API
            + "/Record/getcomment";
    /**
     * A single Record route whose path joins comment and recomment, beside the separate getcomment
     * and getrecomment routes above.
     */
    public static final String get_Feed_comment_list = BASE_API
            + "/Record/getcommentandrecomment";
    public static final String DELETE_JOKE_PIC_COMMENT = BASE_API
            + "/Record/deletecomnetrecord";
    public static final String DELETE_JOKE_PIC_RECOMMENT = BASE_API
            + "/Record/deleterecomnetrecord";
    public static final String RESET_PASSWORD_URL = BASE_API + "/User/resetpassword";
    //编辑评论的登录接口
    public static final String LOGIN_URL = BASE_API + "/User/userlogin";

    //     用户注册的登录接口
    public static final String REGIST_URL = BASE_API + "/User/userregister";
    public static final String SAVE_VERIFICATION_CODE_URL = BASE_API + "/User/checkcode";
    //upload信息判断是否存在
    public static final String THIRED_LOGIN_URL = BASE_API + "/User/checkthirdlogin";
    // 上传个人主页的信息
    public static final String UPDATE_USER_INFO_URL = BASE_API + "/User/saveuser";

    public static final String USER_FEEDBACK_URL = BASE_API + "/User/adduserfeedbackmessage";

    //    点击笑话评论中的down
    public static final String DOWN_JOKE_PIC_COMMENT =
            BASE_API + "/Record/adddowncommentrecord";

    //    点击笑话评论中的up
    public static final String UP_JOKE_PIC_COMMENT =
            BASE_API + "/Record/addupcommentrecord";

    //    点击笑话评论中的 推荐评论
    public static final String RECOMMENT_JOKE_PIC_COMMENT =
            BASE_API + "/Record/addrecommentrecord";

    /**
     * The topic posting routes for adding, commenting, upvoting, listing, detail and deleting all
     * live under the Topic segment.
     */
    public static final String ADDNEWCARD =
            BASE_API + "/Topic/addtopicposting";
    public static final String GET_USER_PHONE_AUTHENTICATION_URL = BASE_API
            + "/User/getuserphoneauthentication";

    public static final String CHECK_UPDATE_URL = BASE_API
            + "/Misc/updatesoft";

    //    获得热点笑话的详情页面
    public static final String JOKE_PIC_DETAIL_HOTEST_NEWS =
            BASE_API + "/Record/gethotcomment";

    public static final String SHARE_SUCCESS_REPORT = BASE_API
            + "/Record/addforwardrecord";

    /**
     * Topic forwarding is reported under the Topic segment, while SHARE_SUCCESS_REPORT just above
     * goes to the Record segment.
     */
    public static final String SHRED_TOPIC_SUCCESS = BASE_API
            + "/Topic/forwardtopic";
    public static final String ADD_TOPIC_CARD_COMMEND = BASE_API
            + "/Topic/addtopicpostingcomment";
    public static final String TOPIC_UP_CARD = BASE_API
            + "/Topic/uptopicposting";

//    获取topic列表
    public static final String GET_TOPIC_LIST = BASE_API
            + "/Topic/getalltopicposting";

//  获取topic评论列表
    public static final String GET_TOPIC_COMMENT_LIST = BASE_API
            + "/Topic/gettopiccommen";

    public static final String GET_TOPIC_DETAIL = BASE_API
            + "/Topic/gettopdetail";

    // 查询所有的topic列表
    public static final String GET_ALL_TOPIC_TYPE_URL = BASE_API
            + "/Topic/getalltopictype";

    // 跟随话题
    public static final String ADD_CONCERN_TOPIC__URL = BASE_API
            + "/Topic/addconcern";
    // 取消关注话题
    public static final String DELETE_CONCERN_TOPIC__URL = BASE_API
            + "/Topic/deleteconcern";

    // 跟随话题
    public static final String FOLLOW_TOPIC = BASE_API
            + "/Topic/addconcern";
    // 取消关注话题
    public static final String UNFOLLOW_TOPIC = BASE_API
            + "/Topic/deleteconcern";
    //删除话题
    public static String DETELE_TOPIC_CRAD = BASE_API
            + "/Topic/deletetopicposting";

    //删除话题评论
    public static String DETELE_TOPIC_CRAD_COMMOM = BASE_API
            + "/Topic/deletetopicpostingcomment";

    /**
     * Same route as GET_USER_FEEDBACKDETAIL further down.
     */
    public static final String GET_USER_FEED_BACK_DETAIL_LIST = BASE_API
            + "/User/getuserfeedbackdetail";

    // 查询推荐的话题
    public static final String GET_RECOMMEND_TOPIC__URL = BASE_API
            + "/Topic/getrecommentopic";

    // 查询自己关注的话题
    public static final String GET_MY_TOPIC_URL = BASE_API
            + "/Topic/getmytopic";


    // freind's circle
//    发表好友动态帖子
    public static final String POST_FRIENDS_CARD = BASE_API
            + "/FriendsCircle/addfriendscircle";
//   删除好友动态帖子
    public static final String DELETE_FRIENDS_CIRCLE_CARDS = BASE_API
            + "/FriendsCircle/deletefriendscircle";

// 获取我的圈子列表
    public static final String GET_FRIENDS_CIRCLE_LIST = BASE_API
            + "/FriendsCircle/getfriendscircle";


//    获取图片新闻列表的
    public static final String GET_IMAGE_NEWS_URL = BASE_API
            + "/ImageList/getimagelist";

  //获取图片列表的页面
    public static final String GET_IMAGEPIC_DETAIL_URL = BASE_API
            + "/ImageList/getimagedetail";


//软件信息的上传  check in to server ,the app status & platform
    public static final String UPDATE_APPLICATION_INFO = BASE_API
            + "/User/updateusersafe";


    public static final String IMAGENEWS_URL = BASE_API
            + "/News/gettopnews";

    public static final String GET_PERSON_ACTIONS_URL = BASE_API
            + "/User/getuserdynamic";

    /**
     * Same route as PERSON_HOME_PAGER_LIST further down.
     */
    public static final String GET_COMMENT_DETAILS_URL = BASE_API
            + "/User/getuserdynamicdetail";

    // Comment my Recall
    public static final String COMMENT_USER_DYNAMIC_URL = BASE_API
            + "/User/commentuserdynamic";

    public static final String PRAISE_USER_DYNAMIC_URL = BASE_API
            + "/User/upuserdynamic";

    // user get ngobrol detail get user data
    public static final String ACTIVITY_DETAIL_get_USER_COMMENT = BASE_API
            + "/Record/getupcommentuser";

    // Ngobrol Praise
    public static final String PRAISE_JOKE_PIC_URL =
            BASE_API + "/Record/adduprecord";

    //    Ngobrol step
    public static final String STEP_JOKE_PIC_URL =
            BASE_API + "/Record/adddownrecord";
//     获取topping post

    public static final String GET_NGOBRAOL_TOP_POSTING_LIST = BASE_API
            + "/Ngobrol/getpostinglist";
//     获取latested post

    public static final String GET_NGOBROAL_LASTESTED_LIST = BASE_API
            + "/Ngobrol/getnewspostinglist";

//    获取探讨

    public static final String GET_NGOBROL_LIST = BASE_API
            + "/Ngobrol/getngobrollist";

    /**
     * Ngobrol list and detail routes use the Ngobrol segment, while the praise, step and collect
     * routes commented as Ngobrol use Record.
     */
    public static final String GET_NGOBROL_DTEIAL_URL = BASE_API
            + "/Ngobrol/getngobroldetail";

    // Ngobrol stars

    public static final String COLLECT_JOKE_PIC_URL =
            BASE_API + "/Record/addcollectionrecord";
    // Report
    public static final String ACCUSE_NEWS_URL = BASE_API
            + "/News/accusenews";

    /**
     * A comment-on-comment route under News, separate from RECOMMENT_NEWS_COMMENT's addrecomment
     * route.
     */
    public static final String COMMENT_OTHER_COMMENT_URL = BASE_API
            + "/News/Comment2";


    //Trending Comments
    public static final String COMMENT_JOKE_PIC_URL = BASE_API
            + "/Record/addcommentrecord";

    public static final String GET_PERSON_FREND_RELATION = BASE_API
            + "/User/getmyrelation";

    //跟随人
    public static final String FOLLOW_OTHER_USER = BASE_API
            + "/User/addfollow";
// 取消关注人
    public static final String UNFOLLOW_OTHER_USER = BASE_API
            + "/User/deletefollow";


    // 搜索主页的热选人员
    public static final String GET_HOT_CAPINGERS = BASE_API
            + "/User/gethotsearchuser";

    // 搜索更多的capinger
    public static final String SEARCH_CAPINGERS = BASE_API
            + "/User/usersearch";

    //搜索查找话题
    public static final String GET_SEARCH_TOPIC__URL = BASE_API
            + "/Topic/searchtopic";

    /**
     * News search lives under News; the user and topic searches just above use the User and Topic
     * segments.
     */
    public static final String SEARCH_NEWS_LIST_URL = BASE_API
            + "/News/newssearch";

    //record collection
    public static final String DELETEUSERCOLLECTION = BASE_API
            + "/User/deleteusercollection";

    /**
     * Collections are fetched and deleted under User, while adding one goes through News
     * collectnews or Record addcollectionrecord.
     */
    public static final String GET_COLLECT_NEWS_URL = BASE_API
            + "/User/getusercollection";

    // for android bug log
    public static final String UPLOADCRASH = BASE_API
            + "/User/usercollapselog";
    public static final String GET_USER_FEEDBACKDETAIL = BASE_API
            + "/User/getuserfeedbackdetail";

    /**
     * This and UPDATE_USERSAFE_HUB extend UPDATE_APPLICATION_INFO's updateusersafe route with
     * channel and hub suffixes; all three are distinct paths.
     */
    public static final String UPDATE_USERSAFE_CHANNEL = BASE_API
            + "/User/updateusersafechannel";

    public static final String UPDATE_USERSAFE_HUB = BASE_API
            + "/User/updateusersafehub";

    public static final String GET_VIDEO_DETAIL_INFO = BASE_API
            + "/Video/getvideodetail";

    public static final String GET_VIDEO_CHANNEL = BASE_API
            + "/Video/getallvideochannel";
    // 获取视频信息
    public static final String GET_VIDEO_LIST_URL = BASE_API
            + "/Video/getvideolist";

    /**
     * The route keeps its mixed-case spelling, unlike most of the lowercase routes here; it is
     * sent as written.
     */
    public static final String VIDEO_VROWSE_COUNT_ADD = BASE_API
            + "/Video/addBrowseCount";

    public static final String UPDATE_USER_PHONE_BIND_URL = BASE_API
            + "/User/updateuserphonebind";

    public static final String DELETE_USER_PHONE_BIND_URL = BASE_API
            + "/User/deleteuserphonebind";
    public static final String UPDATE_USER_QUESTION_URL = BASE_API
            + "/User/updateuserquestion";


    public static final String GET_USER_INFO_URL = BASE_API
            + "/User/getuser";

    public static final String UPDATE_USER_PASSWORD_URL = BASE_API
            + "/User/updateuserpassword";


    /**
     * One of four password routes, along with RESET_PASSWORD_URL, UPDATE_USER_PASSWORD_URL and the
     * relay-hosted getPassword; each is a distinct path.
     */
    public static final String FIND_PASSWORD_URL = BASE_API
            + "/User/findPassword";


    // 绑定第三方应用
    public static final String BIND_THERDPARTY_URL = BASE_API
            + "/User/bindorunbindthirdlogin";
    public static final String BIND_EMAIL_URL = BASE_API
            + "/User/useremailbind";

    /**
     * This removal route, the trending detail list and detail routes below, and addreadthematic
     * all share the Trending segment with GET_TRENDING_LIST_URL.
     */
    public static final String TRENDING_HAS_ALREADY = BASE_API
            + "/Trending/removetrendingdetalilist";


    public static final String GET_TRENDING_NEWS_LIST_URL = BASE_API
            + "/Trending/gettrendingdetaillist";

    public static final String GET_TRENDING_NEWS_DETAIL_URL = BASE_API
            + "/Trending/gettrendingdetail";

    // 获取个人主页用户的动态
    public static final String PERSON_HOME_PAGER_LIST = BASE_API
            + "/User/getuserdynamicdetail";

    public static final String SET_TRENDING_LIST_IS_DONE = BASE_API
            + "/Trending/addreadthematic";


    /**
     * Both message box lists come from the Message segment: replies from getmessage and
     * notifications from getnotification.
     */
    public static final String GETREPLY_MESSAGEBOX_LIST_URL = BASE_API + "/Message/getmessage";
    public static final String GETNOTIFY_MESSAGEBOX_LIST_URL = BASE_API + "/Message/getnotification";
}
