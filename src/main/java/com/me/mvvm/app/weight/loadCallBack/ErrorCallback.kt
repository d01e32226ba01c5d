/*
 * LoadSir state that inflates the layout_error2 error view.
 */
package com.me.mvvm.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.me.mvvm.R

class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_error2
    }
}
