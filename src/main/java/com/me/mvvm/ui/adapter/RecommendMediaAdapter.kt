/*
 * Shows recommended media accounts as a horizontal strip of data-bound cards that snap into place.
 * Attaching to a RecyclerView replaces its layout manager and adds a LinearSnapHelper, so the
 * owner does not set them. Each holder is bound with DataBinding when it is created, so convert
 * can fetch that binding later. convert sizes each card from the screen width and picks a badge
 * from tag_type. It then shows either the loaded avatar or text made from the name, and wires the
 * follow toggle and the tap that opens SingleMediaActivity with a MediaBean copied from the row.
 */
package com.me.mvvm.ui.adapter

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemRecommendMediaItemBinding
import com.me.common.util.ImageLoader
import com.me.common.util.UiUtils
import com.me.module.main.discover.acticity.SingleMediaActivity
import com.me.module.main.discover.bean.MediaBean
import com.me.mvvm.data.model.bean.RecommendMediaBean
import utils.StringUtils

class RecommendMediaAdapter(
    var mData: MutableList<RecommendMediaBean>?,
    layoutResId: Int
) : BaseQuickAdapter<RecommendMediaBean, BaseViewHolder>(layoutResId, mData) {

    /**
     * Read once when the adapter is built, so every card is sized from this width even if the
     * display changes later.
     */
    var screenWidth = UiUtils.getDisplayWidth()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        LinearSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches the binding to the item view; holder.getBinding() in convert finds it there,
        // and without it convert would skip the row entirely.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, recommendBean: RecommendMediaBean) {
        val binding: ItemRecommendMediaItemBinding? = holder.getBinding()
        binding?.let {
            binding.data = recommendBean
            binding.executePendingBindings()
            // Integer math keeps the card at 100/360 of the screen width: a 1080 px screen gives
            // 300 px wide, 438 px tall (146%), and a 168 px avatar (56%); 720 px gives 200, 292
            // and 112.
            val urlWidth = screenWidth * 100 / 360
            binding.mCl.getLayoutParams().width = urlWidth
            binding.mCl.getLayoutParams().height = urlWidth * 146 / 100
            binding.mIvavatar.getLayoutParams().width = urlWidth * 56 / 100
            binding.mIvavatar.getLayoutParams().height = urlWidth * 56 / 100
            binding.mTvAvatar.getLayoutParams().width = urlWidth * 56 / 100
            binding.mTvAvatar.getLayoutParams().height = urlWidth * 56 / 100
            // tag_type 1 and 2 each show their own badge icon, and any other value hides the badge
            // so a recycled card does not keep an old one.
            when (recommendBean.tag_type) {
                1 -> {
                    binding.mIvLevel.setVisibility(View.VISIBLE)
                    binding.mIvLevel.setImageResource(R.mipmap.icon_bao)
                }
                2 -> {
                    binding.mIvLevel.setVisibility(View.VISIBLE)
                    binding.mIvLevel.setImageResource(R.mipmap.icon_title_v)
                }
                else -> {
                    binding.mIvLevel.setVisibility(View.GONE)
                }
            }

            // A null or blank avatar URL switches to the text avatar built from the name. Both
            // views are set in each branch so recycled cards show only one.
            if (recommendBean.avatar.isNullOrBlank()) {
                binding.mIvavatar.visibility = View.GONE
                binding.mTvAvatar.visibility = View.VISIBLE
                binding.mTvAvatar.text = StringUtils.getAvatarText(recommendBean.name)
            } else {
                binding.mIvavatar.visibility = View.VISIBLE
                binding.mTvAvatar.visibility = View.GONE
                ImageLoader.getInstance(context).loadImageWithTransform(context,
                    recommendBean.avatar,
                    binding.mIvavatar, R.mipmap.icon_default_media_avatar)
            }

            // Flips is_follow on the bean: null becomes true, true becomes false, false becomes
            // true.
            binding.mTvFollowStatus.setOnClickListener {
                if (recommendBean.is_follow != null) {
                    val recommendfollow = recommendBean.is_follow
                    recommendBean.is_follow = !recommendfollow!!
                } else {
                    recommendBean.is_follow = true
                }
            }

            binding.root.setOnClickListener {
                // Copies only name, follow state, avatar, intro and id; article_type is not
                // copied, so the extra sent below is MediaBean's own default.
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
        }

    }


    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }


}
