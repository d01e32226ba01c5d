/*
 * Bundles a SpannableStringBuilder with the span and listener objects built for one comment's
 * text.
 */
package com.me.module.other.comment.bean;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;

import commentspan.CommentActionListener;

import com.me.common.view.textview.ClickableContentSpan;

public class CommentTextBean {
    public SpannableStringBuilder text = null;
    public CommentActionListener userName = null;
    public CommentActionListener toUserName = null;
    public StyleSpan userNameTextAppearanceSpan = null;
    public ClickableContentSpan contentSpan = null;
    public BackgroundColorSpan backgroundColorSpan = null;

    /**
     * A span object can be attached at only one range of a Spannable, so each bean gets its own
     * instances and its bold name, clickable content and background can cover their own ranges.
     * The background starts TRANSPARENT and so draws nothing.
     */
    public CommentTextBean() {
        text = new SpannableStringBuilder();
        userName = new CommentActionListener();
        toUserName = new CommentActionListener();
        userNameTextAppearanceSpan = new StyleSpan(Typeface.BOLD);
        contentSpan = new ClickableContentSpan();
        backgroundColorSpan = new BackgroundColorSpan(Color.TRANSPARENT);
    }
}
