/*
 * Draws a speech-bubble background behind its text: a filled rounded rectangle plus a small
 * triangular arrow at the top or bottom edge. onDraw picks the bottom arrow for gravity types 2
 * and 3 and the top arrow for all others, including the default -1. It draws the bubble before the
 * text. Each draw also resets the padding so the text clears the arrow strip.
 */
package com.me.common.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.daldavex.norvano.R;
import db.DensityUtils;

public class ActionHelpTextView extends NorvanoTextView {

    /**
     * -1, 0, 1 and 4 select top-arrow positions; 2 and 3 select bottom-arrow positions.
     */
    private int gravityType = -1;
    private int backgroundColor = -1;
    /**
     * Measured in dp and converted on each draw. The converted value also serves as the corner
     * radius and as the height of the top arrow strip.
     */
    private int arrowSize = 3;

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

    private void drawTopArrow(Canvas canvas) {
        int padding = DensityUtils.dpToPx(getContext(), 5);
        // 15dp top padding and 5dp elsewhere keep the text below the arrow.
        setPadding(padding, padding * 3, padding, padding);

        int w = getWidth() - 1;
        int h = getHeight();
        int arrowSize = DensityUtils.dpToPx(getContext(), this.arrowSize);

        Path path = new Path();
        int baseLine;
        // Picks the arrow tip's x: type 0 sits 2 arrow sizes from the right, 1 is centred, 4 sits
        // 20dp from the right, and any other value sits 1.5 arrow sizes from the right. For
        // example, w = 200 with a 9px arrow gives (int)(199 - 13.5) = 185.
        if (gravityType == 0)
            baseLine = (int) (w - 1 - arrowSize * 2);
        else if (gravityType == 1)
            baseLine = w / 2;
        else if (gravityType == 4)
            baseLine = w - DensityUtils.dpToPx(getContext(), 20);
        else
            baseLine = (int) (w - 1 - arrowSize * 1.5);

        // The triangle base is one arrow size wide and lies at y = arrowSize, with its tip 2dp
        // from the top.
        float left = (float) (baseLine - arrowSize * 0.5);
        float right = (float) (baseLine + arrowSize * 0.5);

        path.moveTo(left, arrowSize);
        path.lineTo(baseLine, DensityUtils.dpToPx(getContext(), 2));
        path.lineTo(right, arrowSize);
        path.lineTo(left, arrowSize);

        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        p.setStrokeWidth(2f);
        // The top variant always uses this fixed colour and ignores backgroundColor.
        p.setColor(Color.parseColor("#81C146"));

        canvas.drawPath(path, p);


        // The body starts at y = arrowSize, so the triangle's base joins its top edge.
        RectF rect = new RectF(1, arrowSize, w - 1, h - 1);
        canvas.drawRoundRect(rect, arrowSize, arrowSize, p);
    }

    private void drawBottomArrow(Canvas canvas, int gravityType) {
        int padding = DensityUtils.dpToPx(getContext(), 5);
        setPadding(padding, padding, padding, padding * 3);

        int w = getWidth() - 1;
        int h = getHeight();
        int arrowSize = DensityUtils.dpToPx(getContext(), this.arrowSize);

        int arrowHeight = DensityUtils.dpToPx(getContext(), 10);

        Path path = new Path();
        int baseLine = 0;
        // Type 2 centres the tip and type 3 places it 40dp from the left.
        if (this.gravityType == 2) {
            baseLine = w / 2;
        } else if (this.gravityType == 3) {
            baseLine = DensityUtils.dpToPx(getContext(), 40);
        }

        // The bottom triangle is 10dp tall and 1.2 × 10dp wide at its base, with its tip 2dp above
        // the bottom edge.
        float left = (float) (baseLine - arrowHeight * 0.6);
        float right = (float) (baseLine + arrowHeight * 0.6);

        path.moveTo(left, h - arrowHeight - 1);
        path.lineTo(baseLine, h - DensityUtils.dpToPx(getContext(), 2) - 1);
        path.lineTo(right, h - arrowHeight - 1);
        path.lineTo(left, h - arrowHeight - 1);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        // backgroundColor is used as a colour resource id, not a colour value. When it is -1, the
        // green resource is substituted and stored for later draws.
        if (backgroundColor == -1)
            backgroundColor = R.color.title_bar_color_green;
        paint.setColor(getResources().getColor(backgroundColor));
        canvas.drawPath(path, paint);

        // The body stops arrowHeight above the bottom edge, leaving that strip for the triangle.
        RectF rect = new RectF(1, 1, w - 1, h - 1 - arrowHeight);
        canvas.drawRoundRect(rect, arrowSize, arrowSize, paint);
    }

    private void init() {
        setElevation(10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gravityType == 2 || gravityType == 3)
            drawBottomArrow(canvas, gravityType);
        else
            drawTopArrow(canvas);
        // Called after the bubble is painted so the text draws on top of it.
        super.onDraw(canvas);
    }

    public void setGravityType(int type) {
        this.gravityType = type;
    }

    public void setBackGroundColor(int color) {
        this.backgroundColor = color;
    }
}
