/*
 * Text view that can draw a red dot just past the end of its text. The dot is placed by the text's
 * measured width, not the view's width. showRedBot stores the flag and requests a redraw.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.me.topnews.base.CGSize;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;

public class RedBotTextView extends GOTextView {

	private boolean isShowRebot = false;

	public RedBotTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RedBotTextView(Context context) {
		super(context);
	}

	public RedBotTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RedBotTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isShowRebot) {
			ondrawRedBot(canvas);
		}
	}

	private void ondrawRedBot(Canvas canvas) {
		ViewGroup.LayoutParams params = this.getLayoutParams();
		// The width is WRAP_CONTENT only while SystemUtil.getViewSize measures the view, so the
		// size follows the text; it is then set back to MATCH_PARENT.
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.setLayoutParams(params);
		CGSize size = SystemUtil.getViewSize(this);
		int textWidth = size.getWidth();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		this.setLayoutParams(params);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.FILL);

		int width = textWidth;

		// The dot is a 5dp square placed 5dp right of the text and 10dp down; if dip2px(5) gives
		// 10 and textWidth is 100, the oval spans x 110 to 120 and y 20 to 30.
		RectF oval = new RectF(width + DataTools.dip2px(5), DataTools.dip2px(5) * 2, width + DataTools.dip2px(5) * 2,
				DataTools.dip2px(5) *3);
		canvas.drawArc(oval, 0, 360, true, paint);
	}

	public void showRedBot(boolean isShowRebot) {
		this.isShowRebot = isShowRebot;
		postInvalidate();
	}
}
