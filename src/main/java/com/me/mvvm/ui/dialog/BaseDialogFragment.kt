/*
 * Abstract bottom-sheet base that inflates a data-bound layout and holds the sheet open.
 * onCreateView inflates layoutId into mBinding and then calls initData, so subclasses can use
 * mBinding inside initData. onCreateDialog applies a title-less transparent style before the
 * dialog is built. onStart clears the sheet background, sets the peek height to a share of display
 * height, expands the sheet and disables hiding. setHeightPercent and showRegularHeight reapply
 * the peek height on a shown dialog, and controlKeyboardLayout scrolls a root view so a chosen
 * view stays above the soft keyboard.
 */
package com.me.mvvm.ui.dialog

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.daldavex.norvano.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import db.DensityUtils

/**
 * dialog 高度通过设置peekHeight来设置
 */
abstract class BaseDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ViewDataBinding

    /**
     * 布局id
     */
    abstract fun layoutId(): Int

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * The default 0.25 gives 500 pixels on a display 2000 pixels tall.
     */
    protected open fun getPeekHeight(percentage:Float = 0.25f): Int{
        return (resources.displayMetrics.heightPixels * percentage).toInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // initData runs before onCreateView returns, so the fragment's view is not yet available
        // inside it.
        initData()
        return mBinding.root
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //setStyle要在super.onCreateDialog前调用
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.transparentDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }



    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog?
        if (dialog != null) {
            //dialog弹窗的边框背景
            val bottomSheet = dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.background = ColorDrawable(Color.TRANSPARENT)
            // 找到对话框的设计区域才是真实的弹窗
            val design_bottom_sheet = dialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (design_bottom_sheet != null) {
                // 将弹窗展示方式设置为全部展开
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(design_bottom_sheet)

                mBinding.root.measuredHeight
                // 设置peek高度，适用于 STATE_COLLAPSED
                behavior.setPeekHeight(getPeekHeight())
                // The expanded state opens the sheet to its full content height instead of
                // stopping at the peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                //防止dialog被拖拽关闭
                behavior.isHideable = false
            }
        }
    }

    /**
     * Only the peek height changes here; the state and hideability stay as onStart set them.
     * Before the dialog exists, the call does nothing.
     */
    fun setHeightPercent(percentage: Float) {
        val dialog = dialog as BottomSheetDialog?
        if (dialog != null) {
            val design_bottom_sheet = dialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (design_bottom_sheet != null) {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(design_bottom_sheet)
                behavior.setPeekHeight(getPeekHeight(percentage))
            }
        }
    }

    /**
     * 从键盘弹出状态恢复到原来的高度
     */
    fun showRegularHeight() {
        val dialog = dialog as BottomSheetDialog?
        if (dialog != null) {
            val bottomSheet = dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.background = ColorDrawable(Color.TRANSPARENT)
            val design_bottom_sheet = dialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (design_bottom_sheet != null) {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(design_bottom_sheet)

                mBinding.root.measuredHeight
                behavior.setPeekHeight(getPeekHeight())
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = false
            }
        }
    }
    // 控制键盘弹出状态下布局滚动，使scrollToView显示在键盘之上
    open fun controlKeyboardLayout(root: View, scrollToView: View) {
        // Each call adds another listener, and the lambda runs on every global layout pass of the
        // view tree.
        root.viewTreeObserver.addOnGlobalLayoutListener { // 当键盘弹出隐藏的时候会 调用此方法。
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            // This is the root height minus the bottom of the visible frame; more than 100 pixels
            // is treated as the keyboard being shown.
            val rootInvisibleHeight = root.rootView.height - rect.bottom
            if (rootInvisibleHeight > 100) {
                val location = IntArray(2)
                scrollToView.getLocationInWindow(location)
                //需要滚动的距离
                val srollHeight = location[1] + scrollToView.height+ DensityUtils.dpToPx(context,20F)  - rect.bottom
                if (srollHeight > 0) {
                    root.scrollTo(0, srollHeight)
                }
            } else {
                //键盘隐藏
                root.scrollTo(0, 0)
            }
        }
    }

}
