/*
 * Provides an open bottom-sheet dialog base that sizes itself each time it starts. onStart finds
 * the sheet container in the dialog window and sets its height to getDialogHeight, which defaults
 * to 60% of display height. It applies a white background resource and sets the sheet behavior's
 * peek height from getPeekHeight, which defaults to 70% of the default display's height.
 * Subclasses change either size by overriding those two open methods.
 */
package com.me.mvvm.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.daldavex.norvano.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomDialogFragment: BottomSheetDialogFragment() {

    //影响bottomSheetDialog高度，可以移动到方法getPeekHeight中
    open fun getDialogHeight(context: Context): Int {
        // Example: a display 2000 pixels tall gives 1200.
        return (context.resources.displayMetrics.heightPixels * .6).toInt()
    }
    /**
     * 弹窗高度，在此处修改弹窗高度
     */
    open fun getPeekHeight(): Int{
        return (getScreenHeight(requireContext()) * 0.7).toInt();
    }

    protected fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.getDefaultDisplay().getHeight()
    }

    override fun onStart() {
        super.onStart()
        // 设置dialog高度，在此处修改DialogHeight
        val dialogHeight = getDialogHeight(requireContext())
        val dialog = dialog
        // When the fragment has no dialog, nothing is sized.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true)
            val window = dialog.getWindow()!!
            window.setGravity(Gravity.BOTTOM)
            // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog unless a
            // subclass overrides onCreateDialog.
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.getWindow()!!
                    .findViewById<View>(R.id.design_bottom_sheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = dialogHeight
            bottomSheet.setLayoutParams(layoutParams)
            bottomSheet.setBackgroundResource(R.color.base_white_dialog)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // 将要显示的高度
            behavior.peekHeight = getPeekHeight()
        }
    }
}
