package com.me.common.app

import com.me.common.bean.ReadNewsBean

/**
 * Watched videos and browsed news waiting to be reported (ApiRepository2, report types 3 and 4).
 */
object ReadRecordCache {

    @JvmField
    val watchVideoList: MutableList<ReadNewsBean> = ArrayList()

    @JvmField
    val browseNewsList: MutableList<ReadNewsBean> = ArrayList()
}
