/*
 * Bundles the fields of one content report. contentId and actionType have no defaults, so every
 * caller must supply them, while articleTypeId defaults to the news type.
 */
package com.me.mvvm.data.model.bean

import com.me.mvvm.data.model.enums.ArticleType

data class ReportContentData(
    var uid: String? = "",
    var articleTypeId: Int? = ArticleType.News.type,
    var contentId: String,
    var sessionId: String? = "",
    var channelId: Int? = 0,
    var fromPageType: String? = "",
    var newsSource: String? = "",
    var RecommendContent: String? = "",

    var actionType: String,
    var rate: Double = 0.0,
)
