/*
 * Holds the parameters of a paged list request; only channelId and page have no default and must
 * be passed.
 */
package com.me.mvvm.data.model.bean

data class NewListRequest(
    var count: Int = 10,
    var isUpQuery: Int = 0,
    var channelId: Int,
    var publishdate: Long = 0,
    var page: Int,
    var lastId: Long = 0,
    var articleType: Int = 1
)
