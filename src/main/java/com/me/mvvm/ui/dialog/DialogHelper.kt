/*
 * A singleton that builds and shows the app's AlertDialogs from data-bound layouts: a notification
 * prompt, two login prompts, a comment action menu and a generic confirm dialog. Each show method
 * inflates its binding, creates and shows the dialog, and then wires its buttons to private
 * handlers. Every handler first returns early when UiUtils.isFastClick reports a rapid repeat tap.
 * It then dismisses the dialog where one is passed and runs its follow-up: opening login or the
 * task center, reporting the notification opt-in, or calling the caller's TipsDialogClick or
 * ConfirmDialogClick. Caller callbacks are always invoked after dismiss has been called.
 */
package com.me.mvvm.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import app.userprofile.UserSession

import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.DialogCommentMoreItemBinding
import com.daldavex.norvano.databinding.DialogCommonBinding
import com.daldavex.norvano.databinding.DialogReadOverTipsLoginBinding
import com.daldavex.norvano.databinding.DialogTaskCenterTipsLoginBinding
import com.daldavex.norvano.databinding.DialogTipsOpenNotificationBinding
import com.me.common.util.UiUtils
import com.me.module.other.login.activity.LoginDialogActivity
import com.me.mvvm.ui.activity.TaskCenterActivity

import db.DensityUtils

import notification.ActionReporter

/**
 * 弹窗
 */

object DialogHelper {

    //登录弹窗登录
    private fun onLoginDialogLoginClick(dialog: AlertDialog, view: View) {
        // Repeat taps are dropped before anything else happens, so one accepted tap dismisses the
        // dialog and opens the login screen once.
        if (UiUtils.isFastClick()) {
            return
        }
        dialog.dismiss()
        LoginDialogActivity.newInstance(0)
    }

    /**
     * Unlike the other handlers, this one leaves the read-over dialog open and starts
     * TaskCenterActivity from the given context.
     */
    private fun onTaskCenterClick(context: Context, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed to showReadOverTips is
        // expected to be an Activity.
        context.startActivity(Intent(context, TaskCenterActivity::class.java))
    }


    /**
     * 大弹窗关闭按钮
     */
    private fun onNotificationCloseClick(dialog: AlertDialog, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        dialog.dismiss()
    }

    /**
     * 大弹窗取消按钮
     */
    private fun onNotificationCancelClick(dialog: AlertDialog, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        dialog.dismiss()
    }

    /**
     * 大弹窗开启按钮
     */
    private fun onNotificationOkClick(dialog: AlertDialog, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        dialog.dismiss()
        // Only the OK button reports the opt-in; the close and cancel handlers report nothing.
        ActionReporter.onNotificationOk()
    }


    private fun onLoginTipsCloseClick(dialog: AlertDialog, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        dialog.dismiss()
    }

    private fun onLoginTipsLoginClick(dialog: AlertDialog, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        dialog.dismiss()
        LoginDialogActivity.newInstance(0)
    }

    /**
     * The four comment-menu handlers share one shape: dismiss the menu, then forward to the
     * matching TipsDialogClick method.
     */
    private fun onReplyClick(alertDialog: AlertDialog, dialogClick: TipsDialogClick, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        alertDialog.dismiss()
        dialogClick.onReply()
    }

    private fun onCopyClick(alertDialog: AlertDialog, dialogClick: TipsDialogClick, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        alertDialog.dismiss()
        dialogClick.onCopy()
    }

    private fun onReportClick(alertDialog: AlertDialog, dialogClick: TipsDialogClick, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        alertDialog.dismiss()
        dialogClick.onReport()
    }

    private fun onDeleteClick(alertDialog: AlertDialog, dialogClick: TipsDialogClick, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        alertDialog.dismiss()
        dialogClick.delete()
    }

    /**
     * A close tap produces no ConfirmDialogClick callback, so the caller hears nothing when the
     * dialog is closed this way.
     */
    private fun onCommonCloseClick(dialog: AlertDialog, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        dialog.dismiss()
    }

