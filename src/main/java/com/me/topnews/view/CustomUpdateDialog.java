/*
 * Builds a modal update prompt and, from one server response, both stores app-wide state and
 * decides whether the installed build must update, may update or need not update. setDate drives
 * the flow. afterCheckUpdate saves user, hub, ad and flag data, and then checkUpdate compares the
 * server's minimum and latest version codes with the installed one. It reports the outcome through
 * both listeners. The optional prompt is shown once per latest version, remembered by a boolean in
 * the "config" preferences keyed by that version number, and update (also run by the submit
 * button) opens the store listing.
 */
package com.me.topnews.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.AdPicResponse;
import com.me.topnews.bean.HubEntity;
import com.me.topnews.bean.UserBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.db.UserHubDbHelper;
import com.me.topnews.util.Common;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import java.util.List;

public class CustomUpdateDialog implements View.OnClickListener, DialogInterface.OnKeyListener {

	private Context context;
	private TextView tv_title;
	private Button bt_submit;
	private Button bt_cancer;
	private DialogPlus dialogPlus;
	private Dialog loadingDialog;
	private TextView tv_content;

	/**
	 * Must be called before setDate, because checkUpdate calls both listeners without null checks.
	 * A missing listener throws inside its try and is only logged.
	 */
	public void setOnCheckAppUpdateListener(OnCheckAppUpdateListener appUpdateListener, ButtonOnclickListener buttonOnclickListener) {
		this.appUpdateListener = appUpdateListener;
		this.buttonOnclickListener = buttonOnclickListener;
	}

	/**
	 * 点击事件监听
	 */
	private ButtonOnclickListener buttonOnclickListener = null;
	private OnCheckAppUpdateListener appUpdateListener = null;

	/**为更新进行回调*/
	public interface OnCheckAppUpdateListener {
		/**必须更新*/
		void mustUpdate();

		/**选择更新*/
		void chooseUpdate();

		/**不用*/
		void doNotUpdate();
	}

	/**
	 * 点击事件回调
	 */
	public interface ButtonOnclickListener {
		void OnItemClick(ClickType clickType);
	}

	/**
	 *点击类型
	 */
	public enum ClickType {
		/**
		 * 提交
		 */
		SUBMIT,
		/**
		 * 取消
		 */
		CANCERL,
		DONOTUPDATE,
		MUST,
		CHOOSEUPDATE
	}

	/**
	 * initView runs here, so the preferences and views are ready before any other method uses
	 * them.
	 */
	public CustomUpdateDialog(Context context) {
		super();
		this.context = context;
		initView();
	}

	private AdPicResponse date;

	/**
	 * Data is saved before the version decision, so stored state is updated even when the result
	 * is a forced update or no prompt.
	 */
	public void setDate(AdPicResponse date) {
		this.date = date;
		afterCheckUpdate(date);
		checkUpdate(date);
	}

	private String TAG = "MyWelcome";

	private void checkUpdate(AdPicResponse adPicResponse) {
		try {
			// Off Wi-Fi the check is skipped and both listeners get the do-not-update result, even
			// if the installed build is below the minimum.
			if (!NetUtil.isWifi(AppApplication.getApp())) {
				appUpdateListener.doNotUpdate();
				buttonOnclickListener.OnItemClick(ClickType.DONOTUPDATE);
				return;
			}

			Tools.Info(TAG, "检查版本");

			int latestVersion = adPicResponse.LatestVersion;
			// Both version codes are stored before the comparison, so they are saved even if a
			// later step throws.
			ConfigManager.setIntValue(AppApplication.getApp(),
					Constants.LASTEST_VERSION_CODE, latestVersion);
			ConfigManager.setIntValue(AppApplication.getApp(),
					Constants.MINI_VERSION_CODE, adPicResponse.MinVersion);
			int minVersion = adPicResponse.MinVersion;

			int versionCode = Common.getVersionCode(AppApplication.getApp());

			/** 强制更新 */
			if (minVersion > versionCode) {
				// Example: with MinVersion 10 and installed 9, the store listing opens here and
				// MUST is reported, and no dialog is shown.
				update();
				appUpdateListener.mustUpdate();
				buttonOnclickListener.OnItemClick(ClickType.MUST);
				return;
			}
			// The lower bound is inclusive. With MinVersion 10 and LatestVersion 15, installed 10
			// to 14 get the optional prompt.
			if (minVersion <= versionCode && versionCode < latestVersion) {

				/** 可以选择更新 */

				if (!checkIfUserHasMeet(latestVersion)) {

					// Reached only when this latest version has not been marked as seen. The
					// listeners are told before the dialog appears.
					appUpdateListener.chooseUpdate();
					buttonOnclickListener.OnItemClick(ClickType.CHOOSEUPDATE);

					tv_content.setText(adPicResponse.Description);
					show();
					// Marks the version as seen right after showing it, so a later check with the
					// same LatestVersion takes the do-not-update branch.
					setAllShowCount();
					Tools.Info(TAG, "choose update");
					return;
				}

				Tools.Info(TAG, "donot else 1 checkUpdate");
				appUpdateListener.doNotUpdate();
				buttonOnclickListener.OnItemClick(ClickType.DONOTUPDATE);
				Tools.Info(TAG, "checkUpdate");
				return;
			}
			/** 不需要更新 */
			Tools.Info(TAG, "donot else 2 checkUpdate");
			// Reached when versionCode is at least latestVersion, e.g. installed 15 with
			// LatestVersion 15.
			appUpdateListener.doNotUpdate();
			buttonOnclickListener.OnItemClick(ClickType.DONOTUPDATE);
		} catch (Exception e) {
			// Any failure, including a null listener or response, ends the check with only a log,
			// so no further callback fires.
			e.printStackTrace();
			Tools.Info(TAG, "Exception:" + e.toString());
		}
	}

