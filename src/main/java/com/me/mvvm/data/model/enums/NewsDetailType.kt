/*
 * Pairs each news detail screen kind with an integer code, 0 to 2.
 */
package com.me.mvvm.data.model.enums

enum class NewsDetailType(val type: Int) {
    NewsDetailWebView(0),
    NewsDetailRecommend(1),
    NewsDetailTopic(2)
}
