/*
 * Draws a pill-shaped bar in bgColor and overlays a progress fill in pgColor from the left edge.
 * The fill's length is count percent of the width, and its shape follows the rounded ends. The
 * value set through the constructor attributes or setCount is read at each draw. The setters do
 * not redraw, so the caller must invalidate the view.
 */
package com.me.common.view.voteview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.daldavex.norvano.R;

public class NormalVoteView extends View {
	public NormalVoteView(Context context) {
		this(context,null);
	}

	public NormalVoteView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NormalVoteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Only the attributes that are present are visited; missing ones leave the field at 0. The
		// case numbers are indices within R.styleable.NormalVoteView.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NormalVoteView, defStyle, 0); 
		int n = a.getIndexCount(); 
		for (int i = 0; i < n; i++) { 
			int attr = a.getIndex(i); 
			switch (attr) { 
				case 0:bgColor = a.getColor(attr, Color.parseColor("#13CCFF")); break;
				case 4:pgColor = a.getColor(attr, Color.parseColor("#FF7566")); break;
				case 1:count = a.getInt(attr, 0); break;
				default: break; 
			} 
		} 
		a.recycle(); 

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(5);
		
		path = new Path();
	}
	private Paint paint;
	private Path path;
	private int bgColor,pgColor;
	private int count;//表决数
	
	public int getCount() {
		return count;
	}
	public int getPgColor() {
		return pgColor;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// count is read as a percentage. A count of 30 on a width of 400 gives 120.
		float lineX=((float)count/100)*getWidth();

		/**绘制底色*/
        RectF rectF1=new RectF(0, 0, getHeight(), getHeight());
        // The background path holds the left half-circle, the body between the two cap centers and
        // the right half-circle as separate contours, all filled in one draw.
        path.moveTo(getHeight()/2, getHeight()/2);
		path.arcTo(rectF1,90,180);
		path.moveTo(getHeight()/2, 0);
        path.lineTo(getWidth()-getHeight()/2,0);
        path.lineTo(getWidth()-getHeight()/2, getHeight());
        path.lineTo(getHeight()/2, getHeight());
        RectF rectF2=new RectF(getWidth() - getHeight() ,0, getWidth(), getHeight());
        path.moveTo(getWidth() - getHeight()/2, getHeight()/2);
		path.arcTo(rectF2,-90,180);
        paint.setColor(bgColor);
        canvas.drawPath(path, paint);
        path.reset();
        /**绘制比例条*/
        if(lineX>0){
        	// The fill ends inside the left cap, so the arc's box is narrowed to lineX and draws a
        	// squeezed half-ellipse. For a height of 40 and lineX 12, the box is (0, 0, 12, 40).
        	// getHeight()/2*2 rounds an odd height down to even.
        	if(lineX<getHeight()/2){
                RectF rectF3=new RectF(0, 0, lineX, getHeight()/2*2);
                path.moveTo(getHeight()/2, getHeight()/2);
        		path.arcTo(rectF3,90,180);
        	}else{
                // A full left cap, then the body up to lineX, capped at the right cap's center.
                RectF rectF3=new RectF(0, 0, getHeight()/2*2, getHeight()/2*2);
                path.moveTo(getHeight()/2, getHeight()/2);
        		path.arcTo(rectF3,90,180);
        		if(lineX>getHeight()/2){
                    path.moveTo(getHeight()/2, 0);
                    path.lineTo(Math.min(lineX,getWidth() - getHeight()/2),0);
                    path.lineTo(Math.min(lineX,getWidth() - getHeight()/2),getHeight()/2*2);
                    path.lineTo(getHeight()/2, getHeight());
            		// The fill reaches into the right cap. The arc's box runs from width - height
            		// to lineX, so the cap grows with the count. For a width of 400, height 40 and
            		// count 98, lineX = 392 and the box is (360, 0, 392, 40). At 100 it is the
            		// full cap.
            		if(lineX>getWidth() - getHeight()/2){
                        RectF rectF4=new RectF(getWidth() - getHeight()/2*2,0, lineX, getHeight()/2*2);//绘制右半圆
                        path.moveTo(getWidth() - getHeight()/2, getHeight()/2);
                		path.arcTo(rectF4,-90,180);
            		}
        		}
        	}
            paint.setColor(pgColor);
            canvas.drawPath(path, paint);
            path.reset();
        }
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
        // Otherwise the size is the one super.onMeasure just gave, padding included: the offered
        // size for wrap_content. getWidth() and getHeight() are still 0 before the first layout.
        if (widthMode == MeasureSpec.EXACTLY) {
        	width = widthSize;
        } else {
        	width = getMeasuredWidth();
        }

        if (heightMode == MeasureSpec.EXACTLY) {
        	height = heightSize;
        } else {
        	height = getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
	}


	/**
	 * Takes effect at the next draw; this method does not invalidate.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public void setPgColor(int pgColor) {
		this.pgColor = pgColor;
	}

	public void setColor(int bg,int pg){
		setBgColor(bg);
		setPgColor(pg);
	}

	public void setBgColor(int color) {
		this.bgColor = color;
	}
	
}
