package com.me.mvvm.app.report.exposure

import app.userprofile.UserSession
import com.me.mvvm.app.util.HeadUtils
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.ReportContentData
import com.me.mvvm.viewmodel.state.newsContentExposureRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Reports reading to the content report endpoint: a read when an article opens, and how far it
 * was read when the reader leaves. Failures are dropped.
 */
class ReportUtils private constructor() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun reportRead(bean: NewsDetailBean, pageName: String) {
        send(bean, pageName, "READ", 0.0, bean.channelId)
    }

    /** progress is a ReadProgressType description, rate the share of the article read. */
    fun reportReadProgress(progress: String, rate: Double, channelId: Int, bean: NewsDetailBean, pageName: String) {
        send(bean, pageName, progress, rate, channelId)
    }

    private fun send(bean: NewsDetailBean, pageName: String, actionType: String, rate: Double, channelId: Int) {
        val data = ReportContentData(
                UserSession.getInstance().userId, bean.articleType,
                bean.newsId.toString(), HeadUtils.sessionId, channelId,
                pageName, bean.newsSource, bean.recommendContent,
                actionType, rate
        )
        scope.launch {
            runCatching { newsContentExposureRequest(mutableListOf(data)) }
        }
    }

    companion object {
        val instance: ReportUtils by lazy { ReportUtils() }
    }
}
