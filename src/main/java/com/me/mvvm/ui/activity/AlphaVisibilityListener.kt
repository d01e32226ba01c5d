/*
 * Ties a view's visibility to an alpha fade: a fade to 1 makes the view visible as it starts, and
 * a fade to 0 sets it to GONE once it ends.
 */
package com.me.mvvm.ui.activity

import android.animation.Animator
import android.view.View

class AlphaVisibilityListener internal constructor(private val alpha: Float,
                                                    private val mView: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        if (alpha == 1f) {
            //显示
            mView.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (alpha == 0f) {
            //消失
            mView.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
