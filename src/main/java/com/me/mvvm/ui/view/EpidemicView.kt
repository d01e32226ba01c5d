/*
 * Shows a card that inflates item_epidemic_new, loads a fixed banner image with Glide and sets a
 * ClickHandler as the layout's click variable. The layout's bindings then call its methods, which
 * pass links to NotificationRouter as deep links.
 */
package com.me.mvvm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemEpidemicNewBinding
import com.me.common.util.NotificationRouter
import com.me.common.util.UiUtils
import com.me.mvvm.data.model.bean.CardBean

class EpidemicView : FrameLayout {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        // Inflated without a parent and added, then bound with DataBindingUtil.bind; this needs
        // item_epidemic_new to be a data binding layout.
        val inflate = LayoutInflater.from(this.context).inflate(R.layout.item_epidemic_new, null)
        addView(inflate)
        dataBinding = DataBindingUtil.bind(inflate)
        dataBinding?.let {
            Glide.with(this.context).load(R.mipmap.mread_banner_1).into(it.imageview)
            it.click = ClickHandler()
        }

    }

    var dataBinding: ItemEpidemicNewBinding? = null

    fun setData(cardBean: CardBean) {

    }

    inner class ClickHandler {
        fun openCardLink(data: CardBean?) {
            if (data == null) {
                return
            }
            // Returns early whenever UiUtils.isFastClick reports true, so rapid repeated taps open
            // the link once.
            if (UiUtils.isFastClick()) {
                return
            }
            NotificationRouter.handleDeepLink(this@EpidemicView.context, null, data.link, data.title)
        }

        /**
         * Opens a fixed link and title through the same router, without the null or fast-click
         * checks.
         */
        fun openRamadanPage() {
            val link = "https://m2.portal.example/remadan/807"
            NotificationRouter.handleDeepLink(this@EpidemicView.context, null, link, "Ramadan Rareem")
        }

    }
}
