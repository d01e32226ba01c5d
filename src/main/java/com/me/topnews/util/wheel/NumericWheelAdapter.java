package com.me.topnews.util.wheel;

import java.util.Locale;

/**
 * The numbers min..max as wheel items, written with the given format (e.g. "%02d").
 */
public class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return String.format(Locale.US, format, minValue + index);
    }

    @Override
    public int getMaximumLength() {
        return Math.max(String.format(Locale.US, format, maxValue).length(),
                String.format(Locale.US, format, minValue).length());
    }
}
