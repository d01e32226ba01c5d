/*
 * A WebView subclass that applies a fixed set of settings, sends every in-page navigation to
 * NotificationRouter, cancels loads on SSL errors, and exposes a JavaScript bridge to page
 * scripts. Pages call bridge methods, which run off the main thread. Those methods hand UI work to
 * the main thread through post or runOnUiThread. Results flow back to the page by evaluating
 * javascript: URLs such as playAgain() and shareSucceed(). Callers should use loadPage rather than
 * loadUrl so identity cookies are stored before the first request.
 */
package com.me.mvvm.wdiget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.google.gson.JsonObject
import com.me.common.app.App
import com.me.common.bean.ShareBean
import com.me.common.entity.NewsEntity
import com.me.common.entity.TrendingNewsEntity
import com.me.common.util.DeviceIdUtil
import com.me.common.util.NetworkHelper
import com.me.common.util.NotificationRouter
import com.me.common.util.ToastUtils
import com.me.module.main.home.trending.TrendingNewsListActivity
import com.me.module.other.login.activity.LoginDialogActivity
import com.me.module.other.webview.WebViewHelper
import com.me.mvvm.app.util.HeadUtils

import app.ratedialog.DiamondBean
import app.ratedialog.DiamondDialogUtils
import app.userprofile.UserSession
import callbacks.SimpleCallbacks
import ui.dialog.ShareDialog2

import utils.JsonUtils
import utils.LogUtils

import me.norvano.cpframe.ui.ActivityTracker

import language.LanguageHelper

/**
 * Suppression covers the javaScriptEnabled setting in init, which both the bridge and the
 * javascript: callbacks depend on.
 */
