/*
 * Renders a header of DiscoverTopBean entries. The constructors inflate item_discover_head.
 * setData rebuilds its mLlContainer with one item_discover_recommend_media binding per entry,
 * picking the tag icon and avatar from type, tag_type and level. A row click goes to
 * openDiscoverItem, which routes by type. Type 0 opens DiscoverMediaNewActivity. Type 1 copies the
 * entry into a MediaBean and opens SingleMediaActivity. Any other value, null included, opens
 * UserCenterActivity with the entry id. Each setData call discards the earlier rows, so it can be
 * repeated on refresh.
 */
package com.me.mvvm.ui.view

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemDiscoverHeadBinding
import com.daldavex.norvano.databinding.ItemDiscoverRecommendMediaBinding
import com.me.common.util.DateUtils
import com.me.common.util.ImageLoader
import com.me.module.main.discover.acticity.DiscoverMediaNewActivity
import com.me.module.main.discover.acticity.SingleMediaActivity
import com.me.module.main.discover.bean.MediaBean
import com.me.module.other.user.usercenter.UserCenterActivity
import com.me.mvvm.data.model.bean.DiscoverTopBean

class DiscoverHeadView : FrameLayout {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.item_discover_head,
            this, false
        )
        dataBinding?.let {
            addView(it.root)
        }
    }

    /**
     * setData does nothing while this is null.
     */
    var dataBinding: ItemDiscoverHeadBinding? = null

    /**
     * view is this header and only supplies the context used to start the activity.
     */
    private fun openDiscoverItem(
        data: DiscoverTopBean,
        view: View,
        v: View
    ) {
        // The nested null-or-not-equal checks amount to: type 0 goes to the media list, type 1 to
        // a single media page, anything else or null to the user center.
        if (data.type == null || data.type != 0) {
            if (data.type == null || data.type != 1) {
                val intent =
                    Intent(view.context, UserCenterActivity::class.java)
                intent.putExtra("userId", data.id)
                AnalyticsTracker.getInstance()
                    .logEvent("Discover Open User")
                view.context.startActivity(intent)
            } else {
                val bean = MediaBean()
                bean.is_follow = data.is_follow
                bean.avatar = data.avatar
                // Only a non-null id is copied; otherwise bean.id keeps the MediaBean default.
                data.id?.let {
                    bean.id = it.toInt()
                }
                bean.intro = data.intro
                bean.name = data.nickName
                val intent = Intent(view.context, SingleMediaActivity::class.java)
                intent.putExtra(
                    "media_name",
                    bean
                )
                intent.putExtra("article_type", bean.article_type)

                AnalyticsTracker.getInstance()
                    .logEvent("Discover Open Media")
                view.context.startActivity(intent)
            }

        } else {
            val intent =
                Intent(view.context, DiscoverMediaNewActivity::class.java)
            view.context.startActivity(intent)
        }

    }

    fun setData(list: List<DiscoverTopBean>) {
        dataBinding?.let {
            // Clearing first makes each call replace the rows instead of appending to them.
            it.mLlContainer.removeAllViews()
            for (item in list) {
                // Inflated with a null parent, so the row root's layout_ attributes are not
                // applied before addView gives it the container's default params.
                val itemHeadBinding = DataBindingUtil.inflate<ItemDiscoverRecommendMediaBinding>(
                    LayoutInflater.from(context), R.layout.item_discover_recommend_media, null, false
                )
                it.mLlContainer.addView(itemHeadBinding.root)
                itemHeadBinding!!.setData(item)
                // Tag rules: type 1 shows a video icon for tag_type 1, a pdf icon for tag_type 2,
                // and nothing otherwise. Type 0 hides the tag. Any other type, null included,
                // shows the level icon on a colored background, which requires level to be
                // non-null.
                if (item.type == null || item.type != 1) {
                    itemHeadBinding.mIvTag.visibility = View.GONE
                    if (item.type == null || item.type != 0) {
                        itemHeadBinding.mIvTag.visibility = View.VISIBLE
                        itemHeadBinding.mIvTag.setImageResource(
                            DateUtils.getLevelIconRes(
                                item.level!!
                            )
                        )
                        itemHeadBinding.mIvTag.setBackgroundResource(R.color.norvano_lv_bg_icon)
                    }
                } else {
                    if (item.tag_type == null || item.tag_type != 1) {
                        if (item.tag_type == null || item.tag_type != 2) {
                            itemHeadBinding.mIvTag.visibility = View.GONE
                        } else {
                            itemHeadBinding.mIvTag.setImageResource(R.mipmap.ic_my_collect_pdf)
                            itemHeadBinding.mIvTag.visibility = View.VISIBLE
                        }
                    } else {
                        itemHeadBinding.mIvTag.setImageResource(R.mipmap.ic_my_collect_video)
                        itemHeadBinding.mIvTag.visibility = View.VISIBLE
                    }
                }

                // Type 0 rows get a fixed collection icon. Other rows load the avatar with a
                // placeholder, and a null or empty avatar leaves the icon as inflated.
                if (item.type == null || item.type != 0) {
                    if (!item.avatar.isNullOrEmpty()) {
                        ImageLoader.getInstance(context)
                            .loadImageWithResource(
                                context,
                                item.avatar,
                                itemHeadBinding.mIvIcon,
                                R.mipmap.def_placehold
                            )
                    }
                } else {
                    itemHeadBinding.mIvIcon.setImageResource(R.mipmap.norvano_icon_my_collect)
                }

                // The lambda captures this row's item, so each row opens its own entry.
                itemHeadBinding.root.setOnClickListener {
                    openDiscoverItem(item, this, it)
                }
                // Flushes the header binding, not the row binding, after each row is added.
                it.executePendingBindings()
            }
        }
    }
}
