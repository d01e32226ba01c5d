/*
 * ListView adapter for a message's comments. It renders each TopicDetailResultCommenBean into a
 * recycled row and routes the row's taps back to MsgDetailActivity. A comment with ToUserId 0 is
 * shown as plain text or a single face image. A comment addressed to a user gets an '@name'
 * prefix, built from reusable spans cached on the text view. Taps on the content or on the reply
 * button call activity.replyL1Comment. Taps on the avatar or the name open the author's home page.
 * Taps on the '@name' span reach onUserClick. The list is held by reference, so callers call
 * notifyDataSetChanged after changing it.
 */
package com.me.module.other.message.adapter;

import com.daldavex.norvano.R;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.me.common.view.textview.NorvanoTextView;
import com.me.common.view.textview.ClickableContentSpan;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;
import com.me.module.main.profile.personal.activity.PersonHomeActivity;
import com.me.module.other.comment.bean.CommentTextBean;
import com.me.module.other.message.mvp.MsgDetailActivity;
import com.me.module.other.user.userlevel.views.UserLevelHeaderView;

import commentspan.CommentActionListener;

import db.DensityUtils;

import emoticon.FaceResolver;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter implements CommentActionListener.ReplyItemListener {


    private LayoutInflater inflater;
    private List<TopicDetailResultCommenBean> comments = new ArrayList<>();
    private MsgDetailActivity activity;

    public CommentAdapter(MsgDetailActivity activity, List<TopicDetailResultCommenBean> comments) {
        this.activity = activity;
        // The caller's list is stored as it is, so changes the caller makes to it show up here.
        this.comments = comments;

        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates the layout and caches its child views in a ViewHolder stored as the
        // tag; a recycled row reuses that holder. Because rows are reused, every value and
        // listener set below must be set again for each position.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.layout_comment_l1_head, parent, false);
            holder.userLevelView = convertView.findViewById(R.id.user_level_header);
            holder.nameView = convertView.findViewById(R.id.name);
            holder.honorView = convertView.findViewById(R.id.user_honor);
            holder.timeView = convertView.findViewById(R.id.time);
            holder.contentView = convertView.findViewById(R.id.context);
            holder.replyView = convertView.findViewById(R.id.reply_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The first row gets white_alpha_100 and all other rows plain white. Both branches set a
        // colour so that a recycled row does not keep the first row's background.
        if (position == 0){
            convertView.setBackgroundColor(convertView.getResources().getColor(R.color.white_alpha_100));
        } else{
            convertView.setBackgroundColor(Color.WHITE);
        }

        final TopicDetailResultCommenBean bean = this.comments.get(position);

        // The avatar is drawn at 40dp square. UserImage is used unless it is null or empty, in
        // which case getUserPic is the fallback.
        holder.userLevelView.setUserLevelData(DensityUtils.dpToPx(activity,40.0F),DensityUtils.dpToPx(activity,40.0F),bean.UserLevel
                , TextUtils.isEmpty(bean.UserImage) ?bean.getUserPic() :bean.getUserImage() ,R.mipmap.no_user_header_smallradius);
        holder.nameView.setText(bean.getUserName());
        holder.honorView.setText(bean.getUserHonor());
        // A PublishTime of 0 counts as unset, so ReCommentDate is used instead. Either number is
        // turned into a string: PublishTime 0 with ReCommentDate 12345 gives "12345".
        String time = bean.PublishTime == 0 ? bean.ReCommentDate + "" : bean.PublishTime + "";
        holder.timeView.setText(DateUtils.formatRelativeDateTime(time));

        // A ToUserId of 0 marks a comment addressed to no one. Any other value is shown with an
        // '@' prefix that links to that user.
        if (bean.ToUserId == 0) {
            bindFaceText(bean.Contents, holder.contentView);
            // Tapping the content replies to this comment. In the other branch, bindReplyText sets
            // the content view's click handling itself.
            holder.contentView.setOnClickListener(view -> {
                onReplyClicked(position, bean, view);
            });
        } else {
            // The cast requires the row's content view to be a NorvanoTextView.
            bindReplyText((NorvanoTextView) holder.contentView, this, new ClickableContentSpan.OnContentClickListener() {
                @Override
                public void contentSpan(int atBeginIndex) {
                    replyToComment(position, bean);
                }
            }, bean.ToUserName, bean.Contents, bean.ToUserId, position);
        }

        // The avatar opens the profile through the two-argument newInstance and the name through
        // the variant that passes false. Listeners are set on every bind, so a recycled row always
        // points at the current bean.
        holder.userLevelView.setOnClickListener(view -> {
            openUserHome(bean, view);
        });
        holder.nameView.setOnClickListener(view -> {
            openUserHomeSilently(bean, view);
        });

        holder.replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyToComment(position, bean);
            }
        });

        return convertView;
    }

    /**
     * The tapped view is not used; only the position and the bean are forwarded.
     */
    private void onReplyClicked(int position, TopicDetailResultCommenBean bean, View view) {
        replyToComment(position, bean);
    }

    private void openUserHome(TopicDetailResultCommenBean bean, View view) {
        PersonHomeActivity.newInstance(activity, bean.getUserId());
    }

    private void openUserHomeSilently(TopicDetailResultCommenBean bean, View view) {
        PersonHomeActivity.newInstance(activity, bean.getUserId(), false);
    }

    /**
     * Gathers the reply target for the activity: the author's id, the comment ids, the name, the
     * avatar URL and the content. The avatar uses the same UserImage-then-UserPic fallback as the
     * row.
     */
    private void replyToComment(int groupPosition, TopicDetailResultCommenBean bean) {
        activity.replyL1Comment(groupPosition, bean.UserId,
                bean.getCommentId(), bean.getUserName(), TextUtils.isEmpty(bean.UserImage) ?
                        bean.getUserPic() : bean.getUserImage(), bean.getContents(), bean.getReCommentId() , bean.getTopicPostingReplyId());
    }


    /**
     * Caches a row's child views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        UserLevelHeaderView userLevelView;
        TextView nameView;
        TextView honorView;
        TextView timeView;
        TextView contentView;
        TextView replyView;
    }

    private void bindReplyText(final NorvanoTextView textView, CommentActionListener.ReplyItemListener replyListener,
                               final ClickableContentSpan.OnContentClickListener listener,
                               String toUserName, String contents, int userId, final int position) {
        CommentTextBean bean;
        Object tag = textView.getTag();
        if (tag == null) {
            bean = new CommentTextBean();
            textView.setTag(bean);
        } else {
            // The cast expects a tag that this method set; any other object on the tag throws
            // ClassCastException.
            bean = (CommentTextBean) tag;
        }
        SpannableStringBuilder spannableString = bean.text;
        // The builder is cleared first because it is reused across binds.
        spannableString.clear();
        spannableString.append("@" + toUserName);
        spannableString.append(" ");

        // A nonzero id means the whole contents resolve to a face image. The text is then left out
        // and the image is shown as a drawable below the '@name'.
        int faceId = FaceResolver.resolveFaceId(contents);
        if (faceId == 0) {
            spannableString.append(contents);
        }
        int atBeginIndex = 0;
        // The user span covers '@' plus the name. For toUserName "ann" it spans indexes 0 to 4,
        // that is "@ann"; the space at index 4 lies outside it.
        int atEndIndex = toUserName.length() + 1;

        CommentActionListener commentClickSpan = bean.toUserName;
        commentClickSpan.userId = userId;
        commentClickSpan.replyListener = replyListener;

        // SPAN_INTERMEDIATE delays span watchers until the final setSpan below, which uses a
        // normal flag.
        spannableString.setSpan(commentClickSpan, atBeginIndex,
                atEndIndex, Spanned.SPAN_INTERMEDIATE);

        if (faceId == 0) {
            // The contents start after the space. With name "ann" and contents "hi" the content
            // span covers indexes 5 to 7.
            int contentsBeginIndex = atEndIndex + 1;
            int contentsEndIndex = contentsBeginIndex + contents.length();
            ClickableContentSpan contentsSpan = bean.contentSpan;
            contentsSpan.listener = listener;
            contentsSpan.contentIndex = position;
            spannableString.setSpan(contentsSpan, contentsBeginIndex,
                    contentsEndIndex, Spanned.SPAN_INTERMEDIATE);
            // In the text case, any face drawable and click listener left on a recycled view are
            // cleared; the spans handle taps instead.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setOnClickListener(null);
        } else {
            // In the face case the image is placed at the bottom, and the whole view is tappable,
            // calling the content listener with the row position.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, faceId);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.contentSpan(position);
                    }
                }
            });
        }

        // A background span over the whole text is set last, which ends the batch of intermediate
        // spans.
        spannableString.setSpan(bean.backgroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Recognises contents of the exact form "[face=KEY]" and resolves KEY. For "[face=abc]",
     * substring(6, length - 1) gives "abc".
     */
    private void bindFaceText(String contents, TextView textView) {
        if (contents.startsWith("[face=") && contents.endsWith("]")) {
            int faceId = FaceResolver.resolveFaceId(contents.substring(6, contents.length() - 1));
            // If KEY resolves to 0, the raw text, brackets included, is shown instead.
            if (faceId != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(faceId, 0, 0, 0);
                textView.setText("");
                return;
            }
        }
        textView.setText(contents);
        // Clears any face drawable left on a recycled row.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void onUserClick(int userId) {
        PersonHomeActivity.newInstance(activity, userId, false);
    }

}
