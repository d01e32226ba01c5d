/*
 * A clickable text span that colours its text and fires a position-carrying callback. Colour 0
 * means no colour was given, so a default grey is used, and underlines are always turned off. On
 * tap, unless SystemUtil reports a too-quick repeat, it logs the current second and passes the
 * stored position to the listener if one is set.
 */
package com.me.topnews.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

public class ContentSpan extends ClickableSpan {
	public interface ContentSpanClickListener{
		void ContentSpan(int position);
	}
	public ContentSpanClickListener contentSpanListener=null;
	/**
	 * The index handed back to the listener on click; it defaults to 0 when not given.
	 */
	public int ContentPistion;
	public int color;
	public ContentSpan() {}
	public ContentSpan(int color) {
		this.color=color;
	}
	public ContentSpan(ContentSpanClickListener contentSpanTanl,int position) {
		this.ContentPistion=position;
		this.contentSpanListener=contentSpanTanl;
	}
	public ContentSpan(ContentSpanClickListener contentSpanTanl,int position,int color) {
		this.ContentPistion=position;
		this.contentSpanListener=contentSpanTanl;
		this.color=color;
	}
	@Override
	public void updateDrawState(TextPaint ds) {
		if (color!=0) {
			ds.setColor(color);
		}else {
			ds.setColor(Color.parseColor("#585858"));
		}
		ds.setUnderlineText(false); 
	}
	@Override
	public void onClick(View widget) {
		if (!SystemUtil.isClickDoubleShort()) {// 忽略过快的重复点击
			Tools.Info("ContentClick", ""+SystemUtil.getCurrentSecond());
			if (contentSpanListener!=null) {
				contentSpanListener.ContentSpan(ContentPistion);
			}
		}
		
	}
}
