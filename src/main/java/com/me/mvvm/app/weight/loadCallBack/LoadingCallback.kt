/*
 * LoadSir loading state that inflates the loading layout and runs its Lottie animation only while
 * the state is attached.
 */
package com.me.mvvm.app.weight.loadCallBack

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.kingja.loadsir.callback.Callback
import com.me.mvvm.R

class LoadingCallback : Callback() {
    private var lottieAnimationView: LottieAnimationView? = null

    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }

    override fun onAttach(context: Context?, view: View?){
        super.onAttach(context, view)
        lottieAnimationView = rootView.findViewById(R.id.load_book)
        // Clearing before playing restarts the animation each time the state is shown.
        lottieAnimationView?.clearAnimation()
        lottieAnimationView?.playAnimation()
    }

    override fun onDetach() {
        super.onDetach()
        lottieAnimationView?.clearAnimation()
        lottieAnimationView?.cancelAnimation()

    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        // Returning true consumes taps, so tapping the loading view does not trigger a reload.
        return true
    }

}