    private fun onCommonCancelClick(dialog: AlertDialog, dialogClick: ConfirmDialogClick, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        dialog.dismiss()
        dialogClick.cancel()
    }

    private fun onCommonOkClick(dialog: AlertDialog, dialogClick: ConfirmDialogClick, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        dialog.dismiss()
        dialogClick.onConfirm()
    }

    private fun onReadOverCloseClick(dialog: AlertDialog, view: View) {
        if (UiUtils.isFastClick()) {
            return
        }
        dialog.dismiss()
    }

    // 开启通知大弹窗
    fun showNotificationTips(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.DarkDialogTheme)

        val dialogNotification = DataBindingUtil.inflate<DialogTipsOpenNotificationBinding>(LayoutInflater.from(context),
            R.layout.dialog_tips_open_notification,null,false)
        builder.setView(dialogNotification.root)

        val dialog = builder.create()
        // Outside taps are ignored, but setCancelable is left at its default, so the back key can
        // still close the dialog without any handler running.
        dialog.setCanceledOnTouchOutside(false)

        val window: Window? = dialog.window
        dialog.show()
        // The layout attributes are set after show(), which stretches the dialog to full width,
        // wraps its height and centres it.
        if (window != null) {
            val dialogWindow = window.attributes
            if (dialogWindow != null) {
                dialogWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialogWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                dialogWindow.gravity = Gravity.CENTER
                window.attributes = dialogWindow
            }
        }

