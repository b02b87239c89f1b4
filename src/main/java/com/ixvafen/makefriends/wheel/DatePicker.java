/*
 * Shows a year, month and day dialog built from three platform NumberPickers, and reports the
 * confirmed date as strings through a listener. The constructor seeds the selection with today's
 * date. setRange and setSelectedItem only store values, which show() reads each time it inflates a
 * fresh layout. The static helpers setUpDate, pickedDay, daysIn and pad are also called by
 * DateTimePicker, so a change to them affects both dialogs.
 */
package com.ixvafen.makefriends.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import com.ixvafen.makefriends.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date: an AlertDialog with NumberPickers R.id.picker_year, R.id.picker_month, R.id.picker_day and
 * buttons "确定" / "取消". Reports the year as is, month and day with two digits ("2000", "03", "07").
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    /**
     * Default inclusive year range. setRange replaces it, and setUpDate raises the end to the
     * start when the end is lower.
     */
    private int startYear = 1970;
    private int endYear = 2050;
    private int year;
    private int month;
    private int day;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added to keep month in the 1-12 form that
        // setSelectedItem and the wheels use.
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** month 1-12 */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void show() {
        View view = activity.getLayoutInflater().inflate(R.layout.picker_date, null);
        final NumberPicker y = (NumberPicker) view.findViewById(R.id.picker_year);
        final NumberPicker m = (NumberPicker) view.findViewById(R.id.picker_month);
        final NumberPicker d = (NumberPicker) view.findViewById(R.id.picker_day);
        // Every stored value is clamped inside setUpDate, so an out-of-range selection such as
        // month 13 shows as 12 instead of failing.
        setUpDate(y, m, d, startYear, endYear, year, month, day);
        new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onDatePickListener != null) {
                            // The day comes from pickedDay rather than d.getValue(), so a day past
                            // the month's end is reported as that month's last day. Month and day
                            // are zero-padded by pad.
                            onDatePickListener.onDatePicked(String.valueOf(y.getValue()), pad(m.getValue()),
                                    pad(pickedDay(y, m, d)));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** fills the year / month / day wheels; the day wheel follows the chosen month's length */
    static void setUpDate(final NumberPicker y, final NumberPicker m, final NumberPicker d,
                          int startYear, int endYear, int year, int month, int day) {
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return pad(value);
            }
        };
        y.setMinValue(startYear);
        // Math.max keeps the wheel from getting an empty range: setRange(2000, 1990) gives the
        // single year 2000.
        y.setMaxValue(Math.max(startYear, endYear));
        y.setWrapSelectorWheel(false);
        // Clamps the stored year into the wheel range; with the default 1970-2050, a year of 1960
        // shows as 1970.
        y.setValue(Math.min(Math.max(year, y.getMinValue()), y.getMaxValue()));
        m.setMinValue(1);
        m.setMaxValue(12);
        m.setFormatter(twoDigits);
        m.setValue(Math.min(Math.max(month, 1), 12));
        d.setMinValue(1);
        d.setFormatter(twoDigits);
        // The day wheel's maximum comes from the chosen year and month, e.g. 29 for February 2000
        // and 28 for February 2001.
        d.setMaxValue(daysIn(y.getValue(), m.getValue()));
        d.setValue(Math.min(Math.max(day, 1), d.getMaxValue()));
        NumberPicker.OnValueChangeListener follow = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Runs on both year and month changes, because the year matters for February in
                // leap years.
                d.setMaxValue(daysIn(y.getValue(), m.getValue()));
            }
        };
        y.setOnValueChangedListener(follow);
        m.setOnValueChangedListener(follow);
    }

    /** the day wheel's value, kept within the chosen month (the wheels may be set without change events) */
    static int pickedDay(NumberPicker y, NumberPicker m, NumberPicker d) {
        // Clamps the day to the month's length at confirm time, e.g. day 31 with month 4 yields
        // 30.
        return Math.min(d.getValue(), daysIn(y.getValue(), m.getValue()));
    }

    static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields so that only the set year and month decide the
        // length. set takes a 0-based month, hence month - 1.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    static String pad(int value) {
        // Locale.ROOT keeps ASCII digits whatever the device locale; 7 becomes "07" and 12 stays
        // "12".
        return String.format(Locale.ROOT, "%02d", value);
    }
}
