package uistate

import com.me.mvvm.data.model.bean.NewsCommentBean
import com.me.mvvm.data.model.bean.ReCommentBean

/**
 * The result of posting a comment (commentType 0) or a reply: the new comment or reply the server
 * returned, the comment it belongs to, or the error text.
 */
class CommentResult(
    val isSuccess: Boolean,
    val errorMsg: String = "",
    val emotion: String? = null,
    newsCommentBean: NewsCommentBean? = null,
    reCommentBean: ReCommentBean? = null,
    val commentType: Int = 0,
    val parentCommentId: Int = 0,
    val needDismiss: Boolean = false
) {
    lateinit var commentBean: NewsCommentBean
    lateinit var reCommentBean: ReCommentBean

    init {
        newsCommentBean?.let { commentBean = it }
        reCommentBean?.let { this.reCommentBean = it }
    }
}
