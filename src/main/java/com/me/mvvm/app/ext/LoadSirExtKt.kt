/*
 * Screen-state helpers built on LoadSir and SmartRefreshLayout. Each handle*Result function takes
 * one ListUiState page and stops both refresh indicators. It then fills its adapter and shows the
 * content, or shows the Empty page, or on a failed refresh shows the Error page. bindLoadService
 * registers a view and starts it in the content state. The show*State functions first rewrite the
 * Empty or Error page's views through setCallBack, then switch to that page.
 */
package com.me.mvvm.app.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.me.module.other.search.adapter.SearchNewsResultRvAdapter
import com.me.mvvm.R
import com.me.mvvm.app.util.ThemeColorUtils
import com.me.mvvm.app.weight.loadCallBack.EmptyCallback
import com.me.mvvm.app.weight.loadCallBack.ErrorCallback
import com.me.mvvm.app.weight.loadCallBack.LoadingCallback
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.SelectedVideoBeanItem
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.data.model.enums.NewsContentType
import com.me.mvvm.ui.adapter.provider.ProviderMultiAdapter
import com.me.mvvm.ui.adapter.video.SelectedVideoListMultiAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.me.common.view.textview.FontTextView
import me.norvano.jetpackmvvm.base.appContext
import uistate.ListUiState
import utils.ResourceUtils

/**
 * Closes the soft keyboard via the focused view's window token; a null activity or no focused view
 * does nothing. HIDE_NOT_ALWAYS leaves open a keyboard the user opened explicitly.
 */
