/*
 * Hosts a tabbed pager of video channels under a shared main toolbar. initData asks the app view
 * model for channels, and the observer on mVideoSelectedChannel copies them into mVideoChannel. On
 * the first non-empty list it builds the VideoTabAdapter and TabLayoutMediator, and each emission
 * then replaces every tab with a data-bound custom view whose selected flag the tab listener
 * toggles. scrollToTop and stopAllVideo reach the current page's child fragment through the
 * adapter's item id. EventBus registration spans initView to onDestroy, and events or
 * refreshToolbar redraw the toolbar's diamond view.
 */
package com.me.mvvm.ui.fragment.video

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.activityresult.SocialLoginManager
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.FrgVideoBinding
import com.daldavex.norvano.databinding.ItemTabVideoTitleBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.me.common.app.appViewModel
import com.me.common.eventbus.InitEvent
import com.me.common.util.UiUtils
import com.me.common.util.UserStateEvent2
import com.me.mvvm.app.base.BaseFragment
import com.me.mvvm.app.ext.setScrollSensitivity
import com.me.mvvm.ui.activity.VideoChannelEditActivity
import com.me.mvvm.ui.adapter.pager.VideoTabAdapter
import com.me.mvvm.ui.fragment.home.CommonFrg
import com.me.mvvm.ui.view.MainToolBar
import com.me.mvvm.viewmodel.room.entity.VideoChannelBean
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoFrg : BaseFragment<BaseViewModel, FrgVideoBinding>() {

    private var pagerAdapter: VideoTabAdapter? = null//ViewPage适配器
    private val mainToolBar by lazy { MainToolBar() }
    /**
     * The same list instance is shared with VideoTabAdapter and the mediator's tab callback, so it
     * is cleared and refilled in place rather than replaced.
     */
    private var mVideoChannel = mutableListOf<VideoChannelBean>()


    private fun initListener() {
        mBind.mViewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            //监听页面发生改变的位置
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (mVideoChannel.isNotEmpty() && mVideoChannel.size > position) {
                    val mTopChannelBean = mVideoChannel[position]
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        mBind.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            // Selecting and unselecting tabs keeps each custom tab view's selected flag in step
            // with the TabLayout's own selection.
            override fun onTabSelected(tab: TabLayout.Tab) {
                changeTabStatus(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                changeTabStatus(tab, false)
            }

        })
    }

    /**
     *  更改选中状态
     */
    private fun changeTabStatus(tab: TabLayout.Tab, isSelected: Boolean) {
        // Tabs that have no custom view yet are skipped. executePendingBindings applies the new
        // flag at once instead of on the next frame.
        val customView = tab.customView ?: return
        DataBindingUtil.getBinding<ItemTabVideoTitleBinding>(customView)?.let {
            it.selected = isSelected
            it.executePendingBindings()
        }
    }

    override fun layoutId(): Int {
        return R.layout.frg_video
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        //添加Databing点击事件
        mBind.click = ChannelEditClick()
        mBind.mViewPager2.setScrollSensitivity(3)//修改Viewpager2的灵敏度
    }

    override fun initData() {
        super.initData()
        // The result comes back through mVideoSelectedChannel, which createObserver observes.
        appViewModel.getVideoChannel()
        initListener()
    }

    override fun createObserver() {
        super.createObserver()
        val model = appViewModel

        model.mVideoSelectedChannel.observe(viewLifecycleOwner) {
            // The list is cleared and the adapter notified before refilling. An empty emission
            // therefore leaves the pager with no pages and skips everything below.
            mVideoChannel.clear()
            pagerAdapter?.notifyDataSetChanged()
            if (it.size > 0) {
                mVideoChannel.addAll(it)
                // The adapter and mediator are built only once, and later emissions reuse them and
                // refresh through notifyDataSetChanged.
                if (pagerAdapter == null) {
                    pagerAdapter =
                        VideoTabAdapter(this@VideoFrg, mVideoChannel)
                    mBind.mViewPager2.adapter = pagerAdapter

                    /** 绑定TabLayout+ViewPage2*/
                    TabLayoutMediator(mBind.mTabLayout, mBind.mViewPager2
                    ) { tab: TabLayout.Tab, position: Int ->
                        if (mVideoChannel.size > position) {
                            tab.text = mVideoChannel[position].channelName
                        }

                    }.attach()

                }
                pagerAdapter?.notifyDataSetChanged()

                // Custom views are set after the adapter is notified because the attached mediator
                // rebuilds its tabs on data changes. Each tab is also tagged with its channel's
                // hashCode, and a failure on one tab is logged without stopping the rest.
                for (i in 0 until mVideoChannel.size) {
                    try {
                        val tab = mBind.mTabLayout.getTabAt(i)
                        tab?.let {
                            val edit = mVideoChannel[i]
                            it.setCustomView(getTabView(i, edit))
                            it.tag = edit.hashCode()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Every emission returns the pager to the first channel, which matches getTabView
                // marking position 0 as selected.
                mBind.mViewPager2.setCurrentItem(0)


            }
        }

        //获取热搜词
        model.keyWordData.observe(viewLifecycleOwner) { data ->
            if (!data.isNullOrEmpty()) {
                mainToolBar.updateData()
            }
        }
    }

    /**
     *  获取Tab 视图
     */
    private fun getTabView(position: Int, bean: VideoChannelBean): View {
        // Inflated with a null parent because the TabLayout attaches the view itself when it is
        // set as the custom view.
        val view = LayoutInflater.from(context).inflate(R.layout.item_tab_video_title, null)
        val itemBinding: ItemTabVideoTitleBinding? = DataBindingUtil.bind(view)

        itemBinding?.let {
            it.data = bean
            // Only the first tab starts selected, to match the reset to page 0. The other tabs
            // change later through changeTabStatus.
            if (position == 0) it.selected = true
        }
        return itemBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainToolBar.injectToolbarView(view, this)
    }

    fun refreshToolbar() {
        mainToolBar.setDiamondView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is handed to the SocialLoginManager singleton.
        SocialLoginManager.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    /**
     *  Deal with 'InitEvent'  Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InitEvent) {
        mainToolBar.setDiamondView()
    }

    /**
     *  Deal with [UserStateEvent2] Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUserStateChanged(event: UserStateEvent2) {
        // The subscription is sticky, so the latest UserStateEvent2 is applied as soon as initView
        // registers.
        mainToolBar.setDiamondView()
    }

    /**
     *  DataBinding 点击事件
     */
    inner class ChannelEditClick {
        //点击编辑
        fun openChannelEdit() {
            // Returns early when UiUtils.isFastClick reports a rapid repeat tap, so repeated taps
            // don't stack edit screens.
            if (UiUtils.isFastClick()) return
            val intent = Intent(context, VideoChannelEditActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     *  滚动到最顶部
     */
    fun scrollToTop() {
        // Does nothing while the fragment is detached or before the first non-empty channel list
        // has created the adapter.
        if (!isAdded) return
        val adapter = pagerAdapter ?: return
        // Looks up the child fragment the pager adapter tagged for the current page; it is null
        // when that page has not been created.
        val currentFragment = childFragmentManager.findFragmentByTag("f" + adapter.getItemId(mBind.mViewPager2.currentItem))
        // Pages of any other type, or a missing page, are left alone.
        if (currentFragment is CommonFrg) {
            currentFragment.scrollToTop()
        }
    }

    /**
     *  停止当前页正在播放的视频
     */
    fun stopAllVideo() {
        // Uses the same child lookup as scrollToTop, but the child must also still be added before
        // its videos are stopped.
        if (isAdded) {
            val adapter = pagerAdapter
            val currentPage = mBind.mViewPager2.currentItem
            if (adapter != null) {
                val currentFragment: Fragment? = childFragmentManager.findFragmentByTag("f" + adapter.getItemId(currentPage))
                if (currentFragment is CommonFrg && currentFragment.isAdded) {
                    currentFragment.stopAllVideo()
                }
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
