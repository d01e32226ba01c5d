package com.me.common.app

import com.me.common.bean.ReadNewsBean

/**
 * What was read in this process: ids of opened articles, the read records kept by
 * ReadNewsRecorder, and detail-page reads not yet finished (NewsDetailAty).
 */
object NewsReadCache {

    @JvmField
    val readNewsIds: MutableList<Int> = ArrayList()

    @JvmField
    val readNewsList: MutableList<ReadNewsBean> = ArrayList()

    @JvmField
    val pendingReadNews: MutableList<ReadNewsBean> = ArrayList()
}
