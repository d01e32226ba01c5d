/*
 * Wraps the app's HTTP endpoints in one lazily created singleton that builds request bodies, sends
 * them through request helpers inherited from ApiRepository, and turns the raw replies into beans.
 * Methods come in two styles. Observer-style methods subscribe at once through the two private
 * subscribe helpers. Observable-style methods return a chain that runs a request helper, then
 * flatMap into a static parse method, then compose a ResponseTransformers transformer, and nothing
 * runs until the caller subscribes. Most parsers report a bad reply as Observable.error carrying
 * NorvanoResponseBizException, but several emit a plain String instead of a bean, so subscribers
 * must check the item's runtime type. The class also reads state held elsewhere: the user id from
 * UserSession, the saved city from SharedPrefs, and the read-news lists in NewsReadCache.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import analytics.AnalyticsTracker;

import app.file.FileInfo;
import app.net.RequestConfig;
import app.userprofile.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.me.common.app.NewsReadCache;
import com.me.common.bean.AdPicResponseBean;
import com.me.common.bean.BaseBean;
import com.me.common.bean.DataResponse;
import com.me.common.bean.GlobalAppConfigBean;
import com.me.common.bean.NewsNotifyResponse;
import com.me.common.bean.ReadNewsBean;
import com.me.common.entity.EventEntity;
import com.me.common.entity.FavoriteEntity;
import com.me.common.entity.GalleryEntity;
import com.me.common.entity.UserBean;
import com.me.common.entity.UserPointBean;
import com.me.common.network.httpbiz.NorvanoResponseBizException;
import com.me.common.util.DeviceIdUtil;
import com.me.common.util.SharedPrefs;
import com.me.module.main.discover.bean.MediaInfoBean;
import com.me.module.main.discover.bean.MyMediaBean;
import com.me.module.main.discuss.bean.SearchNgobrolBean;
import com.me.module.main.profile.balance.bean.HistoryMoneyBean;
import com.me.module.main.profile.balance.bean.HistoryPointBean;
import com.me.module.main.profile.balance.bean.RankPeopleBean;
import com.me.module.main.profile.balance.bean.ReportPointBean;
import com.me.module.main.profile.balance.bean.ReportReadNewsBean;
import com.me.module.main.profile.balance.bean.ResponseBean;
import com.me.module.main.profile.balance.bean.SignEventBean;
import com.me.module.main.profile.balance.bean.UserFunctionsBean;
import com.me.module.main.profile.event.bean.EventBean;
import com.me.module.main.profile.event.bean.EventsBean;
import com.me.module.main.profile.friends.bean.InviteFriendsBean;
import com.me.module.main.profile.friends.bean.UserRelationBean;
import com.me.module.main.profile.friends.bean.VertifyCdkeyBean;
import com.me.module.main.profile.personal.bean.PersonHomeBean;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.main.profile.personal.http.HttpResultLogic;
import com.me.module.main.profile.store.bean.ExchangeProductBean;
import com.me.module.main.profile.store.bean.MyProductBean;
import com.me.module.main.profile.store.bean.ProductBean;
import com.me.module.other.comment.bean.CommentResponseBean;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.news.bean.NewsListRequestBean;
import com.me.module.other.news.bean.PageRequestBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import rx.support.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.norvano.cpframe.ui.BaseApplication;

import storage.UserDataManager;
import utils.JsonUtils;
import utils.LogUtils;
import transform.ResponseTransformers;

/**
 * Holds no request state of its own beyond the singleton reference; every method builds a fresh
 * body map per call, so calls from different threads do not share request data.
 */
public class ApiRepository2 extends ApiRepository {

    /**
     * Marked volatile so that a thread running the unlocked first check in getInstance sees a
     * fully constructed object once the reference is published.
     */
    private static volatile ApiRepository2 instance;

    HashMap<String, String> headerCache = new HashMap<>();

    /**
     * The private constructor forces every caller through getInstance, which keeps a single
     * instance per process.
     */
    private ApiRepository2() {
    }


    /**
     * Uses double-checked locking: the outer null check avoids taking the class lock on every call
     * once the instance exists, and the inner check stops two threads that both passed the outer
     * check from each creating an instance.
     */
    public static ApiRepository2 getInstance() {
        if (instance == null) {
            synchronized (ApiRepository2.class) {
                if (instance == null) {
                    instance = new ApiRepository2();
                }
            }
        }
        return instance;
    }

    /**
     * Subscribes on the io scheduler and also observes on the io scheduler, so the observer's
     * callbacks run on a background thread, not the Android main thread, and any UI work in them
     * must be posted by the caller.
     */
    private void subscribeOnMain(Observable observable, Observer observer) {
        if (observable != null) {
            // A null observable or a null observer makes the call a silent no-op: no request is
            // made and no callback fires.
            Observable subscribeOn = observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
            if (observer != null) {
                subscribeOn.subscribe(observer);
            }
        }
    }

    /**
     * Same as subscribeOnMain except that results are delivered on the Android main thread and an
     * optional transformer is composed after the thread switch, so anything the transformer does
     * downstream also runs on the main thread.
     */
    private void subscribeWithTransform(Observable observable, ObservableTransformer transformer, Observer observer) {
        if (observable != null) {
            Observable subscribeOn = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            if (transformer != null) {
                // Composing after observeOn means the transformer sees items already on the main
                // thread; moving it before observeOn would change which thread the transformer's
                // own operators run on.
                subscribeOn = subscribeOn.compose(transformer);
            }
            if (observer != null) {
                subscribeOn.subscribe(observer);
            }
        }
    }

    /**
     * The request bean goes to the service as is, so the caller must fill in every paging and
     * filter field before calling.
     */
    public void getNewsList(NewsListRequestBean requestBean, Observer observer) {
        String url = "https://api2.newsapp.example/v2/news/getNewsList2";
        subscribeOnMain(getService().getAllNewsList(url, requestBean), observer);
    }

