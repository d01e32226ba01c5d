/*
 * ListView adapter that shows each top-level comment together with its nested replies, rebuilding
 * the reply section inside the row on every bind. Tapping a comment's content calls
 * activity.replyL1Comment. Each reply's text is built by CommentTextUtils with a content listener
 * that calls activity.replyL2Comment, passing both the row position and the reply index. Replies
 * addressed to the comment's author are built with bindNgobrolComment, others with
 * bindNgobrolReply, which also gets this adapter for onUserClick. Avatar and name taps open user
 * home pages.
 */
package com.me.module.other.message.adapter;

import com.daldavex.norvano.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.me.common.util.CommentTextUtils;
import com.me.common.view.textview.NorvanoTextView;
import com.me.common.view.textview.ClickableContentSpan;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;
import com.me.module.main.profile.personal.activity.PersonHomeActivity;
import com.me.module.other.comment.bean.NgobrolReCommentBean;
import com.me.module.other.message.mvp.MsgDetailActivity;
import com.me.module.other.user.userlevel.views.UserLevelHeaderView;

import commentspan.CommentActionListener;

import db.DensityUtils;

import emoticon.FaceResolver;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplyCommentAdapter extends BaseAdapter implements CommentActionListener.ReplyItemListener {


    private LayoutInflater inflater;
    private List<TopicDetailResultCommenBean> comments = new ArrayList<>();
    private MsgDetailActivity activity;

    public ReplyCommentAdapter(MsgDetailActivity activity, List<TopicDetailResultCommenBean> comments) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            // Uses the same row layout as CommentAdapter, but the holder also caches the
            // replies_layout container.
            convertView = this.inflater.inflate(R.layout.layout_comment_l1_head, parent, false);
            holder.userLevelView = convertView.findViewById(R.id.user_level_header);
            holder.nameView = convertView.findViewById(R.id.name);
            holder.honorView = convertView.findViewById(R.id.user_honor);
            holder.timeView = convertView.findViewById(R.id.time);
            holder.contentView = convertView.findViewById(R.id.context);
            holder.repliesLayout = convertView.findViewById(R.id.replies_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TopicDetailResultCommenBean bean = this.comments.get(position);

        // The avatar is drawn at 40dp square, preferring UserImage and falling back to getUserPic
        // when it is null or empty.
        holder.userLevelView.setUserLevelData(DensityUtils.dpToPx(activity,40.0F),DensityUtils.dpToPx(activity,40.0F),bean.UserLevel
                , TextUtils.isEmpty(bean.UserImage) ? bean.getUserPic() : bean.getUserImage() ,R.mipmap.no_user_header_smallradius);
        holder.nameView.setText(bean.getUserName());
        holder.honorView.setText(bean.getUserHonor());
        // Only PublishTime is used here, with no fallback when it is 0.
        String time = bean.PublishTime + "";
        holder.timeView.setText(DateUtils.formatRelativeDateTime(time));

        bindContentText(bean.Contents, holder.contentView);
        holder.userLevelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonHomeActivity.newInstance(activity, bean.getUserId());
            }
        });
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonHomeActivity.newInstance(activity, bean.getUserId(), false);
            }
        });

        // Replies using the comment's TopicPostingReplyId and always passes getUserPic as the
        // avatar, without the UserImage fallback used above.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.replyL1Comment(position, bean.UserId,
                        bean.getTopicPostingReplyId(), bean.getUserName(), bean.getUserPic(), bean.getContents());
            }
        });

        List<NgobrolReCommentBean> reCommentList = bean.ReCommentList;
        // Cleared on every bind, because a recycled row still holds the previous comment's reply
        // views; the replies are then rebuilt from scratch.
        holder.repliesLayout.removeAllViews();
        // A null or empty ReCommentList leaves the section empty.
        if (reCommentList != null && reCommentList.size() > 0) {
            for (int i = 0; i < reCommentList.size(); i++) {
                // Copied into a final local so the listeners below keep this reply's index.
                final int replyIndex = i;
                NgobrolReCommentBean reComment = reCommentList.get(i);
                // Each reply inflates a new layout_comment_l2 view and none are recycled, so the
                // work per bind grows with the number of replies.
                View layout = View.inflate(activity, R.layout.layout_comment_l2, null);
                final UserLevelHeaderView replyUserImageView = layout.findViewById(R.id.user_level_header);
                final TextView replyNameView = layout.findViewById(R.id.name);
                final TextView replyTimeView = layout.findViewById(R.id.time);
                final TextView replyUserHonorView = layout.findViewById(R.id.user_honor);
                final ViewGroup replyLayout = layout.findViewById(R.id.replies_layout);
                // The reply avatar is drawn at 30dp square from getUserPic only.
                replyUserImageView.setUserLevelData(DensityUtils.dpToPx(activity,30.0F),DensityUtils.dpToPx(activity,30.0F),reComment.getUserLevel()
                        , reComment.getUserPic(),R.mipmap.no_user_header_smallradius);
                replyNameView.setText(reComment.getUserName());
                replyUserHonorView.setText(reComment.getUserHonor());
                String replyTime = reComment.getPublishTime() + "";
                replyTimeView.setText(DateUtils.formatRelativeDateTime(replyTime));
                // A new text view is created for each reply; the view returned by CommentTextUtils
                // is the one added to the layout.
                NorvanoTextView replyTextView = new NorvanoTextView(activity);
                NorvanoTextView norvanoTextView = null;
                // A reply whose ToUserId equals the comment author's id is built with
                // bindNgobrolComment; any other reply goes through bindNgobrolReply, which also
                // receives this adapter so user taps reach onUserClick.
                if (reComment.getToUserId() == bean.getUserId()) {
                    ClickableContentSpan.OnContentClickListener listener = new ClickableContentSpan.OnContentClickListener() {
                        @Override
                        public void contentSpan(int atBeginIndex) {
                            // Passes the row position, the reply index, the reply author's id and
                            // TopicPostingReplyId, the parent comment's TopicPostingReplyId, and
                            // the reply's name, avatar and contents.
                            activity.replyL2Comment(position, replyIndex, reComment.getUserId(),
                                    reComment.getTopicPostingReplyId(), bean.getTopicPostingReplyId(), reComment.getUserName(), reComment.getUserPic(), reComment.getContents());
                        }
                    };
                    norvanoTextView = CommentTextUtils.bindNgobrolComment(replyTextView, listener, reComment, replyIndex);
                } else {
                    ClickableContentSpan.OnContentClickListener listener = new ClickableContentSpan.OnContentClickListener() {
                        @Override
                        public void contentSpan(int atBeginIndex) {
                            // Passes the same values as the branch above.
                            activity.replyL2Comment(position, replyIndex, reComment.getUserId(),
                                    reComment.getTopicPostingReplyId(), bean.getTopicPostingReplyId(), reComment.getUserName(), reComment.getUserPic(), reComment.getContents());
                        }
                    };
                    norvanoTextView = CommentTextUtils.bindNgobrolReply(replyTextView, this, listener, reComment, replyIndex);
                }
                // The text goes into the reply view's own replies_layout, and the reply view is
                // then added to the row's section at the end of the loop.
                replyLayout.addView(norvanoTextView);
                replyUserImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonHomeActivity.newInstance(activity, reComment.getUserId());
                    }
                });
                replyNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonHomeActivity.newInstance(activity, reComment.getUserId(), false);
                    }
                });
                holder.repliesLayout.addView(layout);
            }
        }

        return convertView;
    }

    /**
     * Caches a row's child views, including the container for its replies.
     */
    static class ViewHolder {
        UserLevelHeaderView userLevelView;
        TextView nameView;
        TextView honorView;
        TextView timeView;
        TextView contentView;
        LinearLayout repliesLayout;
    }

    /**
     * Recognises contents of the exact form "[face=KEY]" and shows the resolved face as a left
     * drawable with no text. If KEY resolves to 0, or the form does not match, the raw text is
     * shown and any leftover drawable is cleared.
     */
    private void bindContentText(String contents, TextView textView) {
        if (contents.startsWith("[face=") && contents.endsWith("]")) {
            int faceId = FaceResolver.resolveFaceId(contents.substring(6, contents.length() - 1));
            if (faceId != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(faceId, 0, 0, 0);
                textView.setText("");
                return;
            }
        }
        textView.setText(contents);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void onUserClick(int userId) {
        PersonHomeActivity.newInstance(activity, userId, false);
    }
}
