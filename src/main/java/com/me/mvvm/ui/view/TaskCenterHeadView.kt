/*
 * Shows the task center header: the constructor inflates the layout and gives it a ClickHandler,
 * and setData fills it from a TaskCenterBean and the current session. For guests, setData disables
 * and clears both remind switches, shows the login button and hides the user info. For signed-in
 * users, it selects each switch from the session user's flags. ClickHandler reads those enabled
 * states, so taps on a disabled switch open login instead of toggling. Each setData call also
 * shows a banner ad in the topmost tracked activity.
 */
package com.me.mvvm.ui.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.userprofile.UserSession
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemTaskCenterHeaderBinding
import com.me.common.app.App
import com.me.common.app.appViewModel
import com.me.common.util.UiUtils
import com.me.module.main.profile.balance.activity.MyPointHistoryActivity
import com.me.module.main.profile.store.activity.CouponActivity
import com.me.module.other.ad.BannerAd
import com.me.module.other.login.activity.LoginDialogActivity
import com.me.mvvm.data.model.bean.TaskCenterBean
import com.me.mvvm.ui.dialog.DialogHelper
import analytics.AnalyticsTracker
import me.norvano.cpframe.ui.ActivityTracker

class TaskCenterHeadView : FrameLayout {
    var mDataBinding: ItemTaskCenterHeaderBinding? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        // Inflated unattached (attachToRoot false) so the next step can add the root explicitly as
        // this view's only child.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_task_center_header, this, false)
        mDataBinding?.let {
            this.addView(it.root)
            // Binds the layout's click variable so its handlers call into ClickHandler; this
            // instance lives as long as the binding.
            it.click = ClickHandler()
        }

    }

    fun setData(taskCenterBean: TaskCenterBean) {
        mDataBinding?.let {
            it.data = taskCenterBean
            val user = UserSession.getInstance().user
            if (UserSession.getInstance().isGuest()) {
                // Disabling here is what makes ClickHandler send a guest's switch taps to login
                // rather than changing remind settings.
                it.mIvSignSwitch.isEnabled = false
                it.mIvTreasureSwitch.isEnabled = false
                it.mIvSignSwitch.isSelected = false
                it.mIvTreasureSwitch.isSelected = false
                // The tips dialog appears only while this global App flag is false, so repeated
                // setData calls show it once until something resets the flag.
                if (!App.mTaskLoginDialogShow) {
                    DialogHelper.showTaskCenterTips(context)
                    App.mTaskLoginDialogShow = true
                }

                it.btnLogin.visibility = View.VISIBLE
                it.mRlUserInfo.visibility = View.GONE

                // Replaced on each setData call, so only one listener is ever attached.
                it.btnLogin.setOnClickListener {
                    LoginDialogActivity.newInstance(0)
                }


            } else {
                val openTreasure = user.randomRemind
                val openSign = user.signRemind
                it.mIvTreasureSwitch.isSelected = openTreasure
                it.mIvTreasureSwitch.isEnabled = true
                it.mIvSignSwitch.isEnabled = true
                it.mIvSignSwitch.isSelected = openSign

                it.btnLogin.visibility = View.GONE
                it.mRlUserInfo.visibility = View.VISIBLE
            }

            // When no activity is tracked, the banner is skipped; otherwise a new BannerAd is
            // created on every setData call.
            val currentActivity = ActivityTracker.getInstance().topActivity

            currentActivity?.let { act ->
                BannerAd().showBanner(act, it.rlAdView)
            }
        }
    }

    /**
     * The user is read from the session at each toggle. Toggles change that instance and then
     * write it back into the session.
     */
    inner class ClickHandler {
        fun onSignSwitchClick() {
            // Taps rejected by UiUtils.isFastClick() return before any state changes.
            if (UiUtils.isFastClick()) return
            mDataBinding?.let { dataBinding ->
                if (dataBinding.mIvSignSwitch.isEnabled) {
                    val user = UserSession.getInstance().user
                    // Flips the stored flag, not the view's state. For example, signRemind true
                    // gives open false, so the switch is deselected, the session stores false and
                    // subscribeRemind(2, 0) is sent.
                    val open = !user.signRemind
                    dataBinding.mIvSignSwitch.isSelected = open
                    user.signRemind = open
                    // Writes the changed user back so later reads of the session see the new flag.
                    UserSession.getInstance().user = user
                    appViewModel.subscribeRemind(2, if (open) 1 else 0)
                } else {
                    LoginDialogActivity.newInstance(0)
                }
            }
        }

        fun onTreasureSwitchClick() {
            if (UiUtils.isFastClick()) return

            mDataBinding?.let { dataBinding ->
                if (dataBinding.mIvTreasureSwitch.isEnabled) {
                    val user = UserSession.getInstance().user
                    // Same flow as the sign switch, but on randomRemind with type 1; for example,
                    // false becomes open true and sends subscribeRemind(1, 1).
                    val open = !user.randomRemind
                    dataBinding.mIvTreasureSwitch.isSelected = open
                    user.randomRemind = open
                    UserSession.getInstance().user = user
                    appViewModel.subscribeRemind(1, if (open) 1 else 0)
                } else {
                    LoginDialogActivity.newInstance(0)
                }
            }
        }

        fun onPointHistoryClick() {
            if (UiUtils.isFastClick()) return
            // Guests get a tracked event and the login screen, then return without opening the
            // history.
            if (UserSession.getInstance().isGuest()) {
                AnalyticsTracker.getInstance().trackPageEvent(
                    "",
                    "Login Page", "login_profilecoins"
                )
                LoginDialogActivity.newInstance(0)
                return
            }
            context.startActivity(Intent(context, MyPointHistoryActivity::class.java))
        }

        fun onCouponClick() {
            if (UiUtils.isFastClick()) return
            if (UserSession.getInstance().isGuest()) {
                AnalyticsTracker.getInstance().trackPageEvent(
                    "",
                    "Login Page", "login_profilecoins"
                )
                LoginDialogActivity.newInstance(0)
                return
            }
            val intent = Intent(context, CouponActivity::class.java)
            // NEW_TASK lets startActivity work even if this view's context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("IS_FROM_NOTIFY", true)
            context.startActivity(intent)
        }
    }
}
