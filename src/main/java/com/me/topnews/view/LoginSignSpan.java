/*
 * A clickable text span drawn in the app's green with no underline, forwarding taps to a supplied
 * listener.
 */
package com.me.topnews.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;

public class LoginSignSpan extends ClickableSpan {
	private View.OnClickListener onClickListener = null;

	public LoginSignSpan(View.OnClickListener onClick) {
		super();
		onClickListener = onClick;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(AppApplication.getApp().getResources()
				.getColor(R.color.title_bar_color_green));
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(View widget) {
		if (onClickListener != null) {
			// Passes null instead of the widget, so listeners must not use their View argument.
			onClickListener.onClick(null);
		}
	}
}
