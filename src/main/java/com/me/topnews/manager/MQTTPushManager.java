/*
 * Keeps the device registered for MQTT push by fetching a client id and password over HTTP,
 * storing them through ConfigManager, starting MqttService with its guard, and uploading the GCM
 * registration token to the push server. start() is the entry point and checks stored state each
 * time it runs; a Handler loop begun in the constructor calls it about once a minute. Credentials
 * go getClient, then getPassWord, then service start, then either a token fetch through
 * RegistrationIntentService or updateGCMRegsitration. The receiver uploads the token once it has
 * been fetched. The stored client id, password, token and uploaded flag are the shared state, and
 * two in-memory flags stop a request chain from being started twice.
 */
package com.me.topnews.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MqttSubscribeBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.gcm.RegistrationIntentService;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.service.MqttService;
import com.me.topnews.service.MqttServiceGuard;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;
import org.json.JSONObject;


public class MQTTPushManager {


    /**
     * Lazily created shared instance; getInstance is the only place that assigns it.
     */
    private static MQTTPushManager pushManager = null;


    private View notificationVIew = null;
    private boolean isAddToWindow = false;
    private TextView tv_close;
    private TextView tv_title;
    private android.view.WindowManager.LayoutParams winLayout;
    private android.view.WindowManager windowManager;


    /**
     * Reset to false by cancerlAlter along with the timer fields.
     */
    private boolean alertHasStart = false;
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static int NOTIID = 10;


    /**
     * Cancelled and cleared by cancerlAlter; the periodic start() loop runs on the Handler, not on
     * this timer.
     */
    private Timer timer = null;

    private TimerTask timerTask = null;
    /**
     * True while the client id and password request chain is in flight; getClient returns early
     * while it is set, and every exit path of both response handlers clears it.
     */
    private boolean isGetClient = false;
    /**
     * True while a token upload is in flight, so repeated start() ticks or broadcasts do not send
     * overlapping uploads; both response handlers clear it.
     */
    private boolean isUpdateGoogleToken = false;

    /**
     * Created when the instance is constructed, so the delayed runs are queued on the looper of
     * the constructing thread.
     */
    private Handler handler = new Handler();
    /**
     * Calls start() only when the network is up, but always reschedules itself, so the loop keeps
     * ticking while offline and picks up again once a connection returns.
     */
    private Runnable timeTogo = new Runnable() {
        @Override
        public void run() {

            MyLog("MQTTPushManager alert---" + System.currentTimeMillis() / 1000);

            if (NetUtil.isNetEnable(AppApplication.getApp())) {
                start();
            } else {
                MyLog("netWorkis not enable");
            }
            setTimerTask();
        }
    };

    private int flag = 0;

    /******************************
     *
     * work method
     ********************/


    public MQTTPushManager() {
        super();
        // The first start() from the loop happens one minute after construction, not right away.
        setTimerTask();
        // Listens for the local "registrationComplete" action so a freshly fetched GCM token gets
        // uploaded.
        LocalBroadcastManager.getInstance(AppApplication.getApp()).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
    }


    public static MQTTPushManager getInstance() {
        if (pushManager == null) {
            pushManager = new MQTTPushManager();
        }
        return pushManager;
    }

    private void unregisterBoradcast() {
    }

    // Re-runs start() one minute later
    private void setTimerTask() {
        // Each call queues one more pending run of timeTogo after 60,000 ms. It is called only
        // here, from the constructor and from timeTogo itself, so one chain of runs exists at a
        // time.
        handler.postDelayed(timeTogo, 1000 * 60);
    }