	/**该app提示的次数*/
	public void setAllShowCount() {
		// The counter is global, not per version. After the pre-increment it is at least 1, so
		// date.LatestVersion is always saved as seen, and this relies on setDate having set date.
		int ShowUpdateCount = ConfigManager.getIntValue(AppApplication.getApp(),
				"ShowUpdateCount", 0);
		ConfigManager.setIntValue(AppApplication.getApp(), "ShowUpdateCount",
				++ShowUpdateCount);
		if (ShowUpdateCount >= 1) {
			saveToSp(date.LatestVersion);
		}
	}

	private SharedPreferences sPreferences = null;

	private boolean checkIfUserHasMeet(int latestVersion) {
		// Keys are the version number as text, e.g. "15", in the "config" preferences. An absent
		// key reads as false.
		boolean isMeet = sPreferences.getBoolean(latestVersion + "", false);
		return isMeet;
	}

	/**
	 * Static and independent of the dialog, but it needs BaseActivity.getActivity() to return a
	 * live Activity to start the intent.
	 */
	public static void update() {
		String PackageName = "com.daldavex.norvano";

		Activity context = BaseActivity.getActivity();
		try {
			PackageInfo m = null;
			try {
				// Probes for the store app package. If it is missing, the web listing opens
				// instead of the market: scheme.
				m = AppApplication.getApp().getPackageManager()
						.getPackageInfo("com.android.vending", 0);
				// "com.android.vending"为android market的包名
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				context.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ PackageName)));
				return;
			}
			if (m == null) {
				context.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ PackageName)));
				return;
			} else
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + PackageName)));
		} catch (Exception e) {
			e.printStackTrace();
			Tools.Info(CustomUpdateDialog.class.getSimpleName(), "e : " + e.getMessage().toString());
			// Any other failure, such as no handler for the market: intent, falls back to the web
			// listing.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ PackageName)));
		}
	}

	public void setTitleAndContent(String title, String content) {
		tv_title.setText(title);
		tv_content.setText(content);
	}

	/**
	 * The parameter names are crossed: the fourth argument labels the cancel button and the third
	 * labels the submit button.
	 */
	public void setTitleAndContent(String title, String content,
			String tv_left_button, String bt_right_button) {
		tv_title.setText(title);
		tv_content.setText(content);
		bt_cancer.setText(bt_right_button);
		bt_submit.setText(tv_left_button);
	}

	private void initView() {
		// The same "config" file holds the per-version seen flags written by saveToSp.
		sPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		View v = LayoutInflater.from(context).inflate(R.layout.custom_update_dialog_view_layout, null);
		// Only the inner layout becomes the dialog content. Both buttons route to onClick.
		LinearLayout layout = v.findViewById(R.id.custom_dialog_view_layout_dialog);
		bt_submit = v.findViewById(R.id.custom_dialog_view_bt_submit);
		bt_cancer = v.findViewById(R.id.custom_dialog_view_bt_cancer);
		tv_content = v.findViewById(R.id.custom_dialog_view_tv_content);
		bt_cancer.setOnClickListener(this);
		bt_submit.setOnClickListener(this);
		tv_title = v.findViewById(R.id.custom_dialog_view_layout_tv_title);
		loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
		loadingDialog.setCancelable(true); // 可以按返回键取消
		loadingDialog.setCanceledOnTouchOutside(true);// 触屏外可取消
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局
		// Overrides the true set two lines above, so touches outside do not dismiss the prompt.
		loadingDialog.setCanceledOnTouchOutside(false);
		// onKey consumes every key, so the back key does not cancel the dialog despite
		// setCancelable(true).
		loadingDialog.setOnKeyListener(this);
	}

	/**
	 * 填充数据
	 * 
	 * @param adPicResponse
	 *            请求广告页图片返回实体
	 */

	private void afterCheckUpdate(AdPicResponse adPicResponse) {

		// The stored ad URL is read before anything else, so it can be compared with PicUrl at the
		// end.
		Tools.Info(TAG, "after checkupdarte");
		/** 广告图图片地址 */
		String ad_pic = ConfigManager.getStringValue(AppApplication.getApp(), "ad_pic");

		/** 是否有新的频道 */
		if (adPicResponse.IsNewChannel==1) {
			// These flags are only ever set to true here. A value other than 1 leaves an earlier
			// true in place.
			ConfigManager.setBooleanValue(AppApplication.getApp(), "has_new_channel", true);
		}
		/** 是否有新新圈 */
		if (adPicResponse.IsHub==1) {
			ConfigManager.setBooleanValue(AppApplication.getApp(), "has_new_hub", true);
		}

		/** 设置用户信息 */
		UserBean userBean = UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo();
		// A null or empty UserName keeps the locally stored name, while UserPic and SendNews are
		// always overwritten.
		if(adPicResponse.UserName!=null && !adPicResponse.UserName.equals("")){
			userBean.UserName = adPicResponse.UserName;
		}
		
		try {
			userBean.UserPic = adPicResponse.UserPic;
			userBean.SendNews = adPicResponse.SendNews;
		} catch (Exception e) {
			e.printStackTrace();
		}

		/** 更新up中的trending的数量 */
		int trendingCount = adPicResponse.getTrendingCount();
		ConfigManager.setIntValue(Constants.TRENDING_COUNT_KEY, trendingCount);

		/** 接口返回的userid，保存到本地 */
		if (UserData.GetInstance(AppApplication.getApp()).getIsAnonymous()) {
			// Only anonymous sessions store the server id, and a zero id is ignored.
			if (adPicResponse.UserId != 0) {
				ConfigManager.setStringValue(AppApplication.getApp(), "Asynous_userId",
						adPicResponse.UserId + "");

			}
		}

		// The merged user bean is written to the database after all field updates.
		TopNewsDBHelper.getInstance(AppApplication.getApp()).savaUserInfo(
				userBean);
		ConfigManager.setAppTitle(AppApplication.getApp(), adPicResponse.SoftTitle);

		Tools.Info(TAG, "after checkupdarte");
		/** 圈信息 */
		getHubInfo(adPicResponse.ListItems);
		/** 判断后台接口广告地址是否为本地的，不是则保存新的地址 */
		if (!ad_pic.equals(adPicResponse.PicUrl)) {
			// A null PicUrl is stored as an empty string.
			ConfigManager.setStringValue(AppApplication.getApp(), "ad_pic",
					adPicResponse.PicUrl == null ? "" : adPicResponse.PicUrl);
		}

	}

	public void show() {
		loadingDialog.show();
	}

	// 隐藏
	public void dimission() {
		loadingDialog.dismiss();
	}

	public void outSideDimission(boolean flag) {
		loadingDialog.setCanceledOnTouchOutside(flag);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Dismisses first, then notifies the listener, then opens the store listing.
		case R.id.custom_dialog_view_bt_submit:
			dimission();
			if (buttonOnclickListener != null)
				buttonOnclickListener.OnItemClick(ClickType.SUBMIT);
			update();
			break;
		case R.id.custom_dialog_view_bt_cancer:
			dimission();
			if (buttonOnclickListener != null)
				buttonOnclickListener.OnItemClick(ClickType.CANCERL);

			break;
		}

	}

	/**
	 *更新圈子包内所有的实体的用户id
	 * @param hubentitys
	 * @return
	 */
	public List<HubEntity> SetHubEntityUserId(List<HubEntity> hubentitys) {
		// Overwrites UserId on each entity in place with the current user's id and returns the
		// same list. A null list throws here.
		String useridString = UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId;
		for (HubEntity hubEntity : hubentitys) {
			hubEntity.UserId = useridString;
		}
		return hubentitys;
	}

	/**
	 * 圈信息
	 * 
	 * @param hubentitys
	 */
	private void getHubInfo(List<HubEntity> hubentitys) {
		List<HubEntity> hubinfo;
		try {
			hubinfo = SetHubEntityUserId(hubentitys);
			// Only non-empty lists are saved. An exception from a null list is caught and logged
			// below.
			if (hubinfo != null && hubinfo.size() > 0)
				UserHubDbHelper.getInstance(AppApplication.getApp()).saveAllHubEntity(
						hubinfo);
			Tools.Info(TAG, "getHubInfo hubinfo:" + hubinfo.toString());
		} catch (Exception e) {
			e.printStackTrace();
			Tools.Info(TAG, "Exception:" + e.toString());
		}
	}

	private void saveToSp(int latestVersion) {
		SharedPreferences.Editor editor = sPreferences.edit();
		editor.putBoolean(latestVersion + "", true);
		// commit writes synchronously, so the flag is stored before checkIfUserHasMeet can read it
		// again.
		editor.commit();
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Tools.Info(TAG, "onKey");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Tools.Info(TAG, "KEYCODE_BACK");
		}
		// Returning true consumes every key event, including back, so keys cannot close the
		// dialog.
		return true;

	}

}
