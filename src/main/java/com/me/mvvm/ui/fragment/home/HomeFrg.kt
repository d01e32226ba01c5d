/*
 * Builds the home screen, a tab strip paired with a ViewPager2 whose pages come from the news
 * channels that appViewModel publishes. Each channel emission refills one shared channel list,
 * creates the adapter and tab mediator only once, and then swaps in data-bound custom tab views.
 * The toolbar helper is attached in onViewCreated and refreshed by EventBus events, keyword
 * updates and refreshToolbar. A first-run guide tip is posted with a delay and cancelled when the
 * view is destroyed. Parent code can call scrollToTop and stopAllVideo, which pass the call to
 * whichever child page fragment is current.
 */
package com.me.mvvm.ui.fragment.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.FrgHomeBinding
import com.daldavex.norvano.databinding.ItemTabTitleBinding
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.me.common.app.appViewModel
import com.me.common.eventbus.InitEvent
import com.me.common.util.GuideTipHelper
import com.me.common.util.SharedPrefs
import com.me.common.util.ToastUtils
import com.me.common.util.UiUtils
import com.me.common.util.UserStateEvent2
import com.me.mvvm.app.base.BaseFragment
import com.me.mvvm.app.ext.setScrollSensitivity
import com.me.mvvm.ui.activity.MainActivity
import com.me.mvvm.ui.activity.NewsChannelEditActivity
import com.me.mvvm.ui.adapter.pager.HomeTabAdapter
import com.me.mvvm.ui.view.MainToolBar
import com.me.mvvm.viewmodel.MmkvHelper
import com.me.mvvm.viewmodel.room.entity.NewsChannelBean
import analytics.AnalyticsTracker
import app.activityresult.SocialLoginManager
import app.userprofile.UserSession
import utils.LogUtils
import utils.ResourceUtils
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import net.youmi.overseas.offers.YoumiOffersSdk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException

@StabilityInferred(parameters = 0)
class HomeFrg : BaseFragment<BaseViewModel, FrgHomeBinding>() {
    //toolbar
    private val mainToolBar : MainToolBar by lazy {
        MainToolBar()
    }

    /**
     * Backs both the pager adapter and the tab mediator, which read it by position. It is cleared
     * and refilled in place rather than replaced, and the size checks before indexing guard
     * against positions past its end.
     */
    private var mNewsChannel: MutableList<NewsChannelBean>
    private var pagerAdapter: HomeTabAdapter? = null
    /**
     * Comes from MainActivity in checkGuide; it stays null when the host is another activity.
     */
    private var mGuideView: View? = null

    private var isFirst = true

    private val mGuideHandler = Handler(Looper.getMainLooper())

    /**
     * Hides the tip and stores "1" under the guide key, which makes initView skip checkGuide on
     * later launches.
     */
    private val mGuideOKListener = View.OnClickListener {
        mGuideView!!.visibility = View.GONE
        SharedPrefs.putPref("setting_main_guide_show", "1")
    }

    /**
     * Anchors the tip to the toolbar's diamond view, so it must run after the binding exists;
     * checkGuide posts it 300 ms later.
     */
    private val mGuideRunnable = Runnable {
        GuideTipHelper.showSingleTip(
            0, mGuideView, mBind.mIncludeMainToolbar.mIncludeDiamond.mClDiamond, mGuideOKListener, null
        )
    }


    /**
     * The banner is stopped before super.onPause and restarted after super.onResume, so it only
     * plays while the fragment is resumed.
     */
    override fun onPause() {
        mBind.mIncludeMainToolbar.mTextBanner.stopAutoPlay()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        mBind.mIncludeMainToolbar.mTextBanner.startAutoPlay()
    }

    init {
        mNewsChannel = ArrayList()
    }

    /**
     * Tabs without a custom view are ignored. executePendingBindings applies the new selected
     * state at once instead of on the next frame.
     */
    private fun changeTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        val customView = tab.customView ?: return

