/*
 * Renders one news-detail comment row from a NewsCommentBean and routes its taps to callbacks the
 * host supplies. The host installs the reply, delete and up-vote lambdas through the setter
 * methods. convert then binds the row and sends user actions to those lambdas in one of three
 * ways: directly, through the menu built in showCommentActions, or through the
 * DeleteCommentConfirm dialog listener. onViewHolderCreated must attach the data binding first,
 * because convert reads it from the holder and stops without it. Picture thumbnails are sized from
 * the flex box width, and a re-measure is posted when that width is not yet known.
 */
package com.me.mvvm.ui.adapter.deatil

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemNewsDetailCommentsBinding
import com.me.common.util.CommentVoteUtils
import com.me.common.util.ImageViewBinder
import com.me.common.util.NavigationHelper
import com.me.common.util.ToastUtils
import com.me.common.util.UiUtils
import com.me.module.other.user.usercenter.UserCenterActivity
import com.me.mvvm.data.model.bean.NewsCommentBean
import com.me.mvvm.ui.dialog.DialogHelper
import db.DensityUtils
import clipboard.ClipboardUtil
import utils.ResourceUtils
import me.norvano.cpframe.ui.ActivityTracker
import app.userprofile.UserSession

/**
 * newsId is forwarded to the report screen when a comment is reported.
 */
