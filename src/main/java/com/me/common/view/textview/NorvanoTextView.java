/*
 * A text view that, during construction, picks a typeface and line spacing from its "bold" style
 * attribute through applyStyle. It can also draw 2 px lines along its bottom and top edges after
 * the text. The one- and two-argument constructors reach applyStyle twice: once through the
 * three-argument constructor and once directly. Both runs read the same attributes, so the result
 * is the same.
 */
package com.me.common.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.daldavex.norvano.R;
import com.me.common.util.UiUtils;

import db.DensityUtils;

public class NorvanoTextView extends AutoExpandArialTextView {

    public NorvanoTextView(Context context) {
        this(context,null,0);
        applyStyle(context,null);
    }

    public NorvanoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        applyStyle(context,attrs);
    }

    public NorvanoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStyle(context,attrs);
    }

    /**
     * Skipped in the layout editor preview. Index 0 of the NorvanoTextView styleable equal to
     * "bold" selects the default bold typeface with 2 dp of extra line spacing. Any other value,
     * or none, selects UiUtils.loadHindTypeface with -5 dp spacing, which pulls the lines
     * closer together.
     */
    private void applyStyle(Context context,AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NorvanoTextView);
        if("bold".equals(a.getString(0))){
            setTypeface(Typeface.DEFAULT_BOLD);
            setLineSpacing(DensityUtils.dpToPxExact(context,2f),1);
        }else{
            setTypeface(UiUtils.loadHindTypeface());
            setLineSpacing(DensityUtils.dpToPx(context,-5f),1);
        }
        a.recycle();
    }

    private boolean showBottomLine = false;
    private boolean showTopLine = false;

    /**
     * The lines are drawn after super.onDraw, so they sit on top of the text. They are drawn with
     * getPaint(), the paint the text view uses for its text, and the width, antialias and color
     * set here stay on that paint.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBottomLine) {
            Paint paint = getPaint();
            paint.setStrokeWidth(2f);
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#FAFBFD"));
            // The line is inset 20 px at each end.
            float marginH = 20;
            //划线
            float height = getHeight() - 3;
            canvas.drawLine(marginH, height, getWidth() - marginH, height, paint);
        }
        if (showTopLine){
            Paint paint = getPaint();
            paint.setStrokeWidth(2f);
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#DBDBDB"));
            // Centered on y = 1, so the 2 px stroke covers the topmost rows.
            canvas.drawLine(0,1,getWidth(),1,paint);
        }
    }
}
