/*
 * Holds a detail request's parameters; every field has a default, and pageSize starts at 10.
 */
package com.me.mvvm.data.model.bean

data class NewsDetailRequestBean(
    var newsId: Int = 0,
    var articleType: Int = 0,
    var pageNo: Int = 0,
    var pageSize: Int = 10,
    var pagetype: Int = 0
)
