/*
 * Draws TextView text with an outline by rendering it twice in each onDraw. strokePaint is the
 * TextView's own paint. It is first switched to a stroke style, with the stroke color written into
 * TextView's private mCurTextColor, and the text is drawn. Paint and color are then reset to fill
 * and the text is drawn again on top.
 */
package com.me.module.other.user.userlevel.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daldavex.norvano.R;

import java.lang.reflect.Field;

@SuppressLint("AppCompatCustomView")
public class UserLevelStrokeTextView extends TextView {
	
	private int fillColor; //内容填充色
	private int strokeColor;//描边填充色
	private TextPaint strokePaint; //描边的画笔
	private boolean strokeEnabled = true; //是否开启描边
	

	public UserLevelStrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokePaint = this.getPaint();

		TypedArray typeArray = context.obtainStyledAttributes(attrs,
				R.styleable.UserLevelStrokeTextView);
		// Attributes are read by index 0 and 1 of the styleable. The default 0xFFFFFF has alpha
		// zero, so a missing attribute yields fully transparent white.
		fillColor = typeArray.getColor(0, 0xFFFFFF); 
		strokeColor = typeArray.getColor(1, 0xFFFFFF); 
		typeArray.recycle();
	}


	//动态设置mCurTextColor的值
	private void setTextColorUseReflection(int color) {  
        Field textColorField;  
        try {  
        	// TextView applies mCurTextColor to its paint while drawing, so setting only the paint
        	// color would be overwritten. If reflection fails, the exception is printed and only
        	// the paint color changes.
        	textColorField = TextView.class.getDeclaredField("mCurTextColor");  
        	textColorField.setAccessible(true);  
        	textColorField.set(this,color);  
        	textColorField.setAccessible(false);  
        } catch (NoSuchFieldException e) {  
        	e.printStackTrace();  
        } catch (IllegalArgumentException e) {  
        	e.printStackTrace();  
        } catch (IllegalAccessException e) {  
        	e.printStackTrace();  
        }          
        strokePaint.setColor(color);;  
    } 
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (this.strokeEnabled) {
	            setTextColorUseReflection(strokeColor);//设置描边颜色
	            strokePaint.setStrokeWidth(2);  //描边宽度
	            strokePaint.setStyle(Paint.Style.STROKE);   
	            strokePaint.setFakeBoldText(true);
	            strokePaint.setShadowLayer(1f, 0, 0, 0);//去掉阴影

	            super.onDraw(canvas);

	            setTextColorUseReflection(fillColor);//恢复内容填充色颜色
	            strokePaint.setStrokeWidth(0);
	            strokePaint.setStyle(Paint.Style.FILL);
			strokePaint.setFakeBoldText(false);
			strokePaint.setShadowLayer(0f,0f,0f,0);//去掉阴影
		}
		super.onDraw(canvas);
	}
	
}