        // Listeners are attached after show(), while the dialog is already visible.
        dialogNotification.mIbClose.setOnClickListener { v -> onNotificationCloseClick(dialog, v) }
        dialogNotification.mTvCancel.setOnClickListener { v -> onNotificationCancelClick(dialog, v) }
        dialogNotification.mTvOk.setOnClickListener { v -> onNotificationOkClick(dialog, v) }
    }


    // 任务中心入口点击
    fun showTaskCenterTips(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.LoginDialogTheme)
        val dialogTaskCenterTipsLogin = DataBindingUtil.inflate<DialogTaskCenterTipsLoginBinding>(
            LayoutInflater.from(context),R.layout.dialog_task_center_tips_login,null,false)
        builder.setView(dialogTaskCenterTipsLogin.root)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // Close and login reuse the login-tips handlers; login dismisses the dialog and opens
        // LoginDialogActivity.
        dialogTaskCenterTipsLogin.mIbClose.setOnClickListener { v -> onLoginTipsCloseClick(dialog, v) }
        dialogTaskCenterTipsLogin.mTvLogin.setOnClickListener { v -> onLoginTipsLoginClick(dialog, v) }
    }

    // 评论点击回复，复制，删除，举报弹窗
    fun showCommentMenu(context: Context, flag: Boolean, userId: String, uId: Int, tipsDialogClick: TipsDialogClick) {
        // The dialog is built without a view; its layout is installed later through the window's
        // setContentView.
        val alertDialog = AlertDialog.Builder(context).create()
        val dialogCommentMoreItem = DataBindingUtil.inflate<DialogCommentMoreItemBinding>(
            LayoutInflater.from(context),R.layout.dialog_comment_more_item,null,false)

        dialogCommentMoreItem.reply.setOnClickListener { v -> onReplyClick(alertDialog, tipsDialogClick, v) }

        dialogCommentMoreItem.copy.setOnClickListener { v -> onCopyClick(alertDialog, tipsDialogClick, v) }

        dialogCommentMoreItem.report.setOnClickListener { v -> onReportClick(alertDialog, tipsDialogClick, v) }

        dialogCommentMoreItem.delete.setOnClickListener { v -> onDeleteClick(alertDialog, tipsDialogClick, v) }

        // Delete and its divider line appear only for the comment's author. With flag true, the
        // author check compares the string userId; with flag false, it compares the numeric uId.
        // For example, a current id of 42 matches userId "42" but not "042".
        val currentUserId = UserSession.getInstance().userIdAsInt
        if (flag) {
            if (currentUserId.toString() == userId) { //本人
                dialogCommentMoreItem.delete.visibility = View.VISIBLE
                dialogCommentMoreItem.line.visibility = View.VISIBLE
            } else {
                dialogCommentMoreItem.delete.visibility = View.GONE
                dialogCommentMoreItem.line.visibility = View.GONE
            }
        } else {
            if (uId == currentUserId) {
                dialogCommentMoreItem.delete.visibility = View.VISIBLE
                dialogCommentMoreItem.line.visibility = View.VISIBLE
            } else {
                dialogCommentMoreItem.delete.visibility = View.GONE
                dialogCommentMoreItem.line.visibility = View.GONE
            }

        }


        // show() comes first because AlertDialog installs its own content when it is created
        // during show; setting the window content afterwards replaces it.
        alertDialog.show()


        val dialogWindow = alertDialog.window
        if (dialogWindow != null) {
            dialogWindow.setContentView(dialogCommentMoreItem.root)
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = dialogWindow.attributes
            // The width is screen width minus 66 dp; for example, a 1080-pixel screen where dpToPx
            // returns 198 gives 882 pixels.
            attributes.width = DensityUtils.screenWidth(context) - DensityUtils.dpToPx(context, 66f)
            dialogWindow.attributes = attributes
            dialogWindow.setWindowAnimations(R.style.bottomToTopAnim)
        }

    }

    //  通用弹窗
    fun showCommonDialog(context: Context, title: String, content: String, isNotification:Boolean,confirmDialogClick: ConfirmDialogClick) {
        val builder = AlertDialog.Builder(context, R.style.DarkDialogTheme)
        val dialogCommonBinding = DataBindingUtil.inflate<DialogCommonBinding>(LayoutInflater.from(context),R.layout.dialog_common,null,false)
        builder.setView(dialogCommonBinding.root)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        val window: Window? = dialog.window
        dialog.show()

        // Title, content and isNotification are set as binding variables after show, and the
        // layout decides how isNotification changes the view.
        dialogCommonBinding.setTitle(title)
        dialogCommonBinding.setContent(content)
        dialogCommonBinding.setIsNotification(isNotification)
        if (window != null) {
            val dialogWindow = window.attributes
            if (dialogWindow != null) {
                dialogWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialogWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                dialogWindow.gravity = Gravity.CENTER
                window.attributes = dialogWindow
            }
        }

        dialogCommonBinding.mIbClose.setOnClickListener { v -> onCommonCloseClick(dialog, v) }
        dialogCommonBinding.mTvCancel.setOnClickListener { v -> onCommonCancelClick(dialog, confirmDialogClick, v) }
        dialogCommonBinding.mTvOk.setOnClickListener { v -> onCommonOkClick(dialog, confirmDialogClick, v) }

    }
    // 读完内容后引导登陆
    fun showReadOverTips(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.LoginDialogTheme)
        val dialogReadOverTipsLogin = DataBindingUtil.inflate<DialogReadOverTipsLoginBinding>(LayoutInflater.from(context), R.layout.dialog_read_over_tips_login,null,false)
        builder.setView(dialogReadOverTipsLogin.root)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()

        dialogReadOverTipsLogin.mIbClose.setOnClickListener { v -> onReadOverCloseClick(dialog, v) }
        dialogReadOverTipsLogin.mTvLogin.setOnClickListener { v -> onLoginDialogLoginClick(dialog, v) }
        // The extra-coin button leaves this dialog open, while close and login dismiss it.
        dialogReadOverTipsLogin.mTvGetExtraCoin.setOnClickListener { v -> onTaskCenterClick(context, v) }
    }


    /**
     * Caller callbacks for the comment menu; each one runs after the menu has been dismissed.
     */
    interface TipsDialogClick {
        fun onCopy()
        fun onReply()
        fun onReport()
        fun delete()
    }

    /**
     * Caller callbacks for showCommonDialog; the close icon calls neither method.
     */
    interface ConfirmDialogClick {
        fun onConfirm()
        fun cancel()
    }

}
