/*
 * Shows the high-quality news list in the shared common layout. The base list fragment receives
 * the id, parent id and content type, does all the loading and display, and both ids default to
 * -1.
 */
package com.me.mvvm.ui.fragment.selected

import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.FrgCommonBinding
import com.me.mvvm.data.model.enums.NewsContentType
import com.me.mvvm.ui.fragment.home.BaseNewsListFragment
import com.me.mvvm.viewmodel.state.DiscoverViewModel

/**
 * Description :  High Quality News
 */
class HighQualityNewsFrg constructor(
    id: Int = -1,
    parentId: Int = -1,
    contentType: Int = NewsContentType.HighQualityNews.type
) :
    BaseNewsListFragment<DiscoverViewModel, FrgCommonBinding>(id, parentId, contentType) {

    override fun layoutId(): Int = R.layout.frg_common

}
