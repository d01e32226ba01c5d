/*
 * Binds one card in a discover feed from a NewsDetailBean: convert fills an
 * ItemDiscoverUserBinding, picks the caption, the medal row and one of three media layouts by
 * articleType, and then wires the click handlers. The handlers open detail screens or a comment
 * writer, change the up-vote both on screen and through NewsActionManager, and pass follow taps to
 * followAction. followAction does nothing until a host supplies a callback through
 * setFollowAction. onViewHolderCreated attaches the data-binding object that convert later reads
 * back with getBinding.
 */
package com.me.mvvm.ui.adapter.provider

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.news.NewsActionManager
import app.userprofile.UserSession

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemDiscoverUserBinding
import com.me.common.activity.BaseAty
import com.me.common.util.CommentVoteUtils
import com.me.common.util.DateUtils
import com.me.common.util.ImageLoader
import com.me.common.util.ImageViewBinder
import com.me.common.util.MedalManager
import com.me.common.util.NavigationHelper
import com.me.common.util.NewsTimeFormatter
import com.me.common.util.UiUtils
import com.me.common.util.ToastUtils
import com.me.module.other.comment.bean.NewsCommentBean
import com.me.module.other.login.activity.LoginDialogActivity
import com.me.module.other.user.usercenter.UserCenterActivity
import com.me.module.other.writer.WriteCommentActivity
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.ui.activity.NewsDetailAty

import text.TextHighlighter

import analytics.AnalyticsTracker

import db.DensityUtils

import utils.LogUtils

import timeformat.TimeFormatter

class DiscoverUserNewsProvider : NorvanoBaseItemProvider<NewsDetailBean>() {
    /**
     * Type key 112 tells the multi-type adapter which provider builds a row, so it must not clash
     * with other providers in the same adapter.
     */
    override val itemViewType: Int
        get() = 112

    override val layoutId: Int
        get() = R.layout.item_discover_user

    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        // If no binding is attached to this holder, nothing is bound.
        val binding = helper.getBinding<ItemDiscoverUserBinding>() ?: return
        binding.data = data
        // Holders are recycled, so the follow spinner is reset on every bind; within this provider
        // nothing else hides it.
        binding.mUserFollowLoading.visibility = View.GONE

        // 优先使用评论图片，为空时使用正文
        if (!data.commentPic.isNullOrBlank()) {
            // The comment picture wins; content is used only when commentPic is null or blank.
            ImageViewBinder.bindImageOrFace(data.commentPic, binding.mIvContentOne)
        } else if (!data.content.isNullOrBlank()) {
            ImageViewBinder.bindImageOrFace(data.content, binding.mIvContentOne)
        }

        data.level?.let { binding.mIvMediaTag.setImageResource(DateUtils.getLevelIconRes(it.toInt())) }

        // The caption is hidden when content holds a face tag and ends with "]": "nice [face=2]"
        // is hidden, but "[face=2] nice" is shown. Empty or null content takes the visible branch
        // with empty text.
        if (data.content.isNullOrBlank() || !data.content!!.contains("[face=") || !data.content!!.endsWith("]")) {
            binding.mTvMediaTitle.text = data.content
            binding.mTvMediaTitle.visibility = View.VISIBLE
            TextHighlighter(binding.mTvMediaTitle, data.content).setHighlightColor(
                ContextCompat.getColor(context, R.color.orange_f18400)
            ).build()
        } else {
            binding.mTvMediaTitle.text = ""
            binding.mTvMediaTitle.visibility = View.GONE
        }

        data.createTime?.let { NewsTimeFormatter.setRelativeTime(binding.mTvPublishTime, it.toInt()) }

        // Without a medals string the row is cleared, so a recycled card does not keep the
        // previous user's icons.
        data.medals?.let { medalIds ->
            val llGuideMedal = binding.mLlGuideMedal
            addMedalIcons(medalIds, llGuideMedal)
        } ?: binding.mLlGuideMedal.removeAllViews()
        binding.mIvMediaTag.isSelected=true

