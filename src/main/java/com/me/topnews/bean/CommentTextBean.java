/*
 * Bundles a SpannableStringBuilder with ready-made span objects: two NameSpans, a bold StyleSpan,
 * a ContentSpan and a transparent BackgroundColorSpan. All are created in the constructor, so none
 * starts null.
 */
package com.me.topnews.bean;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;

import com.me.topnews.view.ContentSpan;
import com.me.topnews.view.NameSpan;

public class CommentTextBean {
	public SpannableStringBuilder text = null;
	public NameSpan userName = null;
	public NameSpan toUserName = null;
	public StyleSpan userNameTextAppearanceSpan = null;
	public ContentSpan contentSpan = null;
	public BackgroundColorSpan backgroundColorSpan = null;
	public CommentTextBean(){
		text = new SpannableStringBuilder();
		userName = new NameSpan();
		toUserName = new NameSpan();
		userNameTextAppearanceSpan = new StyleSpan(android.graphics.Typeface.BOLD);
		contentSpan = new ContentSpan();
		// A transparent background span leaves the text background unchanged wherever it is
		// applied.
		backgroundColorSpan = new BackgroundColorSpan(Color.TRANSPARENT); 
	}
}
