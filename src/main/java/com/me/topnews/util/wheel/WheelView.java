package com.me.topnews.util.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A scrolling wheel of the items of a WheelAdapter (on the platform NumberPicker).
 */
public class WheelView extends NumberPicker {
    private WheelAdapter adapter;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's items; the current item stays where it was when still in range. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int current = getValue();
        String[] items = new String[Math.max(1, count)];
        for (int i = 0; i < count; i++) {
            items[i] = adapter.getItem(i);
        }
        if (count == 0) {
            items[0] = "";
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
        setValue(Math.min(current, items.length - 1));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(getMinValue(), Math.min(index, getMaxValue())));
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void addChangingListener(final OnWheelChangedListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifyChanged(listener, oldVal, newVal);
            }
        });
    }

    public void addScrollingListener(final OnWheelScrollListener listener) {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    notifyScrollFinished(listener);
                } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    notifyScrollStarted(listener);
                }
            }
        });
    }

    protected void notifyChanged(OnWheelChangedListener listener, int oldValue, int newValue) {
        listener.onChanged(this, oldValue, newValue);
    }

    protected void notifyScrollStarted(OnWheelScrollListener listener) {
        listener.onScrollingStarted(this);
    }

    protected void notifyScrollFinished(OnWheelScrollListener listener) {
        listener.onScrollingFinished(this);
    }
}
