/*
 * Shows a news list for one parent id, which defaults to the Ngobrol article type, with a
 * wall-offer header above the items and a shared main toolbar. The base list fragment does the
 * loading. This class adds the header in initData and attaches the toolbar to the view in
 * onViewCreated. It redraws the toolbar's diamond view on either EventBus event or on
 * refreshToolbar. Events arrive only between register in initData and unregister in onDestroy.
 */
package com.me.mvvm.ui.fragment.ngo

import android.os.Bundle
import android.view.View
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.FrgNgoBinding
import com.me.common.app.appViewModel
import com.me.common.util.EmptyPlaceholder
import com.me.common.util.UserStateEvent2
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.ui.fragment.home.BaseNewsListFragment
import com.me.mvvm.ui.view.MainToolBar
import com.me.mvvm.ui.view.WallOfferHeadView
import com.me.mvvm.viewmodel.state.NgoViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NgoFrg constructor(contentType: Int = ArticleType.Ngobrol.type) :
    BaseNewsListFragment<NgoViewModel, FrgNgoBinding>(parentId = contentType) {

    /**
     * Created on first access in initData, using the fragment's context at that moment.
     */
    private val wallOfferImage by lazy { WallOfferHeadView(context) }
    private val mainToolBar by lazy { MainToolBar() }

    override fun layoutId(): Int = R.layout.frg_ngo

    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        mAdapter.addHeaderView(wallOfferImage)
    }

    override fun createObserver() {
        super.createObserver()
        // Only a non-empty keyword list updates the toolbar; an empty emission leaves it
        // unchanged.
        appViewModel.keyWordData.observe(this@NgoFrg) {
            if (it.isNotEmpty()) {
                mainToolBar.updateData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainToolBar.injectToolbarView(view, this)
    }

    fun refreshToolbar() {
        mainToolBar.setDiamondView()
    }

    /**
     *  Deal with [EmptyPlaceholder] Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPoint(event: EmptyPlaceholder) {
        mainToolBar.setDiamondView()
    }

    /**
     *  Deal with [UserStateEvent2] Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUserStateChanged(event: UserStateEvent2) {
        // The subscription is sticky, so the last posted UserStateEvent2 is delivered right after
        // register in initData, even if it was posted before this fragment existed.
        mainToolBar.setDiamondView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
