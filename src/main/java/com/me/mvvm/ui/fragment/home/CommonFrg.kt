/*
 * Shows a news list in the common layout. It hands the channel id, type id and item index to
 * BaseNewsListFragment with a plain BaseViewModel; the defaults are 0, the News article type and
 * 2.
 */
package com.me.mvvm.ui.fragment.home

import androidx.compose.runtime.internal.StabilityInferred
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.FrgCommonBinding
import com.me.mvvm.data.model.enums.ArticleType
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel

@StabilityInferred(parameters = 0)
class CommonFrg(
    channelId: Int = 0,
    typeId: Int = ArticleType.News.type,
    idx: Int = 2
) : BaseNewsListFragment<BaseViewModel, FrgCommonBinding>(channelId, typeId, mItemIndex = idx) {

    override fun layoutId(): Int {
        return R.layout.frg_common
    }


}
