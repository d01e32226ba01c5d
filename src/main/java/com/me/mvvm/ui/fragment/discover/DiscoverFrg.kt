/*
 * Supplies the discover layout to the shared news-list fragment. It passes the channel and type
 * ids (both -1 by default) and the Discover content type to BaseNewsListFragment, with
 * DiscoverViewModel as its view model.
 */
package com.me.mvvm.ui.fragment.discover

import androidx.compose.runtime.internal.StabilityInferred
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.FrgDiscoverBinding
import com.me.mvvm.data.model.enums.NewsContentType
import com.me.mvvm.ui.fragment.home.BaseNewsListFragment
import com.me.mvvm.viewmodel.state.DiscoverViewModel

@StabilityInferred(parameters = 0)
class DiscoverFrg(channelId: Int = -1, typeId: Int = -1, contentType: Int = NewsContentType.Discover.type)
    : BaseNewsListFragment<DiscoverViewModel,FrgDiscoverBinding>(channelId,typeId,contentType) {
    override fun layoutId(): Int {
        return R.layout.frg_discover
    }


}
