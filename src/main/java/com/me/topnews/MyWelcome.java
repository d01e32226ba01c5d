/*
 * Runs the splash screen, which checks the phone-state permission and then starts the app's work.
 * With a network connection it posts device and user identifiers to a start endpoint, and the
 * reply sets message counts, cached settings and the update dialog. Without a connection it goes
 * straight to navigation. Several paths call redirectTo: the no-network branch, any request
 * failure, dialog clicks and a 4-second timer. The flags allFinished, isDialogshow, isMustUpdate,
 * hasStartMainActivity and hasPermissionGet decide whether a call opens the main screen or the
 * guide screen. Once one screen has started, later calls do nothing.
 */
package com.me.topnews;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.daldavex.norvano.R;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.AdPicResponse;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.bean.UserBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.constant.Constants;
import com.me.topnews.fragment.MyWelcomeFragment;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.InitUserDefaultChannel;
import com.me.topnews.manager.MessageManage;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.CodeUitls;
import com.me.topnews.util.Common;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DeviceUniquId;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.SPUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.CustomUpdateDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyWelcome extends BaseActivity implements CustomUpdateDialog.ButtonOnclickListener,CustomUpdateDialog.OnCheckAppUpdateListener{
	
	private BroadcastReceiver receiver;
	/**
	 * Taken from getIntent() in getPermissionOk and set to null by redirectTo once navigation
	 * begins.
	 */
	private Intent mIntent;
	/**
	 * Only assigned in getPermissionOk, so saveToSp depends on that method having run first.
	 */
	private SharedPreferences sPreferences = null;
	/**
	 * Gate for redirectTo: set true by the no-network path, request failures, the timer and dialog
	 * choices, and reset to false after navigating.
	 */
	private boolean allFinished = false ;
	private MyWelcomeFragment fragment = null;
	private static final int REQUEST_READ_PHONE_STATE_PERMISSION = 225;
	/**
	 * Starts true so redirectTo is not blocked when no prompt is needed; it is false only while
	 * the system permission prompt is pending.
	 */
	private boolean hasPermissionGet = true;
	private UserBean userBean;

	/**
	 * Built in getPermissionOk before any request is sent, so updateCheck can hand it the
	 * response; onDestroy sets it to null.
	 */
	CustomUpdateDialog customUpdateDialog = null;
    /**
     * True after the CHOOSEUPDATE click, which keeps both the timer and redirectTo from navigating
     * until SUBMIT or CANCERL clears it.
     */
    private boolean isDialogshow= false;

    /**
     * Continues straight to getPermissionOk when the permission is granted. It also continues
     * without asking if a value is already stored under Constants.RANDOMUUID. Otherwise it shows
     * the prompt and sets hasPermissionGet false until onRequestPermissionsResult runs.
     */
    public void getPhoneState(){

		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED) {
			getPermissionOk();
		}else {
			String DeviceId = ConfigManager.getStringValue(AppApplication.getApp(), Constants.RANDOMUUID);
			if(TextUtils.isEmpty(DeviceId)){
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.READ_PHONE_STATE},
						REQUEST_READ_PHONE_STATE_PERMISSION);
				hasPermissionGet = false;
			}else{
				Log.d(TAG,"Current app does not have READ_PHONE_STATE permission");
				getPermissionOk();
			}
		}
	}

	/**
	 * If the user denies the permission, startup still continues when AsnycUtils.getDeviceId()
	 * returns a non-empty id. When that id is empty, only an error toast is shown and
	 * getPermissionOk is not called, so no request or timer is started. hasPermissionGet is reset
	 * to true in every case.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		switch (requestCode) {
			case REQUEST_READ_PHONE_STATE_PERMISSION:
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					getPermissionOk();
				} else {
					// Permission denied
					String deviceId = AsnycUtils.getDeviceId();
					if(TextUtils.isEmpty(deviceId)){
						CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
					}else {
						getPermissionOk();
					}

				}
				hasPermissionGet = true;
				break;

			default:
				super.onRequestPermissionsResult(requestCode, permissions,grantResults);
		}
	}
	private String TAG = "MyWelcome";
	/**
	 * Runs saveSystemScreenWidth each time the window gains focus.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus)
		{
			saveSystemScreenWidth();
		}
	}

	private int startTime = 0;
	/**
	 * startTime is recorded first so redirectTo can log the seconds taken by the whole splash
	 * phase.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		startTime = SystemUtil.getCurrentSecond();
		MyATLog("start time = " + startTime);
		FacebookSdk.sdkInitialize(AppApplication.getApp());
		super.onCreate(savedInstanceState);
		GoogleAnalyticsUtils.getInstance().screen("Welcome");
		getPhoneState();
	}

	/**
	 * Main startup sequence, reached only after the permission gate. With a network it fires the
	 * start request, fetches channels and sets up the hot-news cache with size 15. Without one it
	 * redirects right away. The code below the branch still runs afterwards, and the timer it
	 * starts cannot navigate a second time because hasStartMainActivity is already set.
	 */
	public void getPermissionOk(){
		fragment = (MyWelcomeFragment)getSupportFragmentManager().findFragmentById(R.id.mywelcome_fragment);
		sPreferences = getSharedPreferences("config",MODE_PRIVATE);
		mIntent = getIntent();
		customUpdateDialog = new CustomUpdateDialog(this);
		customUpdateDialog.setOnCheckAppUpdateListener(this,this);
		if (NetUtil.isNetEnable(AppApplication.getApp()))
		{

			MyATLog("get data from net!!!");
			getAd();
			getDateFromNet();
			NewsCacheUtils.getInstance().initHotNewsCacheUtils(15);

		}
		else
		{
			allFinished = true ;
			isDialogshow = false;
			redirectTo();
		}
		getUserInfoForThired();


		final String test = getResources().getString(R.string.test);
		Tools.Info("ScreenAdapter", "test : "+test);
		setUpAppLanguage();
		setTimerTask();
		setTheme(R.style.AppTheme);
		initData();
		SystemUtil.getStartTimes();

	}


	/**
	 * Works out the seconds since the stored open time and overwrites it once 300 (5*60) have
	 * passed. For example, last 1000 and now 1350 gives 350, so 1350 is stored. It returns true in
	 * both cases.
	 */
	public boolean isNeedGetData()
	{
		int lastOpen = ConfigManager.getIntValue(IS_RECENT_APP_OPEN);
		int currentSecond = SystemUtil.getCurrentSecond();
		MyATLog("currentSecond-lastOpen = " + (currentSecond-lastOpen));
		{
			if(currentSecond-lastOpen >= 5*60)
			{
				ConfigManager.setIntValue(IS_RECENT_APP_OPEN, currentSecond);
			}
			return true;
		}
	}

	private static String IS_RECENT_APP_OPEN = "IS_RECENT_APP_OPEN";
	/**
	 * Set by redirectTo after launching the next screen; the timer and redirectTo both check it,
	 * so later calls do nothing.
	 */
	private boolean hasStartMainActivity = false;
	@Override
	protected void onStart() {
		super.onStart();
	}


	@Override
	public boolean isFullScreen() {
		return true;
	}

	/**
	 * The layout must contain R.id.mywelcome_fragment, which getPermissionOk looks up.
	 */
	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.my_welcome_fragment);
	}
	private static final String NET_UPDATE_CHECK_STRING = "NET_UPDATE_CHECK_STRING";
	@SuppressWarnings("deprecation")
	private void saveSystemScreenWidth()
	{
		if(SystemUtil.getScreenWidth() > 0 && SystemUtil.getScreenHeight() > 0)
		{
			MyATLog("saveSystemScreenWidth getScreenWidth = " + SystemUtil.getScreenWidth() + " ; getScreenHeight = " + SystemUtil.getScreenHeight());
		}
		else
		{
			ConfigManager.setIntValue(getApplicationContext(), "ScreenWidth", SystemUtil.getWindowsWidth(this));
			ConfigManager.setIntValue(getApplicationContext(), "ScreenHeight", SystemUtil.getWindowsHeight(this));
		}
	}

	/**
	 * Fallback after 4000 ms (3000+1000) in case the start request never answers. It forces
	 * allFinished and redirects unless the update dialog is showing, navigation already happened
	 * or a forced update is pending.
	 */
	private void setTimerTask()
	{
		new Timer().schedule(new TimerTask() {

			@Override
			public void run() {
				if (!isDialogshow&&!hasStartMainActivity&&!isMustUpdate)
				{
					allFinished = true;

					MyATLog("MyWelcome setTimerTask run");
					redirectTo();
				}

			}
		}, 3000+1000);
	}

	/**
	 * set AppLanguage
	 */
	private void setUpAppLanguage()
	{
		int languageId;
		// Reads the stored language index, which defaults to 0, and passes it to SystemUtil to set
		// the locale.
		languageId = ConfigManager.getIntValue(this, "language_choice_id", 0);
		SystemUtil.getWithinAppLocale(this, languageId);
    }
	/*
	* init something
	 */
	private void initData(){
		Common.getLanguage(this);
	}


	/**
	 * Checks the network again before fetching channels, because it is public and may be called
	 * from outside getPermissionOk.
	 */
	public void getDateFromNet()
	{
		MyATLog("getDateFromNet");
		if (NetUtil.isNetEnable(AppApplication.getApp()))
		{

			getAllChannel();
		}
	}

	private void getAllChannel(){
		Tools.Info(TAG, "user : " + UserData.GetInstance(this).GetUserBaseInfo().UserId);
		InitUserDefaultChannel.getINstance().channelManagerGetAllChannel(getAllChannelNamagerCallBack);
	}
