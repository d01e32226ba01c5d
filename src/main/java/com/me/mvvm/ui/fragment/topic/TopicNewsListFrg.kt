/*
 * Shows the topic news list in the shared common layout. The base list fragment receives the id,
 * parent id and content type and does all the loading, and both ids default to -1.
 */
package com.me.mvvm.ui.fragment.topic

import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.FrgCommonBinding
import com.me.mvvm.data.model.enums.NewsContentType
import com.me.mvvm.ui.fragment.home.BaseNewsListFragment
import com.me.mvvm.viewmodel.state.DiscoverViewModel

/**
 * Description : 话题列表
 */
class TopicNewsListFrg constructor(
    id: Int = -1,
    parentId: Int = -1,
    contentType: Int = NewsContentType.TopicNews.type
) :
    BaseNewsListFragment<DiscoverViewModel, FrgCommonBinding>(id, parentId, contentType) {

    override fun layoutId(): Int = R.layout.frg_common

}
