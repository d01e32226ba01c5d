package com.me.mvvm.app.report.exposure

import app.userprofile.UserSession
import com.me.mvvm.app.network.apiService
import com.me.mvvm.app.util.HeadUtils
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.ReportContentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Reports reading to the server: that an article was opened, and how far it was read.
 */
class ReportUtils private constructor() {

    companion object {
        /** actionType of a report that an article was opened. */
        private const val ACTION_READ = "READ"

        @JvmStatic
        val instance: ReportUtils by lazy { ReportUtils() }
    }

    /** The article was opened on the given page. */
    fun reportRead(bean: NewsDetailBean, pageName: String) {
        send(reportData(bean, bean.channelId, pageName, ACTION_READ, 0.0))
    }

    /**
     * How far the article was read: progress is the step reached (half or all of the content),
     * rate the share of the content read.
     */
    fun reportReadProgress(progress: String, rate: Double, channelId: Int, bean: NewsDetailBean, pageName: String) {
        send(reportData(bean, channelId, pageName, progress, rate))
    }

    private fun reportData(bean: NewsDetailBean, channelId: Int, pageName: String, action: String, rate: Double) =
        ReportContentData(
            uid = UserSession.getInstance().userId,
            articleTypeId = bean.articleType,
            contentId = bean.newsId.toString(),
            sessionId = HeadUtils.sessionId,
            channelId = channelId,
            fromPageType = pageName,
            newsSource = bean.newsSource,
            RecommendContent = bean.recommendContent,
            actionType = action,
            rate = rate
        )

    private fun send(data: ReportContentData) {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            try {
                apiService.newsContentProgress(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
