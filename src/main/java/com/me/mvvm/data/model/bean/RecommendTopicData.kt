/*
 * Wraps a list of news details as one tree node. Its childNode is null, so the node has no
 * children.
 */
package com.me.mvvm.data.model.bean

import com.chad.library.adapter.base.entity.node.BaseNode

data class RecommendTopicData(
    var topicData: List<NewsDetailBean>? = arrayListOf(),
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() = null

}