private	MyHttpCallBack<List<ChannelBean>> getAllChannelNamagerCallBack = new MyHttpCallBack<List<ChannelBean>>() {

		@Override
		public void CallBack(HttpState state, List<ChannelBean> channelBeans) {

		}
	};


	/**
	 * @Description:推广统计
	 * */
	private void getAd() {

		// Every failure overload sets allFinished and redirects, so a failed request does not wait
		// for the timer. Success caches the reply and calls updateCheck but does not redirect;
		// navigation is then left to the timer or the dialog clicks.
		try
		{
			final AsyncHttpClient client = AsnycUtils.getClient();

			RequestParams params = new RequestParams();

			final String mobileNUm = DeviceUniquId.getID(AppApplication
					.getApp());

			String imei = "";
			// If reading the serial number or UUID throws, the id from AsnycUtils.getDeviceId() is
			// sent as imei instead.
			try
			{
				imei = NetUtil.getSerialNumber_Or_UUID(AppApplication
						.getApp());
			}
			catch (Exception e)
			{
				e.printStackTrace();
				imei = AsnycUtils.getDeviceId();
			}

			final String osVersion = DeviceUniquId.getID(AppApplication
					.getApp());
			MyATLog("getAd" + "  mobileNUm=" + mobileNUm + "  ;imei=" + imei + "  ;osVersion=" + osVersion);
			params.put("mobilenum", mobileNUm);
			params.put("imei", imei);
			params.put("osversion", osVersion);
			params.add("lang", Common.getLanguage(this));
			// The user id is sent after passing through CodeUitls.encode.
			params.add("userId",
					CodeUitls.encode(UserData.GetInstance(this).GetUserBaseInfo().UserId));

			Tools.Info(TAG,"语言 : " +"GET_START_INFO_:"+ params.toString());

			client.post(this, "https://api.newsapp.example/Start/getstartpic", AsnycUtils.getHeaders(AppApplication
							        .getApp()), params, null,
					new JsonHttpResponseHandler() {


						// The three onFailure overloads cover a JSON array body, a plain string
						// body and a JSON object body, and all three end the same way.
						@Override
						public void onFailure(int statusCode, Header[] headers,
												Throwable throwable,
												JSONArray errorResponse)
						{
							Tools.Info(TAG, "GET_START_INFO_URL:"+ throwable.getMessage());
							Tools.Info(TAG, "onFailure");
							allFinished = true;
							redirectTo();
						}

				        @Override
				        public void onFailure(int statusCode, Header[] headers,
				        		              String responseString,
				        		              Throwable throwable)
				        {
							Tools.Info(TAG, "GET_START_INFO_URL:"+ throwable.getMessage());
							Tools.Info(TAG, "onFailure");
							allFinished = true;
							redirectTo();
				        }

				        @Override
				        public void onFailure(int statusCode, Header[] headers,
				        		              Throwable throwable,
				        				      JSONObject errorResponse)
				        {
							Tools.Info(TAG, "GET_START_INFO_URL:"+ throwable.getMessage());
							Tools.Info(TAG, "onFailure");
							allFinished = true;
							redirectTo();
				        }

				        @Override
				        public void onSuccess(int statusCode, Header[] headers,
				        		              JSONObject response)
				        {
				        	Tools.Info(TAG, "Success : GET_START_INFO_URL:"+ response.toString());
				        	if (!TextUtils.isEmpty(response.toString()))
				        	{
				        		CustomToast.TestToast("getdata over!!");
								try
				        		{
									// The raw reply is stored before parsing, so it is kept even
									// if updateCheck throws.
									ConfigManager.setStringValue(NET_UPDATE_CHECK_STRING,response.toString());
									updateCheck(response);
				        		}
				        		catch (Exception e)
				        		{
				        			e.printStackTrace();

				        			Tools.Info(TAG, "ad Exception : "+ e.getLocalizedMessage());
				        		}
				        	}
				        }

		    });
		}
		catch (Exception e)
		{
			e.printStackTrace();

			Tools.Info(TAG, "getAd Exception : "+ e.getLocalizedMessage());
		}
	}

	String tag2 = "MyWelcome";
	/**
	 * Parses the reply with Gson into AdPicResponse. Its fields set the message-box counts, the
	 * feeds_news_num preference, the topic-added flag and the events URL. The whole object goes to
	 * the dialog, which is null-checked because onDestroy clears it.
	 */
	private void updateCheck(final JSONObject response)
	{
		MyATLog("updateCheck = " + response.toString());
		Gson gson = new Gson();
		AdPicResponse adPicResponse = gson.fromJson(response.toString(), AdPicResponse.class);
		Tools.Info(TAG, "ad success:" + adPicResponse.toString());
		//更新消息栏上，我的的消息的显示数字；
		MessageManage.getInstanceManager().setMessageBoxRoot(adPicResponse.ReplyCount,adPicResponse.NotificationCount);
		SPUtils.put(this, "feeds_news_num", adPicResponse.NotificationCount);
		ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.IS_TOPIC_ADD_NEW, adPicResponse.IsTopicAdd);
		CacheUtils.putString(AppApplication.getApp(), "Save_Events_URL_key", adPicResponse.ActivityUrl);
		if (customUpdateDialog != null)
		{
			customUpdateDialog.setDate(adPicResponse);
		}


	}

	/**
	 * Set only by the MUST click and never reset here, so once true neither redirectTo nor the
	 * timer will navigate.
	 */
	private boolean isMustUpdate = false;
	
	/**
	 * Navigates only when all five gates pass. For example, after a CHOOSEUPDATE click
	 * isDialogshow is true, so the 4-second timer skips even though nothing else is blocking.
	 */
	private void redirectTo()
	{
		Tools.Info(TAG, "开始跳转页面");
		Tools.Info(TAG, "redirectTo...." + allFinished);
		if (allFinished&&!isMustUpdate&&!hasStartMainActivity&& !isDialogshow&&hasPermissionGet)
		{
			// Runs 80 ms later on the NewsCacheUtils handler, and only after the screen size is
			// known.
			NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

                @Override
                public void run()
                {
                    //处理一些用于页面msg参数，如果当前没有获取到屏幕宽度，则认为它不合法；
                    if (SystemUtil.getScreenWidth() > 0 && SystemUtil.getScreenHeight() > 0)
                    {
                        ReUseUtils.initNewsFragmentBean();
                    }
                }
            }, 80);
			
			// Opens the main screen only when is_open_main_pager_key is true and the stored
			// version equals the current version code. For example, stored 12 with current 13
			// sends the user to GuideUI.
			boolean isOpenMainPager = CacheUtils.getBoolean(AppApplication.getApp(), "is_open_main_pager_key", false);
			int hasOpenedNorvanoVersion = CacheUtils.getInt(AppApplication.getApp(), Constants.HAS_OPEN_NORVANO_VERSION, 0);
			Tools.Info(TAG, "是否已打开 : " +isOpenMainPager);
			if (null != mIntent && null != mIntent.getExtras())
			{
				mIntent.getExtras();
			}
			//destroy the intent.
			mIntent = null;

			int currentSecond = SystemUtil.getCurrentSecond();
			int minis = currentSecond - startTime;
			MyATLog("startTime = " + minis);


			MyATLog("MyWelcome isOpenMainPager  ");
			//进度差不多了，线程等资料准备好后方可进行页面跳转
			if (isOpenMainPager && hasOpenedNorvanoVersion == Common.getVersionCode(AppApplication.getApp()))
			{
				saveSystemScreenWidth();
				MyMainActivity.newInstance(this);
			}
			else
			{
				saveSystemScreenWidth();
				Intent intentToIntroductionActivity = new Intent(MyWelcome.this
						, GuideUI.class);
				this.startActivity(intentToIntroductionActivity);
				this.overridePendingTransition(0, 0);
			}
			// The activity finishes first; then hasStartMainActivity is set and allFinished is
			// cleared so further callbacks cannot launch a second screen.
			this.finish();
			hasStartMainActivity = true;
			allFinished = false;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();


	}
	
	@Override
	protected void onPause() {
		super.onPause();

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Tools.Info("download", "received ==");
		Tools.Info("onDestroy", "MyWelcome");
		customUpdateDialog = null;
	}
	
	/**
	 * allFinished follows updateSuccess, so a false value blocks the redirect. A version code of
	 * -1 means nothing is saved.
	 */
	public void updateDialogOnClick(boolean updateSuccess,int vsersionCode)
	{
		allFinished = updateSuccess;
		if(vsersionCode!=-1)
		{
			saveToSp(vsersionCode);
		}
		Tools.Info(TAG, "updateDialogOnClick");
		redirectTo();
	}
	
	
	/**
	 * Saves the version number as a string key set to true, for example 13 becomes "13" in the
	 * "config" preferences. commit writes it at once.
	 */
	private void saveToSp(int latestVersion)
	{
		SharedPreferences.Editor editor =sPreferences.edit();
		editor.putBoolean(latestVersion+"", true);
		editor.commit();
	}

	@Override
	public void mustUpdate() {
	}

	public void setAllFinished(boolean b)
	{
		this.allFinished = false;
	}
    /* (non-Javadoc)
     * @see com.me.topnews.view.CustomUpdateDialog.OnCheckAppUpdateListener#chooseUpdate()
     */
    @Override
    public void chooseUpdate() {

    }
    /* (non-Javadoc)
     * @see com.me.topnews.view.CustomUpdateDialog.OnCheckAppUpdateListener#doNotUpdate()
     */
    @Override
    public void doNotUpdate() {
    }

    /**
     * SUBMIT and CANCERL clear isDialogshow and redirect, while CHOOSEUPDATE holds navigation
     * back. DONOTUPDATE sets allFinished but leaves isDialogshow unchanged, so its redirect only
     * proceeds if that flag is already false. MUST sets isMustUpdate, which stops any further
     * navigation.
     */
    @Override
    public void OnItemClick(CustomUpdateDialog.ClickType clickType) {
        if (clickType == CustomUpdateDialog.ClickType.SUBMIT)
        {
            Tools.Info(TAG," OnItemClick SUBMIT");
            allFinished = true;
            isDialogshow = false;
            redirectTo();
        }
        else if (clickType == CustomUpdateDialog.ClickType.CANCERL)
        {
            Tools.Info(TAG," OnItemClick CANCERL");
            allFinished = true;
            isDialogshow = false;
            redirectTo();
        }
        else if(clickType == CustomUpdateDialog.ClickType.CHOOSEUPDATE){
            Tools.Info(TAG," OnItemClick CHOOSEUPDATE");
            isDialogshow = true;
            allFinished = false;
        }
        else if(clickType == CustomUpdateDialog.ClickType.DONOTUPDATE){
            Tools.Info(TAG," OnItemClick DONOTUPDATE");
            allFinished = true;
			MyATLog("MyWelcome donot update");
            redirectTo();
        }else if(CustomUpdateDialog.ClickType.MUST == clickType){
            Tools.Info(TAG," OnItemClick MUST");
            isMustUpdate = true;
            allFinished = true;
        }
    }


    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Tools.Info(TAG,"onKeyDown");
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs only when a network is available, and hands the work to a new SystemUtil instance.
	 */
	private void getUserInfoForThired(){
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			SystemUtil systemUtil = new SystemUtil();
			systemUtil.getThiredUserInfo();
		}

	}
}
