/*
 * Binds one reply row (a ReCommentBean) in a node-based adapter list. It shows the avatar, the
 * vote state, the text with its @-mention prefix in a medium typeface, a grid of thumbnails and an
 * optional emotion image. Taps are passed out through the three action properties, which the host
 * sets. While binding, convert looks backwards through the adapter data for the parent
 * NewsCommentBean, so the "more comments" link can open the full thread. Both delete paths, the
 * long-press menu and the confirm dialog, end in deleteAction(true, reCommentId).
 */
package com.me.mvvm.ui.adapter.deatil

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemNewsDetailReCommentsBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.me.common.util.CommentVoteUtils
import com.me.common.util.ImageLoader
import com.me.common.util.ImageViewBinder
import com.me.common.util.NavigationHelper
import com.me.common.util.UiUtils
import com.me.common.util.ToastUtils
import com.me.module.other.comment.RecommentActivity
import com.me.module.other.user.usercenter.UserCenterActivity
import com.me.mvvm.data.model.bean.AtUserInfo
import com.me.mvvm.data.model.bean.NewsCommentBean
import com.me.mvvm.data.model.bean.ReCommentBean
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.ui.dialog.DialogHelper
import me.norvano.cpframe.ui.ActivityTracker
import app.userprofile.UserSession
import clipboard.ClipboardUtil
import utils.JsonUtils
import utils.ResourceUtils
import com.me.common.view.textview.CustomTypefaceSpan

import java.lang.reflect.Type

/**
 * articleType is passed on to RecommentActivity and to the report screen, so the opened screens
 * know which kind of article the reply belongs to.
 */
