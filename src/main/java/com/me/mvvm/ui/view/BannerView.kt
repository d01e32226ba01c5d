/*
 * Hosts a banner carousel inside a FrameLayout. The constructors inflate item_home_banner and
 * attach its root. setData copies a NewsDetailBean list into mDatas. Only on the first call does
 * it build HomeBannerAdapter over that same list, size the banner and wire the more button to
 * HighQualityNewsAty. Later calls refill mDatas in place and just notify the adapter, so the view
 * and the adapter share one list instance.
 */
package com.me.mvvm.ui.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemHomeBannerBinding
import com.me.common.util.UiUtils
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.ui.activity.HighQualityNewsAty
import com.me.mvvm.ui.adapter.HomeBannerAdapter

class BannerView : FrameLayout {

    lateinit var dataBinding: ItemHomeBannerBinding

    var mChannelId = 0

    /**
     * 上下文
     */
    var mContext: Context = context

    /**
     * The adapter holds this exact list, so setData clears and refills it instead of assigning a
     * new list.
     */
    var mDatas: MutableList<NewsDetailBean> = ArrayList()

    var homeBannerAdapter: HomeBannerAdapter? = null

    /**
     * Only this constructor sets mChannelId, which is what the adapter receives; views built from
     * XML keep 0.
     */
    constructor(context: Context?, channelId: Int) : this(context, null) {
        mChannelId = channelId
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        var layoutInflater: LayoutInflater =
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        dataBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_home_banner,
                this,
                false
            )
        addView(dataBinding.root)
    }

    fun setData(articleType: Int, channelId: Int, datas: List<NewsDetailBean>) {
        if (mDatas.size > 0) {
            mDatas.clear()
        }
        mDatas.addAll(datas)

        // Runs once, so the more-button click keeps the channelId and articleType from the first
        // setData call, not from later ones.
        if (homeBannerAdapter == null) {
            homeBannerAdapter = HomeBannerAdapter(mContext, mChannelId, mDatas)
            dataBinding.mHomeBanner.adapter = homeBannerAdapter
            dataBinding.mHomeBanner.setBannerGalleryEffect(18, 10);
            val width = UiUtils.getDisplayWidth()
            dataBinding.mHomeBanner.layoutParams.width = width
            // Height is half the display width, e.g. a 1080 px wide screen gives a 540 px tall
            // banner.
            dataBinding.mHomeBanner.layoutParams.height = width * 1 / 2
            dataBinding.mFlMore.setOnClickListener {
                openHighQualityNews(this, channelId, articleType, it)
            }
        }
        homeBannerAdapter!!.notifyDataSetChanged()
    }

    private fun openHighQualityNews(view: View, channelId: Int, articleType: Int, v: View) {
        val intent = Intent(view.context, HighQualityNewsAty::class.java)
        intent.putExtra("channelId", channelId)
        intent.putExtra("articleType", articleType)
        view.context.startActivity(intent)
    }


}
