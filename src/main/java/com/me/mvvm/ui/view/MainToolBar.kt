package com.me.mvvm.ui.view

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.search.hot.HotSearchAdapter
import app.userprofile.UserSession
import com.daldavex.norvano.R
import com.me.common.app.appViewModel
import com.me.common.util.UiUtils
import com.me.common.view.banner.TextBanner
import com.me.module.other.login.activity.LoginDialogActivity
import com.me.mvvm.data.model.bean.SearchHotEntity
import com.me.mvvm.ui.activity.SearchAty
import com.me.mvvm.ui.activity.TaskCenterActivity
import com.me.mvvm.viewmodel.MmkvHelper

/**
 * The search bar at the top of the home, ngobrol and video tabs: a search box that opens
 * SearchAty with the hot word on show as hint, a banner cycling the hot words of appViewModel,
 * and the diamond that shows the user's coins and signs in, opens the chest or opens the task
 * center. Bound to a tab's view with [injectToolbarView].
 */
class MainToolBar {

    private var mFragment: Fragment? = null
    private var mSearchTv: TextView? = null
    private var mTextBanner: TextBanner? = null
    private var mClDiamond: View? = null
    private var mTvDiamond: TextView? = null
    private val mHotWords = ArrayList<SearchHotEntity>()
    private var mAdapter: HotSearchAdapter? = null

    fun injectToolbarView(view: View, fragment: Fragment) {
        mFragment = fragment
        mSearchTv = view.findViewById(R.id.mSearchTv)
        mTextBanner = view.findViewById(R.id.mTextBanner)
        mClDiamond = view.findViewById(R.id.mIncludeDiamond)
        mTvDiamond = view.findViewById(R.id.mTvDiamond)

        val openSearch = View.OnClickListener {
            if (!UiUtils.isFastClick()) {
                openSearch()
            }
        }
        mSearchTv?.setOnClickListener(openSearch)
        mTextBanner?.setOnClickListener(openSearch)
        mClDiamond?.setOnClickListener {
            if (!UiUtils.isFastClick()) {
                onDiamondClick()
            }
        }
        updateData()
        setDiamondView()
    }

    /**
     * Shows the hot words appViewModel holds in the banner.
     */
    fun updateData() {
        val banner = mTextBanner ?: return
        val words = appViewModel.keyWordData.value ?: return
        mHotWords.clear()
        mHotWords.addAll(words)
        val adapter = mAdapter
        if (adapter == null) {
            mAdapter = HotSearchAdapter(banner.context, R.layout.item_text_banner_simple, mHotWords)
            banner.setAdapter(mAdapter)
        } else {
            adapter.notifyChanged()
        }
        if (mHotWords.isNotEmpty()) {
            banner.startAutoPlay()
        }
    }

    /**
     * Shows the user's coin balance on the diamond.
     */
    fun setDiamondView() {
        val tv = mTvDiamond ?: return
        val point = UserSession.getInstance().userPoint
        tv.text = (point?.coin ?: 0).toString()
    }

    private fun currentHotWord(): String? {
        val banner = mTextBanner ?: return null
        if (mHotWords.isEmpty()) return null
        return mHotWords[banner.currentPosition].content
    }

    private fun openSearch() {
        val context = mFragment?.context ?: return
        val intent = Intent(context, SearchAty::class.java)
        val keyword = currentHotWord()
        if (!keyword.isNullOrBlank()) {
            intent.putExtra("keyword", keyword)
        }
        context.startActivity(intent)
    }

    /**
     * A guest is asked to log in. A user who has not signed in today signs in; after that the
     * chest is opened once its countdown is over, and the task center opens while it runs.
     */
    private fun onDiamondClick() {
        val context = mFragment?.context ?: return
        val session = UserSession.getInstance()
        if (session.isGuest || session.isUserIdEmpty) {
            LoginDialogActivity.newInstance(0)
            return
        }
        val lastSign = MmkvHelper.decodeLong("last_sign_timestamp" + session.userId)
        if (!DateUtils.isToday(lastSign)) {
            appViewModel.signInOrOpenBox(0)
        } else if (com.me.common.util.DateUtils.getSignCountdownRemaining() <= 0) {
            appViewModel.signInOrOpenBox(1)
        } else {
            context.startActivity(Intent(context, TaskCenterActivity::class.java))
        }
    }
}