        val binding = DataBindingUtil.getBinding<ItemTabTitleBinding>(customView)
        if (null != binding) {
            binding.setSelected(selected)
            binding.executePendingBindings()
        }
    }


    override fun layoutId(): Int {
        return R.layout.frg_home
    }


    @Throws(
        GooglePlayServicesNotAvailableException::class,
        GooglePlayServicesRepairableException::class,
        IOException::class
    )
    private fun determineAdvertisingInfo(): String {
        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(requireContext())
        return advertisingIdInfo.id ?: "unknown"
    }


    /**
     * Inflates with no parent because TabLayout attaches the view itself. Only position 0 starts
     * as selected, which matches the setCurrentItem(0) call after the tabs are rebuilt.
     */
    private fun getTabView(position: Int, bean: NewsChannelBean): View {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_tab_title, null)
        val binding = DataBindingUtil.bind<ItemTabTitleBinding>(itemView)
        if (binding != null) {
            binding.data = bean
            if (position == 0) {
                binding.setSelected(true)
            }
        }
        // Throws if the inflated layout has no data binding.
        return binding!!.root
    }

    private fun initListener() {
        mBind.mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            // The range check skips positions that are no longer in the list after it has been
            // cleared and refilled.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (!mNewsChannel.isNullOrEmpty() && mNewsChannel.size > position) {
                    val tempData = mNewsChannel[position]
                    // A case-insensitive match on the hot-news tab name logs "Hot News"; otherwise
                    // channel id 8 logs "WOW Refresh". After either branch, "Search News" is
                    // logged for every in-range selection.
                    if (ResourceUtils.getString(R.string.TAB_HOT_NEWS).equals(tempData.channelName,true)) {
                        AnalyticsTracker.getInstance().trackEvent("News Page", "Page Select", "Hot News")
                    }
                    else if (tempData.channelId == 8) {
                        AnalyticsTracker.getInstance().trackEvent("News Page", "Page Select", "WOW Refresh")
                    }
                    AnalyticsTracker.getInstance().trackEvent("News Page", "Event", "Search News")
                }
            }
        })

        // Keeps the custom tab view's selected flag in step with the TabLayout selection;
        // reselecting a tab does nothing.
        mBind.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                changeTabStatus(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                changeTabStatus(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        mBind.mHomeAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange.toFloat()
        })
    }

    override fun createObserver() {
        super.createObserver()

        appViewModel.mNewsSelectedChannel.observe(this) {
            // The clear and notify happen before the size check, so an empty emission leaves the
            // pager with no pages.
            mNewsChannel.clear()
            pagerAdapter?.notifyDataSetChanged()
            if (it.size > 0) {
                mNewsChannel.addAll(it)
                // The adapter and mediator are built only on the first non-empty emission. Later
                // emissions reuse them and only refill mNewsChannel and notify.
                if (pagerAdapter == null) {
                    pagerAdapter = HomeTabAdapter(this, mNewsChannel)
                    mBind.mViewPager2.adapter = pagerAdapter
                    TabLayoutMediator(
                        mBind.mTabLayout,
                        mBind.mViewPager2
                    ) { tab: TabLayout.Tab, position: Int ->
                        if (mNewsChannel.size > position)
                            tab.text = mNewsChannel[position].channelName
                    }.attach()
                }

                pagerAdapter?.notifyDataSetChanged()

                val count = mNewsChannel.size
                // For example, 5 channels give tabs 0 to 4, each with a new custom view, and tab 0
                // is marked as selected. A failure on one tab is logged and the loop moves on to
                // the next.
                for (index in 0 until count) {
                    try {
                        val tab = mBind.mTabLayout.getTabAt(index)
                        if (tab != null) {
                            val channelBean = mNewsChannel[index]
                            tab.customView = getTabView(index, channelBean)
                            // Tags the tab with the channel's hash code, so the tag changes
                            // whenever the channel data changes.
                            tab.tag = channelBean.hashCode()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Each non-empty emission sends the pager back to the first channel.
                mBind.mViewPager2.setCurrentItem(0)
            }
        }


        // The toolbar is refreshed only for non-empty keyword data.
        appViewModel.keyWordData.observe(this) {
            if (it!!.isNotEmpty()) {
                mainToolBar.updateData()
            }
        }

    }

    override fun initData() {
        super.initData()

        LogUtils.log("initData-------->")
        initListener();
    }

    /**
     * Registers for EventBus events here; unregistering happens in onDestroy, not onDestroyView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mBind.click = ActionHandler()

        val viewpage = mBind.mViewPager2
        viewpage.setScrollSensitivity(3)

        // Guide
        if ("1" != SharedPrefs.getPref("setting_main_guide_show", "0").toString()) {
            checkGuide()
        }
    }

    inner class ActionHandler {
        fun onMoreClick() {
            // Taps that come too close together are dropped, so the edit screen opens once.
            if (UiUtils.isFastClick()) {
                return
            }
            clickMore()
        }

        fun onGameClick() {

            // Logged-out users get a toast instead of the offers wall.
            if (UserSession.getInstance().isUserIdEmpty) {
                ToastUtils.showToastWithDuration(R.string.hint_login_game, Toast.LENGTH_SHORT)
            } else {

                LogUtils.log("------->HomeGame:" + UserSession.getInstance().userId)
                // The stored flag is true once the notice dialog has been confirmed, so the dialog
                // appears only before the first confirmation.
                if (MmkvHelper.decodeBool("show_wall_offer_tips", false)) {
                    YoumiOffersSdk.getInstance().startOffersWall(context, UserSession.getInstance().userId)
                } else {
                    // The dialog cannot be dismissed by a back press or an outside tap, so the
                    // user must press the button to go on.
                    val dialog = MaterialDialog(requireContext())
                        .cancelable(false)
                        .cancelOnTouchOutside(false)
                        .cornerRadius(12f)
                        .title(text = "melihat")
                        .message(text = "Halo, karena aturan untuk mendapatkan poin, hanya satu akun poin yang diperbolehkan untuk satu perangkat. Akun poin di perangkat Anda telah digabungkan menjadi satu. Jika Anda memiliki pertanyaan, silakan hubungi layanan customer service kita.")


                    dialog.positiveButton(text = "ok") {
                        // The flag is saved before the wall opens, so later taps go straight to
                        // the wall.
                        MmkvHelper.encodeBool("show_wall_offer_tips", true)
                        YoumiOffersSdk.getInstance().startOffersWall(context, UserSession.getInstance().userId)
                    }.lifecycleOwner(this@HomeFrg).show()
                }
            }

        }
    }

    private fun clickMore() {
        AnalyticsTracker.getInstance().trackEvent("Home", "Home Event", "Home Edit Category Button")
        val intent = Intent(context, NewsChannelEditActivity::class.java)
        startActivity(intent)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the news channels each time the view is created, after super.onViewCreated has
        // run.
        appViewModel.getNewsChannel()
        LogUtils.log("onViewCreated-------->")
        // Attaches the toolbar helper to this view and fragment; later calls to setDiamondView and
        // updateData act on it.
        mainToolBar.injectToolbarView(view,this)
    }

    private fun checkGuide() {
        if (activity != null && activity is MainActivity) {
            val mainActivity = activity as MainActivity
            mGuideView = mainActivity.getGuideView()
        }
        // Posted on the main looper; onDestroyView removes it if the view goes away within the
        // delay.
        mGuideHandler.postDelayed(mGuideRunnable, 300)
    }


    fun setCurrent(index: Int) {

    }


    /**
     * Because the subscription is sticky, the last posted UserStateEvent2 is delivered as soon as
     * the fragment registers, so the diamond view is refreshed at startup as well as on later
     * changes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUserStateChanged(event: UserStateEvent2) {
        mainToolBar.setDiamondView()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands every result to SocialLoginManager without calling super.
        SocialLoginManager.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Finds the current page's child fragment by its pager tag. Nothing happens if it is missing
     * or the fragment is another type.
     */
    fun scrollToTop() {
        // If there is no adapter, the elvis return leaves the method before any lookup. The "f"
        // prefix plus the item id is the tag that ViewPager2's fragment adapter gives its page
        // fragments.
        if (isAdded) {
            val currentFrg = childFragmentManager.findFragmentByTag(
                "f" + (pagerAdapter?.getItemId(mBind.mViewPager2.currentItem) ?: return)
            )
            if (currentFrg is HomeFirstFrg) {
                currentFrg.scrollToTop()
            } else if (currentFrg is CommonFrg) {
                currentFrg.scrollToTop()
            }
        }
    }

    override fun onDestroyView() {
        // Removes a pending guide tip so it cannot touch the view after it is destroyed.
        mGuideHandler.removeCallbacks(mGuideRunnable)
        super.onDestroyView()
    }

    override fun onDestroy() {

        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    fun stopAllVideo() {
        if (isAdded) {
            val currentIndex = mBind.mViewPager2.currentItem
            // Finds the same current page fragment as scrollToTop and only stops video in a
            // fragment that is still added.
            val currentFrg = childFragmentManager.findFragmentByTag(
                "f" + (pagerAdapter?.getItemId(currentIndex) ?: return)
            )
            if (currentFrg != null && currentFrg.isAdded) {
                if (currentFrg is CommonFrg) {
                    currentFrg.stopAllVideo()
                } else if (currentFrg is HomeFirstFrg) {
                    currentFrg.stopAllVideo()
                }
            }
        }
    }

    /**
     * Refreshes the diamond view on each InitEvent, the same refresh that refreshToolbar offers to
     * callers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InitEvent?) {
        mainToolBar.setDiamondView()
    }


    fun refreshToolbar(){
        mainToolBar.setDiamondView()
    }

}