class NewsDetailReCommentsProvider(val articleType: Int = ArticleType.News.type) :
    BaseNodeProvider() {
    /**
     * Called from a tap on another user's reply and from the menu's reply item. The name becomes
     * empty when null, and null entries are removed from atUsers. The default does nothing until
     * the host sets it.
     */
    var reCommentAction: (commentId: Int, toUserId: Int, toUserName: String, atUsers: List<AtUserInfo>?) -> Unit =
        { _, _, _, _ -> }

    /**
     * Called here only with isReComment = true and the reply's reCommentId.
     */
    var deleteAction: (isReComment: Boolean, id: Int) -> Unit = { _, _ -> }

    /**
     * Called after the local vote toggle, with true and the reply's commentId.
     */
    var upCommentAction: (isReComment: Boolean, id: Int) -> Unit = { _, _ -> }


    override val layoutId: Int = R.layout.item_news_detail_re_comments

    /**
     * The node adapter uses this value to route ReCommentBean rows to this provider, so no other
     * provider on the same adapter may use it.
     */
    override val itemViewType: Int = 5

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches the binding once per holder. Without it, getBinding in convert returns null and
        // the row stays blank.
        DataBindingUtil.bind<ItemNewsDetailReCommentsBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding = helper.getBinding<ItemNewsDetailReCommentsBinding>()
        binding?.let {
            // Nodes of any other type leave the row unbound.
            if (item !is ReCommentBean) return
            val data = item
            binding.data = data
            val currentUserId = UserSession.getInstance().userId

            // walk back from this reply to the comment it belongs to
            val commentNode = with(helper) {
                // The scan runs from this row up to index 0. For example, if a comment sits at
                // index 2 and its replies at 3 and 4, binding index 4 checks 4, then 3, then 2 and
                // returns the comment. The result is null when there is no adapter or no comment
                // above. The i < size guard skips positions past the end of the data list.
                val position = with(helper) { layoutPosition }
                getAdapter()?.run {
                    val size = this.data.size
                    for (i in position downTo 0) {
                        if (i < size) {
                            val node = getItem(i)
                            if (node is NewsCommentBean) {
                                return@run node
                            }
                        }
                    }
                    return@run null
                }
            }

            ImageLoader.getInstance(context)
                .loadWithPlaceholder(binding.mIvUserIcon, data.userImage, R.drawable.icon_default_2)

            // The selected state drives how the vote count is drawn as voted or not voted.
            binding.mTvUpCount.isSelected = data.isUp

            binding.mTvUpCount.setOnClickListener {
                // Repeated taps within the debounce window are ignored. The same guard is used on
                // the other click listeners.
                if (UiUtils.isFastClick()) {
                    return@setOnClickListener
                }
                // The util updates the bean and the view first, and only then is the host told.
                CommentVoteUtils.toggleReCommentUpVote(data, context, binding.mTvUpCount)
                upCommentAction(true, data.commentId)
            }
            bindAtText(binding.mTvContent, data.atUsers, data.toUserName, data.contents)

            // The row width, minus five dim20 gaps, is split into four equal square thumbnails.
            // For example, 1000px minus 5×20px gives 900, so each thumbnail is 225px. On a first
            // bind the box is unmeasured, so this value is not positive.
            val picWidth =
                binding.mFlexBox.measuredWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dim20) * 5

            data.pics?.let {
                if (it.isNotEmpty()) {
                    binding.mFlexBox.visibility = View.VISIBLE
                    // Recycled holders still hold the previous row's thumbnails, so these are
                    // cleared before adding new ones.
                    binding.mFlexBox.removeAllViews()
                    it.forEach {
                        val iv = ImageView(context)
                        iv.scaleType = ImageView.ScaleType.CENTER_CROP
                        binding.mFlexBox.addView(iv)
                        if (picWidth > 0) {
                            iv.layoutParams.width = picWidth / 4
                            iv.layoutParams.height = picWidth / 4
                        } else {
                            // The post runs after layout, once measuredWidth is known.
                            binding.mFlexBox.post { sizeThumbnail(binding.mFlexBox, iv) }
                        }
                        ImageViewBinder.bindImageOrFace(it, iv)
                    }
                } else {
                    binding.mFlexBox.visibility = View.GONE
                }
            } ?: let {
                binding.mFlexBox.visibility = View.GONE
            }


            // This single emotion image is shown apart from the pics grid.
            if (data.pic.isNullOrEmpty()) {
                binding.mIvEmotion.visibility = View.GONE
            } else {
                ImageViewBinder.bindImageOrFace(data.pic, binding.mIvEmotion)
                binding.mIvEmotion.visibility = View.VISIBLE
            }

            binding.mIvMoreMenu.setOnClickListener {
                if (UiUtils.isFastClick()) {
                    return@setOnClickListener
                }
                showCommentMenu(data)
            }

            binding.mIvUserIcon.setOnClickListener {
                if (UiUtils.isFastClick()) {
                    return@setOnClickListener
                }
                val intent = Intent(context, UserCenterActivity::class.java)
                intent.putExtra("userId", data.userId.toString())
                context.startActivity(intent)

            }

            // tapping one's own reply offers to delete it, otherwise starts a reply
            binding.mTvContent.setOnClickListener {
                if (UiUtils.isFastClick()) {
                    return@setOnClickListener
                }
                // The session user id is a String, so the reply's numeric userId is compared in
                // its string form.
                if (currentUserId != data.userId.toString()) {
                    reCommentAction(data.commentId, data.userId, data.userName.orEmpty(), data.atUsers?.filterNotNull())
                } else {
                    val title: String = ResourceUtils.getString(R.string.comment_delete_title)
                    val back: String = ResourceUtils.getString(R.string.cancel)
                    DialogHelper.showCommonDialog(
                        context,
                        title,
                        back,
                        false,
                        ConfirmDeleteListener(this, data)
                    )
                }
            }

            binding.mTvMoreComment.setOnClickListener {
                if (UiUtils.isFastClick()) {
                    return@setOnClickListener
                }
                // Nothing happens when no parent comment was found. The comment is copied into the
                // other module's NewsCommentBean type through a JSON round trip, which matches
                // fields by name. If parsing fails, the activity still opens, with a null bean.
                // Any failure in serializing or launching is swallowed.
                commentNode?.let { commentNode ->
                    try {
                        val json = JsonUtils.toJson(commentNode)!!
                        val bean: com.me.module.other.comment.bean.NewsCommentBean? = try {
                            val type: Type =
                                object :
                                    TypeToken<com.me.module.other.comment.bean.NewsCommentBean>() {}.type
                            val gson = Gson()
                            gson.fromJson<com.me.module.other.comment.bean.NewsCommentBean>(
                                json,
                                type
                            )
                        } catch (e: java.lang.Exception) {
                            null
                        }
                        RecommentActivity.newInstance(context, bean, articleType)
                    } catch (_: java.lang.Exception) {

                    }
                }
            }

            // Returning true consumes the long press, so the click listener does not fire after
            // it.
            binding.mTvContent.setOnLongClickListener {
                showCommentMenu(data)

                true
            }
        }
    }

    /**
     * Uses the same quarter-width formula as convert. requestLayout is needed because the params
     * change after layout has already run. If the width is still not positive, the image keeps its
     * default size.
     */
    private fun sizeThumbnail(flexBox: View, iv: ImageView) {
        val width = flexBox.measuredWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dim20) * 5
        if (width > 0) {
            iv.layoutParams.width = width / 4
            iv.layoutParams.height = width / 4
            iv.requestLayout()
        }
    }

    private fun bindAtText(
        view: TextView,
        users: List<AtUserInfo?>?,
        toUserName: String?,
        contents: String?
    ) {
        var at = ""
        toUserName?.takeIf { it.isNotBlank() }?.let {
            at = "@" + toUserName + " "
        }

        users?.takeIf { it.isNotEmpty() }?.forEach {
            if (it != null) {
                at += ("@" + it.userName + " ")
            }
        }
        val content = contents?.let {
            at + contents
        } ?: at

        val spStr = SpannableString(content)
        val typeface = ResourceUtils.getTypeface("Roboto-Medium")
        spStr.setSpan(
            CustomTypefaceSpan(typeface),
            0,
            at.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = spStr
    }


    /**
     * Copy takes the raw contents without the @-prefix. Reply and delete reuse the same callbacks
     * as the row's own taps.
     */
    private fun showCommentMenu(bean: ReCommentBean) {
        DialogHelper.showCommentMenu(
            context,
            true,
            bean.userId.toString(),
            -1,
            object : DialogHelper.TipsDialogClick {
                override fun onCopy() {
                    ClipboardUtil.copyText(context, bean.contents)
                    ToastUtils.postToast(R.string.copied)
                }

                override fun onReply() {
                    reCommentAction(bean.commentId, bean.userId, bean.userName.orEmpty(), bean.atUsers?.filterNotNull())
                }

                override fun onReport() {
                    NavigationHelper.openReportComment(
                        ActivityTracker.getInstance().liveTopActivity,
                        bean.commentId,
                        articleType,
                        4
                    )
                }

                override fun delete() {
                    deleteAction(true, bean.reCommentId)
                }
            }
        )
    }


    /**
     * Built only from convert with a ReCommentBean, which the cast in onConfirm relies on.
     * Confirming deletes the reply by reCommentId, and cancelling does nothing.
     */
    class ConfirmDeleteListener(
        private val provider: NewsDetailReCommentsProvider,
        private val node: BaseNode
    ) :
        DialogHelper.ConfirmDialogClick {
        override fun onConfirm() {
            provider.deleteAction(true, (node as ReCommentBean).reCommentId)

        }

        override fun cancel() {

        }
    }
}