        // News items show either a single-picture block or a three-picture block.
        if (data.articleType == ArticleType.News.type) {
            binding.mIvBigPic.visibility = View.GONE
            val pic2 = data.pic2
            val pic3 = data.pic3

            // The three-picture block needs both pic2 and pic3. If pic2 is set but pic3 is blank,
            // the single block is used with pic only.
            if (pic2.isNullOrBlank() || pic3.isNullOrBlank()) {
                binding.mRlMediaVideo.visibility = View.GONE
                binding.mClOne.visibility = View.VISIBLE
                binding.mTvOnePicTitle.setLineSpacing(1f, 1f)
                binding.mClThree.visibility = View.GONE
                // In the single block, a blank pic hides the image but the text stays.
                if (TextUtils.isEmpty(data.pic)) {
                    binding.mIvOnePic.visibility = View.GONE
                } else {
                    binding.mIvOnePic.visibility = View.VISIBLE
                    ImageLoader.getInstance().loadImageWithTransform(
                        this.context,
                        UiUtils.resizeImageUrl(data.pic, UiUtils.getDisplayWidth(), 0),
                        binding.mIvOnePic,
                        R.drawable.bg_top_newsimg
                    )
                }
            } else {
                binding.mRlMediaVideo.visibility = View.GONE
                binding.mClOne.visibility = View.GONE
                binding.mClThree.visibility = View.VISIBLE
                binding.mTvThreeTitle.text = data.title
                binding.mTvThreeTitle.setLineSpacing(1f, 1f)
                ImageLoader.getInstance()
                    .loadImageWithTransform(this.context, data.pic, binding.mIvPic1, R.drawable.bg_top_newsimg)
                ImageLoader.getInstance()
                    .loadImageWithTransform(this.context, data.pic2, binding.mIvPic2, R.drawable.bg_top_newsimg)
                ImageLoader.getInstance()
                    .loadImageWithTransform(this.context, data.pic3, binding.mIvPic3, R.drawable.bg_top_newsimg)
            }
        } else if (data.articleType == ArticleType.Ngobrol.type) {
            binding.mClOne.visibility = View.GONE
            binding.mClThree.visibility = View.GONE
            binding.mRlMediaVideo.visibility = View.GONE
            binding.mIvBigPic.visibility = View.VISIBLE
            // Corners are rounded before loading, and Ngobrol uses its own placeholder drawable.
            DensityUtils.setViewRadius(this.context, binding.mIvBigPic, 32)
            ImageLoader.getInstance().loadImageWithTransform(
                this.context,
                UiUtils.resizeImageUrl(data.pic, UiUtils.getDisplayWidth(), 0),
                binding.mIvBigPic,
                R.drawable.bg_ngobrol_pic
            )
        } else if (data.articleType == ArticleType.Video.type) {
            binding.mClOne.visibility = View.GONE
            binding.mClThree.visibility = View.GONE
            binding.mIvBigPic.visibility = View.GONE
            binding.mRlMediaVideo.visibility = View.VISIBLE
            DensityUtils.setViewRadius(this.context, binding.mIvMediaVideoPic, 32)
            ImageLoader.getInstance().loadImageWithTransform(
                this.context,
                UiUtils.resizeImageUrl(data.pic, UiUtils.getDisplayWidth(), 0),
                binding.mIvMediaVideoPic,
                R.drawable.bg_ngobrol_pic
            )
            // videoTime is shown as a formatted duration over the thumbnail.
            binding.mTvVideoTime.text = TimeFormatter.formatDuration(data.videoTime)
        } else {
            LogUtils.logMessage("-------->other")
        }