    /**
     * Works as a decision tree over stored state and does at most one network chain per call.
     * Missing credentials lead to getClient. When the services are not running they are started.
     * The token is then fetched or uploaded if the device has Play services and the upload flag is
     * false.
     */
    public void start() {


        String clent = getClentId();
        String pass = getPassword();

        if (TextUtils.isEmpty(clent) || TextUtils.isEmpty(pass)) {
            MyLog("MQTT special situation  find passwor or clientid maybe null ,user may account change .so excutor getClient method.....");
            // The services are stopped before new credentials are requested, so they are not left
            // running on cleared or stale credentials while getClient replaces them.
            stopService();
            getClient();
            return;
        }

        // 如果是服务运行状态
        boolean isRunning = isServiceRunning();
        // Being running only means the guard process exists; the GCM state is still checked below.
        if (isRunning) {
            MyLog("MQTT MQTTservice is running status, check MQttservice object if service running well");
            // 1 检查设备是否支持 GCM,如果不支持，返回
            boolean isSupportGcm = checkPlayServices();
            // Without Play services the MQTT connection stays the only push channel, so there is
            // nothing more to do.
            if (!isSupportGcm) {
                MyLog("MQTTservice isrunning, device not supported gcm return ;");
                return;
            }

            // Both conditions are needed to count as done: a true flag with an empty token still
            // falls through to fetch or upload.
            if (hasUpdateToServer() && !TextUtils.isEmpty(getGCMToken())) {
                MyLog("gcm token is =" + getGCMToken());
                MyLog("device supported GCM.and  has update registrationId to server return ");
            } else {
                MyLog("GCM has not update registrationId to server");
                //  如果GCM 没有上传到服务器，看下是否获得了GOOGLE的GCM的token
                //  如果没有，就去获得
                //  如果有，就去上传到服务器。
                String mMyClientId = getClentId();
                String mMyPassword = getPassword();

                if (TextUtils.isEmpty(mMyClientId) || TextUtils.isEmpty(mMyPassword)) {
                    MyLog("GCM clientid or password maybe null, excutor getclientid method");
                    getClient();
                } else {
                    MyLog("GCM clientid and password not null, but has not uodate registration to MQtt servrt,so excutor getclientid method");
                    MyLog("check if gcm token is empty...");

                    // An empty token is fetched first; the upload then happens from the
                    // registration receiver rather than from this call.
                    if (TextUtils.isEmpty(getGCMToken())) {
                        MyLog("find gcm is null, start get google gcm token service!!");
                        startGcmService();
                    } else {
                        MyLog("find gcm is not null, start update google gcm to token to service");
                        updateGCMRegsitration(getGCMToken());
                    }

                }

            }

        } else {
            MyLog("MQtt MQttservice isn't runing may token or password is null ckecking....");
            String mMyClientId = getClentId();
            String mMyPassword = getPassword();

            if (!TextUtils.isEmpty(mMyClientId) && !TextUtils.isEmpty(mMyPassword)) {
                MyLog("MQTT find password and clientid is well, but the service is not running, so excutor the startMQTTService method!!!");
                // The services are started before any GCM work, so MQTT push runs even if the
                // token steps below fail.
                startMQTTService();

                MyLog("when start mqttservice,start check if device is supported google GCM?");
                boolean isDeviceSuport = checkPlayServices();
                if (isDeviceSuport) {
                    MyLog("device supported,check if google gcm has updated to server");
                    // In this branch the upload flag alone ends the check; the stored token is not
                    // consulted.
                    if (hasUpdateToServer()) {
                        MyLog("find google gcm token has update to server! return ,do nothing");
                    } else {
                        MyLog("find that google gcm hasn't update to server, first check if gcm token is null???");
                        if (TextUtils.isEmpty(getGCMToken())) {
                            MyLog("find gcm token is null, so get gcm token first....");
                            startGcmService();
                        } else {
                            MyLog("find google gcm token is not empty,so just update token  to service....");
                            updateGCMRegsitration(getGCMToken());
                        }
                    }
                } else {
                    MyLog("device not supported gcm return ;");
                }
            } else {
                MyLog("MQTT find passwor or clientid maybe null,maybe appaccount change or first app launched so excutor getClient method.....");
                getClient();
            }

        }

    }

    public boolean isServiceRunning() {
        // Reports on the process named by MqttServiceGuard.Process_Name, as checked by SystemUtil.
        return SystemUtil.isProessRunning(MqttServiceGuard.Process_Name);
    }


