/*
 * Builds a dialog in code with a cancel and confirm row and five NumberPicker wheels, and keeps
 * the choice within startTime and endTime. select() is the one place that sets the wheels: it
 * clamps a Calendar into the range and narrows each wheel's bounds from the wheels before it.
 * Every wheel change reads all the wheels back through selected() and runs select() again, so the
 * dependent bounds follow. The constructor hides the hour and minute wheels and selects the start;
 * show(String) selects a given time before opening. Hidden wheels still hold values, and
 * selected() reads all five.
 */
package com.quanevan.administrator1.quanevan.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A dialog with year, month, day (and, when showSpecificTime(true), hour and minute) wheels,
 * limited to the range given at construction. "确定" hands the choice to the ResultHandler as
 * "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {

    /**
     * Receives the chosen time as a "yyyy-MM-dd HH:mm" string only when "确定" is tapped; cancelling
     * or dismissing does not call it.
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Dialog dialog;
    private final ResultHandler handler;
    private final Calendar startTime;
    private final Calendar endTime;
    private final NumberPicker yearPv, monthPv, dayPv, hourPv, minutePv;
    private final TextView hourText, minuteText;
    /**
     * loop is applied in setRange each time a wheel's bounds are set, so a change takes effect
     * through select().
     */
    private boolean loop = true;

    /**
     * startDate and endDate are "yyyy-MM-dd HH:mm". A start that does not parse falls back to
     * 1 January of the year it begins with (or to now); an end that does not parse, or lies
     * before the start, falls back to 100 years after the start.
     */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        Calendar now = Calendar.getInstance();
        Calendar startFallback = now;
        // Only text that begins with four digits gives a year fallback. For example, "2015-13-40"
        // fails strict parsing and falls back to 2015-01-01 00:00, while null or "abc" falls back
        // to now.
        if (startDate != null && startDate.matches("^\\d{4}.*")) {
            startFallback = Calendar.getInstance();
            // clear() zeroes every field, including seconds and milliseconds, before the year,
            // month, day, hour and minute are set.
            startFallback.clear();
            startFallback.set(Integer.parseInt(startDate.substring(0, 4)), Calendar.JANUARY, 1, 0, 0);
        }
        startTime = parse(startDate, startFallback);
        // The clone lets 100 years be added without moving startTime.
        Calendar fallbackEnd = (Calendar) startTime.clone();
        fallbackEnd.add(Calendar.YEAR, 100);
        Calendar end = parse(endDate, fallbackEnd);
        // An end before the start is replaced so the range is never empty: a start of 2020-05-01
        // 00:00 with an end of 2019-01-01 gives an end of 2120-05-01 00:00. An end equal to the
        // start is kept.
        endTime = end.before(startTime) ? fallbackEnd : end;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消");
        TextView title = new TextView(context);
        title.setText("选择时间");
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        TextView ok = button(context, "确定");
        buttons.addView(cancel);
        // Zero width with weight 1 makes the title fill the space between the two buttons.
        buttons.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        buttons.addView(ok);
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        // The year wheel gets weight 1.4 against 1 for the others, so it is drawn wider.
        yearPv = wheel(context, wheels, "年", 1.4f);
        monthPv = wheel(context, wheels, "月", 1);
        dayPv = wheel(context, wheels, "日", 1);
        hourPv = wheel(context, wheels, "时", 1);
        // wheel() adds the picker and then its label, so right after each call the last child is
        // that wheel's label. The hour and minute labels are kept so they can be hidden along with
        // their wheels.
        hourText = (TextView) wheels.getChildAt(wheels.getChildCount() - 1);
        minutePv = wheel(context, wheels, "分", 1);
        minuteText = (TextView) wheels.getChildAt(wheels.getChildCount() - 1);
        root.addView(wheels);
        dialog.setContentView(root);

        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // For example, with a start of 2020-05-10 08:30, scrolling the year from 2021 to
                // 2020 while the month is 3 gives 2020-03, which lies before the start, so every
                // wheel jumps to 2020-05-10 08:30.
                select(selected());
            }
        };
        yearPv.setOnValueChangedListener(listener);
        monthPv.setOnValueChangedListener(listener);
        dayPv.setOnValueChangedListener(listener);
        hourPv.setOnValueChangedListener(listener);
        minutePv.setOnValueChangedListener(listener);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formats what the wheels show at the moment of the tap; it is not clamped again
                // here, and the handler runs before the dialog closes.
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected().getTime()));
                dialog.dismiss();
            }
        });
        // The wheels get valid bounds and values here, so the dialog is usable even before show()
        // is called.
        showSpecificTime(false);
        select(startTime);
    }

    /**
     * Opens the dialog with time ("yyyy-MM-dd HH:mm") selected, moved into the allowed range.
     * A time that does not parse selects the start of the range.
     */
    public void show(String time) {
        // For example, show("2030-02-30 10:00") fails strict parsing because February has no 30th,
        // and the start of the range is selected instead.
        select(parse(time, startTime));
        dialog.show();
    }

    /**
     * true shows the hour and minute wheels as well.
     */
    public void showSpecificTime(boolean show) {
        // GONE takes the wheels and labels out of the layout so the remaining wheels widen, but
        // selected() still reads their values.
        int visibility = show ? View.VISIBLE : View.GONE;
        hourPv.setVisibility(visibility);
        hourText.setVisibility(visibility);
        minutePv.setVisibility(visibility);
        minuteText.setVisibility(visibility);
    }

    /**
     * true lets each wheel run on from its last value to its first.
     */
    public void setIsLoop(boolean isLoop) {
        this.loop = isLoop;
        // Running select() again pushes the new wrap setting into every wheel.
        select(selected());
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        // Clearing first zeroes the seconds and milliseconds, so the result compares cleanly with
        // startTime and endTime, which are parsed without seconds.
        c.clear();
        c.set(Calendar.YEAR, yearPv.getValue());
        c.set(Calendar.MONTH, monthPv.getValue() - 1);
        // Setting day 1 first makes getActualMaximum report the chosen month's length, and the day
        // is then capped to it. For example, 2021, month 2 and day 31 give 28 February instead of
        // rolling into March.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(dayPv.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, hourPv.getValue());
        c.set(Calendar.MINUTE, minutePv.getValue());
        return c;
    }

    /**
     * Clamps c into the range, then sets each wheel's bounds from the wheels before it and its value.
     */
    private void select(Calendar c) {
        // A time outside the range is replaced by a copy of the nearer end, including that end's
        // hour and minute.
        if (c.before(startTime)) {
            c = (Calendar) startTime.clone();
        } else if (c.after(endTime)) {
            c = (Calendar) endTime.clone();
        }
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);
        int h = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);

        setRange(yearPv, startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR), y);

        // A wheel is bounded by the start or end only while every wheel before it sits exactly on
        // the start's or end's value. For example, with a start of 2020-05-10 08:30 and y=2020 and
        // m=5, the days run from 10; with d=10 the hours run from 8; with h=8 the minutes run from
        // 30.
        boolean atStart = y == startTime.get(Calendar.YEAR);
        boolean atEnd = y == endTime.get(Calendar.YEAR);
        setRange(monthPv, atStart ? startTime.get(Calendar.MONTH) + 1 : 1, atEnd ? endTime.get(Calendar.MONTH) + 1 : 12, m);

        atStart = atStart && m == startTime.get(Calendar.MONTH) + 1;
        atEnd = atEnd && m == endTime.get(Calendar.MONTH) + 1;
        setRange(dayPv, atStart ? startTime.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? endTime.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH), d);

        atStart = atStart && d == startTime.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && d == endTime.get(Calendar.DAY_OF_MONTH);
        setRange(hourPv, atStart ? startTime.get(Calendar.HOUR_OF_DAY) : 0, atEnd ? endTime.get(Calendar.HOUR_OF_DAY) : 23, h);

        atStart = atStart && h == startTime.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && h == endTime.get(Calendar.HOUR_OF_DAY);
        setRange(minutePv, atStart ? startTime.get(Calendar.MINUTE) : 0, atEnd ? endTime.get(Calendar.MINUTE) : 59, min);
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Widen first so the new bounds never cross the old ones.
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setMinValue(min);
        // The value is clamped into the new bounds, and wrapping is set again because the bounds
        // have just changed.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(loop);
    }

    private static Calendar parse(String text, Calendar fallback) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        // Strict parsing rejects out-of-range fields such as month 13 or 30 February instead of
        // rolling them into the next month or year.
        format.setLenient(false);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(text));
            return c;
        } catch (ParseException | NullPointerException e) {
            return (Calendar) fallback.clone();
        }
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        // Converts 12 dp to pixels with the screen density, so the padding looks the same on any
        // screen.
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    private static NumberPicker wheel(Context context, LinearLayout parent, String unit, float weight) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking focus for the picker's children keeps its text field from taking focus, so
        // values are chosen by scrolling the wheel.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        TextView label = new TextView(context);
        label.setText(unit);
        label.setTextColor(Color.parseColor("#333333"));
        parent.addView(label);
        return picker;
    }
}
