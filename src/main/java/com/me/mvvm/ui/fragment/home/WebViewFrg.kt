/*
 * Shows one URL in a WebView inside a pull-to-refresh layout, with a LoadSir status overlay on
 * top. initView binds the overlay, sets up the refresh layout, restores the URL from saved state
 * and loads it, then initListener attaches the refresh listeners and a WebViewClient. Pull to
 * refresh and pull to load more both reload the page. The client clears the loading state when a
 * page finishes, or shows the error state when the main frame fails. SSL errors go through a
 * one-time confirmation dialog whose answer is remembered per host, and onDestroy detaches and
 * destroys the WebView.
 */
package com.me.mvvm.ui.fragment.home

import android.app.Activity
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.kingja.loadsir.core.LoadService

import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.FrgWebBinding
import com.me.common.util.NotificationRouter
import com.me.common.view.smartrefresh.NorvanoRefreshFooter
import com.me.common.view.smartrefresh.NorvanoRefreshHeader
import com.me.mvvm.app.base.BaseFragment
import com.me.mvvm.app.ext.bindLoadService
import com.me.mvvm.app.ext.showLoadingState
import com.me.mvvm.app.ext.showState
import com.me.module.other.webview.WebViewHelper

import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 描述　: 显示WebView详情界面
 */
class WebViewFrg(var mUrl: String = "") : BaseFragment<BaseViewModel, FrgWebBinding>() {

    /**
     * Set when the first SSL dialog is raised, so later errors skip the dialog and are decided by
     * the remembered answer; it is cleared again only if the dialog could not be shown.
     */
    private var mHasShowDialog = false
    //用户是否已同意在证书有误时继续加载
    private var mSslProceedAllowed = false
    /**
     * Host whose certificate error the user accepted; later SSL errors proceed only when their
     * host equals this one.
     */
    private var mSslProceedHost: String? = null
    //加载提示控件
    private lateinit var loadsir: LoadService<Any>
    /**
     * While true, link navigation is left to the WebView's default handling; while false, every
     * navigation is handed to NotificationRouter instead.
     */
    private var mIsFirst = true

    override fun layoutId(): Int = R.layout.frg_web

    override fun initView(savedInstanceState: Bundle?) {
        //使用 LoadService
        loadsir = mBind.mRefreshLayout.bindLoadService {
            // The lambda given to bindLoadService only shows the loading state again; it does not
            // reload the page itself.
            showLoadingState(loadsir)
        }
        with(mBind.mRefreshLayout) {
            //允许加载更多
            setEnableLoadMore(true)
            //允许刷新
            setEnableRefresh(true)
            setRefreshHeader(NorvanoRefreshHeader(context, false))
            setRefreshFooter(NorvanoRefreshFooter(context, false))

        }

        // A URL saved in onSaveInstanceState wins over the constructor argument, so a recreated
        // fragment, built with the empty default mUrl, still loads the saved URL.
        savedInstanceState?.getString("mUrl")?.let { mUrl = it }
        val webViewHelper = WebViewHelper(activity, mBind.mWebView).init()
        webViewHelper.loadUrl(mUrl)
        initListener()
    }

    private fun initListener() {
        mBind.mRefreshLayout.setOnRefreshListener {
            showLoadingState(loadsir)
            mBind.mWebView.reload()
        }
        mBind.mRefreshLayout.setOnLoadMoreListener {
            showLoadingState(loadsir)
            mBind.mWebView.reload()
        }
        mBind.mWebView.webViewClient = object : WebViewClient() {
            // The request overload turns the URL into a string and defers to the string overload,
            // so both entry points share one decision.
            override fun shouldOverrideUrlLoading( view: WebView, request: WebResourceRequest): Boolean {
                return shouldOverrideUrlLoading(view, request.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return if (mIsFirst) {
                    super.shouldOverrideUrlLoading(view, url)
                } else {
                    // Returning true tells the WebView not to load the URL itself; the current
                    // page title is passed along to the router.
                    NotificationRouter.handleDeepLink(activity, null, url, view.title)
                    true
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Ends the overlay and both pull indicators, whichever of refresh or load more
                // started the reload.
                loadsir.showSuccess() //隐藏加载动画
                mBind.mRefreshLayout.finishLoadMore()//隐藏加载动画
                mBind.mRefreshLayout.finishRefresh()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Failures of subresources such as images or scripts are ignored, so one broken
                // asset does not replace a loaded page with the error state.
                if (!request.isForMainFrame) return
                mBind.mRefreshLayout.finishLoadMore()//隐藏加载动画
                mBind.mRefreshLayout.finishRefresh()
                showState(loadsir)

            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                if (!mHasShowDialog) {
                    mHasShowDialog = true
                    val context = view.context
                    val builder = AlertDialog.Builder(context)
                    var message = "SSL Certificate error."
                    // Picks a message by the primary error code; any other code keeps the generic
                    // text.
                    when (error.primaryError) {
                        SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."

                        SslError.SSL_EXPIRED -> message = "The certificate has expired."

                        SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."

                        SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
                    }
                    message += " Do you want to continue anyway?"

                    builder.setTitle("SSL Certificate Error")
                    builder.setMessage(message)
                    builder.setPositiveButton("continue") { dialog, which ->
                        // Ignore SSL certificate errors
                        mSslProceedAllowed = true
                        // Only the host is kept, so later errors from any path on that host
                        // proceed without a dialog.
                        mSslProceedHost = Uri.parse(error.url).host
                        handler.proceed()
                    }
                    builder.setNegativeButton("cancel") { dialog, which ->
                        handler.cancel()
                    }
                    // Dismissing the dialog without a button counts as cancel, so the handler
                    // still gets an answer.
                    builder.setOnCancelListener { handler.cancel() }
                    val dialog = builder.create()
                    // The dialog needs a live Activity window; otherwise the request is cancelled
                    // and the flag cleared, so the next error can try the dialog again.
                    if (context is Activity && !context.isFinishing) {
                        dialog.show()
                    } else {
                        mHasShowDialog = false
                        handler.cancel()
                    }

                } else if (mSslProceedAllowed && Uri.parse(error.url).host == mSslProceedHost) {
                    // Reached once a dialog has been raised. It proceeds only when the user
                    // accepted and the failing host matches. Errors that arrive while the first
                    // dialog is still open fall through to cancel.
                    handler.proceed()
                } else {
                    handler.cancel()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that initView reads back.
        outState.putString("mUrl", mUrl)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaches the WebView from its parent, then stops loading, turns off JavaScript, clears
        // history and blanks the page before destroying it.
        mBind.mWebView?.let {
            var parent = mBind.mWebView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(mBind.mWebView)
            }
            mBind.mWebView.stopLoading()
            mBind.mWebView.settings.javaScriptEnabled = false
            mBind.mWebView.clearHistory()
            mBind.mWebView.loadUrl("about:blank")
            mBind.mWebView.removeAllViews()
            mBind.mWebView.destroy()

        }
    }

}
