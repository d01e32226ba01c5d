/*
 * Supplies shared networking helpers: a device identifier cached in a static field, request header
 * arrays, a user-agent string and HTTP client selection. getDeviceId uses the telephony id when
 * READ_PHONE_STATE is granted. Otherwise it falls back to a random UUID persisted through
 * ConfigManager, which genericDeviceId creates on first use. getHeaders combines language, network
 * state, the user agent from getUserAgnet, a user/device cookie and the market code; getMyHeaders
 * builds a similar set from NetUtil values plus a UserId header. getClient picks a blocking or
 * asynchronous client per thread, depending on whether the thread had a Looper before its first
 * call.
 */
package com.me.topnews.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.constant.Constants;

import java.util.UUID;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

/**
 * 异步工具类
 *
 */
public class AsnycUtils {

	private static final String TAG = "AsnycUtils";
	private static AsyncHttpClient asyncHttpClient = null;
	private static SyncHttpClient syncHttpClient = null;
	/**
	 * Set by getUserAgnet on its first online call and then reused for every later header build.
	 */
	private static String UserAgent =null;
	/**
	 * Public cache of the identifier returned by getDeviceId; it is null until the first call, so
	 * code reading the field directly sees null before then.
	 */
	public static String DeviceId = null;
	/**
	 * Per-thread flag, set only on threads whose Looper was created by getClient, so later calls
	 * on the same thread keep returning a blocking client.
	 */
	private static final ThreadLocal<Boolean> looperPreparedHere = new ThreadLocal<Boolean>();


	private Context context = null;

