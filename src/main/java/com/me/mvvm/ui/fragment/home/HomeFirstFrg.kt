/*
 * Uses the same defaults, base class and layout as CommonFrg but is a separate class, so HomeFrg
 * can tell it apart by type when it scrolls the current page to the top or stops its video.
 */
package com.me.mvvm.ui.fragment.home

import androidx.compose.runtime.internal.StabilityInferred
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.FrgCommonBinding
import com.me.mvvm.data.model.enums.ArticleType
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel

@StabilityInferred(parameters = 0)
class HomeFirstFrg(
    channelId: Int = 0,
    typeId: Int = ArticleType.News.type,
    idx: Int = 2
) : BaseNewsListFragment<BaseViewModel, FrgCommonBinding>(channelId, typeId, mItemIndex = idx) {


    override fun layoutId(): Int {
        return R.layout.frg_common
    }


}
