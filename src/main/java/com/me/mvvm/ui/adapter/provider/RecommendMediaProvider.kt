/*
 * Binds one feed row of recommended media accounts. Each entry in the news item's recommendMedia
 * list becomes a card inside a horizontal LinearLayout, which sits in mHsv. Each card is sized
 * from the screen width and shows a tag icon chosen by tag_type. Tapping a card opens
 * SingleMediaActivity with a MediaBean copied from the entry, and the follow button passes the
 * entry's id and follow state to the callback set through setFollowAction. The "more" view and the
 * title both open DiscoverMediaNewActivity, and convert only works on holders that
 * onViewHolderCreated has given a binding.
 */
package com.me.mvvm.ui.adapter.provider

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemRecommendBinding
import com.daldavex.norvano.databinding.ItemRecommendMediaItemBinding
import com.me.common.util.UiUtils
import com.me.module.main.discover.acticity.DiscoverMediaNewActivity
import com.me.module.main.discover.acticity.SingleMediaActivity
import com.me.module.main.discover.bean.MediaBean
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.RecommendMediaBean

class RecommendMediaProvider : NorvanoBaseItemProvider<NewsDetailBean>() {
    /**
     * Read once when the provider is built, so every card size comes from the display width at
     * that moment.
     */
    private var screenWidth = UiUtils.getDisplayWidth()
    /**
     * Defaults to a no-op, so follow taps before setFollowAction is called do nothing.
     */
    private var followAction: (id: Int, isFollowed: Boolean) -> Unit = { _, _ -> }

    fun setFollowAction(inputFollow: (id: Int, isFollowed: Boolean) -> Unit) {
        followAction = inputFollow
    }

    override val layoutId: Int
        get() = R.layout.item_recommend

    override val itemViewType: Int
        get() = 14

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches a binding to the item view so getBinding in convert returns non-null; without
        // it convert skips the whole row.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        val dataBinding = helper.getBinding<ItemRecommendBinding>()
        if (dataBinding != null) {
            dataBinding.data = data
            val recommendMedia = data.recommendMedia
            // Holders are recycled, so the row is cleared on every bind, also for an item with no
            // media. Without this, the cards from an earlier item would stay in the row.
            dataBinding.mHsv.removeAllViews()
            if (!recommendMedia.isNullOrEmpty()) {
                // A new container and new cards are built on every bind; no card view is reused
                // across items.
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.HORIZONTAL
                dataBinding.mHsv.addView(linearLayout)
                for (item in recommendMedia) {
                    // Inflated without a parent and then added to the container, so its layout
                    // params are set when addView runs below.
                    val binding: ItemRecommendMediaItemBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.item_recommend_media_item,
                            null,
                            false
                    )
                    linearLayout.addView(binding.root)
                    binding.data = item
                    // Integer math with truncation: for a screen width of 1080 the card is 300
                    // wide and 300*146/100 = 438 tall, and the avatar is 300*56/100 = 168 square.
                    val containerWidth = screenWidth * 100 / 360
                    binding.mCl.layoutParams.width = containerWidth
                    binding.mCl.layoutParams.height = containerWidth * 146 / 100
                    val avatarWidth = containerWidth * 56 / 100
                    binding.mIvavatar.layoutParams.width = avatarWidth
                    binding.mIvavatar.layoutParams.height = avatarWidth
                    binding.mTvAvatar.layoutParams.width = avatarWidth
                    binding.mTvAvatar.layoutParams.height = avatarWidth
                    // tag_type 1 and 2 each show their own icon, and any other value hides the
                    // icon without keeping its space.
                    when (item.tag_type) {
                        1 -> {
                            binding.mIvLevel.visibility = View.VISIBLE
                            binding.mIvLevel.setImageResource(R.mipmap.ic_person)
                        }
                        2 -> {
                            binding.mIvLevel.visibility = View.VISIBLE
                            binding.mIvLevel.setImageResource(R.mipmap.ic_officially)
                        }
                        else -> {
                            binding.mIvLevel.visibility = View.GONE
                        }
                    }
                    // Applies the bound item at once so the card shows its data before the row is
                    // laid out.
                    binding.executePendingBindings()
                    binding.mTvFollowStatus.setOnClickListener { view: View -> onFollowClick(item, view) }
                    binding.root.setOnClickListener { view: View -> onMediaClick(item, view) }
                }
            }
            dataBinding.mTvMore.setOnClickListener { view: View -> onMoreClick(view) }
            dataBinding.mTvTitle.setOnClickListener { view: View -> onTitleClick(view) }
            dataBinding.executePendingBindings()
        }
    }

    private fun onFollowClick(recommendBean: RecommendMediaBean, view: View) {
        with(followAction) {
            // A null follow state is passed on as not followed.
            val id = recommendBean.id
            val isFollowed = recommendBean.is_follow
            // The state before the tap is passed on, and the follow callback decides what the new
            // state is.
            followAction(id, isFollowed ?: false)
        }
    }

    private fun onMediaClick(recommendBean: RecommendMediaBean, view: View) {
        // Only name, follow state, avatar, intro and id are copied, so article_type below carries
        // whatever value MediaBean holds by itself.
        val mediaBean = MediaBean()
        mediaBean.name = recommendBean.name
        mediaBean.is_follow = recommendBean.is_follow
        mediaBean.avatar = recommendBean.avatar
        mediaBean.intro = recommendBean.intro
        mediaBean.id = recommendBean.id
        val intent = Intent(context, SingleMediaActivity::class.java)
        intent.putExtra("media_name", mediaBean)
        intent.putExtra("article_type", mediaBean.article_type)
        context.startActivity(intent)
    }

    /**
     * Opens the same screen as the title tap.
     */
    private fun onMoreClick(view: View) {
        context.startActivity(Intent(context, DiscoverMediaNewActivity::class.java))
    }

    private fun onTitleClick(view: View) {
        context.startActivity(Intent(context, DiscoverMediaNewActivity::class.java))
    }
}
