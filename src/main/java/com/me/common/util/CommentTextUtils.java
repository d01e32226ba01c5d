/*
 * Builds the clickable text of comment and reply rows into a NorvanoTextView. User names become
 * CommentActionListener spans, and the body becomes a ClickableContentSpan that reports
 * contentIndex. The tag-based binders keep a CommentTextBean on the view's tag and reuse the
 * builder and spans it holds on every bind; the News binders and bindPlainText allocate new spans
 * each time. When FaceGridAdapter maps a body to an emoticon picture, the picture is fetched
 * through ImageLoader.downloadDrawable, which blocks until the download ends. Span offsets are
 * computed from the pieces appended, so any change to the text must be matched in the offset
 * arithmetic.
 */
package com.me.common.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.View;

import com.daldavex.norvano.R;
import com.me.common.view.textview.NorvanoTextView;
import com.me.common.view.textview.ClickableContentSpan;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;
import com.me.module.other.comment.bean.CommentTextBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.comment.bean.NgobrolReCommentBean;

import emoticon.FaceGridAdapter;
import span.HtmlBuilder;
import commentspan.CommentActionListener;

public class CommentTextUtils {
    public static NorvanoTextView bindNewsComment(NorvanoTextView norvanoTextView, CommentActionListener.ReplyItemListener replyItemListener, ClickableContentSpan.OnContentClickListener onContentClickListener, NewsReCommentBean newsReCommentBean, int contentIndex) {
        String contents = newsReCommentBean.Contents;
        CommentActionListener commentActionListener = new CommentActionListener(replyItemListener, Integer.parseInt(newsReCommentBean.AtUsers.get(0).UserId));
        HtmlBuilder.SpanBuilder span = HtmlBuilder.text("@" + newsReCommentBean.AtUsers.get(0).UserName).span(commentActionListener);
        for (int index = 1; index < newsReCommentBean.AtUsers.size(); index++) {
            CommentActionListener mentionListener = new CommentActionListener(replyItemListener, Integer.parseInt(newsReCommentBean.AtUsers.get(index).UserId));
            span.append("@" + newsReCommentBean.AtUsers.get(index).UserName).span(mentionListener);
        }
        span.append(" " + contents).span(new ClickableContentSpan(onContentClickListener, contentIndex, Color.parseColor("#333333")));
        norvanoTextView.setText(span.build());
        norvanoTextView.setMovementMethod(HtmlBuilder.ClickableMovementMethod.getInstance());
        return norvanoTextView;
    }

