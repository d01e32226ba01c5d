/*
 * Supplies an empty provider for item view type 0 whose convert draws nothing and whose layoutId
 * is 0; being open, subclasses can override these.
 */
package news

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.me.mvvm.data.model.bean.NewsDetailBean

open class PlaceholderNewsProvider : BaseItemProvider<NewsDetailBean>() {
    override fun convert(helper: BaseViewHolder, item: NewsDetailBean) = Unit

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = 0
}
