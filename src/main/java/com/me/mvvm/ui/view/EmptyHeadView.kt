/*
 * Shows a fixed empty-state layout: it inflates item_empty through data binding and adds it as its
 * single child. It takes no data; dataBinding exposes the inflated binding to callers.
 */
package com.me.mvvm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemEmptyBinding

class EmptyHeadView : FrameLayout {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is false, so the root is attached once, by the addView below.
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.item_empty,
            this, false
        )
        dataBinding?.let {
            addView(it.root)
        }
    }

    var dataBinding: ItemEmptyBinding? = null
}
