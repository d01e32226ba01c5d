/*
 * Base adapter for lists of NewsDetailBean rows that makes getItemProvider public, passing the
 * call unchanged to the parent class.
 */
package com.me.mvvm.ui.adapter.base

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.me.mvvm.data.model.bean.NewsDetailBean

 abstract class NorvanoBaseProviderMultiAdapter :
    BaseProviderMultiAdapter<NewsDetailBean>() {

    public override fun getItemProvider(position: Int): BaseItemProvider<NewsDetailBean>? {
       return super.getItemProvider(position)
    }

}
