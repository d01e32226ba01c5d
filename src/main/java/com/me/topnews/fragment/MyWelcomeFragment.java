/*
 * Runs the welcome screen: when the MyWelcome host says data is needed, it shows the configured ad
 * image and hands control back after a short delay; otherwise it hands back at once. Both paths
 * end in extracted, which calls the host's updateDialogOnClick with true and -1.
 */
package com.me.topnews.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.MyWelcome;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.Tools;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyWelcomeFragment extends Fragment{

	private ImageView iv_ad;
	private View view;
	private TextView tv_copyright;
	private static String TAG = "MyWelcomeFragment";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.mywelcome, null);
		iv_ad = view.findViewById(R.id.my_welcome_bg);
		tv_copyright = view.findViewById(R.id.my_welcome_copyright);
		setbg();// 设置开屏广告
		MyLog("2");
		return view;
	}
	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * 开屏广告
	 */
	private void setbg() {
		// The host must be a MyWelcome. An empty ad_pic still waits for the delay; the image is
		// just not loaded.
		if(isAdded() && ((MyWelcome) getActivity()).isNeedGetData()) {
			String ad_pic = ConfigManager.getStringValue(AppApplication.getApp(), "ad_pic");
			MyLog("ad_pic：" + ad_pic);
			if (!TextUtils.isEmpty(ad_pic)) {
				ImageLoader.getInstance().displayImage(ad_pic, iv_ad, ImageLoaderOptions.Welcome_NORMAL_OPTION);
				MyLog("ad_pic：" + ad_pic);

			}

			// 0x320 is 800 ms. The handoff only happens if the fragment is still visible and the
			// activity is not finishing; otherwise nothing continues from here.
			iv_ad.postDelayed(new Runnable() {

				@Override
				public void run() {
					if(isVisible() && getActivity()!=null && !getActivity().isFinishing()) {
						CustomToast.TestToast("ad over!!");
						extracted(true,-1);
					}
				}
			}, 0x320);
		} else {
			CustomToast.TestToast("not show ad over!!");
			extracted(true,-1);
		}

	}

	private void extracted(boolean updateSuccess,int versionCode) {
		// Skipped when the fragment is detached, since getActivity would be unusable.
		if(isAdded()) ((MyWelcome) getActivity()).updateDialogOnClick(updateSuccess,versionCode);
	}
	public void MyLog(String content) {
		Tools.Info(TAG, content);
	}
}
