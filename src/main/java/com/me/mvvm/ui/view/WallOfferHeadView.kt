/*
 * Shows the wall offer banner and handles its taps. For a user with no id, a tap shows a login
 * toast. For a user with an id, it shows a one-time notice dialog until the user confirms it,
 * after which an MMKV flag suppresses it.
 */
package com.me.mvvm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.userprofile.UserSession
import com.afollestad.materialdialogs.MaterialDialog
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemWallOfferBinding
import com.me.common.util.ToastUtils
import com.me.mvvm.viewmodel.MmkvHelper
import analytics.AnalyticsTracker
import utils.LogUtils

class WallOfferHeadView : FrameLayout {
    var dataBinding: ItemWallOfferBinding? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_wall_offer, this, false)
        dataBinding?.let {
            this.addView(it.root)

            // A tap is tracked as an analytics event before any session check.
            it.mFl.setOnClickListener(::onWallOfferClick)
        }
    }

    private fun onWallOfferClick(view: View) {
        AnalyticsTracker.getInstance().trackEvent("ngobrol_banner")
        // A missing user id stops here with only a toast; no dialog is shown.
        if (UserSession.getInstance().isUserIdEmpty()) {
            ToastUtils.showToastWithDuration(R.string.login, 0)
        } else {
            LogUtils.log("------->HomeGame:" + UserSession.getInstance().userId)
            // Defaults to false, so the notice appears on the first tap and on every later tap
            // until the flag is written.
            val tips = MmkvHelper.decodeBool("show_wall_offer_tips", false)
            if (!tips) {
                // The dialog can't be cancelled or dismissed by touching outside, so the ok button
                // is its only exit, and that button stores the flag.
                MaterialDialog(view.context)
                    .cancelable(false)
                    .cancelOnTouchOutside(false)
                    .cornerRadius(12f)
                    .title(text = "melihat")
                    .message(text = "Halo, karena aturan untuk mendapatkan poin, hanya satu akun poin yang diperbolehkan untuk satu perangkat. Akun poin di perangkat Anda telah digabungkan menjadi satu. Jika Anda memiliki pertanyaan, silakan hubungi layanan customer service kita.")
                    .positiveButton(text = "ok", click = TipsConfirmListener())
                    .show()
            }

        }
    }

    /**
     * Writes the flag only on the positive click, so the notice keeps returning until it is
     * confirmed.
     */
    private class TipsConfirmListener : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            MmkvHelper.encodeBool("show_wall_offer_tips", true)
        }

    }
}
