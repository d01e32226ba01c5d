package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 支持加载更多模块的接口
 *
 */
interface LoadMoreModule {
    /**
     * 添加加载更多功能的模块 [BaseLoadMoreModule]
     *
     */
    fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>) =
        BaseLoadMoreModule(baseQuickAdapter)
}
