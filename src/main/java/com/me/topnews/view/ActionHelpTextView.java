/*
 * Paints a speech-bubble background: a filled rounded rectangle plus a small triangular pointer,
 * with super.onDraw drawing the text afterwards on top. Types 2 and 3 from setGravityType put the
 * pointer under the bubble in the title bar colour. Any other value puts it on top in a fixed
 * colour. Each draw also resets padding so the text stays clear of the pointer strip.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import com.daldavex.norvano.R;
import com.me.topnews.util.DataTools;

public class ActionHelpTextView extends GOTextView {

    private int GravityType = -1;
    public ActionHelpTextView(Context context) {
        super(context);
        init();
    }

    public ActionHelpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionHelpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ActionHelpTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // setElevation exists only from API 21, so older devices skip it and get no shadow.
            setElevation(10);
        }
    }



    public void setGravityType(int gravity){
        GravityType = gravity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (GravityType == 2|| GravityType == 3){
            drawShapDown(canvas,GravityType);
        }
        else
        {
            drawShap(canvas);
        }

        super.onDraw(canvas);
    }

    private void drawShapDown(Canvas canvas,int gravityType) {
        int padding= DataTools.dip2px(5);

        // Triple bottom padding reserves the strip below the rectangle where the pointer sits.
        setPadding(padding, padding, padding, padding*3);

        int width=getWidth() - 1;
        int height=getHeight();
        int right_margin= DataTools.dip2px(10);
        Path path=new Path();
        int left = 0;
        // Type 2 centres the pointer; type 3 places it dip2px(40) from the left edge.
        if (GravityType == 2) {
            left = width / 2;
        } else if (GravityType == 3) {
            left = DataTools.dip2px(40);
        }
        // The triangle spans half of right_margin on each side of left. Its base lies right_margin
        // above the bottom and its tip sits dip2px(2) above the bottom; the rectangle ends on that
        // same base line.
        path.moveTo((float) (left - right_margin* 0.5),height-right_margin-1);
        path.lineTo(left,height- DataTools.dip2px(2)-1);
        path.lineTo((float)(left+ right_margin*0.5),height-right_margin-1);
        path.lineTo((float)(left- right_margin*0.5),height-right_margin-1);

        Paint paint=new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setColor(getResources().getColor(R.color.title_bar_bg_color));
        canvas.drawPath(path, paint);

        RectF rectf=new RectF(1,1,width-1,height-1-right_margin);
        canvas.drawRoundRect(rectf, right_margin, right_margin, paint);
    }

    private void drawShap(Canvas canvas) {
        int padding= DataTools.dip2px(getContext(),5);
        // Triple top padding keeps the text below the pointer strip at the top.
        setPadding(padding, padding*3, padding, padding);

        int width=getWidth()-1;
        int height=getHeight();
        int right_margin= DataTools.dip2px(getContext(),10);
        Path path=new Path();
        // This is the default spot, used for -1 and any unlisted type. With right_margin 20 and
        // getWidth() 301, width is 300 and left = (int)(300 - 1 - 30) = 269, so the triangle runs
        // from x 259 to 279.
        int left=(int) (width-1-(right_margin)*1.5);
        // Type 0 moves the pointer two right_margins in from the right, type 1 centres it, and
        // type 4 puts it dip2px(20) from the right.
        if(this.GravityType==0){
            left=width-1-(right_margin)*2;
        }
        else if(this.GravityType==1){
            left=width/2;
        }else if(this.GravityType==4){
            left=width-DataTools.dip2px(20);
        }
        path.moveTo((float) (left-right_margin*0.5),right_margin);
        path.lineTo(left, DataTools.dip2px(2));
        path.lineTo((float)(left+right_margin*0.5),right_margin);
        path.lineTo((float)(left-right_margin*0.5),right_margin);

        Paint paint=new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#81C146"));
        canvas.drawPath(path, paint);

        // Starting the rectangle at y = right_margin, the triangle's base, joins the two filled
        // shapes.
        RectF rectf=new RectF(1,right_margin,width-1,height-1);
        canvas.drawRoundRect(rectf, right_margin, right_margin, paint);
    }
}
