/*
 * Draws a vertical scale of eight coloured bands labelled from 190 down to 57, and runs a
 * Handler-driven counter. onDraw calls only drawbg. The public dial helpers (rounded rectangle,
 * tick ring, grey arcs, gradient arc) share the size fields, which the constructor scales by
 * scaledDensity. setMaxValue clamps the target and updateView restarts the counter from zero. The
 * handler then increments it every 70 ms and invalidates on each step until it passes the target;
 * destroy cancels the pending step.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

public class AccessoryAchiveView extends View {
    private int mProgress = 50;
    private int lastProgress;

    private int lineLength = 20;
    private double degree = -Math.PI / 2;
    /**
     * One tick step is 2π/72, which is 5 degrees, so 72 steps would close a full circle.
     */
    private double ssc = (2 * Math.PI) / 72;
    private float circle_bg_witdth = 6;
    private float out_circle_radius_marin = 15;

    private float rule_with = 3;
    
    private float scale = 1;
    private float out_circle_width = 2 ;
    private int mMaxValue;

    
    public AccessoryAchiveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // lineLength is an int, so lineLength *= scale truncates: 20 at scale 1.5 gives 30, but at
        // 1.33 it gives 26.
        scale *= context.getResources().getDisplayMetrics().scaledDensity;
        
        circle_bg_witdth *= scale;
        out_circle_radius_marin *= scale;
        lineLength *= scale;
        rule_with *= scale;
        out_circle_width *= scale;
    }

    public void setMaxValue(int max){
    	// Clamps the target to 0..100 in two steps: -5 becomes 0, 150 becomes 100 and 42 stays 42.
    	mMaxValue = ((max <= 0)? 0 :max) ;
    	mMaxValue = mMaxValue <= 100 ? mMaxValue : 100;
    }
    
    public void updateView(){
		// Restarts only when the target differs from the last animated one. Because lastProgress
		// starts at 0, a target of 0 never starts the counter, and repeated calls with the same
		// target do nothing.
		if (lastProgress != mMaxValue) {
			lastProgress = mMaxValue;
			mProgress = 0;
			mHandler.sendEmptyMessage(100);
		}
    }
    
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                // The increment comes before the check. With target 50 the view is invalidated for
                // values 1 to 50, taking about 50 × 70 ms = 3.5 s, and the chain stops at 51 with
                // nothing re-posted.
                mProgress++;
                if (mProgress <= mMaxValue) {
                    invalidate();
                    mHandler.sendEmptyMessageDelayed(100,70);
                }
            }
        }
    };
    
    public void destroy(){
    	// Each step is posted by the previous one, so removing the pending 100 message ends the
    	// chain.
    	mHandler.removeMessages(100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawbg(canvas);
    }

    /**
     * 绘制一个圆角矩形
     */
    public void drawRoundRect(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, getWidth() / 2, getWidth() / 2, paint);
    }

    // 刻度边框
    public void drawCircleRulebg(Canvas canvas) {
        int x=getWidth()/2;
        int y=getHeight()/2;
        Paint paint = new Paint();

        // Points use x - r·sin and y + r·cos, so angle 0 is straight down. Starting at π/6 (30
        // degrees), 61 ticks at 5 degrees span 30 to 330 degrees, which leaves a 60 degree gap at
        // the bottom.
        double degree=0.5235987755982988;
        getWidth();
        paint.setColor(Color.rgb(72, 141, 53));
        paint.setStrokeWidth(rule_with);
        float radius=x-out_circle_radius_marin - out_circle_width - circle_bg_witdth;
        for (int j = 0; j <  61; j++) {
        		//刻度长度
        		int lineLength_tmp = lineLength;
            //5的整数倍加大刻度线
            if (j % 5 != 0) {
                // Every fifth tick (j = 0, 5 … 60) keeps its full length. The others are cut to 60
                // percent and truncated to int, so 60 becomes 36.
                lineLength_tmp*=0.6f;
            }
            float startX = (float)x-(float) ((radius)  * Math.sin(degree));
            float startY = (float)y+(float)((radius) * Math.cos(degree) );

            float xx = (float) x -(float)((radius-(lineLength_tmp)) * Math.sin(degree));
            float yy = (float) y + (float)((radius-(lineLength_tmp)) * Math.cos(degree) );

            canvas.drawLine(xx, yy, startX, startY, paint);
            degree += ssc;
        }
    }

    public void drawCircleBg(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circle_bg_witdth);
        float left = out_circle_radius_marin + out_circle_width;
        float top = left;
        float right = getWidth() - left;
        float bottom = getHeight() - top;
        RectF oval = new RectF(left, top, right, bottom);
        // Canvas arcs start at 3 o'clock and run clockwise. Starting at 120 and sweeping 300
        // leaves the same bottom gap as the tick ring.
        canvas.drawArc(oval, 120, 300, false, paint);
    }
    //外切圆边框
    public void drawOutCircle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(out_circle_width);
        float left = 1;
        float top = left;
        float right = getWidth() - left;
        float bottom = getHeight() - top;
        RectF oval = new RectF(left, top, right, bottom);
        canvas.drawArc(oval, 120, 300, false, paint);
    }
    
    /**
     * 绘制颜色渐变扇形
     */
    public void drawProgress(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circle_bg_witdth);

        float left = out_circle_radius_marin + out_circle_width;
        float top = left;
        float right = getWidth() - left;
        float bottom = getHeight() - top;
        // 圆弧所在的椭圆对象
        RectF oval = new RectF(left, top, right, bottom);

        right = (right - left) * (mProgress * 1.0f / 100) + left;  
        // The sweep is 120 + 180·rate, so progress 50 gives rate 0.5 and a 210 degree sweep. The
        // gradient's end x also shrinks to half the oval width.
        float rate = mProgress * 1.0f / 100;
        
        Shader mShader = new LinearGradient(left, top, right, bottom,
                new int[] { Color.GREEN, Color.RED },
                null, Shader.TileMode.REPEAT);
        paint.setShader(mShader);
        // 绘制颜色渐变扇形
        canvas.drawArc(oval, 120, 120+180*rate, false, paint);
    }
    
    
    private void drawbg(Canvas canvas){
    	int width =	getWidth();
    	// Integer division drops the remainder, so a height of 803 gives 100 px bands.
    	int height = getHeight() / 8;
    	int tmpY = 0;
		//设置锯齿抗拒
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		
		int tmp_value = 190;
		float txt_margin_left = 5 * getResources().getDisplayMetrics().scaledDensity;
		// Text size scales with screen width against a 480 px baseline: a 1080 px screen gives 20
		// × 2.25 = 45 px.
		float font_rate = getResources().getDisplayMetrics().widthPixels / 480.0f;

		float marginDivider = 1 * getResources().getDisplayMetrics().scaledDensity;
		for(int i = 0;i < 8;i++){
			//填充矩形
			Rect rect = new Rect();
			rect.left = 0; 
			rect.right = width;
			rect.top = tmpY; 
			rect.bottom = tmpY + height;
			paint.setColor(getColorByDisPosition(i));
			canvas.drawRect(rect, paint); 
			
			paint.setTextSize(20 * font_rate);
			paint.setColor(Color.WHITE);				
			// Placing the baseline at the band's middle plus a quarter of the font height roughly
			// centres the digits vertically.
			canvas.drawText(String.valueOf(tmp_value), txt_margin_left, 
							height / 2 + tmpY + getFontHeight(paint) / 4, 
							paint);	
			// Labels step down by 19: 190, 171, 152, 133, 114, 95, 76, 57.
			tmp_value -= 19;
			tmpY += (height + marginDivider);
		}
    }

    public int getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent - ascent is the full line height, rounded up.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
    
    private int getColorByDisPosition(int i){
		int color = 0;
		switch (i) {
			case 0:
				color = Color.parseColor("#ec8924");
				break;
			case 1:
				color = Color.parseColor("#ed942c");
				break;
			case 2:
				color = Color.parseColor("#ee9c30");
				break;
			case 3:
				color = Color.parseColor("#f0a434");
				break;
			case 4:
				color = Color.parseColor("#f1b53b");
				break;
			case 5:
				color = Color.parseColor("#f1be41");
				break;
			case 6:
				color = Color.parseColor("#f3c645");
				break;
			case 7:
				color = Color.parseColor("#f4cf4a");
				break;
		}
		// Indexes outside 0 to 7 keep 0, a fully transparent colour.
		return color;
	}    
}
