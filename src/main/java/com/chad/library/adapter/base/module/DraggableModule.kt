package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 支持拖动模块的接口
 *
 */
interface DraggableModule {
    /**
     * 添加拖拽功能的模块 [BaseDraggableModule]
     *
     */
    fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>) =
        BaseDraggableModule(baseQuickAdapter)
}