        // 访客或自己发布的内容不显示关注按钮
        run {
            binding.mTvAttentionStatus.visibility = View.VISIBLE
            if (data.isVisitor == true) {
                binding.mTvAttentionStatus.visibility = View.GONE
            }
            val token = UserSession.getInstance().getToken()
            if (data.uid?.toInt() != 0) {
                if (data.uid?.toInt() == Integer.parseInt(token!!)) {
                    binding.mTvAttentionStatus.visibility = View.GONE

                }
            }
        }
        // Both news blocks open NewsDetailAty with the whole bean. isFastClick drops repeated
        // taps.
        binding.mClOne.setOnClickListener {
            if (UiUtils.isFastClick()) return@setOnClickListener
            NewsDetailAty.start(this.context, data.newsId, data)
            AnalyticsTracker.getInstance().logEvent("Discover Open User News Url")
        }

        binding.mClThree.setOnClickListener {
            if (UiUtils.isFastClick()) return@setOnClickListener
            NewsDetailAty.start(this.context, data.newsId, data)
            AnalyticsTracker.getInstance().logEvent("Discover Open User News Url")
        }

        binding.mIvBigPic.setOnClickListener {
            if (UiUtils.isFastClick()) return@setOnClickListener
            // Ngobrol and video detail screens are launched from BaseAty.getActivity() instead of
            // the provider context.
            NavigationHelper.openNgobrolDetail(BaseAty.getActivity(), data.newsId, 0)
            AnalyticsTracker.getInstance().logEvent("Discover Open User News Url")
        }