    /******************************
     * get and set  method
     ********************/

    public String getGCMToken() {
        // Getters and setters below read and write the shared values in ConfigManager under
        // Constants keys, so every method sees the same persisted state across restarts.
        return ConfigManager.getStringValue(AppApplication.getApp(), Constants.GOOGLE_GCMREGISTRATIONID);
    }

    public String getClentId() {
        return ConfigManager.getStringValue(AppApplication.getApp(), Constants.CLIENTID);
    }

    public void setClientId(String clientid) {
        ConfigManager.setStringValue(AppApplication.getApp(), Constants.CLIENTID, clientid);
    }

    public void setPassword(String password) {
        ConfigManager.setStringValue(AppApplication.getApp(), Constants.MQTTPASSWORD, password);

    }

    public String getPassword() {
        return ConfigManager.getStringValue(AppApplication.getApp(), Constants.MQTTPASSWORD);
    }


    public void setGCMtoken(String token) {
        ConfigManager.setStringValue(AppApplication.getApp(), Constants.GOOGLE_GCMREGISTRATIONID, token);
    }

    public boolean hasUpdateToServer() {
        // Defaults to false when never stored, so a fresh install counts as not yet uploaded.
        return ConfigManager.getBooleanValue(AppApplication.getApp(), Constants.hasUpdateGCMRegistrationIdToServer, false);
    }

