/*
 * Draws a vertical wheel of strings with the selected item in the centre and the items around it
 * shrinking and fading with distance, and lets the user drag it to change the selection. Each
 * touch move adds to scrollOffset. Each time the offset passes half a row spacing (minTextSize *
 * 2.8), the selection steps by one item. Outside loop mode the step changes selectedIndex; in loop
 * mode it rotates the items list so the selection stays at the same index. On release, a Timer
 * task posts a handler message every 10 ms that pulls the offset back to zero and then reports the
 * selection.
 */
package com.me.common.view.dialog.date;

import com.daldavex.norvano.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {
    private Context context;
    private Timer timer;
    /**
     * The settle animation task in progress. Touch down, detach and the end of settling each
     * cancel and clear it, so at most one runs at a time.
     */
    private SendMessageTask scrollTask;
    // 文字的大小和透明度
    private float maxTextSize = 80;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    private float lastTouchY;
    /**
     * Vertical drag distance, in pixels, of the selected item from its resting centre. Positive
     * means dragged down. When a row is stepped, the offset is pulled back by one spacing, so
     * during a drag it stays near plus or minus half a spacing.
     */
    private float scrollOffset = 0;
    // 宽高
    private int viewHeight;
    private int viewWidth;

    // 选中的索引和数据
    private int selectedIndex;
    private List<String> items;
    private Paint centerPaint;
    private Paint otherPaint;
    /**
     * Set by the first measure pass. Until then onDraw draws nothing, because the view sizes are
     * still zero.
     */
    private boolean isReady = false;
    private OnSelectListener selectListener;
    /**
     * When true, a step reorders the list itself instead of moving selectedIndex.
     */
    private boolean isLoop = true;
    private boolean canScroll = true;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 控制可否滚动
        if (canScroll) {
            return super.dispatchTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels and discards the timer, and a cancelled Timer cannot take new tasks,
        // so a reattached view needs a new one.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        timer.cancel();
        timer = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isReady) {
            drawCenterItem(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // Sizes follow the height. A 700 px view gets 100 px centre text, a 50 px minimum and rows
        // 50 * 2.8 = 140 px apart.
        maxTextSize = viewHeight / 7f;
        minTextSize = maxTextSize / 2;

        isReady = true;
        invalidate();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;

            case MotionEvent.ACTION_MOVE:
                scrollOffset = scrollOffset + (event.getY() - lastTouchY);
                // Dragging more than half a spacing down (70 px in the example above) steps to the
                // previous item. Subtracting a full spacing turns +71 into -69, so the text keeps
                // its on-screen position while the items swap roles.
                if (scrollOffset > minTextSize * 2.8f / 2) {
                    if (!isLoop && selectedIndex == 0) {
                        // 如果滚动到顶端则不需要滚动
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop) {
                        selectedIndex--;
                    }
                    shiftItemsDown();
                    scrollOffset -= minTextSize * 2.8f;
                } else if (scrollOffset < -minTextSize * 2.8f / 2) {
                    // The forward step stops at the last list index in both modes. The offset is
                    // then left past the threshold and keeps growing with the finger until
                    // release.
                    if (selectedIndex == items.size() - 1) {
                        // 如果滚动到底端则不需要滚动
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!isLoop) {
                        selectedIndex++;
                    }
                    shiftItemsUp();
                    scrollOffset += minTextSize * 2.8f;
                }
                lastTouchY = event.getY();
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Releasing the finger starts the animation that brings the remaining offset back
                // to zero.
                startSettle();
                break;
            default:
                break;
        }

        return true;
    }

    @SuppressLint("HandlerLeak")
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Each tick moves the offset 10 px toward zero. For example, 35 becomes 25, then 15,
            // then 5; at 5, which is under 10, it snaps to 0, stops the task and reports the
            // selection.
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;
                // A message already queued when the task is cancelled finds scrollTask null here,
                // so the listener is not called a second time.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelectListener();
                }
            } else {
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 10;
            }

            invalidate();
        }
    };

    /**
     * 手指触屏
     */
    private void onTouchDown(MotionEvent event) {
        // Touching the wheel halts any settle in progress, so the finger takes over from the
        // current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    /**
     * 开始减速滚动到中心位置
     */
    private void startSettle() {
        // When the item is already centred there is nothing to animate, and the listener is not
        // called.
        if (Math.abs(0 - scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new SendMessageTask(scrollHandler);
        // Ticks start at once and repeat every 10 ms on the Timer thread. The task only posts
        // messages; the handler changes the state.
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * 绘制滚动中的每个item
     */
    private void drawCenterItem(Canvas canvas) {
        // The scale is 1 at the centre, falls with the square of the distance, and reaches 0 at a
        // quarter of the height. With height 700 and offset 140 it is 1 - (140 / 175)² = 0.36,
        // which gives a text size of 0.36 * 50 + 50 - 10 = 58.
        float scale = calcScaleFactor(viewHeight / 4f, scrollOffset);
        centerPaint.setTextSize(scale * (maxTextSize - minTextSize) + minTextSize - 10);
        centerPaint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = centerPaint.getFontMetricsInt();
        // Shifting the baseline by the average of the font's top and bottom places the middle of
        // the glyphs on y. The paint's CENTER alignment, set in init, centres the text
        // horizontally on x.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex), x, baseline, centerPaint);

        // 上面部分
        for (int i = 1; selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        // 下面部分
        for (int i = 1; selectedIndex + i < items.size(); i++) {
            drawItem(canvas, i, +1);
        }
    }

    /**
     * @param rawOffset 表示 item 跟中心项的偏移量
     * @param type{-1,1} 表示上面或下面
     */
    private void drawItem(Canvas canvas, int rawOffset, int type) {
        // Distance from the centre: whole rows plus the drag, with the drag sign turned by type so
        // rows on both sides move together. For example, type -1, row 1, drag 30 and spacing 140
        // give 110, so y is 110 above the middle, which is 140 above the centre item at +30.
        float offset = type * scrollOffset + minTextSize * 2.8f * rawOffset;
        float scale = calcScaleFactor(viewHeight / 4f, offset);
        otherPaint.setTextSize(scale * (maxTextSize - minTextSize) + minTextSize - 10);
        otherPaint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + type * offset);
        Paint.FontMetricsInt fmi = otherPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex + type * rawOffset), x, baseline, otherPaint);
    }

    public void setData(List<String> items) {
        this.items = items;
        // The selection starts at a quarter of the list size, for example index 3 of 12. The list
        // object is kept as passed in, and loop-mode steps reorder it in place.
        selectedIndex = items.size() / 4;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Called when settling completes, with whatever string currently sits at the selected index.
     */
    private void notifySelectListener() {
        if (selectListener != null) {
            selectListener.onSelect(items.get(selectedIndex));
        }
    }

    /**
     * 向下滚动一格
     */
    private void shiftItemsDown() {
        // 把最后一个放到第一个位置
        if (isLoop) {
            // Moving the last item to the front slides the previous item into the selected slot
            // without changing selectedIndex.
            String temp = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, temp);
        }
    }

    /**
     * 向上滚动一格
     */
    private void shiftItemsUp() {
        if (isLoop) {
            String temp = items.get(0);
            items.remove(0);
            items.add(temp);
        }
    }

    /**
     * 计算缩放因子
     */
    private float calcScaleFactor(float radius, float target) {
        // Returns 1 minus the squared ratio of the distance to the radius, clamped at 0 so items
        // far from the centre never get a negative size factor.
        double sin = Math.pow(target / radius, 2);
        float scale = (float) (1 - sin);
        return (scale < 0) ? 0 : scale;
    }

    /**
     * 初始化数据
     */
    private void init() {
        // This timer covers the first attach, because onAttachedToWindow only creates a timer when
        // the field is null.
        timer = new Timer();
        items = new ArrayList<>();
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(ContextCompat.getColor(context, R.color.date_focus));
        otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(ContextCompat.getColor(context, R.color.date_out));
    }

    /**
     * 设置是否循环滚动
     */
    public void setIsLoop(boolean canLoop) {
        isLoop = canLoop;
    }

    /**
     * 设置选中的item部分
     */
    public void setSelected(String content) {
        // Items are compared with equals and the first match wins. If nothing matches, the
        // selection is left unchanged.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(content)) {
                setSelected(i);
                return;
            }
        }
    }

    /**
     * 设置选中的item部分
     */
    public void setSelected(int index) {
        // In loop mode the list is rotated until the chosen item sits at size / 2, which leaves
        // about as many items on each side. For example, with 12 items and index 9, delta is -3,
        // and three upward shifts bring it to index 6.
        selectedIndex = index;
        if (isLoop) {
            int delta = items.size() / 2 - selectedIndex;
            if (delta < 0) {
                for (int i = 0; i < -delta; i++) {
                    shiftItemsUp();
                    selectedIndex--;
                }
            } else if (delta > 0) {
                for (int i = 0; i < delta; i++) {
                    shiftItemsDown();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    public interface OnSelectListener {
        void onSelect(String content);
    }

    /**
     * Only posts an empty message. The handler then runs the settle step on its own looper thread,
     * not on the Timer thread.
     */
    class SendMessageTask extends TimerTask {
        Handler handler;

        public SendMessageTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
