/*
 * Base adapter for SelectedVideoBeanItem rows that makes getItemProvider public, passing the call
 * unchanged to the parent class.
 */
package com.me.mvvm.ui.adapter.base

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.me.mvvm.data.model.bean.SelectedVideoBeanItem

abstract class NorvanoVideoBaseProviderMultiAdapter :
    BaseProviderMultiAdapter<SelectedVideoBeanItem>() {
    public override fun getItemProvider(position: Int): BaseItemProvider<SelectedVideoBeanItem>? {
       return super.getItemProvider(position)
    }
}