class NewsDetailCommentsProvider(
    val newsId: Int,
    private val sourceType: Int
) : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.item_news_detail_comments

    /**
     * Reply callback that receives the comment id, author id and author name. It defaults to a
     * no-op, so taps before setFirstCommentAction is called do nothing, and only this class can
     * replace it.
     */
    var firstLevelCommentReply: (commentId: Int, commentUserId: Int, commentUserName: String) -> Unit =
        { _, _, _ -> }
        private set

    /**
     * Delete callback. Every call from this class passes false as the Boolean, whether it comes
     * from the menu or from the confirm dialog.
     */
    var deleteComment: (isReward: Boolean, commentId: Int) -> Unit =
        { _, _ -> }
        private set

    /**
     * Up-vote notification, fired after the local toggle with false and the comment id.
     */
    private var upComment: (isReward: Boolean, commentId: Int) -> Unit =
        { _, _ -> }

    fun setDeleteCommentAction(delete: (Boolean, Int) -> Unit) {
        deleteComment = delete
    }

    fun setFirstCommentAction(firstComment: (Int, Int, String) -> Unit) {
        firstLevelCommentReply = firstComment
    }

    fun setUpCommentAction(upCommentAction: (Boolean, Int) -> Unit) {
        upComment = upCommentAction
    }

    /**
     * Runs on every bind, so each listener and visibility is set again for each item. A recycled
     * row must not keep the previous comment's state, which is why every branch sets visibility
     * explicitly.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // This is null when onViewHolderCreated did not bind the item view, and the row is then
        // left unbound.
        val rootView: ItemNewsDetailCommentsBinding =
            helper.getBinding<ItemNewsDetailCommentsBinding>() ?: return
        // Nodes of any other type are ignored.
        val b = item as? NewsCommentBean ?: return
        rootView.data = b
        // The current user's id, compared below with the comment author to choose between offering
        // deletion and opening a reply.
        val userId = UserSession.getInstance().getUserIdAsInt()

        rootView.mRlUserIcon.setUserLevelDataNew(
            DensityUtils.dpToPx(context, 40.0F),
            DensityUtils.dpToPx(context, 40.0F),
            b.userLevel,
            b.commentUserPic,
            R.drawable.default_avatar,
            "comment"
        )

        rootView.mRlUserIcon.setOnClickListener {
            val intent = Intent(context, UserCenterActivity::class.java).apply {
                putExtra("userId", b.commentUserId.toString())
            }
            context.startActivity(intent)
        }

        rootView.mTvUserName.setOnClickListener {
            if (UiUtils.isFastClick()) return@setOnClickListener
            val intent = Intent(context, UserCenterActivity::class.java).apply {
                putExtra("userId", b.commentUserId.toString())
            }
            context.startActivity(intent)
        }

        // The selection state mirrors the bean's isUp, so the up-count styling matches the comment
        // after recycling.
        rootView.mTvUpCount.isSelected = (b.isUp)
        rootView.mTvUpCount.setOnClickListener {
            if (UiUtils.isFastClick()) return@setOnClickListener
            // The utility receives both the bean and the view to toggle. upComment then passes the
            // comment id on to the host.
            CommentVoteUtils.toggleMvvmCommentUpVote(b, context, rootView.mTvUpCount)
            upComment(
                false, b.commentId
            )
        }

        // The medal row is hidden for null, empty or whitespace-only values.
        val userMedal = b.userMedal
        if (userMedal.isNullOrBlank()) {
            rootView.mLlUserMedal.visibility = View.GONE
        } else {
            rootView.mLlUserMedal.setUserMedalData(b.userMedal)
            rootView.mLlUserMedal.visibility = View.VISIBLE
        }
        rootView.mTvCommentContent.setLineSpacing(1.0f, 1.0f)
        rootView.mTvCommentContent.apply {
            setOnClickListener {
                if (UiUtils.isFastClick()) return@setOnClickListener
                // Own comments offer deletion, others open a reply
                if (b.commentUserId == userId) {
                    // Confirming the dialog calls deleteComment through DeleteCommentConfirm,
                    // while cancelling does nothing.
                    DialogHelper
                        .showCommonDialog(
                            this@NewsDetailCommentsProvider.context, ResourceUtils.getString(
                                R.string.tips
                            ), ResourceUtils.getString(R.string.delete_comment), false,
                            DeleteCommentConfirm(
                                this@NewsDetailCommentsProvider, item
                            )
                        )
                } else {
                    // A null author name is sent as an empty string.
                    firstLevelCommentReply(b.commentId, b.commentUserId, b.commentUserName.orEmpty())
                }
            }
        }

        rootView.mIvMore.setOnClickListener {
            if (UiUtils.isFastClick()) return@setOnClickListener
            showCommentActions(b)
        }


        // Tapping the comment count opens a reply to this comment, the same as tapping another
        // user's text.
        rootView.mTvCommentCount.setOnClickListener {
            if (UiUtils.isFastClick()) return@setOnClickListener
            firstLevelCommentReply(b.commentId, b.commentUserId, b.commentUserName.orEmpty())
        }

        // There are three cases. Plain text is shown. Text containing "[face=" is hidden only when
        // it also ends with "]", so "nice[face=x]" is hidden while "[face=x] nice" is shown. Null
        // or blank text still leaves the view visible and passes the value on.
        val comment: String? = b.comment
        if (!comment.isNullOrBlank() && !comment.contains("[face=")) {
            rootView.mTvCommentContent.visibility = View.VISIBLE
            rootView.mTvCommentContent.setExpandableText(b.comment, true)
        } else if (!comment.isNullOrBlank() && comment.contains("[face=")) {
            if (comment.endsWith("]")) {
                rootView.mTvCommentContent.visibility = View.GONE
            } else {
                rootView.mTvCommentContent.visibility = View.VISIBLE
                rootView.mTvCommentContent.setExpandableText(b.comment, true)
            }
        } else {
            rootView.mTvCommentContent.visibility = View.VISIBLE
            rootView.mTvCommentContent.setExpandableText(b.comment, true)
        }

        // Gap between thumbnails. The width reserves five gaps and splits the rest into four equal
        // squares, so a 1000 px box with a 20 px gap gives (1000 - 100) / 4 = 225 px per side.
        val d: Int = ResourceUtils.getDimensionPixelSize(R.dimen.dp_8)
        // Before the box has been measured this is 0, so thumbnails start at 0 x 0 until
        // sizeImages runs.
        val width: Int = (rootView.mFlexBox.measuredWidth - d * 5).coerceAtLeast(0)
        if (b.pics != null && b.pics!!.isNotEmpty()) {
            rootView.mFlexBox.visibility = View.VISIBLE
            // Clears the thumbnails this recycled row showed for a previous item.
            rootView.mFlexBox.removeAllViews()
            b.pics!!.forEach {
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // The view is added before its layoutParams are touched, because addView supplies
                // the default params that the next lines modify.
                rootView.mFlexBox.addView(imageView)
                imageView.layoutParams.width = width / 4
                imageView.layoutParams.height = width / 4
                ImageViewBinder.bindImageOrFace(it, imageView)
            }
            // A resize is posted to run after layout only when the box has no measured width yet.
            if (rootView.mFlexBox.measuredWidth == 0) {
                rootView.mFlexBox.post { sizeImages(rootView.mFlexBox, d) }
            }
        } else {
            rootView.mFlexBox.visibility = View.GONE
        }
        // A separate single image below the text, shown only when pic is non-empty.
        if (!b.pic.isNullOrEmpty()) {
            ImageViewBinder.bindImageOrFace(b.pic, rootView.mIvEmotion)
            rootView.mIvEmotion.visibility = View.VISIBLE
        } else {
            rootView.mIvEmotion.visibility = View.GONE
        }


        // A long press on the text opens the same menu as the more button. Returning true consumes
        // the event, so a click is not also delivered.
        rootView.mTvCommentContent.setOnLongClickListener {
            showCommentActions(b)
            true
        }
        // Applies the new data to the bound views right away instead of on the next frame, so
        // recycled rows do not briefly show old values.
        rootView.executePendingBindings()
    }

    /**
     * Uses the same formula as convert, applied to every child once the box has a real width.
     */
    private fun sizeImages(box: ViewGroup, gap: Int) {
        val size = ((box.measuredWidth - gap * 5) / 4).coerceAtLeast(0)
        for (i in 0 until box.childCount) {
            box.getChildAt(i).layoutParams.apply { width = size; height = size }
        }
        // This call is needed because changing layoutParams fields in place does not start a new
        // layout pass.
        box.requestLayout()
    }

    /**
     * Each menu entry maps to a callback. Copy puts the comment text on the clipboard and shows a
     * toast, reply and delete forward to the host lambdas, and report opens the report screen. The
     * author id is passed both as a string and as an int.
     */
    private fun showCommentActions(b: NewsCommentBean) {
        DialogHelper
            .showCommentMenu(context,
                false,
                b.commentUserId.toString(),
                b.commentUserId,
                object : DialogHelper.TipsDialogClick {
                    override fun onCopy() {
                        ClipboardUtil.copyToClipboard(context, b.comment)
                        ToastUtils.postToast(R.string.copied)
                    }

                    override fun onReply() {
                        firstLevelCommentReply(
                            b.commentId, b.commentUserId, b.commentUserName.orEmpty()
                        )
                    }

                    override fun onReport() {
                        // The report screen is launched from the top live activity rather than the
                        // provider's context, with the comment id and this row's newsId.
                        NavigationHelper.openReportComment(
                            ActivityTracker.getInstance().getLiveTopActivity(),
                            b.commentId,
                            newsId,
                            4)
                    }

                    override fun delete() {
                        deleteComment(
                            false, b.commentId
                        )
                    }
                })
    }

    /**
     * Attaches the data binding once per holder so that getBinding in convert finds it.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, i: Int) {
        DataBindingUtil.bind<ItemNewsDetailCommentsBinding>(viewHolder.itemView)
    }

    /**
     * Dialog listener that holds the provider and the node, so confirming deletes the comment that
     * was tapped.
     */
    class DeleteCommentConfirm(
        private val provider: NewsDetailCommentsProvider,
        private val node: BaseNode
    ) : DialogHelper.ConfirmDialogClick {
        override fun onConfirm() {
            // The node is the item that convert already matched as a NewsCommentBean, so the cast
            // reads that same comment's id.
            provider.deleteComment(false, (node as NewsCommentBean).commentId)
        }

        override fun cancel() {
        }
    }


}
