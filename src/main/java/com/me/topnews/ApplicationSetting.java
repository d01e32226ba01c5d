/*
 * Runs the settings screen: it hosts ApplicationSettingFragment and carries out what that fragment
 * asks for, such as clearing the cache, checking for an update, switching push, logging out and
 * opening the language chooser. onCreate looks up the fragment and the package manager, and
 * onResume then uses both to refresh the cache size, version name, image-load mode, push switch
 * and language shown. A language observer is built in onCreate, calls back into the fragment when
 * the language changes, and is detached in onDestroy.
 */
package com.me.topnews;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UpdateInfoBean;
import com.me.topnews.bean.UserBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.fragment.ApplicationSettingFragment;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.SwitchLanguageObservable;
import com.me.topnews.interfaces.SwitchLanguageObserver;
import com.me.topnews.manager.AppSettingManager;
import com.me.topnews.manager.MQTTPushManager;
import com.me.topnews.manager.UpdateApplicationSetting;
import com.me.topnews.util.Common;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataCleanManger;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.ServiceUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

public class ApplicationSetting extends BaseActivity {
	private static final String TAG = "Application_Setting";
	// 主界面。
	private ApplicationSettingFragment fragment = null;
	// 清除缓存使用。
	private DataCleanManger dataCleanManger = null;
	// 包管理器。
	private PackageManager manager = null;
	/**
	 * Set together in NotifyLanguage and used by onDestroy, which detaches only when both are
	 * non-null.
	 */
	private SwitchLanguageObservable obs;
	private SwitchLanguageObserver obser;
	// 退出登录页面的操作码。
	private final int resultCode_ApplicationSetting = 50112;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GoogleAnalyticsUtils.getInstance().screen("Setting");

