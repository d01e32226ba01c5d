/*
 * Hosts the item_trending_head layout as a self-contained FrameLayout header, whose layout
 * bindings render a NewsDetailBean passed to setData.
 */
package com.me.mvvm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemTrendingHeadBinding
import com.me.mvvm.data.model.bean.NewsDetailBean

class TopicHeadView : FrameLayout {
    var dataBinding: ItemTrendingHeadBinding? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        // Inflated unattached and then added as the only child, as in the other header views.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_trending_head, this, false)
        dataBinding?.let {
            this.addView(it.root)
        }
    }

    fun setData(
        newsDetailBean: NewsDetailBean
    ) {
        // Does nothing if the binding is null; otherwise the layout's bindings render the bean.
        dataBinding?.setData(newsDetailBean)
    }
}
