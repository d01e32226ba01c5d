/*
 * Draws two grey separator lines over the CommonUpShareView row. The top line runs at y 10 from
 * 56dp to the width less 10dp. The bottom line runs 10 pixels above the bottom edge from 10dp to
 * the same end. The inset top start leaves the left 56dp clear.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.me.topnews.util.DataTools;

/**
 * 带上下线的CommonUpShareView
 */
public class CommonUpShareViewWithTopBottomLine extends CommonUpShareView {

	public CommonUpShareViewWithTopBottomLine(Context context,
			AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public CommonUpShareViewWithTopBottomLine(Context context,
			AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CommonUpShareViewWithTopBottomLine(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommonUpShareViewWithTopBottomLine(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A new Paint is built on each draw. A 10 pixel stroke in the D6D6D6 grey is set for both
		// lines.
		Paint paint=new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#D6D6D6"));
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(10);
		int startX=DataTools.dip2px(56);
		int startY=10;
		int toX=this.getWidth()-DataTools.dip2px(10);
		int tpY=this.getHeight()-10;
		
		canvas.drawLine(startX, startY, toX, startY, paint);
		canvas.drawLine(DataTools.dip2px(10), tpY, toX, tpY, paint);

	}

}