		try {
			// All four steps share one try, so an exception in an earlier step leaves the later
			// fields unset.
			fragment = (ApplicationSettingFragment) getSupportFragmentManager().findFragmentById(R.id.application_setting_fragment);
			dataCleanManger = new DataCleanManger();
			manager = getPackageManager();
			NotifyLanguage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		if(obs!=null&&obser!=null)
		{
		   obs.deleteObserver(obser);
		}
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		try {
			// setcacheSize runs first and looks the fragment up again if it is still null.
			setcacheSize();
			PackageInfo packageInfo;
			packageInfo = manager.getPackageInfo(getPackageName(), 0);
			// 当前的版本号。
			String versionCode = packageInfo.versionName;
			fragment.setVersionCode(versionCode);

			// Defaults to 1 when nothing is stored, and a stored 0 is shown as 1, so stored 0 or 1
			// both give 1 while stored 2 stays 2.
			int position = ConfigManager.getIntValue(this, "image_load_config_key", 1);
			if(position==0){
				position = 1;
			}
			fragment.setNetworkCheck(position);
			// Same "push_key" flag that SetService writes and finishedPager uploads, so an unset
			// flag counts as push on.
			boolean isPush = ConfigManager.getBooleanValue(this, "push_key",  true);
			fragment.setIsPushService(isPush);
			fragment.showLanguage();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setcacheSize() {
		try {
			// The shown size is the total cache minus the baseline stored under DEFAULTCACHESIZE
			// (default 0), so 12 MB total with a 4 MB baseline shows 4 MB less, 8 MB.
			long CacheSize = DataCleanManger.getTotalCacheSize(this);

			Long longValue = ConfigManager.getLongValue(this, "DEFAULTCACHESIZE", 0L);
			 CacheSize  =  CacheSize - longValue;

			String totalCacheSize = DataCleanManger.getFormatSize(CacheSize);
			if (fragment == null) {
				fragment = (ApplicationSettingFragment) getSupportFragmentManager().findFragmentById(R.id.application_setting_fragment);
			}
			fragment.setCacheSize(totalCacheSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清除缓存。
	 */
	public void clearCache() {
		// The database rows are deleted before the cache files; the toast and the size refresh
		// also run in the catch, so the screen shows an updated size even when a step throws.
		try {
			//更新数据库
			TopNewsDBHelper.getInstance(this).DeleteAll();

			// 清除缓存
			DataCleanManger.clearAllCache(this);
			CustomToast.showToast(this, R.string.clear_cache_success_toast);
			setcacheSize();
		} catch (Exception e) {
			e.printStackTrace();
			setcacheSize();
			CustomToast.showToast(this, R.string.clear_cache_success_toast);
		}

	}

	/**
	 * 检测是否要更新apk。这里在UI层面需要和后台沟通获取当前
	 */
	public void checkUpdate() {
		AppSettingManager.getInstanceManager().getCheckUpdate(new MyHttpCallBack<UpdateInfoBean>() {
			@Override
			public void CallBack(HttpState state, UpdateInfoBean result) {
				// On success the server's latest version is saved under LASTEST_VERSION_CODE
				// before the comparison. The dialog opens only when that version is positive and
				// above the installed code: installed 20 with latest 21 opens it, while latest 20
				// or 0 shows the already-latest message.
				if (state == HttpState.Success) {
					int versionCode = Common.getVersionCode(ApplicationSetting.this);
					ConfigManager.setIntValue(AppApplication.getApp(), Constants.LASTEST_VERSION_CODE, result.LatestVersion);
					if(result.LatestVersion>versionCode&&result.LatestVersion >0)
					{
						fragment.showUpdateDialog(result);
					}else
					{
						fragment.showAlreadyTheLeastestVersion();
					}
				} else {
					fragment.dismisionUpdateDialog();
					CustomToast.showToast(ApplicationSetting.this, R.string.unkown_error);
				}
			}
		});

	}

	/**
	 * 上传推送和图片设置，并关闭页面。
	 * 
	 * @param showpicstate
	 */
	public void finishedPager(final int showpicstate) {
		// The upload runs on a separate thread, and finish is called at once without waiting for
		// it. Push on is sent as 1 and off as 2.
		new Thread(new Runnable() {

			@Override
			public void run() {
				boolean service = ConfigManager.getBooleanValue(ApplicationSetting.this, "push_key", true);
				UpdateApplicationSetting.getInstance(AppApplication.getApp()).updateApplicationInfo(service?1:2, showpicstate);
			}
		}).start();
		finish();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	/**
	 * 显示登出的提示框。
	 */
	public void showLogoutHint() {
		showPopupDialog(this, R.layout.personal_homepage_logout_hint, listener, true);
	}

	/**
	 * Shared by the logout dialog: the two cancel views only dismiss it, and only the confirm view
	 * logs out.
	 */
	OnClickListener listener = new OnClickListener() {
		@Override
		public void onClick(DialogPlus dialog, View v) {
			switch (v.getId()) {
				case R.id.personal_logout_relativeLayout_cancle:
					dialog.dismiss();
					break;
				case R.id.personal_logout_imageview_cancle:
					dialog.dismiss();
					break;
				case R.id.personal_homepage_logout_yes:
					UserBean userBean = UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo();
					// LoginType 5 always gives 5; otherwise a non-null UserThirdType wins over
					// LoginType. LoginType 2 with UserThirdType 7 gives 7; LoginType 2 with none
					// gives 2.
					int userThiredType = 0;
					if (userBean.LoginType != 5) {
						if(userBean.UserThirdType != null){
							userThiredType = userBean.UserThirdType;
						} else{
							userThiredType = userBean.LoginType;
						}
					} else{
						userThiredType = 5;
					}
					SystemUtil.AppLogout(userThiredType,ApplicationSetting.this,resultCode_ApplicationSetting);
					break;
				default:
					break;
			}
		}
	};

	public void SetService(boolean isOpenService) {
		try {
			// The two keys are stored inverted: push on writes true and 0, push off writes false
			// and 1.
			ConfigManager.setBooleanValue(AppApplication.getApp(), "push_key", isOpenService);
			ConfigManager.setIntValue("MQTT_PUSH_KEY", isOpenService?0:1);
			ConfigManager.getBooleanValue(AppApplication.getApp(), "push_key", true);
			String serviceNameString = "com.daldavex.norvano:service";
			// The service is started only when it is not running and stopped only when it is, so a
			// repeat toggle to the same state does nothing to the service.
			Boolean isPullRunning = ServiceUtils.isServiceRunning(this, serviceNameString);
			Tools.debugger(TAG, isOpenService + ":isPullRunning:" + isPullRunning);
			if (isOpenService) {
				if (!isPullRunning) {
					MQTTPushManager.getInstance().start();
				}
			} else {
				if (isPullRunning) {
					// 服务还在运行
					MQTTPushManager.getInstance().stopService();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 进入选择语言的界面。
	 */
	public void openChooseLanguage() {
		Intent intent = new Intent(ApplicationSetting.this,	ChooseLanguageActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.start_slide_in,R.anim.start_slide_out);
	}

	@Override
	public void doBack(View v) {
		super.doBack(v);
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the slide-out animation; the method returns false for every key, back
		// included.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
		return false;
	}

	@Override
	public void SetContentView() {
		setContentView(R.layout.application_setting_layout);
	}

	@Override
	public void setContentViewWithId(int layoutId) {
		super.setContentViewWithId(layoutId);
	}
	private void NotifyLanguage(){
		AppApplication app=AppApplication.getApp();
		obs=app.getSwitchLangObs();
		// The callback uses the fragment field, which onCreate assigns before calling this method.
		obser=new SwitchLanguageObserver(obs);
		obser.setOnObserverChange(new SwitchLanguageObserver.ObserverChange() {
			
			@Override
			public void observerChange() {
				Tools.debugger(TAG, "setting 更新");
				fragment.setNotifyLanguage();
				
			}
		});
	}
}
