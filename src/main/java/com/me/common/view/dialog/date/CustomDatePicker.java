package com.me.common.view.dialog.date;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A bottom dialog with year, month and day wheels between a start and an end time
 * ("yyyy-MM-dd HH:mm"). Confirming gives the picked date in the same form, with time 00:00.
 */
public class CustomDatePicker {

    /** Hears the picked date ("yyyy-MM-dd HH:mm"). */
    public interface DateSelectCallback {
        void onDateSelected(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final DateSelectCallback callback;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;

    private Dialog dialog;
    private DatePickerView yearView;
    private DatePickerView monthView;
    private DatePickerView dayView;

    public CustomDatePicker(Context context, DateSelectCallback callback, String startDate, String endDate) {
        this.context = context;
        this.callback = callback;
        parse(startDate, startCalendar);
        parse(endDate, endCalendar);
    }

    private static boolean parse(String text, Calendar into) {
        try {
            into.setTime(new SimpleDateFormat(FORMAT, Locale.US).parse(text));
            return true;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    public void setScrollLoopEnabled(boolean enabled) {
        scrollLoop = enabled;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /** Opens the picker at the given date ("yyyy-MM-dd HH:mm"). */
    public void setSelectedDate(String date) {
        if (!parse(date, selected) || selected.before(startCalendar) || selected.after(endCalendar)) {
            selected.setTime(startCalendar.getTime());
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        fillWheels();
        dialog.show();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context, null, android.R.attr.borderlessButtonStyle);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button ok = new Button(context, null, android.R.attr.borderlessButtonStyle);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onDateSelected(String.format(Locale.US, "%04d-%02d-%02d 00:00",
                        selected.get(Calendar.YEAR), selected.get(Calendar.MONTH) + 1,
                        selected.get(Calendar.DAY_OF_MONTH)));
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearView = wheel(wheels);
        monthView = wheel(wheels);
        dayView = wheel(wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));

        yearView.setOnSelectListener(text -> {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(Calendar.YEAR, Integer.parseInt(text));
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            clampAndFill();
        });
        monthView.setOnSelectListener(text -> {
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(Calendar.MONTH, Integer.parseInt(text) - 1);
            clampAndFill();
        });
        dayView.setOnSelectListener(text -> selected.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text)));

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!canShowAnim) {
                window.setWindowAnimations(0);
            }
        }
        return d;
    }

    private DatePickerView wheel(LinearLayout parent) {
        DatePickerView view = new DatePickerView(context, null);
        parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return view;
    }

    private void clampAndFill() {
        if (selected.before(startCalendar)) {
            selected.setTime(startCalendar.getTime());
        } else if (selected.after(endCalendar)) {
            selected.setTime(endCalendar.getTime());
        }
        fillWheels();
    }

    /** Fills each wheel with the values allowed by the range and the other wheels. */
    private void fillWheels() {
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH) + 1;
        int startYear = startCalendar.get(Calendar.YEAR);
        int endYear = endCalendar.get(Calendar.YEAR);

        fill(yearView, startYear, endYear, year, "%d");
        int firstMonth = year == startYear ? startCalendar.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == endYear ? endCalendar.get(Calendar.MONTH) + 1 : 12;
        fill(monthView, firstMonth, lastMonth, month, "%02d");
        int firstDay = year == startYear && month == firstMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = year == endYear && month == lastMonth ? endCalendar.get(Calendar.DAY_OF_MONTH)
                : selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(dayView, firstDay, lastDay, selected.get(Calendar.DAY_OF_MONTH), "%02d");
    }

    private void fill(DatePickerView view, int from, int to, int current, String format) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(String.format(Locale.US, format, i));
        }
        view.setData(items);
        view.setIsLoop(scrollLoop);
        view.setCanScroll(items.size() > 1);
        view.setSelected(String.format(Locale.US, format, Math.max(from, Math.min(current, to))));
    }
}
