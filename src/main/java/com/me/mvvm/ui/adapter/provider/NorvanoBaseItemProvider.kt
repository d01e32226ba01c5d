/*
 * Item provider that, after the library's own click handling, runs one shared callback on every
 * item click; the callback gets no item or position and is a no-op until setItemClickAction is
 * called.
 */
package com.me.mvvm.ui.adapter.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class NorvanoBaseItemProvider<T>: BaseItemProvider<T>() {

    private var itemClickAction: () -> Unit = {}

    fun setItemClickAction(inputItemClick: () -> Unit) {
        itemClickAction = inputItemClick
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {
        super.onClick(helper, view, data, position)
        itemClickAction()
    }

}