    /**
     * Returns the request unsubscribed, with io for subscription and the main thread for delivery
     * already applied. A newsId of 0 fails at once with a JsonError exception and no request is
     * made; for example getNewsComments(0, 1, 1, 20, 1) emits only that error.
     */
    @SuppressWarnings("unchecked")
    public Observable<DataResponse<CommentResponseBean>> getNewsComments(int newsId, int pageType, int pageNo, int pageSize, int type) {
        if (newsId == 0) {
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
        String url = "https://api2.newsapp.example/v2/news/comments/v3";
        PageRequestBean requestBean = new PageRequestBean();
        requestBean.setNewsId(newsId);
        requestBean.setPageSize(pageSize);
        requestBean.setPageNo(pageNo);
        requestBean.setArticleType(type);
        requestBean.setPagetype(pageType);
        // The pageType, pageNo, pageSize and article type arguments are copied into the bean one
        // to one, so their ranges are whatever the server accepts.
        return getService().getCommentResponse(url, requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The rid argument is sent under the key articleType and cid under commentId; the raw HashMap
     * lets int values go into the body without boxing into a typed map.
     */
    public void getRecomment(int rid, int cid, ObservableTransformer transformer, Observer observer) {
        HashMap json = new HashMap<>();
        json.put("articleType", rid);
        json.put("commentId", cid);
        subscribeWithTransform(getService().getRecomment(json), transformer, observer);
    }

    /**
     * Only content, beCommentId, articleType and pics go into the body; unusedType is accepted but
     * is not added to the request.
     */
    public void addComment(String content, int beCommentId, int articleType, int unusedType, String pics, ObservableTransformer transformer, Observer observer) {
        HashMap<String, Object> json = new HashMap<>();
        json.put("content", content);
        json.put("beCommentId", beCommentId);
        json.put("articleType", articleType);
        json.put("pics", pics);
        subscribeWithTransform(getService().addComment(json), transformer, observer);
    }

    /**
     * Uses the io-observed helper, so the observer's callbacks for the vote result arrive on a
     * background thread.
     */
    public void addVote(int pollId, int optionId, Observer observer) {
        HashMap json = new HashMap<>();
        json.put("pollId", pollId);
        json.put("optionId", optionId);
        subscribeOnMain(getService().addVote(json), observer);
    }


    /**
     * Builds the headers from the shared RequestConfig singleton at call time, so the cookie and
     * user agent sent are whatever that config holds when the method runs, not when the request
     * finishes.
     */
    public void registerFcmToken(String deviceId, Observer<BaseBean<String>> observer) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceregid", deviceId); // deviceregid=deviceId
        RequestConfig config = RequestConfig.getInstance();
        HashMap<String, String> header = new HashMap<>();
        // If RequestConfig has no cookie yet, whatever getCookie returns is still placed in the
        // header map unchanged.
        header.put("Cookie", config.getCookie());
        header.put("Auth", "Basic ");
        header.put("User-Agent", config.getUserAgent());
        subscribeOnMain(getService().registerFcmToken(header, params), observer);
    }

    /**
     * No request arguments: the server is expected to identify the user from the session carried
     * by the service layer.
     */
    public void getUserSign(ObservableTransformer transformer, Observer observer) {
        subscribeWithTransform(getService().getUserSign(), transformer, observer);
    }

    /**
     * The userId string is sent unchanged next to the numeric pageNo and type, and results come
     * back on the main thread through the optional transformer.
     */
    public void getUserCenterData(int pageNo, String userId, int type, ObservableTransformer transformer, Observer observer) {
        HashMap<String, Object> json = new HashMap<>();
        json.put("pageNo", pageNo);
        json.put("userId", userId);
        json.put("type", type);
        subscribeWithTransform(getService().getUserCenterData(json), transformer, observer);
    }

    /**
     * Builds the reply body from every argument, then conditionally adds the topic reply id, and
     * delivers the result on the main thread through the optional transformer.
     */
    public void addReComment(String content, int commentId, int toUid, int articleType, int toTopicPostingReplyId, String pics, String atUids, ObservableTransformer transformer, Observer observer) {
        HashMap<String, Object> json = new HashMap<>();
        json.put("content", content);
        json.put("commentId", commentId);
        json.put("toUid", toUid);
        json.put("articleType", articleType);
        json.put("pics", pics);
        json.put("atUids", atUids);

        // The topic reply id is only sent for article types 4 and 2048; for example articleType 1
        // with toTopicPostingReplyId 77 sends a body with no toTopicPostingReplyId key at all.
        if (articleType == 4 || articleType == 2048) {
            json.put("toTopicPostingReplyId", toTopicPostingReplyId);
        }
        subscribeWithTransform(getService().addReComment(json), transformer, observer);
    }

    /**
     * The caller controls only the page number; delivery goes through the io-observed helper, so
     * callbacks run off the main thread.
     */
    public void getHotNews(int page, Observer observer) {
        HashMap json = new HashMap<>();
        json.put("page", page);
        // Page size is fixed at 15 and articleType at 3.
        json.put("count", 15);
        json.put("articleType", 3);
        subscribeOnMain(getService().getHotNews(json), observer);
    }

    /**
     * Returns the form post unsubscribed and untransformed, so the caller gets the raw JSONObject
     * and must apply its own schedulers and error checks; isquery is sent under the key isupquery.
     */
    public Observable<JSONObject> getMessages(int count, int isquery, int messageId) {
        HashMap json = new HashMap<>();
        json.put("count", count);
        json.put("isupquery", isquery);
        json.put("messageid", messageId);
        return postForm("https://api.newsapp.example/Message/getmessage", json);
    }

    /**
     * An empty or null deviceId returns before anything is built, and in that case the observer
     * receives no callback at all, not even onError.
     */
    public void unregisterFcmToken(String uid, String deviceId, Observer observer) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceregid", deviceId); // deviceregid=deviceId
        HashMap header = new HashMap<>();
        // The cookie is assembled by hand as u=<uid>;n=<device id>; for example uid 42 gives a
        // value that starts with u=42;n= followed by the id that DeviceIdUtil reads from the
        // application context.
        header.put("Cookie", "u=" + uid + ";n=" + DeviceIdUtil.getDeviceId(BaseApplication.getContext()));
        subscribeOnMain(getService().deleteFcmToken(header, params), observer);
    }

    /**
     * The follow flag is sent as a JSON boolean under status, and to_user carries the uid string
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    public void followUser(String uid, boolean isFollow, ObservableTransformer transformer, Observer observer) {
        HashMap<String, Object> json = new HashMap<>();
        json.put("to_user", uid);
        json.put("status", isFollow);
        subscribeWithTransform(getService().getUserFollow(json), transformer, observer);
    }

    /**
     * No schedulers or transformer are applied here, so the caller decides where the request runs
     * and must handle the DataResponse wrapper itself.
     */
    @SuppressWarnings("unchecked")
    public Observable<DataResponse<NewsNotifyResponse>> getNewsNotify(int page) {
        HashMap json = new HashMap<>();
        json.put("pageNo", page);
        return getService().getNewsNotify("https://api2.newsapp.example/v2/news/notification", json);
    }

    /**
     * The notice id is turned into a string before it is sent, and the reply passes only through
     * the default transformer with no bean parsing.
     */
    public Observable pushBrowseLog(int noticeId) {
        HashMap json = new HashMap<>();
        json.put("usernoticeid", "" + noticeId);
        return postString("https://api.newsapp.example/Record/addpushbrowselog", json)
                .compose(ResponseTransformers.defaultTransformer());
    }

    // 获取全局基础配置
    public Observable getAppConfig() {
        // Takes no parameters; the reply is mapped by parseGlobalConfig and then passed through
        // the default transformer, so a failed parse reaches the subscriber as onError.
        return fetchJson("https://api2.newsapp.example/v2/config/app/list")
                .flatMap(jsonObject -> parseGlobalConfig(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Accepts the reply only when its message field equals OK, then parses the data field into
     * GlobalAppConfigBean; any other message, or a missing message key, becomes a JsonError
     * exception.
     */
    private static ObservableSource parseGlobalConfig(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("message") && jsonObject.getString("message").equals("OK")) {
            String json = jsonObject.getString("data");
            return Observable.just(JsonUtils.fromJson(json, GlobalAppConfigBean.class));
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    /**
     * Emits an untyped item: either the data string or the value read from message as an Integer,
     * so subscribers must check the type. The city falls back to Jakarta when no city has been
     * saved in preferences.
     */
    public Observable<Object> visitorLogin(Context context) {
        HashMap json = new HashMap<>();
        //city
        String city = (String) SharedPrefs.getPrefFrom(context, "norvano_user_location_city", "Jakarta");
        // The city comes from the preference store read through the given context, so the context
        // must be valid when this method is called, not when it is subscribed.
        json.put("city", city);
        return fetchJsonWithParams("https://api2.newsapp.example/v2/user/login/visitor", json)
                .flatMap(new Function<JSONObject, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(JSONObject jsonObject) throws Exception {
                        // Branches on the code field. If it holds a non-null integer, the data
                        // string is emitted whatever the code value is, so even an error code
                        // lands in onNext. If the key is present with a null value, message is
                        // read as an Integer. If the key is missing, an error is emitted.
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") != null) {
                            return Observable.just(jsonObject.getString("data"));
                        } else if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == null) {
                            return Observable.just(jsonObject.getInteger("message"));
                        } else {
                            //Failed.
                            return Observable.error(new NorvanoResponseBizException("smsLoginException"));
                        }
                    }
                })
                .compose(ResponseTransformers.defaultTransformer());
    }


    /**
     * Credentials go in a JSON body under username and password; the reply handling is in
     * parseLoginResponse.
     */
    @SuppressWarnings("unchecked")
    public Observable<Object> loginWithPassword(String mobile, String password) {
        HashMap json = new HashMap<>();
        json.put("username", mobile);
        json.put("password", password);
        return postJsonBody("https://api2.newsapp.example/v2/user/account/login", json)
                .flatMap(jsonObject -> parseLoginResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Three outcomes. Message OK logs an analytics click event, then emits a UserBean parsed from
     * data. Any other message emits that message text as a String item, not as an error. A missing
     * message key emits a loginException error. Callers must test whether the item is a UserBean
     * or a String.
     */
    private static ObservableSource parseLoginResponse(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("message") && jsonObject.getString("message").equals("OK")) {
            // The analytics event fires before data is parsed, so it is logged even if the data
            // field later fails to parse.
            AnalyticsTracker.getInstance().logEvent("", "Click Event", "App Login");
            return Observable.just(JsonUtils.fromJson(jsonObject.getString("data"), UserBean.class));
        } else if (jsonObject.containsKey("message") && !jsonObject.getString("message").equals("OK")) {
            return Observable.just(jsonObject.getString("message"));
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("loginException"));
        }
    }

    // 短信登录
    @SuppressWarnings("unchecked")
    public Observable<Object> smsLogin(String mobile, String code) {
        // Sends the mobile, the code, the saved city (default Jakarta) and a fixed country in one
        // JSON body; the reply handling is inline below.
        HashMap json = new HashMap<>();
        json.put("mobile", mobile);
        json.put("code", code);
        // Reads preferences through the context-free overload, unlike visitorLogin, so no Context
        // is needed here.
        String city = (String) SharedPrefs.getPref("norvano_user_location_city", "Jakarta");
        json.put("city", city);
        json.put("country", "Indonesia");
        return postJsonBody("https://api2.newsapp.example/v2/user/login", json)
                .flatMap(new Function<JSONObject, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(JSONObject jsonObject) {
                        // Success is code equal to 0; the data field is then parsed as
                        // AdPicResponseBean and emitted after an analytics event is logged.
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 0) {
                            AnalyticsTracker.getInstance().logEvent("", "Click Event", "SMS Login");
                            AdPicResponseBean picResponse;
                            String json = jsonObject.getString("data");
                            picResponse = JsonUtils.fromJson(json, AdPicResponseBean.class);
                            return Observable.just(picResponse);
                        } else if (jsonObject.containsKey("message") && jsonObject.getString("message") != null) {
                            return Observable.just(jsonObject.getString("message").toString());
                        } else {
                            //Failed.
                            return Observable.error(new NorvanoResponseBizException("smsLoginException"));
                        }
                    }
                })
                .compose(ResponseTransformers.defaultTransformer());
    }

