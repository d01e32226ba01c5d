/*
 * Sets up an Android WebView for the app's H5 pages, tracks their loading, and exposes native
 * actions to page scripts. Call init() once to install the clients, the script bridge and the
 * download handler, then call loadUrl(), which applies the remaining settings, cache mode and
 * cookies before each load. MyWebViewClient and MyWebChromeClient share the loading and hasError
 * flags and report progress, titles and errors to the optional WebViewListener and ProgressBar.
 * Every link the page follows is sent to the deep-link router instead of being loaded in place.
 * JsBridge methods run off the UI thread, so they post any view work back to it, and destroy()
 * tears the view down.
 */
package com.me.module.other.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.me.common.bean.ShareBean;
import com.me.common.entity.NewsEntity;
import com.me.common.entity.TrendingNewsEntity;
import com.me.common.util.DeviceIdUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.NotificationRouter;
import com.me.common.util.ToastUtils;
import com.me.module.main.home.trending.TrendingNewsListActivity;
import com.me.module.other.login.activity.LoginDialogActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import me.norvano.cpframe.ui.BaseApplication;

import app.net.RequestConfig;
import app.network2.AuthHeaderBuilder;
import app.activityresult.SocialShareManager;
import app.ratedialog.DiamondDialogUtils;
import app.ratedialog.DiamondBean;
import app.userprofile.UserSession;
import callbacks.SimpleCallbacks;
import ui.dialog.ShareDialog2;
import utils.AppInfoUtil;
import utils.JsonUtils;
import utils.LogUtils;
import files.FileUtils;

public class WebViewHelper {
    private WebView webView;
    private Activity activity;
    private WebSettings settings;
    private WebViewListener listener;

    private static String TAG = "WebViewInitHelp";
    private ProgressBar progressBar;
    private boolean loading = false;
    private boolean hasError = false;
    private String playStorePackage = "com.android.vending";

    /** Hosts of the app's own H5 pages: only their pages get the user's token and cookie from getRequestHead. */
    private static final List<String> APP_PAGE_HOSTS = Arrays.asList("ai2.newsapp.example", "m.app.example",
            "m.newsapp.example", "m.portal.example", "m.sample.example", "m.store.example", "m.topnews.example",
            "m2.example", "m2.portal.example", "m2.profile.example", "support.app.example", "support.example");

    public WebViewHelper(Activity activity, WebView webView) {
        this.webView = webView;
        this.activity = activity;
        // Settings are read once here, so every later call works on this same WebSettings object.
        this.settings = webView.getSettings();
    }

