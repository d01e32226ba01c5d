/*
 * Runs the settings screen: it reads stored preferences into switch states and labels, writes each
 * change back when the user taps a row, and hands the notification and image-load choices to
 * PushManager when the user presses back. The position field holds the image-load mode and is
 * shared by initView, the network dialog, its click listener and getCheckedId. Layout taps go to
 * ClickHandler. The network dialog reports to the private listener, and the logout dialog reports
 * to the activity's own onClick. Confirming logout clears the session, posts a state event,
 * unregisters the FCM token and finishes, and finish always sets the DARK_MODEL_CHANGED result.
 */
package com.me.mvvm.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import app.account2.LoginManager2
import app.config2.AppConfigManager
import com.orhanobut.dialogplus.ViewHolder
import com.orhanobut.dialogplus.OnClickListener
import app.network.ApiRepository2
import app.userprofile.UserSession
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.AtySettingBinding
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.me.common.activity.BaseVideoActivity
import com.me.common.app.getAppViewModel
import com.me.common.bean.BaseBean
import com.me.common.util.CacheCleaner
import com.me.common.util.EventFactory
import com.me.common.util.NetworkHelper
import com.me.common.util.NewsViewCache
import com.me.common.util.NotificationRouter
import com.me.common.util.PopupDialogHelper
import com.me.common.util.SharedPrefs
import com.me.common.util.ToastUtils
import com.me.common.util.UiUtils
import com.me.common.util.UserStateEvent2
import com.me.module.main.profile.feedback.activity.FeedBackListActivity
import com.me.module.main.profile.setting.AppAboutActivity
import com.me.mvvm.app.base.BaseActivity
import com.me.mvvm.viewmodel.MmkvHelper
import com.me.mvvm.viewmodel.state.SettingViewModel
import com.orhanobut.dialogplus.DialogPlus
import android.view.Gravity
import analytics.AnalyticsTracker
import utils.AppInfoUtil
import utils.JsonUtils
import utils.LogUtils
import utils.ResourceUtils
import prefs.PrefsHelper
import push.PushManager
import observer.RequestObserver
import statusbar.StatusBarStyler
import org.greenrobot.eventbus.EventBus

class SettingAty : BaseActivity<SettingViewModel, AtySettingBinding>(), OnClickListener {

