/*
 * Lays out the shown month as a seven-column grid of day cells, preceded by blank cells up to the
 * month's first weekday, and rebuilds the whole grid after each month move or tap. A tap sets the
 * start day and clears the end; in interval mode a tap on a day after a start with no end sets the
 * end instead, and days between the two are shaded.
 */
package com.androidx.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the third-party month calendar that CalendarIntervalDialog uses (no registry serves
 * it), under the member names its caller uses: one month of day cells; a tap picks the start day,
 * and in interval mode a second tap on a later day picks the end. c()/d() go to the previous/next
 * month and tell the listener.
 */
public class CalendarView extends GridLayout {

    /** Month change listener. */
    public interface a {
        void a(CalendarView view, Date date);
    }

    /** A picked day; c() gives it as yyyy-MM-dd. */
    public static class Day {
        final Date date;

        Day(Date date) {
            this.date = date;
        }

        public String c() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        }
    }

    private final Calendar month = Calendar.getInstance();
    private boolean interval;
    private Day startDay, endDay;
    private a listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
        month.set(Calendar.MILLISECOND, 0);
        render();
    }

    public void setInterval(boolean interval) {
        this.interval = interval;
    }

    public void setOnCalendarChangeListener(a listener) {
        this.listener = listener;
    }

    /** Previous month. */
    public void c() {
        moveMonth(-1);
    }

    /** Next month. */
    public void d() {
        moveMonth(1);
    }

    public Day getStartDay() {
        return startDay;
    }

    public Day getEndDay() {
        return endDay;
    }

    private void moveMonth(int by) {
        month.add(Calendar.MONTH, by);
        render();
        if (listener != null) listener.a(this, month.getTime());
    }

    private void pick(Date date) {
        if (interval && startDay != null && endDay == null && date.after(startDay.date)) {
            endDay = new Day(date);
        } else {
            startDay = new Day(date);
            endDay = null;
        }
        render();
    }

    private void render() {
        removeAllViews();
        Calendar day = (Calendar) month.clone();
        int blanks = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) addView(cell(""));
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            final Date date = day.getTime();
            TextView cell = cell(String.valueOf(d));
            if (isEnd(startDay, date) || isEnd(endDay, date)) {
                cell.setBackgroundColor(Color.parseColor("#264AFF"));
                cell.setTextColor(Color.WHITE);
            } else if (startDay != null && endDay != null && date.after(startDay.date) && date.before(endDay.date)) {
                cell.setBackgroundColor(Color.parseColor("#D6DEFF"));
            }
            cell.setOnClickListener(v -> pick(date));
            addView(cell);
        }
    }

    private static boolean isEnd(Day end, Date date) {
        return end != null && end.date.equals(date);
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
        lp.width = 0;
        lp.height = (int) (40 * getResources().getDisplayMetrics().density);
        tv.setLayoutParams(lp);
        return tv;
    }
}