        binding.mRlMediaVideo.setOnClickListener {
            if (UiUtils.isFastClick()) return@setOnClickListener
            NavigationHelper.openVideoDetailSimple(BaseAty.getActivity(), data.newsId, 0, 0)
            // The slide animation is applied right after the video screen is started.
            BaseAty.getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out)
        }

        // Tapping the comment count opens WriteCommentActivity to reply to this comment. A missing
        // commentId is sent as 0, and the flag and firstIndex values travel in the bundle.
        binding.mIncludeBottom.mTvCommentNum.setOnClickListener {
            if (UiUtils.isFastClick()) return@setOnClickListener
            val bundle = Bundle()
            bundle.putInt("flag", 1)
            bundle.putInt("firstIndex", 0)
            WriteCommentActivity.newInstance(
                BaseAty.getActivity(),
                data.nickName,
                0,
                data.avatar,
                data.content,
                data.articleType,
                data.commentId?.toInt() ?: 0,
                0,
                bundle,
                data.commentPic,
                data.slotId
            )
            AnalyticsTracker.getInstance().logEvent("Discover Comment ReComment")
        }

        binding.mIncludeBottom.mTvUpNum.setOnClickListener {
            if (UiUtils.isFastClick()) return@setOnClickListener
            // An up-vote is refused while the comment is down-voted; the toast explains why.
            if (data.isDown) {
                ToastUtils.postToast(R.string.tip_dont_up_down_comment)
                return@setOnClickListener
            }

            // A temporary NewsCommentBean carries the current vote state and count to
            // CommentVoteUtils, which updates the count view.
            val item = NewsCommentBean().apply {
                isUp = data.isUp
                upCount = data.commentUpCount?.toInt() ?: 0
            }
            CommentVoteUtils.toggleNewsCommentUpVote( item,BaseAty.getActivity(), binding.mIncludeBottom.mTvUpNum)

            // This branch reads isUp before it is flipped. Not yet up: the text turns orange and
            // the count goes from 5 to 6. Already up: the count drops by one but never below 0,
            // and the text turns grey.
            if (!data.isUp) {
                binding.mIncludeBottom.mTvUpNum.setTextColor(ContextCompat.getColor(context, R.color.orange_f18400))
                data.commentUpCount = (data.commentUpCount ?: 0).toInt() + 1
            } else {
                if ((data.commentUpCount?.toInt() ?: 0) > 0) {
                    data.commentUpCount = data.commentUpCount!!.toInt() - 1
                }
                binding.mIncludeBottom.mTvUpNum.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            }

            // The vote is sent for commentId, or 0 when it is absent, together with the article
            // type.
            NewsActionManager.getInstance().submitRx(
                data.commentId?.toInt() ?: 0,
                data.articleType,
                null,
                true
            )
            // The flip comes last because the branches above need the old value.
            data.isUp = !data.isUp
            AnalyticsTracker.getInstance().logEvent("Discover Comment Up")
        }

        binding.mTvAttentionStatus.setOnClickListener {
            if (UiUtils.isFastClick()) return@setOnClickListener
            // Guests get the login dialog instead of a follow request.
            if (UserSession.getInstance().isGuest()) {
                LoginDialogActivity.newInstance(0)
                return@setOnClickListener
            }
            binding.mUserFollowLoading.visibility = View.VISIBLE
            // The current isAttention value is passed so the host callback can decide between
            // follow and unfollow.
            data.uid?.let { followAction.invoke(it.toInt(), data.isAttention
            )
            }
        }

        // Applies binding.data now, so the bound layout is complete before this pass ends.
        binding.executePendingBindings()
    }

    override fun convert(helper: BaseViewHolder, data: NewsDetailBean, payloads: List<Any>) {
        super.convert(helper, data, payloads)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Creates the binding once per holder; convert fetches it again with getBinding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * Handles an item click with this row's data: after the base handling and the debounce, it
     * opens the poster's user center with uid passed as a string.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: NewsDetailBean, position: Int) {
        super.onClick(helper, view, data, position)
        if (UiUtils.isFastClick())
            return
        val intent = Intent(this.context, UserCenterActivity::class.java)
        intent.putExtra("userId", data.uid.toString())
        context.startActivity(intent)
        AnalyticsTracker.getInstance().logEvent("Discover Open User")
    }

    /**
     * The default callback does nothing, so follow taps only show the spinner until
     * setFollowAction is called.
     */
    private var followAction: (userId: Int, isFollow: Boolean) -> Unit = { _, _ -> }

    fun setFollowAction(inputFollow: (Int,Boolean) -> Unit) {
        followAction = inputFollow
    }

    /**
     * Parses the comma-separated medal IDs and moves each one that is enabled to the front of the
     * enabled list. It then adds an icon for each enabled medal found in the input. For "3,x,7"
     * with enabled [1,3,5,7], the "x" token fails to parse and is logged, the list becomes
     * [3,1,5,7] and then [7,3,1,5], and the icons appear as 7 then 3. IDs that are not enabled are
     * never shown.
     */
    private fun addMedalIcons(
        s: String,
        layout: LinearLayout
    ) {
        layout.removeAllViews()
        val enabledMedals = MedalManager.getInstance().getMedalIds()
        val hitMedals = mutableListOf<Int>()

        // When no medals are enabled, the row stays empty.
        if (enabledMedals.isNotEmpty()) {
            if (s.isNotBlank()) {
                val tokens = s.split(",".toRegex()).toTypedArray()
                if (tokens.isNotEmpty()) {
                    for (token in tokens) {
                        try {
                            val n = token.toInt()
                            hitMedals.add(n)
                            // 已获得的勋章移到最前面
                            if (enabledMedals.contains(n)) {
                                enabledMedals.remove(n)
                                enabledMedals.add(0, n)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }

            // Each icon is 16dp square with a 36dp left margin.
            val iconSize = context.resources.getDimensionPixelOffset(R.dimen.dimen_16dp)
            val iconMarginH = context.resources.getDimensionPixelOffset(R.dimen.dimen_36dp)
            for (medalId in enabledMedals) {
                val imageView = ImageView(context)
                val lp = LinearLayout.LayoutParams(iconSize, iconSize)
                lp.setMargins(iconMarginH, 0, 0, 0)
                imageView.layoutParams = lp
                // Only medals from the input are drawn, so the owned flag passed to loadMedalIcon
                // is true for each icon added.
                if (hitMedals.contains(medalId)) {
                    MedalManager.getInstance()
                        .loadMedalIcon(context, medalId, hitMedals.contains(medalId), imageView)
                    layout.addView(imageView)
                }
            }
        }
    }
}
