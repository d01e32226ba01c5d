/*
 * Shows a news item as a web page inside the list, keeping the page container hidden until loading
 * has finished.
 */
package com.me.mvvm.ui.adapter.provider

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemWebViewBinding
import com.me.mvvm.data.model.bean.NewsDetailBean

class WebViewProvider : BaseItemProvider<NewsDetailBean>() {

    override val layoutId: Int
        get() = R.layout.item_web_view

    override val itemViewType: Int
        get() = 16

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        val binding = helper.getBinding<ItemWebViewBinding>() ?: return

        // Hidden on every bind, including recycled holders that showed an earlier page, so the
        // container stays hidden until this page's onPageFinished.
        binding.mWebViewContainer.visibility = View.GONE

        // Without a URL the container stays hidden and no clients are set.
        if (data.newsUrl.isNullOrBlank()) {
            return
        }

        // The non-null assertion relies on the blank check above.
        binding.mWebView.loadPage(data.newsUrl!!)
        binding.mWebView.webChromeClient = EmptyChromeClient()
        // The client holds this binding and reveals the container once onPageFinished fires.
        binding.mWebView.webViewClient = PageFinishedWebViewClient(binding)
        binding.executePendingBindings()
    }

    /**
     * Adds nothing to WebChromeClient's default behaviour.
     */
    class EmptyChromeClient : WebChromeClient()

    class PageFinishedWebViewClient(private val binding: ItemWebViewBinding) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.mWebViewContainer.visibility = View.VISIBLE
            super.onPageFinished(view, url)
        }
    }

}
