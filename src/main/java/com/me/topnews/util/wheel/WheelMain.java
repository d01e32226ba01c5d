package com.me.topnews.util.wheel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Locale;

/**
 * A year / month / day picker of three wheels, put into the given container; getTime() gives the
 * date as yyyy-MM-dd.
 */
public class WheelMain {
    protected static final int START_YEAR = 1900;

    protected final View view;
    protected WheelView wv_year, wv_month, wv_day;

    public WheelMain(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    protected WheelView newWheel() {
        return new WheelView(view.getContext());
    }

    private static boolean isLeap(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    private static int daysIn(int year, int month0) {
        switch (month0) {
            case 1:
                return isLeap(year) ? 29 : 28;
            case 3:
            case 5:
            case 8:
            case 10:
                return 30;
            default:
                return 31;
        }
    }

    /** Shows the picker at year, month (0-based) and day (1-based). */
    public void initDateTimePicker(int year, int month, int day) {
        int endYear = Math.max(Calendar.getInstance().get(Calendar.YEAR), year);
        if (wv_year == null) {
            LinearLayout row = new LinearLayout(view.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            wv_year = newWheel();
            wv_month = newWheel();
            wv_day = newWheel();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            row.addView(wv_year, lp);
            row.addView(wv_month, new LinearLayout.LayoutParams(lp));
            row.addView(wv_day, new LinearLayout.LayoutParams(lp));
            ((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            OnWheelChangedListener dayRange = new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    updateDays();
                }

                @Override
                public void onChangedThree(WheelViewAgeThree wheel, int oldValue, int newValue) {
                    updateDays();
                }
            };
            wv_year.addChangingListener(dayRange);
            wv_month.addChangingListener(dayRange);
        }
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, endYear, "%d"));
        wv_year.setCyclic(false);
        wv_year.setCurrentItem(year - START_YEAR);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
        wv_month.setCyclic(true);
        wv_month.setCurrentItem(month);
        wv_day.setAdapter(new NumericWheelAdapter(1, daysIn(year, month), "%02d"));
        wv_day.setCyclic(true);
        wv_day.setCurrentItem(day - 1);
    }

    private void updateDays() {
        int year = wv_year.getCurrentItem() + START_YEAR;
        int month = wv_month.getCurrentItem();
        wv_day.setAdapter(new NumericWheelAdapter(1, daysIn(year, month), "%02d"));
    }

    /** The chosen date, yyyy-MM-dd. */
    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d", wv_year.getCurrentItem() + START_YEAR,
                wv_month.getCurrentItem() + 1, wv_day.getCurrentItem() + 1);
    }
}
