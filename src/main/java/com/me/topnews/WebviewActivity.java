/*
 * Shows one web page, whose URL arrives as an intent extra written by startNewsInstance, in a
 * WebView with JavaScript turned on. A chrome client drives the top progress bar and replaces the
 * action bar title, which starts as the raw URL, with the page's own title. A view client closes
 * the screen when navigation reaches the tweet-complete URL. The up arrow, the back key and that
 * hook all finish the activity, and the first two play the closing slide animation.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldavex.norvano.R;
import com.me.topnews.view.TopHorizenProgress;

public class WebviewActivity extends AppCompatActivity {
	/**
	 * Extra key shared by startNewsInstance, which writes the URL, and onCreate, which reads it
	 * back.
	 */
	private static final String NewsSorceUrl = "NewsSorceUrl";

	public static void startNewsInstance(Activity activity, String uri) {
		Intent intent = new Intent(activity, WebviewActivity.class);
		intent.putExtra(NewsSorceUrl, uri);
		activity.startActivity(intent);
		// Entering uses the start_slide pair; the exit paths play the end_slide pair to reverse
		// it.
		activity.overridePendingTransition(R.anim.start_slide_in,
				R.anim.start_slide_out);
	}
	private WebView webView;

	private TopHorizenProgress progressBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		Intent intent = getIntent();
		String uri = intent.getStringExtra(NewsSorceUrl);

		webView = findViewById(R.id.Webview_Activity_webview);
		progressBar = findViewById(R.id.Webview_Activity_progressBar);
		webView.setWebViewClient(new WebViewClient());
		WebSettings webSettings = webView.getSettings();
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// newProgress runs from 0 to 100 and is handed straight to the bar.
				progressBar.setProgress(newProgress);
				MyLog("onProgressChanged=" + newProgress);
				// Past 86 percent the bar is hidden, and no code in this class makes it visible
				// again, so later pages loaded in the same view show no bar.
				if (newProgress > 86) {
					progressBar.setVisibility(View.GONE);

				}

			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (!TextUtils.isEmpty(title)) {
					WebviewActivity.this.setTitle(title);
				}
			}
		});


		// This client replaces the plain one set a few lines earlier, so only this one handles
		// navigation.
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				MyLog("shouldOverrideUrlLoading   url=" + url);

				// Close the page once the tweet has been posted
				if (url.startsWith("https://twitter.com/intent/tweet/complete")) {
					finish();
					// Returning true stops the WebView from loading the completion URL.
					return true;
				}
				// The default answer lets the WebView load the link inside itself.
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
		webSettings.setJavaScriptEnabled(true);

		// The URL stands as the title until onReceivedTitle supplies a non-empty page title.
		setTitle(uri);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		webView.loadUrl(uri);

	}

	public void MyLog(String log) {
		Log.i(this.getClass().getSimpleName(), log);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				overridePendingTransition(R.anim.end_slide_in,
						R.anim.end_slide_out);
				break;
			default:
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the whole screen rather than stepping back through the page history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onbackClick();
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onbackClick() {
		finish();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	@Override
	protected void onPause () {
		// The WebView is paused before the activity and resumed after it, so its work stops while
		// the screen is hidden.
		webView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume () {
		super.onResume();
		webView.onResume();
	}

}