    /**
     * Image-load mode, shown by refreshNetConfig as 1 big images, 2 small images or 4 no images.
     * Dialog taps change it in memory, and it is stored only when the user taps net_ok.
     */
    private var position = 1
    /**
     * Kept so the dialog listener can dismiss the dialog. It is replaced each time
     * showChooseNetWorkDialog builds a new one.
     */
    private var mChooseNetDialog: DialogPlus? = null
    override fun createObserver() {
        super.createObserver()
        // The app-wide colour is read once, not observed. Soft-input mode and the white status bar
        // are applied only when the value is already non-null.
        val dataColor = getAppViewModel().appColor.value
        if (dataColor != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            StatusBarStyler.setColor(this, true, R.color.white);
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Hands a ClickHandler to the binding as its click variable.
        mBind.click = ClickHandler()
        AnalyticsTracker.getInstance().trackPage("Setting")
        // A stored 0 is turned into 1, so it shows and preselects the big-image option just as 1
        // does.
        position = PrefsHelper.getInt(this, "image_load_config_key", 1);
        if (position == 0) position = 1
        // position must be loaded before refreshNetConfig runs, because that method labels the row
        // from it.
        refreshSW()
        refreshCache()
        refreshNetConfig()
        mBind.mTvVersionName.text = "5.4.8.112921_306"
        // Defaults to 2, which refreshFontSize shows through its else branch as small_txt. The
        // stored value must be an Int for this cast to succeed.
        refreshFontSize(SharedPrefs.getPref("setting_font_size", 2) as Int)

        // Guests get no logout row, so they cannot reach the logout confirmation from this screen.
        if (UserSession.getInstance().isGuest) {
            mBind.mRlLogout.visibility = View.GONE
        } else {
            mBind.mRlLogout.visibility = View.VISIBLE
        }

        // Any result above zero shows the new-version label, and zero or less hides it.
        if (AppConfigManager.getInstance().checkVersion(mContext) > 0) {
            mBind.mTvNewVersionLabel.visibility = View.VISIBLE
        } else {
            mBind.mTvNewVersionLabel.visibility = View.GONE
        }
        mBind.mToolbar.setNavigationOnClickListener { view -> onBackPressed() }
        mBind.mToolbar.setTitle(R.string.setting_txt)
        val darkModel = MmkvHelper.decodeBool("dark_model", false)
        mBind.mIvDarkModel.isSelected = darkModel
    }

    override fun layoutId(): Int {
        return R.layout.aty_setting
    }

    /**
     * The push flag is sent as 1 when on and 2 when off. For example, notifications switched off
     * send 2.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        //重新设置推送配置
        val flag = MmkvHelper.decodeBool("push_flag", true)
        // Shadows the field and is re-read from prefs, so a dialog choice that was never confirmed
        // with net_ok is not sent.
        val position: Int = PrefsHelper.getInt(
            this.applicationContext,
            "image_load_config_key",
            1
        );
        PushManager.getInstance()
            .updatePushSettings(if (!flag) 2 else 1, position)
    }

    /**
     * Returns on failure before task.result is read, because reading the result of a failed Task
     * throws.
     */
    private fun logFcmToken(task: Task<String>) {
        if (!task.isSuccessful) {
            LogUtils.log("token 失败 Fetching FCM registration token failed${task.exception}")
            return
        }

        // Get new FCM registration token
        val token = task.result

        LogUtils.log("token-------->${JsonUtils.toJson(token)}")
    }

    /**
     * An inner class, so its handlers can reach mBind and mContext. It also serves as the
     * FontSizeListener, so the font popup reports its choice back here.
     */
    inner class ClickHandler : PopupDialogHelper.FontSizeListener {

        fun openFeedback() {
            FeedBackListActivity.show(mContext, 7)
            AnalyticsTracker.getInstance().trackEvent("setting page", "click event", "feedback")
        }



        fun rateApp() {
            AnalyticsTracker.getInstance().trackEvent("Setting", "GivingScore", "Giving score")
            if (NetworkHelper.isNetworkConnected(mContext)) {
                UiUtils.openGooglePlayStore(mContext, mContext.packageName)
            } else {
                ToastUtils.showToastText(getString(R.string.lb_checknet))
            }
        }

        /**
         * Flips the icon and stores push_flag through setService. PushManager learns of the change
         * only in onBackPressed.
         */
        fun toggleNotification() {

            var isCheck = !mBind.mIvNotification.isSelected()
            if (isCheck) {
                AnalyticsTracker.getInstance().trackEvent("setting page", "click event", "notify switch on")
            } else {
                AnalyticsTracker.getInstance().trackEvent("setting page", "click event", "notify switch off")
            }
            mBind.mIvNotification.isSelected = isCheck
            setService(isCheck)
        }

        /**
         * Saved at once under the key that refreshSW reads, so the switch reopens in the same
         * state.
         */
        fun toggleAutoPlay() {
            var isCheck: Boolean = !mBind.mIvAutoPlay.isSelected()
            if (isCheck) {
                AnalyticsTracker.getInstance().trackEvent("setting page", "click event", "autopaly video on")
            } else {
                AnalyticsTracker.getInstance().trackEvent("setting page", "click event", "autopaly video off")
            }
            mBind.mIvAutoPlay.isSelected = isCheck
            SharedPrefs.putPref("setting_autoplay_video_4G", isCheck)
        }

        fun showNetDialog() {
            AnalyticsTracker.getInstance().trackEvent("", "Jaringan 3G/4G Button", "Jaringan 3G/4G Button")
            showChooseNetWorkDialog()
        }

        fun openMediaPartner() {
            NotificationRouter.handleDeepLink(mContext, null, "https://m2.portal.example/mediaparter/", "")
        }


        fun showAbout() {
            AnalyticsTracker.getInstance().trackEvent("setting page", "click event", "version")
            AppAboutActivity.show(mContext)
        }

        /**
         * refreshCache runs after the clear, so the label recomputes the size instead of showing
         * the old figure.
         */
        fun clearCache() {
            AnalyticsTracker.getInstance().trackEvent("setting page", "click event", "clear cache")
            // 清理所有缓存
            CacheCleaner.clearAllCaches(mContext)
            ToastUtils.showToast(R.string.clear_cache_succ)
            refreshCache()
        }

        fun shareApp() {
            UiUtils.openGooglePlayStore(mContext, AppInfoUtil.getAppPackageName(mContext))
        }

        /**
         * Only opens the confirmation dialog. The logout itself happens in onClick when the user
         * taps exit_conform_btn.
         */
        fun logout() {
            AnalyticsTracker.getInstance().trackEvent("setting page", "click event", "logout")
            showLogoutHint()

        }

        fun showFontSizeDialog() {
            // The popup is anchored to mMainView. Passing the ClickHandler routes the chosen size
            // to onFontSizeSelected, which here only updates the label.
            PopupDialogHelper.showFontSizePopup(this@SettingAty, mBind.mMainView, this)
            AnalyticsTracker.getInstance().trackEvent("setting page", "click event", "font setting")
        }

        /**
         * 点击深色切换
         */
        fun toggleDarkMode() {
            // The icon's current selection is taken as the old state. For example, unselected
            // (false) makes newDarkMode true, which is applied to the status bar, stored,
            // published to the app view model and finally shown on the icon.
            val darkModel = mBind.mIvDarkModel.isSelected
            val newDarkMode = !darkModel
            StatusBarStyler.setDarkMode(this@SettingAty, !darkModel)
            //保存适应黑暗模式
            MmkvHelper.encodeBool("dark_model", newDarkMode, "")
            getAppViewModel().isDarkModel.value = newDarkMode
            mBind.mIvDarkModel.isSelected = !darkModel

        }

        override fun onFontSizeSelected(view: View?, size: Int) {
            refreshFontSize(size)
        }
    }

    /**
     * Defaults are autoplay off, notifications on and dark mode off when nothing is stored.
     */
    private fun refreshSW() {
        val autoPlayVideo =
            SharedPrefs.getPref("setting_autoplay_video_4G", false) as Boolean
        val serviceFlag = MmkvHelper.decodeBool("push_flag", true)
        val darkModel = MmkvHelper.decodeBool("dark_model", false)
        mBind.mIvAutoPlay.isSelected = autoPlayVideo
        mBind.mIvNotification.isSelected = serviceFlag
        mBind.mIvDarkModel.isSelected = darkModel
    }

    private fun refreshNetConfig() {
        // 0 is labelled like 1. Any other value leaves the label text as it was.
        when (position) {
            4 -> mBind.mTvNetStatusValue.text = getString(R.string.lb_no_image)
            2 -> mBind.mTvNetStatusValue.text = getString(R.string.lb_little_image)
            1 -> mBind.mTvNetStatusValue.text = getString(R.string.lb_big_image)
            0 -> mBind.mTvNetStatusValue.text = getString(R.string.lb_big_image)
        }
    }

    private fun refreshCache() {
        var cache: String
        try {
            cache = CacheCleaner.getTotalCacheSize(this)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while measuring the cache shows this fixed text instead of an error.
            cache = "0.0 MB"
        }
        mBind.mTvCacheSize.text = cache
    }

    private fun refreshFontSize(fontSize: Int) {
        // 1 shows medium and 3 shows big. Every other value, including the default 2, shows small.
        when (fontSize) {
            1 -> mBind.mTvFontSize.text = ResourceUtils.getString(R.string.med_txt)
            3 -> mBind.mTvFontSize.text = ResourceUtils.getString(R.string.big_txt)
            else -> mBind.mTvFontSize.text = ResourceUtils.getString(R.string.small_txt)
        }
    }


    /**
     * The radio buttons only set position. net_ok stores it and relabels the row. net_close
     * dismisses without storing, but the field keeps the tapped value until
     * showChooseNetWorkDialog reloads it.
     */
    private val listener = OnClickListener { dialog, view ->
        when (view.id) {
            R.id.big_img_rb -> {
                AnalyticsTracker.getInstance().trackEvent("", "Setting", "3G/4G - Gambar Besar")
                position = 1
            }
            R.id.no_img_rb -> {
                AnalyticsTracker.getInstance().trackEvent("", "Setting", "3G/4G - Tanpa Gambar")
                position = 4
            }
            R.id.little_img_rb -> {
                AnalyticsTracker.getInstance().trackEvent("", "Setting", "3G/4G - Gambar Kecil")
                position = 2
            }
            R.id.net_close -> {
                AnalyticsTracker.getInstance().trackEvent("", "Setting", "3G/4G - Close")
                mChooseNetDialog?.dismiss()
            }
            R.id.net_ok -> {
                AnalyticsTracker.getInstance().trackEvent("", "Setting", "3G/4G - Ya")
                mChooseNetDialog?.dismiss()
                PrefsHelper.putInt(mContext, "image_load_config_key", position)
                refreshNetConfig()
            }
        }
    }

    /**
     * Handles the logout dialog's buttons. A tap that UiUtils.isFastClick flags is dropped before
     * any dialog handling.
     */
    override fun onClick(dialog: DialogPlus?, view: View?) {
        if (UiUtils.isFastClick()) {
            return
        }
            when (view!!.id) {
                R.id.cancel_btn -> {
                    AnalyticsTracker.getInstance().trackEvent("", "LoginOut", "Cancel Keluar")
                    dialog!!.dismiss()
                }
                R.id.exit_conform_btn -> {
                    // Read before LoginManager2 logs out, so token unregistration uses the id from
                    // the session as it stood before logout.
                    val uid = UserSession.getInstance().getUserId()
                    AnalyticsTracker.getInstance().trackEvent("", "LoginOut", "Konfirmasi Keluar Button")
                    LoginManager2.getInstance().logout(BaseVideoActivity.getActivity())
                    ToastUtils.showToastText(BaseVideoActivity.getActivity().getString(R.string.account_logout))
                    NewsViewCache.lastUpdateTime = 0
                    // Lets EventBus subscribers react to the logged-out state.
                    EventBus.getDefault().post(UserStateEvent2(EventFactory.UserStateChange.LoginOut))
                    // Requires a non-null user id, or the !! throws. Guests never see the logout
                    // row.
                    deleteToken(uid!!)
                    AppConfigManager.getInstance().refreshSession(mContext)
                    dialog!!.dismiss()
                    // finish also sets the DARK_MODEL_CHANGED result before the screen closes.
                    finish()
                }
                R.id.close_btn -> {
                    dialog!!.dismiss()
                }
            }
    }


    /**
     * Initializes Firebase, then fetches the current token asynchronously. Only a successful fetch
     * sends the user id and token to unregisterFcmToken. Failures are logged, and the callback may
     * run after this activity has finished.
     */
    private fun deleteToken(userStringId: String) {
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogUtils.log("Fetching FCM registration token failed${task.exception}")
                return@addOnCompleteListener
            }
            try {
                val token = task.result.toString()
                ApiRepository2.getInstance().unregisterFcmToken(userStringId, token, UploadCallback())
            } catch (e: Exception) {
                LogUtils.log("Fetching FCM registration token failed${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Both outcomes of the unregister request are ignored.
     */
    class UploadCallback : RequestObserver<BaseBean<*>?>() {
        override fun onFailure(e: Throwable) {

        }

        override fun onSuccess(data: BaseBean<*>?) {
        }
    }

    /**
     * If storing push_flag throws, the error is printed and swallowed, and the caller has already
     * toggled the icon.
     */
    fun setService(isOn: Boolean) {
        if (isOn) {
            AnalyticsTracker.getInstance().trackEvent("Setting", "NotificationSwitchClick", "Notification on")
        } else {
            AnalyticsTracker.getInstance().trackEvent("Setting", "NotificationSwitchClick", "Notification off")
        }
        try {
            MmkvHelper.encodeBool("push_flag", isOn)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Maps position to a radio id. 4 and 2 get their own buttons, and every other value, including
     * 1 and 0, checks big_img_rb.
     */
    private fun getCheckedId(): Int {
        var checkedId: Int = R.id.big_img_rb
        when (position) {
            4 -> checkedId = R.id.no_img_rb
            2 -> checkedId = R.id.little_img_rb
        }
        return checkedId
    }

    private fun showChooseNetWorkDialog() {
        // Reloaded from prefs, so each time the dialog opens it starts from the stored choice and
        // drops any unconfirmed tap.
        position = PrefsHelper.getInt(mContext, "image_load_config_key", 1)
        val view = View.inflate(mContext, R.layout.setting_dialog_layout, null)
        val holder = ViewHolder(view)

        //初始化RadioGroup
        val radioGroup = view.findViewById<View>(R.id.net_rozup) as RadioGroup
        radioGroup.check(getCheckedId())

        // Radio and button taps in this dialog go to the private listener, not to onClick.
        var dialogPlus = DialogPlus.newDialog(mContext)
            .setContentHolder(holder)
            .setOnClickListener(listener) //点击事件
            .setContentBackgroundResource(R.drawable.drawable_dialog_all_corner)
            .setGravity(Gravity.CENTER)
            .setMargin(45, 50, 45, 50)
            .create()
        mChooseNetDialog = dialogPlus;
        dialogPlus?.show()
    }

    /**
     * Built on BaseVideoActivity.getActivity() instead of this activity. Because the activity is
     * the click listener, the dialog's buttons reach onClick.
     */
    fun showLogoutHint() {
        val view = View.inflate(BaseVideoActivity.getActivity(), R.layout.dialog_layout_custom_disinterest, null)
        val holder = ViewHolder(view)

        DialogPlus.newDialog(BaseVideoActivity.getActivity())
            .setContentHolder(holder)
            .setGravity(Gravity.CENTER)
            .setCancelable(true)
            .setContentBackgroundResource(R.drawable.drawable_dialog_all_corner)
            .setMargin(45, 50, 45, 50)
            .setOnClickListener(this) //点击事件
            .create()
            .show()
    }

    override fun finish() {
        // The result is set on every close, whether or not dark mode was toggled. It is set
        // before finishing, as a result set after that never reaches the caller.
        setResult(DARK_MODEL_CHANGED)
        super.finish()
    }

    companion object {
        @JvmField
        var DARK_MODEL_CHANGED = 2000
    }
}