@SuppressLint("SetJavaScriptEnabled")
class CommonWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Page scripts reach the bridge under this global name, for example NorvanoJs.goBack().
         */
        private const val JS_NAME = "NorvanoJs"
    }

    /**
     * Clients are set before any page loads, and the bridge is registered here so it exists before
     * the first loadPage call.
     */
    init {
        // 1. 配置 WebViewClient 和 WebChromeClient
        setViewClient(CommonWebViewClient(context))
        setChromeClient(CommonWebChromeClient())

        // 2. 基础设置
        setLayerType(View.LAYER_TYPE_NONE, null)
        // 混合内容按兼容模式处理(HTTPS 页面中不加载 HTTP 脚本)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        // This is a static WebView switch, so it applies to every WebView in the process, not only
        // this one.
        setWebContentsDebuggingEnabled(false)

        // 3. UI 配置 (去除滚动条)
        isVerticalScrollBarEnabled = false
        setVerticalScrollbarOverlay(false)
        isHorizontalScrollBarEnabled = false
        setHorizontalScrollbarOverlay(false)

        // 4. 功能配置
        settings.setLightTouchEnabled(true)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true // 支持数据库存储
        settings.textSize = WebSettings.TextSize.NORMAL // 固定字号
        // Required both for bridge calls from the page and for the javascript: URLs that
        // callPlayAgain and callShareSucceed load.
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.displayZoomControls = false
        settings.builtInZoomControls = false

        // 编码与内容访问
        @Suppress("DEPRECATION")
        settings.setDefaultTextEncodingName("UTF-8")
        settings.allowContentAccess = true

        // 5. 注入 UA 和 JS 桥
        settings.userAgentString = HeadUtils.getInstance().getUserAgent()
        // One JsBridge instance is created per view, so its captured activity is fixed at
        // construction time.
        addJavascriptInterface(JsBridge(),JS_NAME)
    }

    /**
     * 加载页面
     * 先设置 Cookie 再加载 URL
     */
    fun loadPage(url: String) {
        // Cookies go in before loadUrl so the very first request for the URL already carries them.
        setCookie(url)
        loadUrl(url)
    }

    fun setChromeClient(webChromeClient: WebChromeClient) {
        setWebChromeClient(webChromeClient)
    }

    fun setCookie(url: String?) {
        // A null or empty URL stores nothing, because CookieManager needs a URL to scope the
        // cookies.
        if (TextUtils.isEmpty(url)) return
        val cookieManager = CookieManager.getInstance()
        // Each setCookie call stores one name=value pair, so four cookies (u, c, d and isApp) are
        // added for the URL.
        cookieManager.setCookie(url, "u=" + UserSession.getInstance().userId)
        cookieManager.setCookie(url, "c=" + DeviceIdUtil.getDeviceId(App.getAppContext()))
        cookieManager.setCookie(url, "d=" + DeviceIdUtil.getMacAddress())
        cookieManager.setCookie(url, "isApp=true")
    }

    fun setViewClient(webViewClient: WebViewClient) {
        setWebViewClient(webViewClient)
    }

    inner class JsBridge{
        /**
         * Read once while the view is being constructed. goBack, quit, share and toTrendingNews
         * therefore act on the activity that was on top then, and do nothing through ?. when it
         * was null.
         */
        private val activity = ActivityTracker.getInstance().liveTopActivity

        @JavascriptInterface
        fun goBack() {
            activity?.finish()
        }

        @JavascriptInterface
        fun goLogin() {
            LoginDialogActivity.newInstance(0)
        }

        @JavascriptInterface
        fun getRequestHead(): String {
            val jsonObject = JsonObject()
            val head = HeadUtils.getInstance()
            val appPage = WebViewHelper.isAppPage(this@CommonWebView)

            jsonObject.addProperty("Accept-Language", LanguageHelper.getAcceptLanguage())
            jsonObject.addProperty("NETWORKSTATE", NetworkHelper.getNetworkType(App.getAppContext()))
            jsonObject.addProperty("User-Agent", head.getUserAgent())
            jsonObject.addProperty("Cookie", if (appPage) head.buildUserCookie() else "")
            jsonObject.addProperty("Market", "Google_Play")
            jsonObject.addProperty("AppId", head.getApiVersion())
            jsonObject.addProperty("loginType", if (UserSession.getInstance().isGuest()) "" else "1")
            jsonObject.addProperty("Authorization", if (appPage) head.buildAuthHeader() else "")
            jsonObject.addProperty("ts", head.getLastRequestTime().toString())
            jsonObject.addProperty("index", head.getRequestCount().toString())
            return JsonUtils.toJson(jsonObject)
        }

        @JavascriptInterface
        fun handleGiftDic(json: String) {
            LogUtils.log("gift---->$json")
        }

        @JavascriptInterface
        fun goNewPage(url: String) {
            // Blank URLs are ignored. Other URLs go to the router with no WebView, unlike
            // shouldOverrideUrlLoading, which passes the view.
            if(url.isBlank()) return
            NotificationRouter.handleDeepLink(context, null,url,"")
        }

        @JavascriptInterface
        fun quit() {
            // Sets result code 2020 before finishing, so the launching activity can tell a
            // script-driven quit from goBack.
            activity?.setResult(2020)
            activity?.finish()
        }

        @JavascriptInterface
        fun share(
                title: String, image: String?, link: String, article:String?) {

            // Share text is the title and link joined by " . . . ", so title "Hi" and link "x"
            // give "Hi . . . x". A null or empty article becomes "", and the image is passed in
            // two positions.
            val shareBean = ShareBean(
                    title, "$title . . . $link", image,
                              if(TextUtils.isEmpty(article)) "" else article,
                                link,image)
            shareBean.articleType = 128 // Web分享类型标记

            // Posted because bridge methods run off the main thread and the dialog must be created
            // on it.
            this@CommonWebView.post {
                // Whatever platform value the dialog reports, onShareResult ends by calling
                // shareSucceed() in the page.
                val shareDialog = ShareDialog2(activity, shareBean) { platform ->
                    onShareResult(platform)
                }
                shareDialog.show()
                shareDialog.hideExtraButtons()
            }
        }

        @JavascriptInterface
        fun showActivityDialog(diamondBean: String?) {
            // If no activity was captured, nothing is shown and no playAgain callback follows.
            activity?.runOnUiThread {
                showDialogOnUi(diamondBean)
            }
        }

        @JavascriptInterface
        fun onMoreTime(){
            // Reached both from page script and from the diamond dialog's onDestroy, and in both
            // cases it runs playAgain() in the page on the main thread.
            this@CommonWebView.post { callPlayAgain() }
        }
        @JavascriptInterface
        fun openApp(packageName: String?) {
            // A null name does nothing. Any exception from resolving or starting the launch intent
            // is caught and reported with a toast.
            if (packageName != null) {
                try {
                    val intent = context.packageManager.getLaunchIntentForPackage(packageName)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showToastText("Not found this app")
                }
            }
        }

        /**
         * 打开应用商店(跳转appMarket)
         * @param packagename     Google Play 商店里应用的包名
         * @param referrer        追踪推广渠道所需要的渠道 code
         */
        @JavascriptInterface
        fun openToAppMarkte(packagename: String, referrer: String) {
            try {
                if (TextUtils.isEmpty(packagename)) return
                var urlStr = "market://details?id=$packagename"
                // 判断referrer字段里的渠道code是否有效
                if (!TextUtils.isEmpty(referrer)) {
                    urlStr = "$urlStr&referrer=$referrer"
                }
                val uri = Uri.parse(urlStr)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 打开系统默认浏览器
         */
        @JavascriptInterface
        fun openWeb(url: String?) {
            // Any exception from building or starting the ACTION_VIEW intent is printed and
            // otherwise ignored, so the page gets no signal of failure.
            try {
                val intent = Intent()
                intent.setAction(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun toTrendingNews(newsTitle: String?, content: String?, picUrl1: String?, newsId: Int) {
            val newsEntity = NewsEntity()
            newsEntity.setNewsTitle(newsTitle)
            newsEntity.setNewsContent(content)
            newsEntity.setPic1(picUrl1)
            newsEntity.setNewsId(newsId)
            TrendingNewsListActivity
                .newsInstance(
                    context,
                    TrendingNewsEntity.newsToTrendingEntity(newsEntity),
                    2
                )
            activity?.finish()
        }

        // 分享回调
        private fun onShareResult(result: Int) {
            // Posted so the javascript: URL is loaded on the main thread.
            this@CommonWebView.post {
                callShareSucceed()
            }
        }

        private fun showDialogOnUi(diamondBean: String?){
            try {
                // A null parse result makes bean!! throw. That exception is caught below, so a
                // malformed payload just shows no dialog.
                val bean = JsonUtils.fromJson(diamondBean, DiamondBean::class.java)
                DiamondDialogUtils.show(context,this@CommonWebView, bean!!,
                    object : SimpleCallbacks(){
                        // When the dialog is destroyed, the page is told through onMoreTime to
                        // play again.
                        override fun onDestroy() {
                            super.onDestroy()
                            onMoreTime()
                        }
                    })
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        private fun callPlayAgain(){
            // Evaluates playAgain() in the current page, so the page must define that function for
            // anything to happen.
            this@CommonWebView.loadUrl("javascript:playAgain()")
        }
        private fun callShareSucceed(){
            this@CommonWebView.loadUrl("javascript:shareSucceed()")
        }
    }

    /**
     * 对界面和 WebView 交互时候的操作
     */
    class CommonWebViewClient(private val context: Context) : WebViewClient() {

        /**
         * 处理 Https 证书错误
         * 对话框提示，并取消加载
         */
        override fun onReceivedSslError(
            view: WebView, handler: SslErrorHandler, error: SslError
        ) {
            // Built on the failing view's context so the dialog appears over the screen that hosts
            // the WebView.
            val builder = AlertDialog.Builder(view.context)
            var message = "SSL Certificate error."
            // Unlisted error codes keep the generic text. For example, SSL_EXPIRED gives "The
            // certificate has expired. The page cannot be loaded."
            when (error.primaryError) {
                SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
                SslError.SSL_EXPIRED -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
                SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
            }
            message += " The page cannot be loaded."
            builder.setTitle("SSL Certificate Error")
            builder.setMessage(message)
            // Both buttons and the cancel listener call handler.cancel, so proceed is never called
            // and the insecure load never continues.
            builder.setPositiveButton("OK") { dialog, which -> handler.cancel() }
            builder.setNegativeButton("cancel") { dialog, which -> handler.cancel() }
            builder.setOnCancelListener { handler.cancel() }
            val dialog = builder.create()
            dialog.show()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // 统一交给路由处理
            val url = request?.url?.toString() ?: ""
            NotificationRouter.handleDeepLink(context, view, url, "")
            // Returning true stops the WebView from loading the URL itself, so any page change has
            // to come from the router.
            return true
        }
    }

    /**
     * Installed in init through setChromeClient and passes titles straight to the default
     * behaviour.
     */
    class CommonWebChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }
}
