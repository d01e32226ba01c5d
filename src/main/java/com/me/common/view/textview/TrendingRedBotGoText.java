/*
 * A NorvanoTextView that can paint filled red circles over its content after the normal draw. The
 * "red bot" is inset from the top-right corner, and the "big red bot" sits flush in that corner.
 * Both have redBotSize as their diameter. The two flag setters call postInvalidate, which may be
 * called off the UI thread. setRedBotSize does not redraw, so a new size shows at the next draw.
 */
package com.me.common.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import db.DensityUtils;

public class TrendingRedBotGoText extends NorvanoTextView {

	/**
	 * The side of the square the dot is drawn in, so it is the dot's diameter. It defaults to
	 * 10 dp. getContext() is usable here because the super constructor
	 * has already run.
	 */
	protected int redBotSize = DensityUtils.dpToPx(getContext(), 10f);
	private boolean redBot = false;
	private boolean bigRedBot = false;
	
	/**
	 * Overrides draw rather than onDraw, so the circles go on top of everything super.draw paints.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (redBot) {
			drawRedBot(canvas);
		}
		if (bigRedBot) {
			drawBigRedBot(canvas);
		}
	};

	/**
	 * The circle's square is the top-right corner. For a width of 200 and a size of 30, that gives
	 * RectF(170, 0, 200, 30). drawArc with 0 to 360 degrees and useCenter fills a full circle.
	 */
	private void drawBigRedBot(Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.FILL);
		final int left = getWidth() - redBotSize;
		final int top = 0;
		final int right = getWidth();
		final int bottom = 0 + redBotSize;
		canvas.drawArc(new RectF(left, top, right, bottom), 0, 360,true, paint);
	}

	/**
	 * The right edge is 10 dp in from the view's right side and the top is 5 px down. For a width
	 * of 200, 10 dp = 30 px and size 30, that gives RectF(140, 5, 170, 35).
	 */
	private void drawRedBot(Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.FILL);
		final int right = getWidth() - DensityUtils.dpToPx(getContext(), 10f);
		final int left = right - redBotSize;
		final int top = 5;
		final int bottom = 0 + redBotSize + 5;
		canvas.drawArc(new RectF(left, top, right, bottom), 0, 360,true, paint);
	}
	
	public TrendingRedBotGoText(Context context) {
		super(context);
	}
	public TrendingRedBotGoText(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
	}

	public TrendingRedBotGoText(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	public void setBigRedBot(boolean bigRedBot) {
		this.bigRedBot = bigRedBot;
		postInvalidate();
	}
	/**
	 * 控制展示还是隐藏
	 * @param redBot
	 */
	public void setRedBot(boolean redBot) {
		this.redBot = redBot;
		postInvalidate();
	}
	public void setRedBotSize(int size) {
		redBotSize = size;
	}

}