    /**
     * Only loadUrl calls this, so the cache mode is chosen again for each load from the current
     * network state.
     */
    private WebViewHelper initCache() {
        // 设置是否加载缓存数据
        if (AppInfoUtil.shouldBypassCache(activity)) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else if (NetworkHelper.isNetworkAvailable(BaseApplication.getContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // 开启DomStorage缓存
        settings.setDomStorageEnabled(true);
        // 设置数据库缓存路径
        settings.setDatabasePath(FileUtils.getFileDir(activity, "webdatebase").getPath());
        return this;
    }

    private WebViewHelper enableJavaScript() {
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        return this;
    }

    private WebViewHelper bindDownloadListener() {
        // The WebView does not download anything itself; the download URL is handed to whatever
        // app answers an ACTION_VIEW intent.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_uri_symbols = Uri.parse(url);
                    intent.setData(content_uri_symbols);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // If no app can handle the URI, the exception is caught here and the download
                    // request is dropped.
                    e.printStackTrace();
                }
            }
        });
        return this;
    }


    @SuppressLint("AddJavascriptInterface")
    private WebViewHelper configureWebView() {
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setBackgroundColor(Color.WHITE);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // This is a static call, so it turns off content debugging for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
        // Android 5.0以上默认不支持Mixed Content
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Page scripts reach JsBridge under the name NorvanoJs; the bridge is visible to whatever
        // page this view loads.
        webView.addJavascriptInterface(new JsBridge(), "NorvanoJs");
        return this;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public WebView getWebView() {
        return webView;
    }

    String mimeType = "text/html";
    String encoding = "utf-8";

    /**
     * Whether the web view shows a page of the app's own hosts. Bridge methods run on a background
     * thread and a WebView answers only on the UI thread, so its URL is read there.
     */
    public static boolean isAppPage(WebView webView) {
        try {
            // The URL must be read on the main thread; url.get() then blocks the calling thread
            // until that read has run.
            FutureTask<String> url = new FutureTask<>(webView::getUrl);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // If this is already the main thread, the task runs inline, because posting it and
                // then waiting in get() would block the thread that has to run it.
                url.run();
            } else {
                new Handler(Looper.getMainLooper()).post(url);
            }
            // The host must equal a listed entry exactly, so a subdomain such as a.m2.example does
            // not count as an app page.
            return APP_PAGE_HOSTS.contains(Uri.parse(url.get()).getHost());
        } catch (Exception e) {
            // Any failure while reading or parsing the URL counts as a foreign page, which leaves
            // the token and cookie out of getRequestHead.
            return false;
        }
    }

    /**
     * This must run before loadUrl, since it installs the clients and the bridge that the loaded
     * page relies on.
     */
    public WebViewHelper init() {
        configureWebView();
        enableJavaScript();
        bindDownloadListener();
        return this;
    }

    public String loadUrl(String url) {
        // Cookies are written before loading so that they are already set for the first request to
        // this URL.
        syncCookies(url, BaseApplication.getContext());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true); // default
        settings.setDatabaseEnabled(true);
        settings.setUserAgentString(RequestConfig.getInstance().buildUserAgent(BaseApplication.getContext()));
        initCache();
        // Only the request gets the user parameters; the caller receives the URL exactly as it was
        // passed in.
        webView.loadUrl(NetworkHelper.appendUserParams(url));
        return url;
    }


    public void destroy() {
        // The share callback is cleared even when the view is already gone.
        SocialShareManager.getInstance().clearCallback();
        if (webView == null) {
            return;
        }
        // The view is detached from its parent before destroy() so that the layout no longer holds
        // a destroyed view.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.destroy();
        // Clearing the field makes a second destroy() return early, and bridge code that checks
        // webView for null skips its work.
        webView = null;
    }


    public boolean syncCookies(String url, Context context) {

        // An empty URL returns false without writing any cookie.
        if (TextUtils.isEmpty(url)) {

            return false;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        // Four cookies are set per URL: the user id, the device id, the MAC address and an isApp
        // flag.
        cookieManager.setCookie(url, "u=" + UserSession.getInstance().getUserId());
        cookieManager.setCookie(url, "c=" + DeviceIdUtil.getDeviceId(BaseApplication.getContext()));
        cookieManager.setCookie(url, "d=" + DeviceIdUtil.getMacAddress());
        cookieManager.setCookie(url, "isApp=true");
        String newCookie = cookieManager.getCookie(url);
        Log.e(TAG, "setCookie: hasCookie==" + !TextUtils.isEmpty(newCookie));

        // The result is true when the cookie manager holds any cookie for the URL after these
        // writes, not only the ones set here.
        return !TextUtils.isEmpty(newCookie);
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        if (progressBar != null) {
            // The maximum is set to 100 to match the 0 to 100 range that onProgressChanged
            // reports.
            progressBar.setMax(100);
        }

    }

    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webview, String url) {
            LogUtils.log("onPageFinished:" + url);
            // loading is cleared here, so a page counts as loaded only once this callback runs,
            // even when progress has already reported 100.
            loading = false;
            if (listener != null) {
                listener.onPageLoading(webview.getUrl(), 100);
                // The listener gets the error flag once per finished page; the flag is set by
                // onReceivedError during the load.
                listener.onRequesteError(hasError);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap webIcon) {
            LogUtils.log("onPageStarted:" + url);
            loading = true;
            // The error flag is reset at each page start, so an error from an earlier page is not
            // reported for the new one.
            hasError = false;
            if (listener != null) {
                // A progress of -1 tells the listener that loading has started, as the interface
                // documents.
                listener.onPageLoading(webView.getUrl(), -1);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError err) {
            super.onReceivedError(webView, request, err);
            LogUtils.log("onReceivedError");
            hasError = true;
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse err) {
            super.onReceivedHttpError(webView, request, err);
            // HTTP error responses are only logged and do not set hasError, so onRequesteError is
            // not told about them.
            LogUtils.log("onReceivedHttpError：");
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            String message = "SSL Certificate error.";
            // The message depends on the primary error; codes not listed keep the general text,
            // for example an expired certificate gives "The certificate has expired. The page
            // cannot be loaded."
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            message += " The page cannot be loaded.";

            builder.setTitle("SSL Certificate Error");
            builder.setMessage(message);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both buttons cancel the load, so the page is never shown after a certificate
                    // error.
                    handler.cancel();
                }
            });
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
            return super.shouldInterceptRequest(webView, request);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Returning true stops the WebView from navigating; the router alone decides what the
            // link does, whether it stays in this view or opens elsewhere.
            NotificationRouter.handleDeepLink(activity, webView, request.getUrl().toString(), "");
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // This older String overload routes the same way, so behaviour is the same whichever
            // overload the platform calls.
            NotificationRouter.handleDeepLink(activity, webView, url, "");
            return true;
        }

    }

    /**
     * WebChromeClient 添加WebView的一般操作，比如页面打开关闭、Alert弹出、触摸和页面加载进度等
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage cmsg) {
            LogUtils.log(cmsg.message() + "  " + cmsg.lineNumber() + " " + cmsg.sourceId());
            // Returning true marks the message as handled, so it goes only to the app log with its
            // line and source.
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Every progress value from 0 to 100 counts as loading, including 100; onPageFinished
            // is what sets loading back to false.
            loading = (newProgress >= 0 && newProgress < 101);
            if (listener != null) {
                listener.onPageLoading(view.getUrl(), newProgress);
            }
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtils.log("onReceivedTitle:" + title);
            if (listener != null) {
                // The title is passed on together with the URL that the view shows when the title
                // arrives.
                listener.onTitleReceived(view.getUrl(), title);
            }
        }

    }

    /**
     * 给H5提供调用Native的方法
     */
    @SuppressLint("JavascriptInterface")
    public class JsBridge {
        @JavascriptInterface
        public void goLogin() {
            LoginDialogActivity.newInstance(0);
        }

        @JavascriptInterface
        public void onMoreTime() {
            // Bridge calls arrive on a background thread, so the script call is posted to the
            // view's thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // This runs the page's playAgain() function in the current document.
                    webView.loadUrl("javascript:playAgain()");

                }
            });
        }

        @JavascriptInterface
        public void goBack() {
            if (activity != null) {
                activity.finish();
            }
        }

        @JavascriptInterface
        public void showActivityDialog(String dialogJson) {
            if (activity != null) {
                // The dialog has to be built on the UI thread, so parsing and display both run
                // inside runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DiamondBean rateBean = JsonUtils.fromJson(dialogJson, DiamondBean.class);
                            DiamondDialogUtils.showDialog(activity, webView, rateBean, new SimpleCallbacks() {
                                @Override
                                public void onDestroy() {
                                    super.onDestroy();
                                    // When the dialog is destroyed, the page is told to play again
                                    // through onMoreTime.
                                    JsBridge.this.onMoreTime();
                                }
                            });
                        } catch (Exception e) {
                            // Bad JSON or a failure while showing the dialog is caught here, so no
                            // dialog appears and the page gets no callback.
                            e.printStackTrace();
                        }


                    }
                });


            }
        }


        @JavascriptInterface
        public void handleGiftDic(String giftJson) {
            LogUtils.log("gift---->" + giftJson);
        }

        @JavascriptInterface
        public void close() {
            LogUtils.log("游戏 close");
            // Unlike goBack, this does not check activity for null before finishing it.
            activity.finish();
        }

        @JavascriptInterface
        public void openToAppMarkte(String packageName, String channel) {
            try {
                if (TextUtils.isEmpty(packageName)) {
                    return;
                }
                String url = "market://details?id=" + packageName;
                if (!TextUtils.isEmpty(channel)) {
                    url += "&referrer=" + channel;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // If no app handles market links, the exception is caught and nothing opens.
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getRequestHead() {

            RequestConfig config = RequestConfig.getInstance();
            // The host is checked once, and the result decides both the Cookie and the
            // Authorization values below.
            boolean appPage = isAppPage(webView);
            JsonObject head = new JsonObject();
            head.addProperty("Accept-Language", config.getLanguage());
            head.addProperty("NETWORKSTATE", config.getNetworkType());
            head.addProperty("User-Agent", config.getUserAgent());
            // Pages outside APP_PAGE_HOSTS get an empty Cookie and an empty Authorization, while
            // the other headers are always filled in.
            head.addProperty("Cookie", appPage ? config.getCookie() : "");
            head.addProperty("Market", RequestConfig.getMarket());
            head.addProperty("AppId", config.getAppId());
            // A guest gets an empty loginType, and a logged-in user gets "1".
            head.addProperty("loginType", UserSession.getInstance().isGuest() ? "" : "1");
            head.addProperty("Authorization", appPage ? AuthHeaderBuilder.buildAuthHeader() : "");
            head.addProperty("ts", AuthHeaderBuilder.getTimestamp());
            head.addProperty("index", AuthHeaderBuilder.getRequestCount());
            // The page receives the headers as one JSON string and must parse it to add them to
            // its own requests.
            return JsonUtils.toJson(head);
        }

        @JavascriptInterface
        public void openWeb(String url) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_uri_symbols = Uri.parse(url);
                intent.setData(content_uri_symbols);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openApp(String packageName) {
            try {
                PackageManager packageManager = activity.getPackageManager();
                Intent ins = packageManager.getLaunchIntentForPackage(packageName);
                // Any failure to start the app, including a package that cannot be launched, ends
                // in the toast instead of a crash.
                activity.startActivity(ins);
            } catch (Exception e) {
                ToastUtils.showToastText("Not found this app");
            }
        }

        @JavascriptInterface
        public void setTitle(String title) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null && webView != null) {
                        // The URL is read here on the UI thread, because the WebView does not
                        // answer reads from the bridge thread.
                        listener.onTitleReceived(getWebView().getUrl(), title);
                    }
                }
            });

        }

        @JavascriptInterface
        public void quit() {
            // The result code 2020 reaches the starting activity through onActivityResult, so it
            // can tell this exit apart from goBack or close.
            activity.setResult(2020);
            activity.finish();
        }

        @JavascriptInterface
        public void openBrowser(final String url) {
            LogUtils.log("游戏 openBrowser");
            try {
                Intent intent = null;
                // 启动怀疑涉嫌危险的intent 方法
                if (url.startsWith("intent")) {
                    // A URL with the intent prefix is parsed as a full intent URI, and any other
                    // URL becomes a plain ACTION_VIEW intent.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                }
                if (intent != null) {
                    if (isHuaweiDevice()) {
                        // On a matching manufacturer, the intent is tied to the default browser
                        // package, and that package may be null.
                        intent.setPackage(getDefaultBrowserPackage());
                    }

                    // 只允许可浏览的目标, 清除显式组件和选择器
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // setFlags replaces any flags taken from the parsed URI with only
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                activity.startActivity(intent);
            } catch (Exception e) {
                // A null URL, a malformed intent URI or a missing handler is logged here, and
                // nothing opens.
                LogUtils.log(e.getMessage());
            }

        }


        @JavascriptInterface
        public void share(String title, String description, String shareUrl, String picture) {
            Log.d("facebookShare", "share: start");
            if (TextUtils.isEmpty(picture)) {
                // A missing picture becomes an empty string, so ShareBean always gets a non-null
                // picture.
                picture = "";
            }
            // The share text is the title, then " . . . ", then the URL, and the description fills
            // two of the bean's fields.
            ShareBean bean = new ShareBean(title, title + " . . . " + shareUrl, description, picture, shareUrl, description);
            bean.articleType = 128;

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            ShareDialog2 dialog = new ShareDialog2(activity, bean, new ShareDialog2.ProgressCallback() {
                @Override
                public void onProgress(int share) {
                    // The progress value is not checked, so any callback from the dialog tells the
                    // page the share succeeded.
                    Log.d("shareToFacebook", "onSuccess: ");
                    if (webView != null) {
                        Log.d("shareToFacebook", "onSuccess: ");
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The script call runs on the UI thread, and only while the view
                                // still exists, that is, before destroy().
                                webView.loadUrl("javascript:shareSucceed()");
                            }
                        });
                    }
                }
            });
            dialog.show();
            // Extra buttons are hidden only after show(), once the dialog has been shown.
            dialog.hideExtraButtons();
                }
            });
        }


        @JavascriptInterface
        public void hideToolbar() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The listener is called on the UI thread so that it can change views
                    // directly.
                    if (listener != null) {
                        listener.hideToolbar();
                    }
                }
            });
        }

        @JavascriptInterface
        public void toTrendingNews(String title, String content, String picUrl, int newsId) {
            NewsEntity entity = new NewsEntity();
            entity.setNewsTitle(title);
            entity.setNewsContent(content);
            entity.setPic1(picUrl);
            entity.setNewsId(newsId);
            // The activity opens the trending list with the new entity and mode 2, then finishes
            // itself, so going back does not return to this page.
            TrendingNewsListActivity.newsInstance(activity, TrendingNewsEntity.newsToTrendingEntity(entity), 2);
            activity.finish();
        }

        private static final String HUAWEI_MANUFACTURER = "huawei";

        /**
         * is Huawei?
         *
         * @return true means Huawei
         */
        public static boolean isHuaweiDevice() {
            // The manufacturer is compared without regard to case.
            return HUAWEI_MANUFACTURER.equalsIgnoreCase(Build.MANUFACTURER);
        }

        public static String getDefaultBrowserPackage() {
            String packageName = null;
            String packageReal = null;
            String packageUser = null;
            List<String> packageNameList = new ArrayList<>();
            Context mContext = BaseApplication.getContext();
            final PackageManager packageManager = mContext.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A bare https URI asks which activity would open an ordinary web link.
            intent.setData(Uri.parse("https://"));
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                packageName = resolveInfo.activityInfo.packageName;
            }

            // If no default is found, or the result belongs to the system package "android", every
            // https handler is checked instead.
            if (packageName == null || packageName.equals("android")) {
                List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
                for (ResolveInfo info : resolveInfoList) {
                    // Handlers whose activity flags have the FLAG_SYSTEM bit fill packageReal; the
                    // rest fill packageUser and are collected in the list.
                    if ((info.activityInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        packageReal = info.activityInfo.packageName;
                    } else {
                        packageUser = info.activityInfo.packageName;
                        packageNameList.add(packageUser);
                    }
                }

                // A fixed package among the non-system handlers wins; otherwise the last
                // non-system handler is chosen, then the last system one. For example, with system
                // handler S and others A and B in that order, the result is B.
                if (packageNameList.contains("com.android.chrome")) {
                    packageName = "com.android.chrome";
                } else {
                    if (packageReal != null) {
                        packageName = packageReal;
                    }
                    if (packageUser != null) {
                        packageName = packageUser;
                    }
                }
            }

            // The result is null when no handler exists at all.
            return packageName;
        }

    }


    public interface WebViewListener {

        /**
         * Called on the UI thread when the page asks to hide the toolbar.
         */
        void hideToolbar();

        /**
         * 网页标题更换
         */
        void onTitleReceived(String url, String title);

        /**
         * 网页加载中
         *
         * @param progress 小于0 代表开始加载
         */
        void onPageLoading(String url, int progress);

        /**
         * 错误状态
         */
        void onRequesteError(boolean loadError);

    }
}