	public static  String getDeviceId() {

		// Once a non-null value is cached, permission and storage are not checked again.
		if(DeviceId==null){


             try {
			 	  // The permission is checked against the current activity from BaseActivity,
			 	  // while the telephony service comes from the application context.
			 	  if (ContextCompat.checkSelfPermission(BaseActivity.getActivity(), Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                     TelephonyManager TelephonyMgr = (TelephonyManager) AppApplication.getApp().getSystemService(Context.TELEPHONY_SERVICE);

                     DeviceId =   TelephonyMgr.getDeviceId();
                  }else{

					 // Without the permission, the UUID stored under Constants.RANDOMUUID is
					 // reused so the id stays stable across launches; genericDeviceId creates and
					 // stores one when none exists yet.
					 DeviceId  =   ConfigManager.getStringValue(AppApplication.getApp(),Constants.RANDOMUUID);

					 if(TextUtils.isEmpty(DeviceId)){
						 DeviceId =genericDeviceId();
					 }

				 }


             }catch (Exception e){
                 e.printStackTrace();
                 MyLog(e.toString());
				 // Any failure above, including one from the permission check itself, ends in the
				 // same stored-or-generated UUID path as the no-permission branch.
				 DeviceId  =   ConfigManager.getStringValue(AppApplication.getApp(),Constants.RANDOMUUID);
				 if(TextUtils.isEmpty(DeviceId)){
					 DeviceId =genericDeviceId();
				 }
             }


		}
		return DeviceId;
	}

	/**
	 * Returns the stored UUID string, or generates a random one and persists it before returning,
	 * so repeated calls give the same value.
	 */
	public static String genericDeviceId(){

		String Devicenum = ConfigManager.getStringValue(AppApplication.getApp(),Constants.RANDOMUUID);
		if(TextUtils.isEmpty(Devicenum)){
			Devicenum = UUID.randomUUID().toString();
			ConfigManager.setStringValue(AppApplication.getApp(),Constants.RANDOMUUID,Devicenum);

		}
		return Devicenum;

	}

	public static Header[] getHeaders(Context mContext){
		
		  // Fixed order: index 0 language, 1 network state, 2 user agent, 3 cookie, 4 market;
		  // every slot is filled before the array is logged and returned.
		  Header[] headers = new Header[5];
		  
		  //Language
		  String lang =Common.getLanguage(mContext);
		  Header header_lang = new BasicHeader("Accept-Language", lang);
		  headers[0] = header_lang;
		  //NETWORKSTATE
		  Header header_netwoek = new BasicHeader("NETWORKSTATE", NetUtil.getNetWorkSate(mContext));
		  headers[1]= header_netwoek;
		  
		  //User-Agent
		  Header header_agent = new BasicHeader("User-Agent",getUserAgnet());
		  headers[2]= header_agent;
		  
		  //获取cookies
		  String cookie = "u=" + UserData.GetInstance(mContext).GetUserBaseInfo().UserId
		  	      + ";n=" + DeviceUniquId.getID(mContext);

		  
		  // The cookie has the form u=<user id>;n=<device id>, taking the user id from UserData
		  // and the device id from DeviceUniquId rather than from getDeviceId.
		  Header header_cookie = new BasicHeader("cookie", cookie);
		  headers[3]= header_cookie;
		  
		  //MarKet
		  Header header_market = new BasicHeader("Market", Constants.MARKET);
		  headers[4]= header_market;
		  
		  Tools.debugger(TAG, "getHeaders:" + headers.toString());
		  
		  // Logging the array itself prints only its type and identity, so the loop below builds a
		  // name;value; string per header; for example an Accept-Language header of en adds
		  // Accept-Language;en;.
		  String headers_log="";
		  
		  Tools.debugger(TAG, "header toString();" + headers.toString());
		  
		  
		  for(int i= 0;i<headers.length;i++){
			  
			  Header temp = headers[i];
			  headers_log = headers_log+temp.getName()+";"+temp.getValue()+";";
			  
		  }
		  Tools.debugger(TAG,"headers:"+headers_log);
		  
		  
		  return headers;

		
	}
	

	/**
	 * Callback pair for network results: ONsccess receives the parsed JSON object, OnFailed a
	 * message string.
	 */
	public interface AccessToNetCallBack {

        public void ONsccess(JsonObject jsonObject);
        public void OnFailed(String msg);

		
	}
	/**
	 * Builds a single Authorization header using the Basic scheme; auto is placed after "Basic "
	 * exactly as given, so the caller supplies the already-encoded credential.
	 */
	public static Header[] getMQTTHeaders(Context mContext, String auto){

		Header[] headers = new Header[1];

		Header header_auto = new BasicHeader("Authorization", "Basic " + auto);

		headers[0]= header_auto;


		return headers;

	}




	/**
	 * When offline, the static string is returned and not cached, so a later online call still
	 * tries the WebView. When online, the WebView string with ";NorvanoNews/<version>" appended is
	 * built once and cached. If building it throws, the static string is cached instead.
	 */
	private static String getUserAgnet(){

		//如果这个手机没有连接网络
         if(!NetUtil.isNetEnable(AppApplication.getApp())){
         	 return getStaticAgent();
		 }

		if(UserAgent ==null)	{
			try {
				// Reads the default user agent from a throwaway WebView, then appends the app tag
				// and version name so the server sees both the browser and the app version.
				WebView webview = new WebView(AppApplication.getApp());
				webview.layout(0, 0, 0, 0);
				WebSettings settings = webview.getSettings();
				UserAgent= settings.getUserAgentString();
				UserAgent+=";NorvanoNews/"+Common.getVersionName(AppApplication.getApp());
             }catch (Exception e){
				e.printStackTrace();
				MyLog(e.toString());

				UserAgent = getStaticAgent();

			 }
		}
 		// Logged on every call, whether the value was just built or cached.
 		MyLog("getUserAgnet =UserAgent="+UserAgent);

		return UserAgent;
 
         
       
	}


    /**
     * Offline and failure fallback: a fixed WebView-style user agent with the same version suffix
     * as the online string.
     */
    private  static String getStaticAgent(){
        return"Mozilla/5.0 (Linux; Android 5.1.1; SM-J200G Build/LMY47X; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/43.0.2357.121 Mobile Safari/537.36;NorvanoNews/"+Common.getVersionName(AppApplication.getApp());
    }
		
	/**
	 * Routes all logging in this class through Tools.Info under one tag.
	 */
	public static void MyLog(String msg){
		Tools.Info(TAG, msg);
	}

	/**
	 * 获取请求头
	 * @param context
	 * @param userId
	 * @return
	 */
	public static Header[] getMyHeaders(Context context,String userId){
		
		// The first three slots match getHeaders in order, but the language header is named
		// Language and the user agent and cookie serial come from NetUtil. Slot 4 carries the
		// given userId instead of the market code.
		Header[] myheaders = new Header[5];
		
		//Language
		String lang = Common.getLanguage(context);
		Header header_lang = new BasicHeader("Language", lang);
		myheaders[0] = header_lang;
		
		//NETWORKSTATE
		Header header_netwoek = new BasicHeader("NETWORKSTATE", NetUtil.getNetWorkSate(context));
		myheaders[1]= header_netwoek;
		
		//User-Agent
		Header header_agent = new BasicHeader("User-Agent", NetUtil.getUserAgentInfo(context));
		myheaders[2]= header_agent;

		String cookies = "u=" + UserData.GetInstance(context).GetUserBaseInfo().UserId
			      + ";n=" + NetUtil.getSerialNumber_Or_UUID(context);

		Header header_cookie = new BasicHeader("cookie", cookies);
		myheaders[3]= header_cookie;
		
		//UserId
		Header header_userId = new BasicHeader("UserId", userId);
		myheaders[4]= header_userId;
		
		return myheaders;
		
	}

	public static void AccessToNet(String path, Header[] headers, RequestParams params){


	}

	/**
	 * Every call returns a new client and none is shared: a SyncHttpClient on threads that had no
	 * Looper at their first call, otherwise an AsyncHttpClient with its connect timeout set to
	 * 100000.
	 */
	public static AsyncHttpClient getClient() {
		if (Looper.myLooper() == null) {
			// Looper.prepare throws if the thread already has a Looper, so it runs only when none
			// exists. The ThreadLocal flag records that this method made it, because on later
			// calls the thread has a Looper and only the flag still routes it to the blocking
			// client.
			Looper.prepare();
			looperPreparedHere.set(Boolean.TRUE);
			return new SyncHttpClient();
		}
		if (Boolean.TRUE.equals(looperPreparedHere.get())) {
			return new SyncHttpClient();
		}
		// Reached only on threads whose Looper existed before any getClient call, such as the main
		// thread.
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.setConnectTimeout(100000);
		return asyncHttpClient;
	}

}
