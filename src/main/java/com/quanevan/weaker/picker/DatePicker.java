/*
 * Each show builds a new dialog from plain fields set beforehand: the range, the selected date,
 * padding, weights and listeners. show clamps the year into the range and fills the year wheel.
 * updateMonthAndDay then narrows the month and day wheels to what the range and the calendar
 * allow. The wheel listeners turn a wheel index back into a value by adding that wheel's minimum,
 * then refill the smaller wheels. The positive button reads the current fields. Setters called
 * after show take effect on the next show; only the title updates at once.
 */
package com.quanevan.weaker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A dialog with year, month and day wheels inside a date range. "确定" hands the chosen date to
 * the pick listener; the wheel listener hears every turn.
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private Activity activity;
    private boolean canceledOnTouchOutside;
    private boolean useWeight;
    private int topPadding;
    private boolean resetWhileWheel = true;
    /**
     * Year, month (1 to 12) and day; the default range is 1970-01-01 to 2100-12-31.
     */
    private int[] start = {1970, 1, 1};
    private int[] end = {2100, 12, 31};
    /**
     * The selected date, today by default; the month is 1-based.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The values shown at index 0 of the month and day wheels, kept so the listeners can turn an
     * index into a value.
     */
    private int monthMin;
    private int dayMin;
    private CharSequence titleText;
    private TextView titleView;
    private NumberPicker yearView;
    private NumberPicker monthView;
    private NumberPicker dayView;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * true: the three wheels share the width equally.
     */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    /**
     * Not checked against the range here; show and updateMonthAndDay clamp it.
     */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * true: turning the year (or month) moves the smaller wheels back to their first value.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return two(month);
    }

    public String getSelectedDay() {
        return two(day);
    }

    /**
     * Locale.US keeps ASCII digits; 3 becomes "03".
     */
    private static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * Puts the values min..max on a wheel (as indexes 0..max-min) and selects value.
     */
    private static void fill(NumberPicker picker, int min, int max, int value, boolean twoDigits) {
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = twoDigits ? two(min + i) : String.valueOf(min + i);
        }
        // Old labels are cleared before the range changes, so the wheel never pairs a new range
        // with an older, shorter label array; the new labels go in once min and max are set.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(value - min);
    }

    /**
     * Limits month and day to the range for the chosen year and month; reset picks the first value.
     */
    private void updateMonthAndDay(boolean resetMonth, boolean resetDay) {
        // With a range of 2020-03-15 to 2021-06-10, year 2020 gives months 3 to 12 and year 2021
        // gives months 1 to 6; a month of 8 in 2021 is clamped to 6.
        monthMin = year == start[0] ? start[1] : 1;
        int monthMax = year == end[0] ? end[1] : 12;
        month = resetMonth ? monthMin : Math.max(monthMin, Math.min(month, monthMax));
        Calendar calendar = Calendar.getInstance();
        // Setting day 1 keeps the calendar from rolling over, for example 31 into February.
        // getActualMaximum then gives 28 or 29 in February.
        calendar.set(year, month - 1, 1);
        // In March 2020 of the example range the days run from 15 to 31; in June 2021 they run
        // from 1 to 10.
        dayMin = year == start[0] && month == start[1] ? start[2] : 1;
        int dayMax = year == end[0] && month == end[1] ? end[2] : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = resetDay ? dayMin : Math.max(dayMin, Math.min(day, dayMax));
        fill(monthView, monthMin, monthMax, month, true);
        fill(dayView, dayMin, dayMax, day, true);
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(activity);
        // Stops the wheel's text field from taking focus and opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout.LayoutParams params = useWeight
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parent.addView(picker, params);
        return picker;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, topPadding, 0, 0);
        yearView = wheel(layout);
        monthView = wheel(layout);
        dayView = wheel(layout);
        // A year chosen outside the range is pulled to its nearest end before the wheel is filled.
        year = Math.max(start[0], Math.min(year, end[0]));
        fill(yearView, start[0], end[0], year, false);
        updateMonthAndDay(false, false);
        yearView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The year wheel starts at start[0], so index 5 is start[0] + 5.
                year = start[0] + newVal;
                // A new year can change both the month and day limits, so both wheels are rebuilt.
                // Without reset, the old values are clamped: 31 March moved to February of a leap
                // year becomes 29 February.
                updateMonthAndDay(resetWhileWheel, resetWhileWheel);
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(newVal, getSelectedYear());
                }
            }
        });
        monthView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month = monthMin + newVal;
                // The month keeps its value; only the day range can change.
                updateMonthAndDay(false, resetWhileWheel);
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(newVal, getSelectedMonth());
                }
            }
        });
        dayView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Nothing depends on the day, so no wheel is refilled.
                day = dayMin + newVal;
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(newVal, getSelectedDay());
                }
            }
        });
        // Kept in a field so setTitleText can change the title while the dialog is showing.
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, topPadding, 0, 0);
        titleView.setText(titleText);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCustomTitle(titleView)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onDatePickListener != null) {
                            // Reads the fields as the wheels last left them, with month and day as
                            // two digits.
                            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
