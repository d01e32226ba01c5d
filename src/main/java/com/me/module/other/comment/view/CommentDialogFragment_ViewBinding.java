/*
 * Copies the comment dialog's views into fields of a CommentDialogFragment and clears them again.
 * The constructor looks up each view by resource id under the given root and stores it in the
 * matching fragment field. Butter Knife's Utils names the field in the exception it throws if an
 * id is absent or has the wrong type. unbind later sets every bound field, and this object's own
 * target, to null. The constructor must run before unbind, and unbind succeeds only once per
 * binding object.
 */
package com.me.module.other.comment.view;

import com.daldavex.norvano.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.me.common.view.edittext.CommentEditText;
import com.me.common.view.textview.NorvanoTextView;

import butterknife.internal.Utils;

public class CommentDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled. It becomes null in unbind, and that null is what
     * makes a second unbind call fail.
     */
    private CommentDialogFragment target;

    /**
     * Must run on the UI thread. All 22 lookups are required, so the layout passed as view must
     * contain every id, or construction stops at the first one that is missing.
     */
    @UiThread
    public CommentDialogFragment_ViewBinding(CommentDialogFragment commentDialogFragment, View view) {
        this.target = commentDialogFragment;
        commentDialogFragment.send = Utils.findRequiredViewAsType(view, R.id.send, "field 'send'", TextView.class);
        commentDialogFragment.smallCommentPic = Utils.findRequiredViewAsType(view, R.id.small_comment_pic, "field 'smallCommentPic'", ImageView.class);
        commentDialogFragment.bigCommentPic = Utils.findRequiredViewAsType(view, R.id.big_comment_pic, "field 'bigCommentPic'", ImageView.class);
        commentDialogFragment.smallPicDelete = Utils.findRequiredViewAsType(view, R.id.small_pic_delete, "field 'smallPicDelete'", ImageView.class);
        commentDialogFragment.bigPicDelete = Utils.findRequiredViewAsType(view, R.id.big_pic_delete, "field 'bigPicDelete'", ImageView.class);
        commentDialogFragment.smallCommentCount = Utils.findRequiredViewAsType(view, R.id.small_comment_count, "field 'smallCommentCount'", NorvanoTextView.class);
        commentDialogFragment.bigCommentCount = Utils.findRequiredViewAsType(view, R.id.big_comment_count, "field 'bigCommentCount'", NorvanoTextView.class);
        commentDialogFragment.smallCommentEdit = Utils.findRequiredViewAsType(view, R.id.small_comment_edit, "field 'smallCommentEdit'", CommentEditText.class);
        commentDialogFragment.bigCommentEdit = Utils.findRequiredViewAsType(view, R.id.big_comment_edit, "field 'bigCommentEdit'", CommentEditText.class);
        // Field and id names differ here and on the next line: smallCommentLayout binds
        // small_comment_view and bigCommentLayout binds big_comment_view.
        commentDialogFragment.smallCommentLayout = Utils.findRequiredViewAsType(view, R.id.small_comment_view, "field 'smallCommentLayout'", ConstraintLayout.class);
        commentDialogFragment.bigCommentLayout = Utils.findRequiredViewAsType(view, R.id.big_comment_view, "field 'bigCommentLayout'", ConstraintLayout.class);
        commentDialogFragment.like = Utils.findRequiredViewAsType(view, R.id.like, "field 'like'", ImageView.class);
        commentDialogFragment.llLike = Utils.findRequiredViewAsType(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        commentDialogFragment.like_tv = Utils.findRequiredViewAsType(view, R.id.like_tv, "field 'like_tv'", TextView.class);
        commentDialogFragment.emotion = Utils.findRequiredViewAsType(view, R.id.emotion, "field 'emotion'", ImageView.class);
        commentDialogFragment.pic = Utils.findRequiredViewAsType(view, R.id.pic, "field 'pic'", ImageView.class);
        commentDialogFragment.clean = Utils.findRequiredViewAsType(view, R.id.clean, "field 'clean'", ImageView.class);
        commentDialogFragment.amplification = Utils.findRequiredViewAsType(view, R.id.amplification, "field 'amplification'", ImageView.class);
        // Another name mismatch: commentLayout binds the view with id comment_bottom_layout.
        commentDialogFragment.commentLayout = Utils.findRequiredViewAsType(view, R.id.comment_bottom_layout, "field 'commentLayout'", FrameLayout.class);
        // Typed only as ViewGroup, so the layout may use any container type for emotion_layout.
        commentDialogFragment.emotionLayout = Utils.findRequiredViewAsType(view, R.id.emotion_layout, "field 'emotionLayout'", ViewGroup.class);
        commentDialogFragment.emotionVp = Utils.findRequiredViewAsType(view, R.id.emotionVp, "field 'emotionVp'", ViewPager.class);
        commentDialogFragment.pointContainer = Utils.findRequiredViewAsType(view, R.id.pointContainer, "field 'pointContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDialogFragment commentDialogFragment = this.target;
        if (commentDialogFragment != null) {
            // Cleared before the fields, so any later call finds null and reaches the exception
            // below.
            this.target = null;
            // Nulling each field drops the fragment's references to views from the torn-down
            // layout.
            commentDialogFragment.send = null;
            commentDialogFragment.smallCommentPic = null;
            commentDialogFragment.bigCommentPic = null;
            commentDialogFragment.smallPicDelete = null;
            commentDialogFragment.bigPicDelete = null;
            commentDialogFragment.smallCommentCount = null;
            commentDialogFragment.bigCommentCount = null;
            commentDialogFragment.smallCommentEdit = null;
            commentDialogFragment.bigCommentEdit = null;
            commentDialogFragment.smallCommentLayout = null;
            commentDialogFragment.bigCommentLayout = null;
            commentDialogFragment.like = null;
            commentDialogFragment.llLike = null;
            commentDialogFragment.like_tv = null;
            commentDialogFragment.emotion = null;
            commentDialogFragment.pic = null;
            commentDialogFragment.clean = null;
            commentDialogFragment.amplification = null;
            commentDialogFragment.commentLayout = null;
            commentDialogFragment.emotionLayout = null;
            commentDialogFragment.emotionVp = null;
            commentDialogFragment.pointContainer = null;
            return;
        }
        // Reached only on a second call, after target was already set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
