/*
 * Shows one web page in a WebView, with slide transitions on entry and exit. The address comes
 * from an optional "Url" extra and otherwise from a built-in default. onCreate finds the views and
 * then loads the page, switching the title when the page is the help page. Links open in the same
 * view, a thin progress bar tracks loading, and back closes the screen with the reverse slide.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.view.TopHorizenProgress;

public class UserAgreementActivity extends BaseActivity {

	private WebView useragreement_webview;
	private TopHorizenProgress progressBar;
	/**
	 * Default page address, replaced in onCreate when the starting intent carries a Url extra.
	 */
	private String URl ="http://m.newsapp.example/Html/About.html";
 
	
	public static void newInstance(String url) {
		Activity activity = BaseActivity.getActivity();
		Intent intent = new Intent(activity, UserAgreementActivity.class);
		// A null or empty url adds no extra, so the default page is shown.
		if (!TextUtils.isEmpty(url))
			intent.putExtra("Url", url);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.start_slide_in,
				R.anim.start_slide_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null && getIntent().hasExtra("Url"))
			URl = getIntent().getStringExtra("Url");
	 
		// findViewById here needs the layout from SetContentView, so these calls run after
		// super.onCreate.
		initView();
		
		initData();
	}
	 
	private void initView(){
		useragreement_webview = findViewById(R.id.useragreement_webview);
		progressBar = findViewById(R.id.useragreement_webview_progressBar);

	}
	private void initData(){
		showWebContent(URl);
	}
	
	private void showWebContent(String URl) {
		TextView titleView = findViewById(R.id.useragreement_tv_title);
		
		// Only an exact match on the help page address switches the title to user_help_title;
		// other pages keep the layout's title.
		if(URl.equals("http://m.newsapp.example/Html/AppHelper.html")){
			titleView.setText(R.string.user_help_title);
		}
		WebSettings settings = useragreement_webview.getSettings();
		// Single-column layout fitted to the screen width, smaller text, no zoom controls, and
		// JavaScript allowed, including opening windows.
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(false);
		settings.setJavaScriptEnabled(true);
		settings.setDisplayZoomControls(false);
		settings.setTextSize(WebSettings.TextSize.SMALLER);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
		settings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置支持自动打开窗口

		useragreement_webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// 如果不设置WebChromeClient，则WebView无法处理Javascript的对话框
			}
		});
		useragreement_webview.setWebViewClient(new WebViewClient() {
			// 捕获点击Link之后，跳转界面时的动作
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link loads in this same WebView, and returning true marks it as handled.
				view.loadUrl(url);
				return true;
			}
		});
		useragreement_webview.setWebChromeClient(new WebChromeClient() {
	           
	            public void onProgressChanged(WebView view, int newProgress) {
	                super.onProgressChanged(view, newProgress);
	                // Activity progress runs from 0 to 10000, hence the × 100. The bar takes the
	                // raw 0..100 value and is hidden once it passes 86; nothing here shows it
	                // again.
	                setProgress(newProgress * 100);
	                progressBar.setProgress(newProgress);
	               
	                if(newProgress>86)
	                	progressBar.setVisibility(View.GONE);
	            }
	 
	            public void onReceivedTitle(WebView view, String title) {
	                super.onReceivedTitle(view, title);
	              
	            };
	        });
		useragreement_webview.loadUrl(URl);
	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.activity_useragreement);
	}
	
	public void doBack(View view) {
		super.doBack(view);
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with the exit slide; false is returned for every key, so no key
		// reaches the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
		return false;
	}
}