    // 获取短信验证码
    public Observable<BaseBean> sendSms(String countryCode, String localNumber, int type) {
        // The number is a plain concatenation with no separator or normalisation; for example
        // countryCode 62 and localNumber 8123 give mobile 628123.
        String mobile = countryCode + localNumber;
        HashMap json = new HashMap<>();
        json.put("mobile", mobile);
        json.put("type", type);
        return postJsonBody("https://api2.newsapp.example/v2/sms/send", json)
                .flatMap(jsonObject -> parseSmsResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Parses the whole reply, not just a data field, into BaseBean, so the subscriber gets the
     * server's code and message wrapper; only a null parse result is turned into an error.
     */
    private static ObservableSource parseSmsResponse(JSONObject jsonObject) throws Exception {
        BaseBean baseBean = JsonUtils.fromJson(jsonObject.toString(), BaseBean.class);
        if (baseBean != null) {
            return Observable.just(baseBean);
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("getSmsError"));
        }
    }

    // 注册用户，可附带一张图片
    public Observable registerUser(Map<String, String> params, String fileKey, ArrayList<String> paths) {
        // Only the first path is uploaded; for example paths [a.jpg, b.jpg] attach a.jpg under
        // fileKey and ignore b.jpg. A null or empty list sends the form with fileInfo set to null.
        FileInfo fileInfo;
        // Both null and empty lists take the else branch, so paths may be null without a null
        // check by the caller.
        if (paths != null && paths.size() > 0) {
            fileInfo = new FileInfo();
            fileInfo.fileName = fileKey;
            fileInfo.fileUrl = paths.get(0);
            fileInfo.file = new File(paths.get(0));
        } else {
            fileInfo = null;
        }
        return uploadImage("https://api.newsapp.example/User/userregister", params, fileInfo)
                .flatMap(jsonObject -> parseRegisterResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Reads the Result field. fail emits the lower-case message field as a String. success parses
     * the upper-case Message field into a UserBean. Any other or missing Result emits the Message
     * field as a String. Note the two different key casings.
     */
    private static ObservableSource parseRegisterResponse(JSONObject jsonObject) throws Exception {
        // The fail check runs first; since the Result values are distinct strings, the order
        // between the fail and success checks does not change the outcome.
        if (jsonObject.containsKey("Result") && jsonObject.getString("Result").equals("fail")) {
            return Observable.just(jsonObject.getString("message"));
        }
        if (jsonObject.containsKey("Result") && jsonObject.getString("Result").equals("success")) {
            return Observable.just(JsonUtils.fromJson(jsonObject.getString("Message"), UserBean.class));
        }
        return Observable.just(jsonObject.getString("Message"));
    }

    /**
     * Uploads the file at uploadPath under the form key img1 with an empty parameter map, then
     * hands the reply to parseAvatarUploadResponse.
     */
    public Observable<Object> uploadAvatar(String uploadPath) {
        String bodyKey = "img1";
        Map<String, String> map = new HashMap<>();
        FileInfo fileInfo = new FileInfo();
        fileInfo.fileName = bodyKey;
        fileInfo.fileUrl = uploadPath;
        fileInfo.file = new File(uploadPath);
        return uploadImage("https://api.newsapp.example/User/saveuser", map, fileInfo)
                .flatMap(jsonObject -> parseAvatarUploadResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Success is detected through the key spelled Reslut with the value success. The new picture
     * URL is read from message.UserPic, stored through UserDataManager only when non-empty, and
     * emitted either way, so an empty string can reach the subscriber.
     */
    private static ObservableSource parseAvatarUploadResponse(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("Reslut") && jsonObject.getString("Reslut").equals("success")) {
            String headerUrl = jsonObject.getJSONObject("message").getString("UserPic");
            if (!TextUtils.isEmpty(headerUrl)) {
                // Updates the locally held user data as a side effect of parsing, so it happens
                // during the flatMap step, before the subscriber sees the URL.
                UserDataManager.getInstance().updateUserField(headerUrl, HttpResultLogic.HttpResultType.UpDateHeader);
            }
            return Observable.just(headerUrl);
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    // 全量更新用户信息
    public Observable<BaseBean> updateUserFull(int userType, int userId, String nickName, int gender, String birthday,
                                        String phone, String email, String location, String introduction, String interesting) {
        // Sends every profile field in one JSON body; null strings are put into the map as is, and
        // the same endpoint is used by updateUserBasic with fewer keys.
        HashMap json = new HashMap<>();
        json.put("userType", userType);
        json.put("userId", userId);
        json.put("userNickName", nickName);
        json.put("sex", gender);
        json.put("birthday", birthday);
        json.put("mobile", phone);
        json.put("email", email);
        json.put("userLocation", location);
        json.put("userIntroduction", introduction);
        json.put("userInterest", interesting);
        return postJsonBody("https://api2.newsapp.example/v2/user/update", json)
                .flatMap(jsonObject -> parseUpdateUserResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Re-serialises the reply and parses all of it into BaseBean; only a null parse result becomes
     * a JsonError, so a server-side rejection still arrives as a BaseBean item.
     */
    private static ObservableSource parseUpdateUserResponse(JSONObject jsonObject) throws Exception {
        BaseBean baseBean = JsonUtils.fromJson(jsonObject.toJSONString(), BaseBean.class);
        if (baseBean != null) {
            return Observable.just(baseBean);
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    // 更新用户基本信息
    public Observable<BaseBean> updateUserBasic(int userType, int userId, String nickName, int gender, String birthday) {
        // Posts to the same update endpoint as updateUserFull but sends only type, id, nickname,
        // sex and birthday; the other profile keys are simply absent from the body.
        HashMap json = new HashMap<>();
        json.put("userType", userType);
        json.put("userId", userId);
        json.put("userNickName", nickName);
        json.put("sex", gender);
        json.put("birthday", birthday);
        return postJsonBody("https://api2.newsapp.example/v2/user/update", json)
                .flatMap(jsonObject -> parseUpdateBasicResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Same handling as parseUpdateUserResponse: the whole reply becomes a BaseBean, and only a
     * null parse becomes an error.
     */
    private static ObservableSource parseUpdateBasicResponse(JSONObject jsonObject) throws Exception {
        BaseBean baseBean = JsonUtils.fromJson(jsonObject.toJSONString(), BaseBean.class);
        if (baseBean != null) {
            return Observable.just(baseBean);
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    // 绑定用户手机号
    @SuppressWarnings("unchecked")
    public Observable<BaseBean> bindMobile(String mobile, String code) {
        // The uid is read from UserSession when the method runs, so it must be called after the
        // session holds the user; the initial capacity of 3 matches the three keys put.
        HashMap map = new HashMap<>(3);
        map.put("uid", UserSession.getInstance().getUserId());
        map.put("mobile", mobile);
        map.put("code", code);
        return postJsonBody("https://api2.newsapp.example/v2/user/bindMobile", map)
                .flatMap(jsonObject -> parseBindMobileResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Wraps the whole reply as a BaseBean, so the subscriber must inspect its code or message to
     * tell a bound number from a rejected one.
     */
    private static ObservableSource parseBindMobileResponse(JSONObject jsonObject) throws Exception {
        BaseBean baseBean = JsonUtils.fromJson(jsonObject.toJSONString(), BaseBean.class);
        if (baseBean != null) {
            return Observable.just(baseBean);
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    // 第三方登录
    public Observable thirdLogin(UserBean userBean) {
        // The user bean is serialised to a JSON string and posted as the body, so every field the
        // bean serialises is sent.
        return postJsonBody("https://api2.newsapp.example/v2/user/third/login", JsonUtils.toJson(userBean))
                .flatMap(jsonObject -> parseThirdLoginResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Message OK emits a UserBean parsed from data. Any other message emits the fixed String
     * notfound, whatever the message text. A missing message key emits a thirdLoginException
     * error.
     */
    private static ObservableSource parseThirdLoginResponse(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("message") && jsonObject.getString("message").equals("OK")) {
            String json = jsonObject.getString("data");
            return Observable.just(JsonUtils.fromJson(json, UserBean.class));
        } else if (jsonObject.containsKey("message") && !jsonObject.getString("message").equals("OK")) {
            return Observable.just("notfound");
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("thirdLoginException"));
        }
    }

    // 获取活动列表
    public Observable getActiveList(int pageNo, int pageSize) {
        // Sends type 2 and pageNum as query parameters; pageSize is not put into the map, so it
        // does not reach the server.
        HashMap json = new HashMap<>();
        json.put("type", 2);
        json.put("pageNum", pageNo);
        return postQuery("https://api2.newsapp.example/v2/active/list", json)
                .flatMap(jsonObject -> parseEventsBean(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * All three failure paths (message not OK, data null, parse result null) produce the same
     * JsonError, so the subscriber cannot tell them apart.
     */
    private static ObservableSource parseEventsBean(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("message") && jsonObject.getString("message").equals("OK")) {
            String json = jsonObject.getString("data");
            if (json != null) {
                EventsBean eventsBean = JsonUtils.fromJson(json, EventsBean.class);
                if (eventsBean != null) {
                    return Observable.just(eventsBean);
                } else {
                    //Failed.
                    return Observable.error(new NorvanoResponseBizException("JsonError"));
                }
            } else {
                //Failed.
                return Observable.error(new NorvanoResponseBizException("JsonError"));
            }
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    /**
     * All values are sent as strings; isCollect true maps to operatetype 1 and false to 0. The
     * reply passes only through the result transformer.
     */
    public Observable collectRecord(int rid, boolean isCollect, int articleType) {
        HashMap json = new HashMap<>();
        json.put("becollectedid", "" + rid);
        json.put("articletype", "" + articleType);
        json.put("operatetype", isCollect ? "1" : "0");
        return postForm("https://api.newsapp.example/Record/addcollectionrecord", json)
                .compose(ResponseTransformers.resultTransformer());
    }

    /**
     * Article id, article type and comment type are stringified; isUp true sends operationtype 1
     * and false sends 2, not 0.
     */
    @SuppressWarnings("unchecked")
    public Observable<UserBean> setUpOperation(int articleId, boolean isUp, int articleType, int commentType) {
        HashMap json = new HashMap<>();
        json.put("mainid", "" + articleId);
        json.put("operationtype", isUp ? "1" : "2");
        json.put("articletype", "" + articleType);
        json.put("type", "" + commentType);
        return postForm("https://api.newsapp.example/Record/up", json)
                .flatMap(jsonObject -> parseUserResult(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * On Result success the whole reply, not a nested field, is parsed into a UserBean; anything
     * else becomes a JsonError.
     */
    private static ObservableSource parseUserResult(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("Result") && jsonObject.getString("Result").equals("success")) {
            return Observable.just(JsonUtils.fromJson(jsonObject.toString(), UserBean.class));
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    /**
     * The reply is re-serialised and parsed into InviteFriendsBean; a parse exception is caught
     * and re-emitted as Observable.error, so it reaches onError rather than escaping from flatMap.
     */
    public Observable getInviteFriends() {
        return fetchJson("https://api2.newsapp.example/v2/user/ccsp/invite")
                .flatMap(new Function<JSONObject, ObservableSource<InviteFriendsBean>>() {
                    @Override
                    public ObservableSource<InviteFriendsBean> apply(JSONObject jsonObject) throws Exception {
                        // A null parse result is not checked, so whatever parseObject returns is
                        // passed to Observable.just unchanged.
                        try {
                            InviteFriendsBean info = JsonUtils.parseObject(jsonObject.toJSONString(), InviteFriendsBean.class);
                            return Observable.just(info);
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                    }
                })
                .compose(ResponseTransformers.defaultTransformer());
    }

    // 绑定用户E_MAIL
    public Observable bindEmail(String email, int operateType) {
        HashMap json = new HashMap<>();
        json.put("useremail", email);
        json.put("operatetype", "" + operateType);
        return postForm("https://api.newsapp.example/User/useremailbind", json)
                .compose(ResponseTransformers.resultTransformer());
    }

    /**
     * offset and limit are sent as given, and the reply is parsed into HistoryMoneyBean with
     * exceptions turned into errors.
     */
    public Observable getMoneyHistory(int offset, int limit) {
        HashMap json = new HashMap<>();
        json.put("offset", offset);
        json.put("limit", limit);
        // Uses the Fresh variant of the JSON post helper; the parsing that follows matches the
        // other history calls.
        return postJsonBodyFresh("https://api2.newsapp.example/v2/user/ccsp/history/money", json)
                .flatMap(new Function<JSONObject, ObservableSource<HistoryMoneyBean>>() {
                    @Override
                    public ObservableSource<HistoryMoneyBean> apply(JSONObject jsonObject) throws Exception {
                        try {
                            HistoryMoneyBean info = JsonUtils.parseObject(jsonObject.toJSONString(), HistoryMoneyBean.class);
                            return Observable.just(info);
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                    }
                })
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * The rank type is the only parameter; the reply is parsed into RankPeopleBean, with any parse
     * exception re-emitted as an error.
     */
    public Observable getRankPeople(int type) {
        HashMap json = new HashMap<>();
        json.put("type", type);
        return postJsonBodyFresh("https://api2.newsapp.example/v2/user/ccsp/rank", json)
                .flatMap(new Function<JSONObject, ObservableSource<RankPeopleBean>>() {
                    @Override
                    public ObservableSource<RankPeopleBean> apply(JSONObject jsonObject) throws Exception {
                        try {
                            RankPeopleBean info = JsonUtils.parseObject(jsonObject.toJSONString(), RankPeopleBean.class);
                            return Observable.just(info);
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                    }
                })
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Same shape as getMoneyHistory, with the reply parsed into HistoryPointBean.
     */
    public Observable getCoinHistory(int offset, int limit) {
        HashMap json = new HashMap<>();
        json.put("offset", offset);
        json.put("limit", limit);
        return postJsonBodyFresh("https://api2.newsapp.example/v2/user/ccsp/history/coin ", json)
                .flatMap(new Function<JSONObject, ObservableSource<HistoryPointBean>>() {
                    @Override
                    public ObservableSource<HistoryPointBean> apply(JSONObject jsonObject) throws Exception {
                        try {
                            HistoryPointBean info = JsonUtils.parseObject(jsonObject.toJSONString(), HistoryPointBean.class);
                            return Observable.just(info);
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                    }
                })
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * A GET with no parameters; parseUserFunctions turns the reply into UserFunctionsBean.
     */
    public Observable<UserFunctionsBean> getUserFunctions() {
        return fetchJson("https://api2.newsapp.example/v2/user/functions")
                .flatMap(jsonObject -> parseUserFunctions(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Errors for a null bean always carry the text bean==null, since the else branch is only
     * reached when info is null; parse exceptions are caught and emitted as errors.
     */
    private static ObservableSource parseUserFunctions(JSONObject jsonObject) throws Exception {
        try {
            UserFunctionsBean info = JsonUtils.parseObject(jsonObject.toJSONString(), UserFunctionsBean.class);
            if (info != null) {
                return Observable.just(info);
            } else {
                //Failed.
                return Observable.error(new NorvanoResponseBizException(info == null ? "bean==null" : info.getMessage()));
            }
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    /**
     * Chooses one of two GET endpoints by type and parses either reply into SignEventBean.
     */
    public Observable signEvent(int type) {
        String url;
        // Only 0 selects the sign-in endpoint; every other value, negative ones included, selects
        // the random endpoint.
        if (type == 0)//sign
        {
            url = "https://api2.newsapp.example/v2/event/signin";
        } else//coin
        {
            url = "https://api2.newsapp.example/v2/event/random";
        }
        return fetchJson(url)
                .flatMap(new Function<JSONObject, ObservableSource<SignEventBean>>() {
                    @Override
                    public ObservableSource<SignEventBean> apply(JSONObject jsonObject) throws Exception {
                        try {
                            SignEventBean info = JsonUtils.parseObject(jsonObject.toJSONString(), SignEventBean.class);
                            if (info != null) {
                                return Observable.just(info);
                            } else {
                                //Failed.
                                return Observable.error(new NorvanoResponseBizException(info == null ? "bean==null" : info.getMessage()));
                            }
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                    }
                })
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * The code is inserted into the path as is with String.format, with no encoding step; for
     * example AB12 becomes the last path segment verify/AB12.
     */
    public Observable verifyInviteCode(String code) {
        return fetchJson(String.format("https://api2.newsapp.example/v2/event/invite/verify/%s", code))
                .flatMap(new Function<JSONObject, ObservableSource<VertifyCdkeyBean>>() {
                    @Override
                    public ObservableSource<VertifyCdkeyBean> apply(JSONObject jsonObject) throws Exception {
                        try {
                            VertifyCdkeyBean info = JsonUtils.parseObject(jsonObject.toJSONString(), VertifyCdkeyBean.class);
                            if (info != null) {
                                return Observable.just(info);
                            } else {
                                //Failed.
                                return Observable.error(new NorvanoResponseBizException(info == null ? "bean==null" : info.getMessage()));
                            }
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                    }
                })
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Parses the reply into ResponseBean and takes its data field as a UserPointBean.
     */
    public Observable getUserPointDetail() {
        return fetchJson("https://api2.newsapp.example/v2/user/ccsp/detail")
                .flatMap(new Function<JSONObject, ObservableSource<UserPointBean>>() {
                    @Override
                    public ObservableSource<UserPointBean> apply(JSONObject jsonObject) throws Exception {
                        try {
                            // If parseObject returns null, the getData call throws, the catch
                            // below turns that into Observable.error, and the subscriber gets
                            // onError instead of a crash.
                            UserPointBean info = JsonUtils.parseObject(jsonObject.toJSONString(), ResponseBean.class).getData();
                            return Observable.just(info);
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                    }
                })
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * A GET with no parameters whose reply is returned as a BaseBean; exceptions while parsing
     * become errors.
     */
    public Observable getActiveCcsp() {
        return fetchJson("https://api2.newsapp.example/v2/user/activeccsp")
                .flatMap(new Function<JSONObject, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(JSONObject jsonObject) throws Exception {
                        try {
                            BaseBean info = JsonUtils.parseObject(jsonObject.toJSONString(), BaseBean.class);
                            return Observable.just(info);
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                    }
                })
                .compose(ResponseTransformers.defaultTransformer());
    }

    // 上报活动事件：分享、观看视频、浏览新闻
    public Observable reportEventShare(int type, String contentId) {
        // The share code URL is the default, used when type is 0 or any value outside 1 to 5.
        String url = "https://api2.newsapp.example/v2/event/share/code";
        // Types 1 and 2 share the news URL with contentId in the path. Types 3 and 4 go to
        // reportReadNews with different action labels. Type 5 adds contentId as a query parameter.
        // Everything else keeps the default URL.
        switch (type) {
            case 1:
            case 2:
                url = String.format("https://api2.newsapp.example/v2/event/share/news/%s", contentId);
                break;
            case 3:
                // Types 3 and 4 return the read-report chain directly and skip the GET below; both
                // call the same report endpoint and differ by action label and by which cached
                // list reportReadNews sends.
                return reportReadNews(String.format("https://api2.newsapp.example/v2/event/report", contentId), "watch_video", type);
            case 4:
                return reportReadNews(String.format("https://api2.newsapp.example/v2/event/report", contentId), "browse_news", type);
            case 5:
                // An empty or null contentId is replaced by 0; for example contentId null produces
                // the query content_id=0.
                url = String.format("%s?content_id=%s", "https://api2.newsapp.example/v2/event/share/click/push",
                        TextUtils.isEmpty(contentId) ? "0" : contentId);
                break;
            default:
                break;
        }
        // Reached only for types other than 3 and 4; the GET reply is parsed by
        // parseReportPointResponse.
        return fetchJson(url)
                .flatMap(jsonObject -> parseReportPointResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Parses the whole reply into ReportPointBean; a parse exception becomes an error item instead
     * of being thrown.
     */
    private static ObservableSource parseReportPointResponse(JSONObject jsonObject) throws Exception {
        try {
            return Observable.just(JsonUtils.parseObject(jsonObject.toJSONString(), ReportPointBean.class));
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // 上报已观看的视频或已浏览的新闻，任一新闻 id 为 0 时不上报
    private Observable reportReadNews(String url, String action, int type) {
        // Only the action and one of the shared NewsReadCache lists differ between calls; the
        // request is sent only if the list is non-empty and every entry has a non-zero news id.
        LogUtils.log("toJson===========>url:" + url + "=======action:" + action + " type:" + type);
        ReportReadNewsBean requestBean = new ReportReadNewsBean();
        ReportReadNewsBean.ReportsBean reportsBean = new ReportReadNewsBean.ReportsBean();
        reportsBean.setAction(action);
        // Type 3 takes the readNewsList cache and type 4 the pendingReadNews cache; the list
        // object itself is placed in the bean, so later changes to that cache before serialisation
        // would be included.
        if (type == 3) {
            reportsBean.setList(NewsReadCache.readNewsList);
        } else if (type == 4) {
            reportsBean.setList(NewsReadCache.pendingReadNews);
        }
        List<ReportReadNewsBean.ReportsBean> reports = new ArrayList<>();
        reports.add(reportsBean);
        List newsList = reportsBean.getList();
        // An empty list skips the request entirely and falls through to the log and error at the
        // end.
        if (newsList.size() > 0) {
            boolean hasEmptyId = false;
            for (int i = 0; i < newsList.size(); i++) {
                // Scans the whole list; a single entry with news id 0 is enough to reject the
                // batch. For example ids [12, 0, 31] mark it invalid and nothing is sent.
                if (((ReadNewsBean) newsList.get(i)).getNewsId() == 0) {
                    hasEmptyId = true;
                }
            }
            // Rejecting the whole batch, rather than dropping the bad entries, means the cached
            // list is reported either in full or not at all.
            if (hasEmptyId) {
                return Observable.error(new NorvanoResponseBizException("JsonError"));
            }
            requestBean.setReports(reports);
            return postJsonBody(url, JsonUtils.toJson(requestBean))
                    .flatMap(jsonObject -> parseReadReportResponse(jsonObject))
                    .compose(ResponseTransformers.defaultTransformer());
        }
        // Only reached for an empty list, which is logged as JSON before the JsonError is
        // returned.
        LogUtils.log("toJson===========>" + new Gson().toJson(newsList));
        return Observable.error(new NorvanoResponseBizException("JsonError"));
    }

    /**
     * Parses the whole reply into ReportPointBean; only a null JSONObject is turned into an error.
     */
    private static ObservableSource parseReadReportResponse(JSONObject jsonObject) throws Exception {
        if (jsonObject != null) {
            return Observable.just(JsonUtils.fromJson(jsonObject.toJSONString(), ReportPointBean.class));
        }
        return Observable.error(new NorvanoResponseBizException("JsonError"));
    }

    /**
     * On Result success builds a UserBean from three top-level fields: UserHonor, UserLevel and
     * UserScore. Other fields of the bean stay at their defaults. Any other Result becomes a
     * JsonError.
     */
    private static ObservableSource parseUserLevelResponse(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("Result") && jsonObject.getString("Result").equals("success")) {
            UserBean userBean = new UserBean();
            userBean.setUserHonor(jsonObject.getString("UserHonor"));
            userBean.setUserLevel(jsonObject.getInteger("UserLevel"));
            userBean.setUserScore(jsonObject.getInteger("UserScore"));
            return Observable.just(userBean);
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    //发表分享成功回调，保存积分
    public Observable shareRecord(int variant, int articleType, int articleId) {
        // Logs a share-success analytics event only for variants 1, 2 and 4; other variants are
        // still recorded on the server but not logged.
        if (variant == 1) {
            AnalyticsTracker.getInstance().logEvent("FaceBook", "FaceBook", "Share Success");
        } else if (variant == 2) {
            AnalyticsTracker.getInstance().logEvent("Twitter", "Twitter", "Share Success");
        } else if (variant == 4) {
            AnalyticsTracker.getInstance().logEvent("Google", "Google", "Share Success");
        }
        // The variant is also sent as forwardtype, and all values are stringified; the reply is
        // parsed by parseUserLevelResponse into the user's updated level and score.
        HashMap json = new HashMap<>();
        json.put("articletype", "" + articleType);
        json.put("beforwardid", "" + articleId);
        json.put("forwardtype", "" + variant);
        return postForm("https://api.newsapp.example/Record/addforwardrecord", json)
                .flatMap(jsonObject -> parseUserLevelResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * The rid parameter is final but used only to build the body; the reply passes only through
     * the result transformer.
     */
    public Observable collectNews(final int rid, boolean isCollect) {
        HashMap json = new HashMap<>();
        json.put("newsId", "" + rid);
        // Collecting sends type 0 and uncollecting sends 1, the reverse of the operatetype mapping
        // in collectRecord.
        json.put("type", isCollect ? "0" : "1");
        return postForm("https://api.newsapp.example/News/collectnews", json)
                .compose(ResponseTransformers.resultTransformer());
    }

    // 我的收藏列表
    public Observable getUserCollection(boolean isUpQuery, int time) {
        // Page size is fixed at 20 and the publish time acts as the paging cursor; isUpQuery true
        // sends 1 and false sends 0.
        HashMap json = new HashMap<>();
        json.put("pagesize", "20");
        json.put("publishtime", "" + time);
        json.put("isUpQuery", isUpQuery ? "1" : "0");
        return postForm("https://api.newsapp.example/User/getusercollection", json)
                .flatMap(jsonObject -> parseCollectList(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * The message array becomes a list of FavoriteEntity. A BadRequest value of 400 emits the
     * String 400 as an ordinary item. Any other BadRequest, or neither key, becomes an error.
     */
    private static ObservableSource parseCollectList(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("message")) {
            String json = jsonObject.getJSONArray("message").toString();
            return Observable.just(JsonUtils.fromJsonList(json, FavoriteEntity.class));
        } else if (jsonObject.containsKey("BadRequest")) {
            if (jsonObject.getString("BadRequest").equals("400")) {
                return Observable.just("400");
            } else {
                //Failed.
                return Observable.error(new NorvanoResponseBizException("getCollectListException"));
            }
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("getCollectListException"));
        }
    }

    /**
     * Sends touserid as an int rather than a string, unlike addFollow, and returns the reply
     * through the result transformer.
     */
    @SuppressWarnings("unchecked")
    public Observable deleteFollow(int rid) {
        HashMap json = new HashMap<>();
        json.put("touserid", rid);
        return postForm("https://api.newsapp.example/User/deletefollow", json)
                .compose(ResponseTransformers.resultTransformer());
    }

    /**
     * The route depends on articleType. Types 1 and 64 use the news re-comment endpoint.
     * Types 4 and 2048 use the topic reply endpoint. Every other type goes to the generic record
     * endpoint, which also receives the type itself. recommentId carries the id in all three cases.
     */
    public Observable deleteRecomment(int articleType, int recommentId) {
        String url;
        HashMap json = new HashMap<>();
        switch (articleType) {
            case 1:
            case 64:
                json.put("recommentid", "" + recommentId);
                url = "https://api.newsapp.example/News/deleterecomment";
                break;
            case 4:
            case 2048:
                json.put("topicpostingreplyid", "" + recommentId);
                url = "https://api.newsapp.example/Topic/deletetopicpostingcomment";
                break;
            default:
                url = "https://api.newsapp.example/Record/deleterecomnetrecord";
                json.put("recommentid", "" + recommentId);
                json.put("articletype", "" + articleType);
                break;
        }
        // All three routes share the same reply handling in parseSimpleResult.
        return postForm(url, json)
                .flatMap(jsonObject -> parseSimpleResult(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Any Result other than fail, including an unexpected value, emits the String success.
     * Otherwise a Message field is emitted as a String. With neither, a JsonError is emitted. For
     * example Result fail with Message x emits x through onNext.
     */
    @SuppressWarnings("unchecked")
    private static ObservableSource parseSimpleResult(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("Result") && !jsonObject.getString("Result").equals("fail")) {
            return Observable.just("success");
        } else if (jsonObject.containsKey("Message")) {
            return Observable.just(jsonObject.getString("Message"));
        } else {
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    /**
     * Stringifies the caller's values and adds the two fixed keys; the reply is parsed by
     * parseCommentList.
     */
    public Observable<List<NewsCommentBean>> getComments(int becommentId, int count, int isUpQuery, int articleType) {
        HashMap json = new HashMap<>();
        json.put("becommentid", "" + becommentId);
        // commentid "-1" and isread "1" are fixed.
        json.put("commentid", "-1");
        json.put("count", "" + count);
        json.put("isUpQuery", "" + isUpQuery);
        json.put("articletype", "" + articleType);
        json.put("isread", "1");
        return postForm("https://api.newsapp.example/Record/getcomment", json)
                .flatMap(jsonObject -> parseCommentList(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Requires a CommentItems array; its JSON text is re-parsed as a list of NewsCommentBean. A
     * missing key becomes a JsonError.
     */
    private static ObservableSource parseCommentList(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("CommentItems")) {
            String json = jsonObject.getJSONArray("CommentItems").toString();
            return Observable.just(JsonUtils.fromJsonList(json, NewsCommentBean.class));
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    /**
     * Page size and index are supplied by the caller and stringified; the reply is read from the
     * ltComments array.
     */
    public Observable<List<NewsCommentBean>> getHotComments(int becommentId, int pageSize, int pageIndex, int articleType) {
        HashMap json = new HashMap<>();
        json.put("pagesize", "" + pageSize);
        json.put("pageindex", "" + pageIndex);
        json.put("becommentid", "" + becommentId);
        json.put("articletype", "" + articleType);
        return postForm("https://api.newsapp.example/Record/gethotcomment", json)
                .flatMap(jsonObject -> parseHotCommentList(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Same as parseCommentList but reading the ltComments key; a reply without it becomes a
     * JsonError.
     */
    private static ObservableSource parseHotCommentList(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("ltComments")) {
            String json = jsonObject.getJSONArray("ltComments").toString();
            return Observable.just(JsonUtils.fromJsonList(json, NewsCommentBean.class));
        } else {
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    /**
     * Sends an empty parameter map and uses the same reply rules as visitorLogin, including the
     * same smsLoginException label when code is missing.
     */
    public Observable<Object> getMedalList() {
        return fetchJsonWithParams("https://api2.newsapp.example/v2/medal/list", new HashMap<>())
                .flatMap(new Function<JSONObject, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(JSONObject jsonObject) throws Exception {
                        // A non-null integer code emits the data field as a String whatever the
                        // code value; a code key holding null emits message read as an Integer.
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") != null) {
                            return Observable.just(jsonObject.getString("data"));
                        } else if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == null) {
                            return Observable.just(jsonObject.getInteger("message"));
                        } else {
                            //Failed.
                            return Observable.error(new NorvanoResponseBizException("smsLoginException"));
                        }
                    }
                })
                .compose(ResponseTransformers.defaultTransformer());
    }

    // 找回密码
    public Observable<BaseBean> resetPassword(int step, String mobile, String captcha, String newPassword, String rePassword) {
        // Every argument is placed in the body even if null, so the caller supplies only the
        // fields that the current step needs and the rest are sent as null values.
        HashMap json = new HashMap<>();
        // The same endpoint and body shape serve every step.
        json.put("step", step);
        json.put("mobile", mobile);
        json.put("code", captcha);
        json.put("pwd", newPassword);
        json.put("confirmPwd", rePassword);
        return postJsonBody("https://api2.newsapp.example/v2/user/findPwd", json)
                .flatMap(jsonObject -> parseFindPasswordResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Returns the whole reply as a BaseBean, so the subscriber must read its code or message to
     * learn whether the step succeeded; only a null parse result becomes an error.
     */
    private static ObservableSource parseFindPasswordResponse(JSONObject jsonObject) throws Exception {
        BaseBean baseBean = JsonUtils.fromJson(jsonObject.toJSONString(), BaseBean.class);
        if (baseBean != null) {
            return Observable.just(baseBean);
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    /**
     * Requests the whole product list in one call and parses the reply into ProductBean, with
     * parse exceptions re-emitted as errors.
     */
    public Observable getProductList() {
        HashMap map = new HashMap<>();
        // A limit of Integer.MAX_VALUE with offset 0 asks for every product in a single page.
        map.put("limit", Integer.MAX_VALUE);
        map.put("offset", 0);
        String url = "https://api2.newsapp.example/v2/product/list";
        return postJsonBodyFresh(url, map).flatMap(new Function<JSONObject, ObservableSource<ProductBean>>() {
            @Override
            public ObservableSource<ProductBean> apply(JSONObject jsonObject) throws Exception {
                try {
                    ProductBean info = JsonUtils.parseObject(jsonObject.toJSONString(), ProductBean.class);
                    return Observable.just(info);
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        }).compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * The uid comes from UserSession when the method runs; like getProductList, it asks for all
     * orders at once from offset 0.
     */
    public Observable getMyProductOrders() {
        HashMap map = new HashMap<>();
        map.put("uid", UserSession.getInstance().getUserId());
        map.put("limit", Integer.MAX_VALUE);
        map.put("offset", 0);
        String url = "https://api2.newsapp.example/v2/product/order/list";
        return postJsonBodyFresh(url, map)
                .flatMap(jsonObject -> parseMyProductList(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Parses the whole reply into MyProductBean; an exception becomes an error, and a null result
     * is passed on unchecked.
     */
    private static ObservableSource parseMyProductList(JSONObject jsonObject) throws Exception {
        try {
            MyProductBean info = JsonUtils.parseObject(jsonObject.toJSONString(), MyProductBean.class);
            return Observable.just(info);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    // Create product order
    public Observable createProductOrder(String uid, String productId, String mobile, String userName, String address, String email) {
        // uid and productId are always sent, while each contact field is added only when present,
        // so the server sees a missing key rather than an empty value.
        HashMap map = new HashMap<>();
        map.put("uid", uid);
        map.put("productId", productId);
        // TextUtils.isEmpty is true for both null and an empty string; for example mobile empty
        // and email a@b sends email but no mobile key.
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(userName)) {
            map.put("userName", userName);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
        }
        if (!TextUtils.isEmpty(email)) {
            map.put("email", email);
        }
        String url = "https://api2.newsapp.example/v2/product/order/create";
        return postJsonBody(url, map).flatMap(new Function<JSONObject, ObservableSource<ExchangeProductBean>>() {
            @Override
            public ObservableSource<ExchangeProductBean> apply(JSONObject jsonObject) throws Exception {
                try {
                    ExchangeProductBean info = JsonUtils.parseObject(jsonObject.toJSONString(), ExchangeProductBean.class);
                    return Observable.just(info);
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        }).compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * The adId argument is sent as lotteryId; the optional contact fields follow the same
     * omit-if-empty rule as createProductOrder, and the reply is parsed into ExchangeProductBean.
     */
    public Observable acceptPrize(int adId, String userName, String mobile, String address) {
        HashMap map = new HashMap<>();
        map.put("lotteryId", adId);
        if (!TextUtils.isEmpty(userName)) {
            map.put("winNickName", userName);
        }
        if (!TextUtils.isEmpty(mobile)) {
            map.put("winPhone", mobile);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("winAddress", address);
        }
        String url = "https://api2.newsapp.example/v2/teventinfo/acceptPrize";
        return postJsonBody(url, map).flatMap(new Function<JSONObject, ObservableSource<ExchangeProductBean>>() {
            @Override
            public ObservableSource<ExchangeProductBean> apply(JSONObject jsonObject) throws Exception {
                try {
                    ExchangeProductBean info = JsonUtils.parseObject(jsonObject.toJSONString(), ExchangeProductBean.class);
                    return Observable.just(info);
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        }).compose(ResponseTransformers.defaultTransformer());
    }

    // 举报新闻
    public Observable accuseNews(int newsId, int articleType, int articleTypeDetail, String reason, String remark) {
        // Ids and types are stringified while reason and remark are sent unchanged, null included.
        HashMap json = new HashMap<>();
        json.put("newsId", "" + newsId);
        json.put("articleType", "" + articleType);
        json.put("articleTypeDetail", "" + articleTypeDetail);
        json.put("reason", reason);
        json.put("remark", remark);
        // No parse step: the reply goes straight to the plain transformer, so the subscriber
        // receives whatever that transformer emits for the raw JSONObject.
        return postJsonBody("https://api2.newsapp.example/v2/news/accusenews", json)
                .compose(ResponseTransformers.plainTransformer());
    }

    /**
     * The id is sent as an int, and the reply passes through the result transformer.
     */
    public Observable deleteFriendsCircle(int id) {
        HashMap json = new HashMap<>();
        json.put("friendscircleid", id);
        return postForm("https://api.newsapp.example/FriendsCircle/deletefriendscircle", json)
                .compose(ResponseTransformers.resultTransformer());
    }

    /**
     * Sends the id as a string; deleteForward posts to the same endpoint with the id as an int.
     */
    public Observable deleteTopicPosting(int id) {
        HashMap json = new HashMap<>();
        json.put("topicpostingid", "" + id);
        return postForm("https://api.newsapp.example/Topic/deletetopicposting", json)
                .compose(ResponseTransformers.resultTransformer());
    }

    /**
     * Integer.toString gives the same text as string concatenation here; the reply goes through
     * the result transformer.
     */
    public Observable deleteTopicPostingComment(int id) {
        HashMap json = new HashMap<>();
        json.put("topicpostingreplyid", Integer.toString(id));
        return postForm("https://api.newsapp.example/Topic/deletetopicpostingcomment", json)
                .compose(ResponseTransformers.resultTransformer());
    }

    /**
     * Targets the same topic deletion endpoint as deleteTopicPosting, keyed by topicpostingid, but
     * sends the value as an int.
     */
    public Observable deleteForward(int topicid) {
        HashMap json = new HashMap<>();
        json.put("topicpostingid", topicid);
        return postForm("https://api.newsapp.example/Topic/deletetopicposting", json)
                .compose(ResponseTransformers.resultTransformer());
    }

    /**
     * Posts four stringified ids through the string helper; only the default transformer is
     * applied, with no bean parsing.
     */
    public Observable addDetailStatistics(int articleId, int articleType, int pageType, int channelId) {
        HashMap json = new HashMap<>();
        json.put("articleid", "" + articleId);
        json.put("articletype", "" + articleType);
        json.put("pagetype", "" + pageType);
        json.put("channelid", "" + channelId);
        return postString("https://api.newsapp.example/Record/adddetailsstatistics", json)
                .compose(ResponseTransformers.defaultTransformer());
    }

    // 添加UP/DOWN 统计数据
    public Observable<BaseBean> addDownComment(int id, int type) {
        // One of four near-identical vote calls: comment or re-comment, up or down. They differ
        // only in endpoint and in whether the id key is commentId or recommentId.
        HashMap json = new HashMap<>();
        json.put("commentId", id);
        json.put("articleType", type);
        return postJsonBody("https://api2.newsapp.example/v2/Record/adddowncomment", json)
                .flatMap(jsonObject -> parseDownCommentResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }


    /**
     * Wraps the whole reply as a BaseBean; only a null parse becomes an error, so a refused vote
     * still arrives through onNext.
     */
    private static ObservableSource parseDownCommentResponse(JSONObject jsonObject) throws Exception {
        BaseBean baseBean = JsonUtils.fromJson(jsonObject.toJSONString(), BaseBean.class);
        if (baseBean != null) {
            return Observable.just(baseBean);
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    // 添加UP/DOWN 统计数据
    public Observable<BaseBean> addDownRecomment(int id, int type) {
        // Sends the id under recommentId, so it must be a re-comment id, not a comment id.
        HashMap json = new HashMap<>();
        json.put("recommentId", id);
        json.put("articleType", type);
        return postJsonBody("https://api2.newsapp.example/v2/Record/adddownrecomment", json)
                .flatMap(jsonObject -> parseDownRecommentResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }


    private static ObservableSource parseDownRecommentResponse(JSONObject jsonObject) throws Exception {
        BaseBean baseBean = JsonUtils.fromJson(jsonObject.toJSONString(), BaseBean.class);
        if (baseBean != null) {
            return Observable.just(baseBean);
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    // 添加UP/DOWN 统计数据
    public Observable<BaseBean> addUpRecomment(int id, int type) {
        // Same body as addDownRecomment, posted to the up-vote endpoint; the reply parser below
        // also matches.
        HashMap json = new HashMap<>();
        json.put("recommentId", id);
        json.put("articleType", type);
        return postJsonBody("https://api2.newsapp.example/v2/Record/adduprecomment", json)
                .flatMap(jsonObject -> parseUpRecommentResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }


    private static ObservableSource parseUpRecommentResponse(JSONObject jsonObject) throws Exception {
        BaseBean baseBean = JsonUtils.fromJson(jsonObject.toJSONString(), BaseBean.class);
        if (baseBean != null) {
            return Observable.just(baseBean);
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    // 添加UP/DOWN 统计数据
    public Observable<BaseBean> addUpComment(int id, int type) {
        // Same body as addDownComment, posted to the up-vote endpoint for top-level comments.
        HashMap json = new HashMap<>();
        json.put("commentId", id);
        json.put("articleType", type);
        return postJsonBody("https://api2.newsapp.example/v2/Record/addupcomment", json)
                .flatMap(jsonObject -> parseUpCommentResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }


    private static ObservableSource parseUpCommentResponse(JSONObject jsonObject) throws Exception {
        BaseBean baseBean = JsonUtils.fromJson(jsonObject.toJSONString(), BaseBean.class);
        if (baseBean != null) {
            return Observable.just(baseBean);
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    /**
     * Deletes via the record endpoint, whereas deleteComment uses the news endpoint with the same
     * commentid key; the caller picks the one that matches where the comment lives.
     */
    public Observable deleteCommentRecord(int commentId) {
        HashMap json = new HashMap<>();
        json.put("commentid", commentId);
        return postForm("https://api.newsapp.example/Record/deletecomnetrecord", json)
                .compose(ResponseTransformers.resultTransformer());
    }

    /**
     * Sends the comment id as an int and returns the reply through the result transformer.
     */
    public Observable deleteComment(int commentId) {
        HashMap json = new HashMap<>();
        json.put("commentid", commentId);
        return postForm("https://api.newsapp.example/News/deletecomment", json)
                .compose(ResponseTransformers.resultTransformer());
    }

    /**
     * newsId must not be null: toString is called on it while the body is built, so null throws
     * before any request is made. The count is fixed at 20.
     */
    public Observable getGalleryList(Integer newsId) {
        HashMap json = new HashMap<>();
        json.put("count", "20");
        json.put("imagenewsid", newsId.toString());
        return postJsonBodyFresh("https://api.newsapp.example/News/getrecommendimagenews", json)
                .flatMap(jsonObject -> parseGalleryList(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Needs both result and data keys; data is read as text and parsed into a list of
     * GalleryEntity, and anything else becomes a JsonError.
     */
    private static ObservableSource parseGalleryList(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("result") && jsonObject.containsKey("data")) {
            String json = jsonObject.getString("data"); // "data":
            return Observable.just(JsonUtils.fromJsonList(json, GalleryEntity.class));
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    /**
     * The topic type id is fixed at 0, and the index and size are stringified; the reply goes to
     * parseSearchResult.
     */
    public Observable searchTopic(String name, int index, int size) {
        HashMap json = new HashMap<>();
        json.put("title", name);
        json.put("topictypeid", "0");
        json.put("pageindex", "" + index);
        json.put("pagesize", "" + size);
        return postForm("https://api.newsapp.example/Topic/searchtopic", json)
                .flatMap(jsonObject -> parseSearchResult(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * When a result key exists, the whole reply, not just result, is parsed into
     * SearchNgobrolBean; otherwise a getSearchNewsListException error is emitted.
     */
    private static ObservableSource parseSearchResult(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("result")) {
            String json = jsonObject.toString(); //"result":
            return Observable.just(JsonUtils.fromJson(json, SearchNgobrolBean.class));
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("getSearchNewsListException"));
        }
    }

    // 个人首页获取个人主页
    public Observable<PersonHomeBean> getUserInfo(int openid) {
        // The openid is sent as touserid in string form; the reply is parsed by parsePersonHome.
        Map json = new HashMap<>();
        json.put("touserid", String.valueOf(openid));
        return postForm("https://api.newsapp.example/User/getuser", json)
                .flatMap(jsonObject -> parsePersonHome(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    private static ObservableSource parsePersonHome(JSONObject jsonObject) throws Exception {
        // fastjson's getIntValue returns 0 for a missing key, so a reply without Ok fails this
        // check and becomes a UserInfoException error instead of throwing.
        if (jsonObject.getIntValue("Ok") == 200) {
            String json = jsonObject.getString("result"); //"result":
            return Observable.just(JsonUtils.fromJson(json, PersonHomeBean.class));
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("UserInfoException"));
        }
    }

    // 分页获取个人动态列表
    public Observable<ArrayList<PersonHomeItemBean>> getUserDynamicDetail(String timestamp, int perPageSize, boolean isNext, int openid) {
        // The timestamp is the paging cursor; isNext true sends isupquery 0 and false sends 1, and
        // the reply is parsed by parseUserDynamics.
        HashMap json = new HashMap<>();
        json.put("publishtime", timestamp);
        json.put("pagesize", perPageSize);
        json.put("isupquery", isNext ? 0 : 1);
        json.put("touserid", openid);
        return postForm("https://api.newsapp.example/User/getuserdynamicdetail", json)
                .flatMap(jsonObject -> parseUserDynamics(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Requires a UserDynamics key, then parses its text into a list of PersonHomeItemBean; a
     * missing key becomes a UserMovementListException error.
     */
    private static ObservableSource parseUserDynamics(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("UserDynamics")) {
            String json = jsonObject.getString("UserDynamics");
            List<PersonHomeItemBean> beanList = JsonUtils.fromJsonList(json, PersonHomeItemBean.class);
            // Always emits a mutable ArrayList so the declared ArrayList type holds: a parsed list
            // is copied, and a null parse result becomes an empty list, not an error.
            return Observable.just(beanList != null ? new ArrayList<>(beanList) : new ArrayList<>());
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("UserMovementListException"));
        }
    }

    // 拉取用户关系列表
    public Observable getUserRelations(int id, int pageIndex, int type) {
        // Page size is fixed at 20; id, page index and type are stringified, and the reply is
        // parsed by parseRelationList.
        HashMap json = new HashMap<>();
        json.put("touserid", "" + id);
        json.put("pageindex", "" + pageIndex);
        json.put("pagesize", "20");
        json.put("type", "" + type);
        return postForm("https://api.newsapp.example/User/getmyrelation", json)
                .flatMap(jsonObject -> parseRelationList(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    private static ObservableSource parseRelationList(JSONObject jsonObject) throws Exception {
        // Requires Result to be an object holding a UserRelation array; the array is turned into a
        // list of UserRelationBean, and anything else becomes a jsonError.
        if (jsonObject.containsKey("Result") && jsonObject.getJSONObject("Result").containsKey("UserRelation")) {
            String json = jsonObject.getJSONObject("Result").getJSONArray("UserRelation").toString();
            return Observable.just(JsonUtils.fromJsonList(json, UserRelationBean.class));
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("jsonError"));
        }
    }

    // 添加关注接口
    public Observable addFollow(int toUserId) {
        // The user id is sent as a string, unlike deleteFollow, which sends an int; the reply
        // passes through the result transformer.
        HashMap json = new HashMap<>();
        json.put("touserid", String.valueOf(toUserId));
        return postForm("https://api.newsapp.example/User/addfollow", json)
                .compose(ResponseTransformers.resultTransformer());
    }

    // 全量媒体
    public Observable<MediaInfoBean> getMediaInfo(int pageNo, String source, String articleType) {
        // Page size is fixed at 20, and articleType is passed as a string; the reply is parsed by
        // parseMediaInfo.
        HashMap json = new HashMap<>(3);
        String newUrl = "https://api2.newsapp.example/v2/media/info";
        json.put("pageNo", pageNo);
        json.put("source", source);
        json.put("pageSize", 20);
        json.put("articleType", articleType);
        return postJsonBody(newUrl, json)
                .flatMap(jsonObject -> parseMediaInfo(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Requires message OK and a non-null MediaInfoBean parsed from data; both failure paths give
     * the same JsonError.
     */
    private static ObservableSource parseMediaInfo(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("message") && jsonObject.getString("message").equals("OK")) {
            MediaInfoBean bean = JsonUtils.fromJson(jsonObject.getString("data"), MediaInfoBean.class);
            if (bean != null) {
                return Observable.just(bean);
            } else {
                //Failed.
                return Observable.error(new NorvanoResponseBizException("JsonError"));
            }
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    /**
     * The uid is taken from UserSession as an int at call time and sent with media_id; the whole
     * reply becomes a BaseBean.
     */
    public Observable<BaseBean> followMedia(int id) {
        HashMap json = new HashMap<>(2);
        String newUrl = "https://api2.newsapp.example/v2/media/follow";
        // Uses the int form of the session id, whereas bindMobile and getMyProductOrders send
        // getUserId as it is.
        json.put("uid", UserSession.getInstance().getUserIdAsInt());
        json.put("media_id", id);
        return postJsonBody(newUrl, json)
                .flatMap(jsonObject -> parseFollowMediaResponse(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    private static ObservableSource parseFollowMediaResponse(JSONObject jsonObject) throws Exception {
        BaseBean baseBean = JsonUtils.fromJson(jsonObject.toJSONString(), BaseBean.class);
        if (baseBean != null) {
            return Observable.just(baseBean);
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("JsonError"));
        }
    }

    // 分页获取媒体列表
    public Observable<MyMediaBean> getMediaList(int pageNo, int pageSize, int userId) {
        // Page size and user id come from the caller, not from the session; the reply is parsed by
        // parseMediaList.
        HashMap json = new HashMap<>(3);
        String url = "https://api2.newsapp.example/v2/media/list";
        json.put("pageNo", pageNo);
        json.put("pageSize", pageSize);
        json.put("uid", userId);
        return postJsonBody(url, json)
                .flatMap(jsonObject -> parseMediaList(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Falls through to a single JsonError at the end when message is not OK, data is null or the
     * bean does not parse.
     */
    private static ObservableSource parseMediaList(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("message") && jsonObject.getString("message").equals("OK")) {
            String data = jsonObject.getString("data");
            if (data != null) {
                MyMediaBean myMediaBean = JsonUtils.fromJson(data, MyMediaBean.class);
                if (myMediaBean != null) {
                    return Observable.just(myMediaBean);
                }
            }
        }
        return Observable.error(new NorvanoResponseBizException("JsonError"));
    }

    // 我的关注分页获取关注列表
    public Observable<MyMediaBean> getFollowMediaList(int pageNo, int status, int uid) {
        // Sends status and uid under userId; the reply has the same shape as getMediaList and is
        // parsed into MyMediaBean.
        HashMap json = new HashMap<>(3);
        String url = "https://api2.newsapp.example/v2/user/follow/list";
        json.put("pageNo", pageNo);
        json.put("status", status);
        json.put("userId", uid);
        return postJsonBody(url, json)
                .flatMap(jsonObject -> parseFollowMediaList(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Same checks as parseMediaList: message OK, non-null data and a non-null bean, and any
     * failure ends in one JsonError.
     */
    private static ObservableSource parseFollowMediaList(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("message") && jsonObject.getString("message").equals("OK")) {
            String data = jsonObject.getString("data");
            if (data != null) {
                MyMediaBean myMediaBean = JsonUtils.fromJson(data, MyMediaBean.class);
                if (myMediaBean != null) {
                    return Observable.just(myMediaBean);
                }
            }
        }
        return Observable.error(new NorvanoResponseBizException("JsonError"));
    }

    // Media Get Activity
    public Observable getActiveEvents(int pageNum, int startTime) {
        // startTime is not placed in the query, so only type and pageNum reach the server.
        HashMap json = new HashMap<>();
        // This is the same endpoint as getActiveList, with type 1 instead of 2.
        json.put("type", 1);
        json.put("pageNum", pageNum);
        return postQuery("https://api2.newsapp.example/v2/active/list", json)
                .flatMap(jsonObject -> parseEventDetail(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Parses data into EventBean, a single bean rather than the EventsBean list used by
     * getActiveList; any failed check ends in one JsonError.
     */
    private static ObservableSource parseEventDetail(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("message") && jsonObject.getString("message").equals("OK")) {
            String data = jsonObject.getString("data");
            if (data != null) {
                EventBean bean = JsonUtils.fromJson(data, EventBean.class);
                if (bean != null) {
                    return Observable.just(bean);
                }
            }
        }
        return Observable.error(new NorvanoResponseBizException("JsonError"));
    }

    // Get Event Info
    public Observable getEventDetail(int eventId) {
        // The event id is stringified under eventpageid; the reply is parsed by
        // parseEventPageList.
        HashMap json = new HashMap<>();
        json.put("eventpageid", "" + eventId);
        return postForm("https://api.newsapp.example/Eventpage/geteventpagedetail", json)
                .flatMap(jsonObject -> parseEventPageList(jsonObject))
                .compose(ResponseTransformers.defaultTransformer());
    }

    /**
     * Requires an EventPageList array and turns it into a list of EventEntity, so even one event
     * arrives as a one-element list; a missing key becomes a getEventListException error.
     */
    private static ObservableSource parseEventPageList(JSONObject jsonObject) throws Exception {
        if (jsonObject.containsKey("EventPageList")) {
            String json = jsonObject.getJSONArray("EventPageList").toString();
            return Observable.just(JsonUtils.fromJsonList(json, EventEntity.class));
        } else {
            //Failed.
            return Observable.error(new NorvanoResponseBizException("getEventListException"));
        }
    }

}
