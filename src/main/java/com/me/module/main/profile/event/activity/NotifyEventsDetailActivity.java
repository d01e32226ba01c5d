/*
 * Shows an event detail page in a WebView, with a loading view covering it until the page is
 * mostly loaded. newInstance writes a URL and a type code as Intent extras, and initData reads
 * them back. onCreate then sets up the views and calls showWebView, which either loads the page or
 * shows a no-content state. Reloading from that state takes its URL from SharedPrefs instead of
 * the Intent. The type code matters only when the user goes back.
 */
package com.me.module.main.profile.event.activity;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.me.common.activity.BaseActivity;
import com.me.common.util.NetworkHelper;
import com.me.common.util.SharedPrefs;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.other.webview.WebViewHelper;
import com.me.mvvm.ui.activity.MainActivity;

import stack.ActivityStackUtil;

import tools.MainLauncher;

public class NotifyEventsDetailActivity extends BaseActivity implements CustomLoadingView.ReloadListener {
   public static final String IntentURL = "EventsDetailURL";
   public static final String IntentType = "EventsDetailIntentType";
   private RelativeLayout events_detail_loading;
   private CustomLoadingView events_detail_loading_custom;
   private WebView events_detail_webview;
   private String UrlStr;
   private int intentType;

   /**
    * Needs the Intent to carry extras, as newInstance provides. A missing int key reads as 0.
    */
   private void initData() {
      this.UrlStr = this.getIntent().getExtras().getString("EventsDetailURL");
      this.intentType = this.getIntent().getExtras().getInt("EventsDetailIntentType");
   }

   /**
    * The WebView starts hidden and the loading view shows its loading state. showWebView decides
    * later which of the two stays visible.
    */
   private void initView() {
      this.events_detail_loading = this.findViewById(R.id.events_detail_loading);
      this.events_detail_loading_custom = this.findViewById(R.id.events_detail_loading_custom);
      this.events_detail_loading_custom.setOnReloadListener(this);
      this.events_detail_loading_custom.setLoadingShow();
      this.events_detail_webview = this.findViewById(R.id.events_detail_webview);
      this.events_detail_webview.setVisibility(View.GONE);
   }

   public static void newInstance(Activity activity, String url, int type) {
      Intent intent = new Intent(activity, NotifyEventsDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("EventsDetailURL", url);
      bundle.putInt("EventsDetailIntentType", type);
      intent.putExtras(bundle);
      activity.startActivity(intent);
   }

   /**
    * An empty or null URL keeps the WebView hidden and shows no-content, whose reload button leads
    * to onReload. Otherwise NetworkHelper appends user parameters to the URL before it loads. The
    * chrome client swaps the overlay for the WebView once progress passes 80, so 81 or 100 reveals
    * the page but 80 does not.
    */
   private void showWebView() {
      if (TextUtils.isEmpty(this.UrlStr)) {
         this.events_detail_loading.setVisibility(View.VISIBLE);
         this.events_detail_loading_custom.setVisibility(View.VISIBLE);
         this.events_detail_webview.setVisibility(View.GONE);
         this.events_detail_loading_custom.setNoContentShow();
      } else {
         this.events_detail_webview.loadUrl(NetworkHelper.appendUserParams(this.UrlStr));
         (new WebViewHelper(this.mContext, this.events_detail_webview)).init();
         this.events_detail_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
               if (progress > 80) {
                  NotifyEventsDetailActivity.this.events_detail_loading.setVisibility(View.GONE);
                  NotifyEventsDetailActivity.this.events_detail_loading_custom.setVisibility(View.GONE);
                  NotifyEventsDetailActivity.this.events_detail_webview.setVisibility(View.VISIBLE);
               }

            }
         });
      }
   }

   /**
    * Takes a View so it can serve as a click handler, and goes through the same path as the system
    * back key.
    */
   public void doBack(View view) {
      this.onBackPressed();
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // Runs after the default back handling. Only type 7, with MainActivity still in the stack,
      // calls MainLauncher.launch.
      if (this.intentType == 7 && ActivityStackUtil.checkActivity(this, MainActivity.class)) {
         MainLauncher.launch(this);
      }

   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_notify_events_detail_layout);
      this.initData();
      this.initView();
      this.showWebView();
   }

   /**
    * Reads the URL from SharedPrefs rather than the Intent. An unset key gives an empty string,
    * which sends showWebView back to the no-content state.
    */
   @Override
   public void onReload() {
      this.UrlStr = SharedPrefs.getStringValue("Save_Events_URL_key", "");
      this.showWebView();
   }
}