fun hideKeyboard(activity: Activity?) {
    if (activity != null) {
        val view = activity.currentFocus
        view?.run {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}

/**
 * 用于处理新闻列表状态
 */
fun handleNewsResult(
    news: ListUiState<BaseNode>,
    baseQuickAdapter: BaseNodeAdapter,
    loadService: LoadService<*>,
    smartRefreshLayout: SmartRefreshLayout
) {
    // 处理刷新/加载更多完成
    smartRefreshLayout.finishLoadMore()
    // Both are finished whatever the outcome, so neither indicator keeps spinning after a failure
    // or an empty page.
    smartRefreshLayout.finishRefresh()

    // When isEmpty is set, the Empty page covers the list even for a load-more result, and the
    // adapter is not touched.
    if (news.isSuccess) {
        if (news.isEmpty) {
            loadService.showEmptyState()
        } else {
            if (news.isRefresh) {
                // Refresh replaces the whole list and load-more appends at the end. Any other
                // successful result is inserted at position 0, ahead of what is shown.
                baseQuickAdapter.setNewInstance(news.data)
                loadService.showSuccess()
            } else if (news.isLoadMore) {
                baseQuickAdapter.addData(news.data)
                loadService.showSuccess()
            } else {
                baseQuickAdapter.addData(0, news.data)
                loadService.showSuccess()
            }
        }
    } else {
        // A failed load-more changes nothing on screen. Only a failed refresh swaps to the Error
        // page, and the adapter data is left as it was.
        if (news.isRefresh) {
            loadService.showErrorState(news.errorMessage)
        }
    }
}

/**
 * 新闻详情列表状态处理方法
 * 没有数据的时候都会显示 Empty
 */
fun handleNewsDetailResult(
    news: ListUiState<NewsDetailBean>,
    baseQuickAdapter: ProviderMultiAdapter,
    loadService: LoadService<*>,
    smartRefreshLayout: SmartRefreshLayout,
    articleType: Int,
    contentType: Int
) {
    // 处理刷新/加载更多完成
    smartRefreshLayout.finishLoadMore()
    smartRefreshLayout.finishRefresh()
    if (news.isSuccess) {
        if (news.isEmpty) {
            loadService.showEmptyState()
        } else {
            if (news.isRefresh) {
                // Only high-quality and Discover content, or Trending and Ngobrol articles,
                // replace the list on refresh. Other types put refreshed items in front: 10 shown
                // plus 5 refreshed gives 15, with the new 5 first.
                if (contentType == NewsContentType.HighQualityNews.type ||
                    contentType == NewsContentType.Discover.type ||
                    articleType == ArticleType.Trending.type ||
                    articleType == ArticleType.Ngobrol.type
                ) {
                    baseQuickAdapter.setNewInstance(news.data)
                } else {
                    baseQuickAdapter.addData(0, news.data)
                }
                loadService.showSuccess()
            } else if (news.isLoadMore) {
                baseQuickAdapter.addData(news.data)
                loadService.showSuccess()
            } else {
                baseQuickAdapter.addData(0, news.data)
                loadService.showSuccess()
            }
        }
    } else {
        if (news.isRefresh) {
            loadService.showErrorState(news.errorMessage)
        }
    }
}

fun handleSearchResult(
    news: ListUiState<NewsDetailBean>,
    adapter: SearchNewsResultRvAdapter,
    loadService: LoadService<*>,
    smartRefreshLayout: SmartRefreshLayout
) {
    // 处理刷新/加载更多完成
    smartRefreshLayout.finishLoadMore()
    smartRefreshLayout.finishRefresh()
    if (news.isSuccess) {
        // Reads isFirstEmpty, showHeaderLoading and showFooterLoading in place of isEmpty,
        // isRefresh and isLoadMore, but branches like handleNewsResult.
        if (news.isFirstEmpty) {
            loadService.showEmptyState()
        } else {
            if (news.showHeaderLoading) {
                adapter.setNewInstance(news.data)
                loadService.showSuccess()
            } else if (news.showFooterLoading) {
                adapter.addData(news.data)
                loadService.showSuccess()
            } else {
                adapter.addData(0, news.data)
                loadService.showSuccess()
            }
        }
    } else {
        if (news.showHeaderLoading) {
            loadService.showErrorState(news.errorMessage)
        }
    }
}

/**
 * 封装LoadSir单例注册方法
 */
fun bindLoadService(
    view: View,
    callback: () -> Unit
): LoadService<Any> {
    // The lambda is LoadSir's reload listener; it runs whatever the caller passes when a callback
    // page asks to reload.
    val loadsir = LoadSir.getDefault().register(view) {
        callback.invoke()
    }
    //默认为成功状态
    loadsir.showSuccess()

    // Then apply color tint based on resolved theme
    ThemeColorUtils.setupLoadSir(ThemeColorUtils.getThemeColor(appContext), loadsir)

    // Returned already in the content state and tinted with the theme color, so the caller only
    // switches state later.
    return loadsir
}

/** The same registration with the view as receiver: `mRefreshLayout.bindLoadService { ... }`. */
@JvmName("bindLoadServiceOn")
fun View.bindLoadService(callback: () -> Unit): LoadService<Any> = bindLoadService(this, callback)

fun handleVideoResult(
    news: ListUiState<SelectedVideoBeanItem>,
    baseQuickAdapter: SelectedVideoListMultiAdapter,
    loadService: LoadService<*>,
    smartRefreshLayout: SmartRefreshLayout
) {
    // 处理刷新/加载更多完成
    smartRefreshLayout.finishLoadMore()
    smartRefreshLayout.finishRefresh()
    if (news.isSuccess) {
        if (news.isEmpty) {
            loadService.showEmptyState()
        } else {
            if (news.isRefresh) {
                baseQuickAdapter.setNewInstance(news.data)
                loadService.showSuccess()
            } else if (news.isLoadMore) {
                baseQuickAdapter.addData(news.data)
                loadService.showSuccess()
            } else {
                baseQuickAdapter.addData(0, news.data)
                loadService.showSuccess()
            }
        }
    } else {
        if (news.isRefresh) {
            loadService.showErrorState(news.errorMessage)
        }
    }
}

/**
 * Each setter edits one view inside the Empty page; it changes that view's content but does not
 * switch the page shown.
 */
fun LoadService<*>.setEmptyIcon(@DrawableRes icon: Int) {
    setCallBack(EmptyCallback::class.java) { context, view ->
        view.findViewById<ImageView>(R.id.iv_status_image)
            .setImageResource(icon)
    }
}

fun LoadService<*>.setEmptyMessage(message: String) {
    setCallBack(EmptyCallback::class.java) { context, view ->
        view.findViewById<FontTextView>(R.id.tv_status_title)
            .text = message
    }
}

fun LoadService<*>.setErrorMessage(message: String) {
    // An empty message skips the edit, so the Error page keeps whatever text it last had, either
    // the layout's default or a previous message.
    if (message.isNotEmpty()) {
        setCallBack(ErrorCallback::class.java) { context, view ->
            view.findViewById<TextView>(R.id.tv_error_msg)
                .text = message
        }
    }
}

fun LoadService<*>.setEmptyVisibility(visible: Boolean) {
    setCallBack(EmptyCallback::class.java) { context, view ->
        view.findViewById<FontTextView>(R.id.tv_status_desc)
            .visibility = if (visible) View.VISIBLE else View.GONE
    }
}


/**
 * Every call rewrites the icon, message and description visibility, so values left from an earlier
 * call with other arguments are reset to these defaults.
 */
fun LoadService<*>.showEmptyState(
    @DrawableRes icon: Int = R.drawable.replace_pic,
    msg: String = ResourceUtils.getString(R.string.common_empty_tip),
    visible: Boolean = true
) {
    setEmptyIcon(icon)
    setEmptyMessage(msg)
    setEmptyVisibility(visible)
    // The page is switched only after its views are set, so it appears already holding the new
    // icon and text.
    showCallback(EmptyCallback::class.java)
}

fun LoadService<*>.showErrorState(message: String) {
    setErrorMessage(message)
    showCallback(ErrorCallback::class.java)
}

fun LoadService<*>.showLoadingState() {
    showCallback(LoadingCallback::class.java)
}

/** The call form of [showLoadingState] the screens use: `showLoadingState(loadsir)`. */
@JvmName("showLoadingStateOf")
fun showLoadingState(loadService: LoadService<*>) {
    // Calls the extension above. Both forms compile to the same JVM signature, which is why this
    // one carries a JvmName.
    loadService.showLoadingState()
}

/**
 * Shows the Empty page with [message]; [flag] shows or hides its description line, as
 * [showEmptyState] does with its visible argument.
 */
fun showState(
    loadService: LoadService<*>,
    message: String = ResourceUtils.getString(R.string.common_empty_tip),
    flag: Boolean = true
) {
    // The default image is always used here. flag false hides only the description line:
    // showState(ls, "No results", false) shows the message without the line under it.
    loadService.showEmptyState(msg = message, visible = flag)
}
