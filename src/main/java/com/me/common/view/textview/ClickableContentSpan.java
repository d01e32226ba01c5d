/*
 * A clickable text span that passes its stored contentIndex to the listener when tapped. It draws
 * its text in textColor, or in a fixed fallback color when textColor is 0, with no underline and
 * in UiUtils.loadHindTypeface.
 */
package com.me.common.view.textview;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.me.common.util.UiUtils;

public class ClickableContentSpan extends ClickableSpan {

	public interface OnContentClickListener {
		void contentSpan(int sectionIndex);
	}

	/**
	 * Not read by the span itself; onClick passes it unchanged to the listener's contentSpan.
	 */
	public int contentIndex;
	/**
	 * 0 means "unset" to updateDrawState, so a fully transparent color (ARGB 0) cannot be chosen
	 * and gets the fallback instead.
	 */
	public int textColor;

	public ClickableContentSpan(OnContentClickListener clickListener, int contentIndex) {
		this.contentIndex = contentIndex;
		this.listener = clickListener;
	}

	public ClickableContentSpan(OnContentClickListener clickListener, int contentIndex, int textColor) {
		this.contentIndex = contentIndex;
		this.listener = clickListener;
		this.textColor = textColor;
	}

	public ClickableContentSpan(){}

	/**
	 * @param textColor 此句不赋值将显示默认color值
	 */
	public ClickableContentSpan(int textColor) {
		this.textColor = textColor;
	}

	/**
	 * Public and settable after construction. The constructors without a listener leave it null.
	 */
	public OnContentClickListener listener = null;

	@Override
	public void onClick(View widget) {
		// Taps that UiUtils.isFastClick reports are dropped. With no listener, a tap does
		// nothing.
		if(UiUtils.isFastClick()){ return; }
		if (listener != null) {
			listener.contentSpan(contentIndex);
		}
	}

	@Override
    public void updateDrawState(TextPaint ds) {
    	if(textColor != 0){
    		ds.setColor(textColor);
    	}else{
    		ds.setColor(Color.parseColor("#585858"));//默认颜色。
    	}
        ds.setUnderlineText(false);
        ds.setTypeface(UiUtils.loadHindTypeface());
    }
}
