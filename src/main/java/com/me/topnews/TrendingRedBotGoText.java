/*
 * A text view that can paint one or two filled red dots near its top-right corner, on top of its
 * normal drawing. Each flag has a setter that schedules a redraw with postInvalidate, and draw
 * paints the enabled dots after super.draw.
 */
package com.me.topnews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.me.topnews.util.DataTools;
import com.me.topnews.view.GOTextView;

public class TrendingRedBotGoText extends GOTextView {

	public TrendingRedBotGoText(Context paramContext, AttributeSet attrs) {
		super(paramContext, attrs);
	}

	public TrendingRedBotGoText(Context paramContext) {
		super(paramContext);
	}

	public TrendingRedBotGoText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TrendingRedBotGoText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Used as the dot's width and height in pixels, so the circle's diameter equals this value;
	 * the default is 10 dp.
	 */
	protected int RedBotRadius = DataTools.dip2px(10);

	private boolean isRedBot = false;
	private boolean isBigRedBot = false;
	
	
 	/**
 	 * Takes effect on the next redraw.
 	 */
 	public void setRedBotRadius(int redBotRadius) {
		RedBotRadius = redBotRadius;
	}

	public boolean isBigRedBot() {
		return isBigRedBot;
	}

	public void setBigRedBot(boolean bigRedBot) {
		isBigRedBot = bigRedBot;
		postInvalidate();
	}

	public boolean isRedBot() {
		return isRedBot;
	}

	public void setRedBot(boolean redBot) {
		isRedBot = redBot;
		postInvalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (isRedBot)
			ondrawRedBot(canvas);
		if(isBigRedBot)
			ondrawBigRedBot(canvas);
	}

	/**
	 * 绘制大红点
	 * 
	 * @参数 paramCanvas
	 */
	private void ondrawBigRedBot(Canvas paramCanvas) {
		Paint localPaint = new Paint();
		localPaint.setAntiAlias(true);
		localPaint.setColor(Color.RED);
		localPaint.setStyle(Paint.Style.FILL);
		int right = getWidth();
		// Touches the top and right edges; for example, width 200 and size 30 give the box
		// 170..200 by 0..30.
		RectF localRectF = new RectF(right - RedBotRadius, 0, right, 0+ RedBotRadius);
		paramCanvas.drawArc(localRectF, 0, 360, true, localPaint);
	}

	/**
	 * 绘制红点
	 * 
	 * @参数 paramCanvas
	 */
	private void ondrawRedBot(Canvas paramCanvas) {
		Paint localPaint = new Paint();
		localPaint.setAntiAlias(true);
		localPaint.setColor(Color.RED);
		localPaint.setStyle(Paint.Style.FILL);
		// Inset 10 dp from the right and 5 px from the top; for example, width 200 with 10 dp = 30
		// px gives the box 140..170 by 5..35.
		int right = getWidth() - DataTools.dip2px(10);
		RectF localRectF = new RectF(right - RedBotRadius, 5, right, 5
				+ RedBotRadius);
		paramCanvas.drawArc(localRectF, 0, 360, true, localPaint);
	}

}