    public static NorvanoTextView bindNgobrolComment(NorvanoTextView norvanoTextView, ClickableContentSpan.OnContentClickListener onContentClickListener, NgobrolReCommentBean ngobrolReCommentBean, final int contentIndex) {
        CommentTextBean commentTextBean;
        // The tag is cast to CommentTextBean, so any other object stored as this view's tag makes
        // the cast throw.
        Object tag = norvanoTextView.getTag();
        if (tag == null) {
            commentTextBean = new CommentTextBean();
            norvanoTextView.setTag(commentTextBean);
        } else {
            commentTextBean = (CommentTextBean) tag;
        }
        String contents = ngobrolReCommentBean.getContents();
        SpannableStringBuilder spannableStringBuilder = commentTextBean.text;
        // When the bean holds no builder, a fresh one is used for this bind only; it is not stored
        // back into the bean.
        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder();
        }
        // clear() removes both the text and every span from the previous bind, so the offsets
        // below count from an empty builder.
        spannableStringBuilder.clear();
        // The lookup takes the whole contents string; an empty result means the contents are
        // ordinary text.
        final String picUrlByName = FaceGridAdapter.getPicUrlByName(contents);
        if (TextUtils.isEmpty(picUrlByName)) {
            spannableStringBuilder.append(contents);
        }
        // When the content names an emoticon, its text is left out and the picture is shown below
        // the text. A click anywhere on the view then reports contentIndex.
        if (TextUtils.isEmpty(picUrlByName)) {
            int length = contents.length();
            ClickableContentSpan clickableContentSpan = commentTextBean.contentSpan;
            // The span object from the bean is changed in place, so it always reports the row most
            // recently bound to this view. For contents "hello" the span covers 0 to 5.
            clickableContentSpan.listener = onContentClickListener;
            clickableContentSpan.contentIndex = contentIndex;
            spannableStringBuilder.setSpan(clickableContentSpan, 0, length, Spanned.SPAN_INTERMEDIATE);
            // Removes any picture and click listener left on this reused view by an earlier
            // emoticon bind.
            norvanoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            norvanoTextView.setOnClickListener(null);
        } else {
            // downloadDrawable blocks this thread until the fetch ends. A failed fetch yields
            // null, and the view then shows no bottom drawable.
            norvanoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ImageLoader.getInstance().downloadDrawable(picUrlByName));
            norvanoTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onContentClickListener != null) {
                        onContentClickListener.contentSpan(contentIndex);
                    }
                }
            });
        }
        // Covers the full text from 0 to its current length, reusing the bean's span object.
        spannableStringBuilder.setSpan(commentTextBean.backgroundColorSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        norvanoTextView.setText(spannableStringBuilder);
        // LinkMovementMethod routes taps to the ClickableSpans in the text.
        norvanoTextView.setMovementMethod(LinkMovementMethod.getInstance());
        return norvanoTextView;
    }

    /**
     * Unlike bindNgobrolComment, this reads commentTextBean.text with no null check, so the bean
     * must already hold a builder.
     */
    public static NorvanoTextView bindNgobrolReply(NorvanoTextView norvanoTextView, CommentActionListener.ReplyItemListener replyItemListener, ClickableContentSpan.OnContentClickListener onContentClickListener, NgobrolReCommentBean ngobrolReCommentBean, final int contentIndex) {
        CommentTextBean commentTextBean;
        Object tag = norvanoTextView.getTag();
        if (tag == null) {
            commentTextBean = new CommentTextBean();
            norvanoTextView.setTag(commentTextBean);
        } else {
            commentTextBean = (CommentTextBean) tag;
        }
        String toUserName = ngobrolReCommentBean.getToUserName();
        String contents = ngobrolReCommentBean.getContents();
        SpannableStringBuilder spannableStringBuilder = commentTextBean.text;
        spannableStringBuilder.clear();
        // The text is "@" + name + " " + contents, so toUserName "Bo" with contents "hi" gives
        // "@Bo hi".
        spannableStringBuilder.append("@" + toUserName);
        spannableStringBuilder.append(" ");
        final String picUrlByName = FaceGridAdapter.getPicUrlByName(contents);
        if (TextUtils.isEmpty(picUrlByName)) {
            spannableStringBuilder.append(contents);
        }
        // Counts the "@" plus the name, so the mention span covers "@Bo", which is 0 to 3.
        int length = toUserName.length() + 1;
        CommentActionListener commentActionListener = commentTextBean.toUserName;
        commentActionListener.userId = ngobrolReCommentBean.getToUserId();
        commentActionListener.replyListener = replyItemListener;
        // The mention span is set in both branches, so the name stays tappable even when the body
        // is a picture.
        spannableStringBuilder.setSpan(commentActionListener, 0, length, Spanned.SPAN_INTERMEDIATE);
        if (TextUtils.isEmpty(picUrlByName)) {
            // Contents start after the "@name " prefix
            int start = length + 1;
            // For "@Bo hi", start is 4 and end is 6, which covers "hi".
            int end = start + contents.length();
            ClickableContentSpan clickableContentSpan = commentTextBean.contentSpan;
            clickableContentSpan.listener = onContentClickListener;
            clickableContentSpan.contentIndex = contentIndex;
            spannableStringBuilder.setSpan(clickableContentSpan, start, end, Spanned.SPAN_INTERMEDIATE);
            norvanoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            norvanoTextView.setOnClickListener(null);
        } else {
            // In the emoticon case the text is only "@Bo ", and the picture sits below it as a
            // bottom compound drawable.
            norvanoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ImageLoader.getInstance().downloadDrawable(picUrlByName));
            norvanoTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onContentClickListener != null) {
                        onContentClickListener.contentSpan(contentIndex);
                    }
                }
            });
        }
        spannableStringBuilder.setSpan(commentTextBean.backgroundColorSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        norvanoTextView.setText(spannableStringBuilder);
        norvanoTextView.setMovementMethod(LinkMovementMethod.getInstance());
        return norvanoTextView;
    }

    /**
     * Builds new spans on every call and never reads or writes the tag, so it can bind any
     * NorvanoTextView. A null text is treated as "".
     */
    public static NorvanoTextView bindPlainText(NorvanoTextView norvanoTextView, ClickableContentSpan.OnContentClickListener onContentClickListener, String text, final int contentIndex) {
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final String picUrlByName = FaceGridAdapter.getPicUrlByName(text);
        if (TextUtils.isEmpty(picUrlByName)) {
            spannableStringBuilder.append(text);
        }
        if (TextUtils.isEmpty(picUrlByName)) {
            // A plain-text body of length 0 gives a zero-width span.
            spannableStringBuilder.setSpan(new ClickableContentSpan(onContentClickListener, contentIndex), 0, text.length(), Spanned.SPAN_INTERMEDIATE);
            norvanoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            norvanoTextView.setOnClickListener(null);
        } else {
            norvanoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ImageLoader.getInstance().downloadDrawable(picUrlByName));
            norvanoTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onContentClickListener != null) {
                        onContentClickListener.contentSpan(contentIndex);
                    }
                }
            });
        }
        // A BackgroundColorSpan with color 0 is fully transparent.
        spannableStringBuilder.setSpan(new BackgroundColorSpan(0), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        norvanoTextView.setText(spannableStringBuilder);
        norvanoTextView.setMovementMethod(LinkMovementMethod.getInstance());
        return norvanoTextView;
    }

    public static NorvanoTextView bindNewsReply(NorvanoTextView norvanoTextView, CommentActionListener.ReplyItemListener replyItemListener, ClickableContentSpan.OnContentClickListener onContentClickListener, NewsReCommentBean newsReCommentBean, int contentIndex) {
        String contents = newsReCommentBean.Contents;
        String picUrlByName = FaceGridAdapter.getPicUrlByName(contents);
        CommentActionListener commentActionListener = new CommentActionListener(replyItemListener, newsReCommentBean.ToUserId);
        ClickableContentSpan clickableContentSpan = new ClickableContentSpan(onContentClickListener, contentIndex);
        HtmlBuilder.SpanBuilder span = HtmlBuilder.text("@" + newsReCommentBean.ToUserName).span(commentActionListener);
        if (TextUtils.isEmpty(picUrlByName)) {
            span.append(" " + contents).span(clickableContentSpan);
        } else {
            // The download here also blocks until it ends.
            span.append(" ").image(ImageLoader.getInstance().downloadDrawable(picUrlByName)).span(clickableContentSpan);
        }
        norvanoTextView.setText(span.build());
        norvanoTextView.setMovementMethod(HtmlBuilder.ClickableMovementMethod.getInstance());
        return norvanoTextView;
    }

    /**
     * The text is the sender name, the reply_to string, "@" + toUserName and the contents,
     * separated by single spaces. It carries three spans: sender name, recipient mention and body.
     */
    public static NorvanoTextView bindTopicReply(NorvanoTextView norvanoTextView, CommentActionListener.ReplyItemListener replyItemListener, ClickableContentSpan.OnContentClickListener onContentClickListener, TopicDetailResultCommenBean topicDetailResultCommenBean, final int contentIndex) {
        CommentTextBean commentTextBean;
        Object tag = norvanoTextView.getTag();
        if (tag == null) {
            commentTextBean = new CommentTextBean();
            norvanoTextView.setTag(commentTextBean);
        } else {
            commentTextBean = (CommentTextBean) tag;
        }
        String userName = topicDetailResultCommenBean.UserName;
        String replyTo = UiUtils.getString(R.string.reply_to);
        String toUserName = topicDetailResultCommenBean.ToUserName;
        String contents = topicDetailResultCommenBean.Contents;
        SpannableStringBuilder spannableStringBuilder = commentTextBean.text;
        spannableStringBuilder.clear();
        spannableStringBuilder.append(userName);
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(replyTo);
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append("@" + toUserName);
        spannableStringBuilder.append(" ");
        final String picUrlByName = FaceGridAdapter.getPicUrlByName(contents);
        if (TextUtils.isEmpty(picUrlByName)) {
            spannableStringBuilder.append(contents);
        }
        // Adding 0 leaves length equal to the sender name's length, so the sender span covers the
        // name only.
        int length = userName.length() + 0;
        CommentActionListener commentActionListener = commentTextBean.userName;
        commentActionListener.userId = topicDetailResultCommenBean.UserId;
        commentActionListener.replyListener = replyItemListener;
        spannableStringBuilder.setSpan(commentActionListener, 0, length, Spanned.SPAN_INTERMEDIATE);
        // With userName "Ann", a 7-character reply_to string and toUserName "Bo", toUserStart is 3
        // + 1 + 7 = 11. That index is the space before "@".
        int toUserStart = length + 1 + replyTo.length();
        // The extra 2 counts that leading space and the "@". In the example, toUserEnd is 11 + 2 +
        // 2 = 15, so the span covers " @Bo".
        int toUserEnd = toUserStart + toUserName.length() + 2;
        CommentActionListener toUserListener = commentTextBean.toUserName;
        toUserListener.userId = topicDetailResultCommenBean.ToUserId;
        toUserListener.replyListener = replyItemListener;
        spannableStringBuilder.setSpan(toUserListener, toUserStart, toUserEnd, Spanned.SPAN_INTERMEDIATE);
        if (TextUtils.isEmpty(picUrlByName)) {
            // Skips the space after the mention. For contents "hi" in the example, start is 16 and
            // end is 18.
            int start = toUserEnd + 1;
            int end = start + contents.length();
            ClickableContentSpan clickableContentSpan = commentTextBean.contentSpan;
            clickableContentSpan.listener = onContentClickListener;
            clickableContentSpan.contentIndex = contentIndex;
            spannableStringBuilder.setSpan(clickableContentSpan, start, end, Spanned.SPAN_INTERMEDIATE);
            norvanoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            norvanoTextView.setOnClickListener(null);
        } else {
            norvanoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ImageLoader.getInstance().downloadDrawable(picUrlByName));
            norvanoTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onContentClickListener != null) {
                        onContentClickListener.contentSpan(contentIndex);
                    }
                }
            });
        }
        spannableStringBuilder.setSpan(commentTextBean.backgroundColorSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        norvanoTextView.setText(spannableStringBuilder);
        norvanoTextView.setMovementMethod(LinkMovementMethod.getInstance());
        return norvanoTextView;
    }

    /**
     * A null or empty UserName is shown as "Capinger", and the sender span then covers that
     * default name. The span's userId still comes from the bean.
     */
    public static NorvanoTextView bindTopicComment(NorvanoTextView norvanoTextView, CommentActionListener.ReplyItemListener replyItemListener, ClickableContentSpan.OnContentClickListener onContentClickListener, TopicDetailResultCommenBean topicDetailResultCommenBean, final int contentIndex) {
        CommentTextBean commentTextBean;
        int length;
        Object tag = norvanoTextView.getTag();
        if (tag == null) {
            commentTextBean = new CommentTextBean();
            norvanoTextView.setTag(commentTextBean);
        } else {
            commentTextBean = (CommentTextBean) tag;
        }
        String userName = topicDetailResultCommenBean.UserName;
        String contents = topicDetailResultCommenBean.Contents;
        SpannableStringBuilder spannableStringBuilder = commentTextBean.text;
        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder();
        }
        spannableStringBuilder.clear();
        if (!TextUtils.isEmpty(userName)) {
            spannableStringBuilder.append(userName);
        } else {
            spannableStringBuilder.append("Capinger");
        }
        spannableStringBuilder.append(" ");
        final String picUrlByName = FaceGridAdapter.getPicUrlByName(contents);
        if (TextUtils.isEmpty(picUrlByName)) {
            spannableStringBuilder.append(contents);
        }
        if (!TextUtils.isEmpty(userName)) {
            length = userName.length();
        } else {
            // length of the default name "Capinger"
            length = 8;
        }
        CommentActionListener commentActionListener = commentTextBean.userName;
        commentActionListener.userId = topicDetailResultCommenBean.UserId;
        commentActionListener.replyListener = replyItemListener;
        spannableStringBuilder.setSpan(commentActionListener, 0, length, Spanned.SPAN_INTERMEDIATE);
        if (TextUtils.isEmpty(picUrlByName)) {
            // For userName "Ann" and contents "hi", the text is "Ann hi", the name span covers 0
            // to 3, and the body span covers 4 to 6.
            int start = length + 1;
            int end = start + contents.length();
            ClickableContentSpan clickableContentSpan = commentTextBean.contentSpan;
            clickableContentSpan.listener = onContentClickListener;
            clickableContentSpan.contentIndex = contentIndex;
            spannableStringBuilder.setSpan(clickableContentSpan, start, end, Spanned.SPAN_INTERMEDIATE);
            norvanoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            norvanoTextView.setOnClickListener(null);
        } else {
            norvanoTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ImageLoader.getInstance().downloadDrawable(picUrlByName));
            norvanoTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onContentClickListener != null) {
                        onContentClickListener.contentSpan(contentIndex);
                    }
                }
            });
        }
        spannableStringBuilder.setSpan(commentTextBean.backgroundColorSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        norvanoTextView.setText(spannableStringBuilder);
        norvanoTextView.setMovementMethod(LinkMovementMethod.getInstance());
        return norvanoTextView;
    }
}
