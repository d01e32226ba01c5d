/*
 * Draws a pill-shaped bar split into a left and a right part by a slanted divider with a white
 * stripe over the seam. The divider's position follows leftNum / (leftNum + rightNum). onDraw
 * stores that position in the splitX field, and onTouchEvent compares the release point with it to
 * call the left or right callback. Before the first draw, splitX is 0, so every tap goes to the
 * right side. The count and color setters do not redraw, so the caller must invalidate the view.
 */
package com.me.common.view.voteview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.daldavex.norvano.R;

public class DividedVoteView extends View {
	/**
	 * True by default. When false, onTouchEvent returns false and the touch is left to the parent.
	 * setClickListener sets it back to true.
	 */
	private boolean clickable = true;
	public interface OnVoteClickListener{
		public void onLeftClickListener();
		public void onRightClickListener();
	}
	public DividedVoteView(Context context) {
		this(context,null);
	}

	public DividedVoteView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DividedVoteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The loop only visits attributes that are actually present, so any missing attribute
		// keeps the Java default of 0 (an offset of 0, a transparent color). The case numbers are
		// indices within R.styleable.DividedVoteView.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividedVoteView, defStyle, 0); 
		int n = a.getIndexCount(); 
		for (int i = 0; i < n; i++) { 
			int attr = a.getIndex(i); 
			switch (attr) { 
				case 0:offset = a.getInteger(attr, 40); break;
				case 1:middleColor = a.getColor(attr, Color.parseColor("#FFBD8D")); break;
	
				case 2:leftNum = a.getInteger(attr, 0); break;
				case 5:rightNum = a.getInteger(attr, 0); break;
	
				case 3: leftColor = a.getColor(attr, Color.parseColor("#FF7566")); break;
				case 6: rightColor = a.getColor(attr, Color.parseColor("#13CCFF")); break;
	
				case 4: extraColor = a.getColor(attr, Color.parseColor("#0091FF")); break;
	
				default: break; 
			} 
		} 
		a.recycle(); 

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(5);
		
		path = new Path();
		rect = new Rect();
	}
    private Rect rect;
	private Paint paint;
	private Path path;
	private int leftNum,rightNum;//左右的评论数
	/**
	 * This is also half the divider's horizontal slant: its top is at splitX + offset and its
	 * bottom at splitX - offset.
	 */
	private int offset;//中线距离上下缘的偏移值
	private int leftColor,rightColor,middleColor,extraColor;
	private float splitX;//上次绘制的分割线位置，用于点击判断
	private OnVoteClickListener listeners;
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float splitX = 0f;
		// Keeps the divider clear of the left end cap: cap radius (height/2) + offset + the
		// stripe's half-width (10). For a height of 40 and offset 40, that is 40 + 10 + 20 = 70.
		float minSplitX = offset + 10 + getHeight()/2;//分割线的最小X值。
		// Both counts 0 puts the divider at the center. Only the left count 0 puts it at the
		// minimum, and only the right count 0 mirrors that from the right.
		if(leftNum == 0 || rightNum == 0){//至少一方为0
			if(leftNum == rightNum){//此处表示平分。
				splitX = getWidth() / 2;
			}else if(leftNum == 0){//表示左边没有评论数,线在最左
				splitX = minSplitX;
			}else{//表示右边没有评论数
				splitX = (getWidth())-minSplitX;
			}
		}else{
			// With a width of 400, minSplitX 70, left 3 and right 1, this gives 70 + 0.75 × (400 -
			// 140) = 265.
			splitX = minSplitX + ((float)leftNum/(float)(leftNum+rightNum))*(getWidth()- 2 * minSplitX);
		}
		
		this.splitX = splitX;
		
		/**绘制左部区*/
        RectF rectF1=new RectF(0, 0, getHeight(), getHeight());//绘制左半圆
        // Left part: the arc runs from 90 to 270 degrees, bottom through left to top. A separate
        // contour then traces the top edge to the divider, down its slant and back. FILL closes
        // each contour.
        path.moveTo(getHeight()/2, getHeight()/2);
		path.arcTo(rectF1,90,180);
		path.moveTo(getHeight()/2, 0);
        path.lineTo(offset +splitX, 0);
        path.lineTo(splitX- offset,getHeight());
        path.lineTo(getHeight()/2, getHeight());
        paint.setColor(leftColor);
        canvas.drawPath(path, paint);
        // Clears the left contours so they are not filled again in the stripe color.
        path.reset();
        /**绘制中部区*/
        path.moveTo(offset +splitX - 10, 0);
        path.lineTo(offset +splitX + 10, 0);//绘制左右间的分割色
        path.lineTo(splitX-offset + 10,getHeight());
        path.lineTo(splitX - offset - 10,getHeight());
        path.close();
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);
        path.reset();
        /**绘制右部区*/
        RectF rectF2=new RectF(getWidth() - getHeight(),0, getWidth(), getHeight());//绘制右半圆
        // Right part: the arc runs from -90 degrees for 180 degrees, top through right to bottom.
        // The body starts at the stripe's right edge.
        path.moveTo(getWidth() - getHeight()/2, getHeight()/2);
		path.arcTo(rectF2,-90,180);
        path.moveTo(offset +splitX + 10, 0);
        path.lineTo(getWidth()- getHeight()/2,0);
        path.lineTo(getWidth()- getHeight()/2,getHeight());
        path.lineTo(splitX - offset + 10,getHeight());
        paint.setColor(rightColor);
        canvas.drawPath(path, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        if (widthMode == MeasureSpec.EXACTLY) {
        	width = widthSize;
        } else {
        	// When the mode is not EXACTLY, the size is padding plus the current size, which is 0
        	// before the first layout.
        	width = getPaddingLeft() + getWidth() + getPaddingRight();
        }

        if (heightMode == MeasureSpec.EXACTLY) {
        	height = heightSize;
        } else {
        	height = getPaddingTop() + getHeight() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(!clickable){
			return false;//此方法提供页面上的部分判断
		}
		double x = event.getX();
		double y = event.getY();
		// Every event returns true, so the view receives the whole gesture. Only ACTION_UP acts,
		// and a release exactly on splitX counts as right. With no listener, the tap is consumed
		// and nothing else happens.
		switch (event.getAction()){
		case MotionEvent.ACTION_MOVE: 
			break;
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			if (listeners != null) {
				if(x<splitX){
					listeners.onLeftClickListener();
				}else{
					listeners.onRightClickListener();
				}
			}
			return true;
		}
		return true;
	}
	
	
	public void setLeftNum(int leftNum) {
		this.leftNum = leftNum;
	}
	public void setRightNum(int rightNum) {
		this.rightNum = rightNum;
	}
	public void setNum(int ln,int rn){
		setLeftNum(ln);
		setRightNum(rn);
	}
	public void setCanClick(boolean can){
		clickable = can;
	}

	public void setLeftColor(int color) {
		this.leftColor = color;
	}

	public void setRightColor(int color) {
		this.rightColor = color;
	}
	public void setColor(int lc,int rc){
		setLeftColor(lc);
		setRightColor(rc);
	}
	
	public void setClickListener(OnVoteClickListener listener){
		clickable = true;
		this.listeners = listener;
	}
	
}
