/*
 * LoadSir state that shows the empty-result layout.
 */
package com.me.mvvm.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.me.mvvm.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }
}
