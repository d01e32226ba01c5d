/*
 * A clickable text span drawn bold in a colour resource, without an underline; when tapped it
 * passes its stored user id to its listener.
 */
package com.me.topnews.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.SystemUtil;

public class NameSpan extends ClickableSpan{

	public NameSpanCLickListener clickListener ;
	public int NameUserId;
	
	public NameSpan (NameSpanCLickListener clickListener , int NameUserId){
		
		this.clickListener = clickListener ;
		this.NameUserId = NameUserId ;
	}
	
	/**
	 * Leaves the listener null, so clicks on such a span do nothing.
	 */
	public NameSpan (){
		
	}
	
	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setTypeface(SystemUtil.getBoldTypeFace());
		ds.setColor(AppApplication.getApp().getResources().getColor(R.color.title_bar_color_green));
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(View widget) {
		// A null listener makes the click a no-op.
		if (clickListener != null){
			clickListener.NameSpanClick(NameUserId);
		}
	}

	public interface NameSpanCLickListener{
		public void NameSpanClick(int NameUserId);
	}
}
