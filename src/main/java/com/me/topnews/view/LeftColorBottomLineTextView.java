/*
 * Draws decorations over a text view after its normal rendering: a light grey bottom rule inside
 * the horizontal padding, a green bar in the left padding, and a light grey strip across the top.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.daldavex.norvano.R;
import com.me.topnews.util.DataTools;

public class LeftColorBottomLineTextView extends GOTextView {

	public LeftColorBottomLineTextView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public LeftColorBottomLineTextView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public LeftColorBottomLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LeftColorBottomLineTextView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// mHeight holds the view width, used as the rule's right end; mWidth holds the rule's y
		// position, one pixel above the bottom padding.
		int mHeight = getWidth();
		int mWidth = getHeight() - 1 - getPaddingBottom();
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.parseColor("#CECECE"));
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setStrokeWidth(0.5f);
		canvas.drawLine(getPaddingLeft(), mWidth, mHeight - getPaddingRight(),
				mWidth, mPaint);

		// The green bar runs from x 0 to 2dp short of the left padding and is inset 7.5px inside
		// the top and bottom padding.
		mPaint.setColor(getResources().getColor(
				R.color.title_bar_color_green));
		// 画出左边的颜色条
		canvas.drawRect(0f, getPaddingTop() + 7.5f, (getPaddingLeft() - DataTools.dip2px(2)),
				(getHeight() - getPaddingBottom()) - 7.5f, mPaint);

		// 顶部颜色分割线
		mPaint.setColor(Color.parseColor("#E9E9E9"));
		// Drawn last, so this 3dp strip paints over anything already drawn in the top 3dp of the
		// view.
		int h=DataTools.dip2px(3);
		canvas.drawRect(0f, 0f, getWidth(),h, mPaint);
	}
}
