/*
 * Shows a date-and-time dialog. It reuses DatePicker's static helpers for the year, month and day
 * wheels, adds hour and minute wheels, and reports all five values as strings to a listener.
 * Unlike DatePicker, the selection starts unset (year -1) and is filled with the current date and
 * time only when show() finds it still unset. The setters only store values; each show() inflates
 * a new layout and builds the wheels from them.
 */
package com.ixvafen.makefriends.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import com.ixvafen.makefriends.R;

import java.util.Calendar;

/**
 * Picks a date and a 24-hour time: an AlertDialog with NumberPickers R.id.picker_year, picker_month, picker_day,
 * picker_hour, picker_minute and buttons "确定" / "取消". Reports the year as is and the rest with two digits.
 * Nothing is built before show().
 */
public class DateTimePicker {

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final Activity activity;
    private int startYear = 2000;
    private int endYear = 2030;
    /**
     * -1 marks that no selection has been set, and show() tests year < 0 to fall back to the
     * current date and time.
     */
    private int year = -1;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private OnYearMonthDayTimePickListener onDateTimePickListener;

    /** mode: the time mode; the callers use 3, a 24-hour clock, which is the only one this picker shows */
    public DateTimePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** month 1-12, hour 0-23 */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        onDateTimePickListener = listener;
    }

    public void show() {
        // Any negative year counts as unset, so setSelectedItem(-5, ...) is also replaced by the
        // current date and time.
        if (year < 0) {
            Calendar now = Calendar.getInstance();
            // HOUR_OF_DAY gives 0-23, matching the 24-hour hour wheel, and MONTH is 0-based, hence
            // + 1.
            setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        }
        View view = activity.getLayoutInflater().inflate(R.layout.picker_datetime, null);
        final NumberPicker y = (NumberPicker) view.findViewById(R.id.picker_year);
        final NumberPicker m = (NumberPicker) view.findViewById(R.id.picker_month);
        final NumberPicker d = (NumberPicker) view.findViewById(R.id.picker_day);
        final NumberPicker h = (NumberPicker) view.findViewById(R.id.picker_hour);
        final NumberPicker mi = (NumberPicker) view.findViewById(R.id.picker_minute);
        // The date wheels get the same clamping and month-length tracking as in DatePicker.
        DatePicker.setUpDate(y, m, d, startYear, endYear, year, month, day);
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return DatePicker.pad(value);
            }
        };
        h.setMinValue(0);
        h.setMaxValue(23);
        h.setFormatter(twoDigits);
        // Hour and minute are clamped like the date, so hour 25 shows as 23 and minute -1 as 00.
        h.setValue(Math.min(Math.max(hour, 0), 23));
        mi.setMinValue(0);
        mi.setMaxValue(59);
        mi.setFormatter(twoDigits);
        mi.setValue(Math.min(Math.max(minute, 0), 59));
        new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onDateTimePickListener != null) {
                            // The day goes through pickedDay so it never exceeds the month's
                            // length. Every part but the year is zero-padded, e.g. 9:05 reports
                            // "09" and "05".
                            onDateTimePickListener.onDateTimePicked(String.valueOf(y.getValue()),
                                    DatePicker.pad(m.getValue()), DatePicker.pad(DatePicker.pickedDay(y, m, d)),
                                    DatePicker.pad(h.getValue()), DatePicker.pad(mi.getValue()));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
