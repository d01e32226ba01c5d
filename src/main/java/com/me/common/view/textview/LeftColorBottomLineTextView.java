/*
 * Draws the NorvanoTextView text, then paints three shapes on top of it with one reused Paint. The
 * first is a line just above the bottom padding, running between the left and right padding. The
 * second is a filled bar in title_bar_color_green that sits inside the left padding. The third is
 * a band 3 dp tall across the top edge.
 */
package com.me.common.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.daldavex.norvano.R;
import db.DensityUtils;

/**
 * 具有下划线，左侧有一个的TextView。
 */
public class LeftColorBottomLineTextView extends NorvanoTextView {
	/**
	 * Shared by all three shapes; onDraw sets the color again before each one.
	 */
	private Paint paint = new Paint();
	
	public LeftColorBottomLineTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	public LeftColorBottomLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public LeftColorBottomLineTextView(Context context) {
		super(context);
		initPaint();
	}

	private void initPaint() {
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		// The stroke width only affects drawLine; the rectangles use the FILL style.
		paint.setStrokeWidth(0.5f);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final int width = getWidth();
		// The -1 keeps the line inside the view's last pixel row when there is no bottom padding.
		final int bottomLineY = getHeight() - 1 - getPaddingBottom();
		paint.setColor(Color.parseColor("#CECECE"));
		canvas.drawLine(getPaddingLeft(), bottomLineY, width - getPaddingRight(), bottomLineY, paint);
		paint.setColor(getResources().getColor(R.color.title_bar_color_green));

		// The bar is inset 7.5 px from the top and bottom padding, and its width is the left
		// padding minus 2 dp. With 2 dp of left padding or less, it has no positive width.
		canvas.drawRect(0,getPaddingTop() + 7.5f,
                getPaddingLeft() - DensityUtils.dpToPx(getContext(), 2f),
                getHeight() - getPaddingBottom() - 7.5f,paint);

		paint.setColor(Color.parseColor("#E9E9E9"));
		int height = DensityUtils.dpToPx(getContext(), 3f);
		canvas.drawRect(0, 0, getWidth(), height, paint);
	}
}
