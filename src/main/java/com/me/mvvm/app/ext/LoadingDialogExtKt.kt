/*
 * Keeps a single MaterialDialog with a spinner and message, shared by activities and fragments
 * through one file-level field. The show helpers build it on first use, tint the spinner with the
 * theme color and show it. The dismiss helpers close it and clear the field. The dialog's own
 * dismiss listener also clears the field when it closes by other means.
 */
package com.me.mvvm.app.ext

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.me.mvvm.R
import com.me.mvvm.app.util.ThemeColorUtils

private var dialog: MaterialDialog? = null

/**
 * 展示等待框
 */
fun AppCompatActivity.showActivityLoading(message: String) {
    if (!this.isFinishing) {
        // An existing dialog is reused as is, so a second show with a different message keeps the
        // first text.
        if (dialog == null) {
            dialog = MaterialDialog(this).cancelable(true)
                .cancelOnTouchOutside(false)
                .cornerRadius(12f)
                .customView(R.layout.view_loading).lifecycleOwner(this)
                // Closed by the user or by its screen pausing or going away, the dialog is
                // dropped, so the next show builds one for the screen then in front.
                .onDismiss { if (dialog === it) dialog = null }

            // After creating dialog
            dialog?.getCustomView()?.let { customView ->
                customView.findViewById<TextView>(R.id.tv_loading_msg).text = message

                // Set progress indicator color
                customView.findViewById<ProgressBar>(R.id.prg_loading).indeterminateTintList =
                    ThemeColorUtils.getColorStateList(this)
            }
        }
        dialog?.show()
    }
}

/**
 * 隐藏等待框
 */
fun Activity.dismissActivityLoading() {
    dialog?.dismiss()
    // Closes the shared dialog no matter which screen opened it.
    dialog = null
}

/**
 * 展示等待框
 */
fun Fragment.showFragmentLoading(message: String) {
    val activity = this.activity
    if (activity != null && !activity.isFinishing) {
        if (dialog == null) {
            // Built on the host activity but tied to this fragment's lifecycle.
            dialog = MaterialDialog(activity).cancelable(true)
                .cancelOnTouchOutside(false)
                .cornerRadius(12f)
                .customView(R.layout.view_loading).lifecycleOwner(this)
                .onDismiss { if (dialog === it) dialog = null }

            dialog?.getCustomView()?.let { customView ->
                customView.findViewById<TextView>(R.id.tv_loading_msg).text = message

                // Set progress indicator color
                customView.findViewById<ProgressBar>(R.id.prg_loading).indeterminateTintList =
                    ThemeColorUtils.getColorStateList(activity)
            }
        }
        dialog?.show()
    }
}

/**
 * 隐藏等待框
 */
fun Fragment.dismissFragmentLoading() {
    dialog?.dismiss()
    dialog = null
}