    public void setUpdateToServerValue(boolean hasUpdated) {
        ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.hasUpdateGCMRegistrationIdToServer, hasUpdated);
    }

    /********
     * 判断当前是否已经上传GCMtoken 到服务器
     *****/
    public void checkIfHasUpdateGcmTokeToServer() {
        // With a token present, it uploads only when the flag says it has not been sent. With no
        // token, startService fetches one, or just starts MQTT when Play services are missing.
        String toke = getGCMToken();
        if (!TextUtils.isEmpty(toke)) {
            boolean hasSend = hasUpdateToServer();
            if (!hasSend) {
                updateGCMRegsitration(toke);
            }
        } else {
            //  为空前往获取token;
            startService();
        }
    }

    /******************************
     * start
     ********************/
    public void startGcmService() {
        // Runs the token registration; the "registrationComplete" receiver below reacts when that
        // action is broadcast.
        Intent intent = new Intent(AppApplication.getApp(), RegistrationIntentService.class);
        AppApplication.getApp().startService(intent);
        MyLog("MQttservice google  GCM get token service");
    }

    public void startMQTTService() {
        if (AppApplication.getApp() != null) {
            // The service and its guard are always started as a pair, as stopService stops them as
            // a pair.
            MqttService.actionStart(AppApplication.getApp());
            MqttServiceGuard.actionStart(AppApplication.getApp());
        }
    }

    // 判断当前是否需要向GOOGLE 获取token
    private void startService() {
        // Without Play services no token can be fetched, so only the MQTT services are started.
        boolean isDeviceSuport = checkPlayServices();
        if (isDeviceSuport) {
            startGcmService();
        } else {
            startMQTTService();
        }
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(AppApplication.getApp());
        // Any result other than SUCCESS returns false; user-resolvable errors are not logged and
        // no resolution dialog is shown.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (!apiAvailability.isUserResolvableError(resultCode)) {
                MyLog("This device is not supported.");
            }
            return false;
        } else {
            return true;
        }
    }

    public void appAccountChanged() {
        MyLog("appAccountChanged");
        // The previous user's subscription record is set aside first; credentials are then wiped,
        // the services stopped, and getClient requests a new client id for the new account.
        MqttSubscribeBean.saveCuurentUserToOtherPlace();
        clrearClientIdAndPassword();
        stopService();

        getClient();

    }

    public void onGCMTokenRefresh() {
        MyLog("onGCMTokenRefresh");
        // Credentials and token are cleared but getClient is not called here; the next start()
        // tick sees empty credentials and fetches new ones.
        clrearClientIdAndPassword();
        setGCMtoken("");

        // Unregistering before registering again keeps the receiver from being registered twice
        // for the same action.
        LocalBroadcastManager.getInstance(AppApplication.getApp()).unregisterReceiver(mRegistrationBroadcastReceiver);
        LocalBroadcastManager.getInstance(AppApplication.getApp()).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
    }

    public void stopService() {
        MyLog("stopService");
        MqttService.actionStop(AppApplication.getApp());
        MqttServiceGuard.actionStop(AppApplication.getApp());
    }


    public void clrearClientIdAndPassword() {
        MyLog("clrearClientIdAndPassword");
        ConfigManager.setStringValue(AppApplication.getApp(), Constants.MQTTPASSWORD, "");
        ConfigManager.setStringValue(AppApplication.getApp(), Constants.CLIENTID, "");


        // The uploaded flag is reset too, because the upload authenticates with the client id and
        // password, so a token sent under old credentials must be sent again under new ones.
        ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.hasUpdateGCMRegistrationIdToServer, false);


    }


    private synchronized void setAlert() {
    }

    public void cancerlAlter() {

        // Cancels and drops the Timer and its task; the Handler-based start() loop is not
        // affected.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        alertHasStart = false;
    }


    public void MyLog(String message) {

        // Log lines go to a file through Tools, tagged with this class's simple name.
        Tools.MQTTLogWriterToFile(getClass().getSimpleName(), message);
    }

    /**
     * synchronized plus isGetClient keep a second chain from starting. On success the flag stays
     * set while getPassWord runs, and that step clears it, so the whole id-then-password exchange
     * counts as one request.
     */
    private synchronized void getClient() {

        if (isGetClient) {
            MyLog("getclient is running");
            return;
        }
        isGetClient = true;
        AsyncHttpClient httpClient = AsnycUtils.getClient();
        // POST with the app's common headers and an empty body; the reply is expected as
        // {"r":"0","d":{"clientid":...,"authorization_code":...}}.
        httpClient.post(AppApplication.getApp(), "https://news-api.example/Upush/getnewclientid", AsnycUtils.getHeaders(AppApplication.getApp()), new RequestParams(), null, new MyJsonHttpResponseHandler(this.getClass().getSimpleName(), "GetClientId") {
            @Override
            public void Success(JSONObject response) {
                super.Success(response);
                Tools.debugger("getClient", "Success response : " + response.toString());
                try {
                    String clientId;
                    String authoricationCode;

                    if (response.has("r")) {

                        String r = response.getString("r").toString();

                        // Only the string "0" counts as success; any other r, or no r at all, ends
                        // the chain and clears the flag.
                        if ("0".equals(r)) {

                            JSONObject data = response.getJSONObject("d");
                            clientId = data.getString("clientid");
                            authoricationCode = data.getString("authorization_code");
                            if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(authoricationCode)) {
                                // The client id is stored before the password is fetched. If the
                                // password step fails, the stored id stays with an empty password,
                                // so the next start() tick sees missing credentials and calls
                                // getClient again.
                                setClientId(clientId);
                                getPassWord(clientId, authoricationCode);
                            } else {
                                MyLog("getClientId  clientid or authirization_code ==null");
                                isGetClient = false;
                            }

                        } else {
                            setAlert();
                            Tools.debugger("getClient", "Success setAlert : ");
                            isGetClient = false;
                        }
                    } else {
                        setAlert();
                        Tools.debugger("getClient", "Success setAlert : ");
                        isGetClient = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyLog(e.toString());
                    setAlert();
                    isGetClient = false;
                }
            }

            @Override
            public void Fail(String message) {
                Tools.debugger("getClient", "Fail message : " + message);
                super.Fail(message);
                MyLog("getPassWord fail---;" + (message == null ? "message=null" : message));
                setAlert();
                isGetClient = false;
            }
        });
    }


    private synchronized void getPassWord(String clientid, String authorization_code) {
        Header[] headers = new Header[]{new BasicHeader("clientid", ConfigManager.getStringValue(AppApplication.getApp(), Constants.CLIENTID)),
                new BasicHeader("authorization_code", ConfigManager.getStringValue(AppApplication.getApp(), Constants.AUTHORIZATION_CODE))};
        RequestParams parm = new RequestParams();
        // The client id and authorization code from getClient are sent as query parameters of the
        // GET; the reply carries the password under d.password.
        parm.add("clientid", clientid);
        parm.add("authorization_code", authorization_code);

        AsyncHttpClient asyncHttpClient = AsnycUtils.getClient();
        asyncHttpClient.get(AppApplication.getApp(), "https://push-api.example/withoutauth/client/getpassword", null,
                parm, new MyJsonHttpResponseHandler(getClass().getSimpleName(), "GetPassword") {
                    @Override
                    public void Success(JSONObject response) {
                        super.Success(response);
                        try {
                            if (response.has("r")) {
                                String r = response.getString("r").toString();
                                if ("0".equals(r)) {
                                    JSONObject data = response.getJSONObject("d");
                                    String password = data.getString("password");
                                    // An empty password ends the chain without storing anything,
                                    // leaving the next tick to retry from getClient.
                                    if (TextUtils.isEmpty(password)) {
                                        MyLog("getpassword may null return  ");
                                        isGetClient = false;
                                        return;
                                    }
                                    setPassword(password);
                                    // Runs after setPassword, because saveCurrentUserInfo reads
                                    // the client id and password back from stored preferences.
                                    saveCurrentUserInfo();
                                    MyLog("getPassWord---ClientId=" + clientid);
                                    // New credentials mean any earlier token upload no longer
                                    // applies, so the flag is reset before the upload below.
                                    setUpdateToServerValue(false);
                                    // The services start with the newly stored credentials before
                                    // the GCM step, which mirrors the order in start().
                                    startMQTTService();
                                    MyLog("get password success, check if support GCM");
                                    boolean isDeviceSuport = checkPlayServices();

                                    if (isDeviceSuport) {
                                        MyLog("device support gcm,so update gcm to server,befroe then ,check if gcm has got!!");

                                        String toke = getGCMToken();
                                        if (TextUtils.isEmpty(toke)) {
                                            MyLog("hasn't get gcm token ,start get gcm token ");
                                            startGcmService();
                                            // Every branch from here clears isGetClient, ending
                                            // the request chain whatever the GCM outcome.
                                            isGetClient = false;
                                        } else {
                                            updateGCMRegsitration(getGCMToken());
                                            isGetClient = false;
                                        }

                                    } else {
                                        isGetClient = false;
                                    }
                                } else {
                                    setAlert();
                                    isGetClient = false;
                                }
                            } else {
                                setAlert();
                                isGetClient = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyLog(e.toString());
                            isGetClient = false;
                            setAlert();
                        }
                    }


                    @Override
                    public void Fail(String message) {
                        super.Fail(message);
                        isGetClient = false;
                        setAlert();
                    }
                });
    }


    public void saveCurrentUserInfo() {
        // Reuses the stored bean when there is one, so only the fields set below change.
        MqttSubscribeBean currentBean = MqttSubscribeBean.getCurrentUserInfoBean();
        if (currentBean == null) {
            currentBean = new MqttSubscribeBean();
        }
        currentBean.CleintId = getClentId();
        currentBean.PassWord = getPassword();
        currentBean.GCMToken = getGCMToken();
        ArrayList<String> topicArray = Constants.getSubscibeTopicArray();
        // Old topics are cleared only when the constant list has entries. For example, with stored
        // topics [a, b] and an empty list, the bean keeps [a, b]; with a list of [c], it ends with
        // just [c].
        if (topicArray != null) {
            if (topicArray.size() > 0) {
                currentBean.topics.clear();
            }
            for (String subtopic : topicArray) {
                currentBean.addTopic(subtopic);
            }
        }

        // Persists the updated bean through MqttSubscribeBean's own storage, separate from the
        // ConfigManager values.
        MqttSubscribeBean.saveCurrentBeanInf(currentBean);
    }

    public void updateGCMRegsitration(String token) {

        // Only one upload runs at a time; a call made while one is pending is dropped and relies
        // on the next tick or broadcast.
        if (isUpdateGoogleToken) {
            MyLog("is update gcm token runing");
            return;
        }
        isUpdateGoogleToken = true;

        MyLog("sendRegistrationToServer  token=" + token);
        RequestParams parm = new RequestParams();
        // The token is sent as the deviceregid query parameter.
        parm.add("deviceregid", token);

        String ClientId = ConfigManager.getStringValue(AppApplication.getApp(), Constants.CLIENTID);
        String PAssword = ConfigManager.getStringValue(AppApplication.getApp(), Constants.MQTTPASSWORD);
        // The push server call authenticates with "clientid:password" encoded as Base64. For
        // client id c1 and password p1 the input is "c1:p1". NO_WRAP keeps line breaks out of the
        // header value.
        String auth = ClientId + ":" + PAssword;
        String autoString = Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
        Header[] mqttHeaders = AsnycUtils.getMQTTHeaders(AppApplication.getApp(), autoString);
        MyLog("clientId=" + ClientId);


        AsyncHttpClient client = AsnycUtils.getClient();
        client.get(AppApplication.getApp(), "https://push-api.example/client/gcm/addgcmregistration", mqttHeaders, parm,
                new MyJsonHttpResponseHandler("MQTTPushManager", "sendRegistrationToServer") {
                    @Override
                    public void Fail(String message) {
                        super.Fail(message);
                        setAlert();
                        MyLog("sendRegistrationToServer fail");
                        isUpdateGoogleToken = false;
                    }

                    @Override
                    public void Success(JSONObject response) {
                        super.Success(response);
                        try {
                            if (response.has("r")) {
                                String r = response.getString("r").toString();
                                if ("0".equals(r)) {
                                    // The uploaded flag is set only on r equal to "0", which stops
                                    // later start() ticks and broadcasts from sending the token
                                    // again.
                                    setUpdateToServerValue(true);
                                    unregisterBoradcast();
                                    MyLog("sendRegistrationToServer success");
                                } else {
                                    setAlert();
                                    MyLog("sendRegistrationToServer fail");
                                }

                            } else {
                                setAlert();
                                MyLog("sendRegistrationToServer fail");
                            }
                            // Cleared after every response outcome inside the try; the catch below
                            // clears it on a parse error.
                            isUpdateGoogleToken = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyLog(e.toString());
                            setAlert();
                            MyLog("sendRegistrationToServer fail");
                            isUpdateGoogleToken = false;
                        }
                    }
                });
    }


    public void removeTokenFromServer() {
        String gcmToken = getGCMToken();
        if (TextUtils.isEmpty(gcmToken)) {

        }
    }

    private BroadcastReceiver mRegistrationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
            // Reads the same stored flag that hasUpdateToServer reads, defaulting to false.
            boolean sent = ConfigManager.getBooleanValue(AppApplication.getApp(), Constants.hasUpdateGCMRegistrationIdToServer, false);
            MyLog("has receive GCM token boradcats ,check if has update token!!");

            // If the token is already uploaded, the broadcast is ignored.
            if (sent) {
                MyLog("mRegistrationBroadcastReceiver has send token to serivce unregister broadcats...");

            } else {

                /****
                 * 没有更新到服务器，前往更新到服务器
                 */

                MyLog("has not update to server!!!check if gcm token is null");
                setAlert();
                // The token is read from stored preferences rather than from the intent, so
                // nothing is uploaded unless it has already been saved.
                if (TextUtils.isEmpty(getGCMToken())) {
                    MyLog("gcm token is null,not update to server");
                } else {
                    MyLog("gcm token is not null, update token to sever");
                    updateGCMRegsitration(getGCMToken());
                }

            }
        }
    };


}
