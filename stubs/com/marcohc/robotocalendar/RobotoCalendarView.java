// Stand-in for RobotoCalendar (com.marcohc.robotocalendar, not served): a month calendar view.
package com.marcohc.robotocalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shows one month at a time: a title with buttons to the previous and next month, the week-day
 * names, then six weeks of day numbers starting on the locale's first day of the week. It opens
 * on today's month; tapping a day of the shown month selects it.
 */
public class RobotoCalendarView extends LinearLayout {
    private static final int WEEKS = 6;

    private final Calendar shownMonth = Calendar.getInstance();
    private final Calendar selectedDay = Calendar.getInstance();
    private final TextView titleView;
    private final TextView[] dayViews = new TextView[WEEKS * 7];

    public RobotoCalendarView(Context context) {
        this(context, null);
    }

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = row();
        TextView previous = cell("<");
        previous.setOnClickListener(v -> showMonth(-1));
        titleView = cell("");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        TextView next = cell(">");
        next.setOnClickListener(v -> showMonth(1));
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5f));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(header);

        LinearLayout weekDays = row();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());
        for (int i = 0; i < 7; i++) {
            day.set(Calendar.DAY_OF_WEEK, (shownMonth.getFirstDayOfWeek() - 1 + i) % 7 + 1);
            weekDays.addView(cell(dayName.format(day.getTime())), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekDays);

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout weekRow = row();
            for (int i = 0; i < 7; i++) {
                TextView dayView = cell("");
                dayViews[week * 7 + i] = dayView;
                weekRow.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(weekRow);
        }
        render();
    }

    private void showMonth(int offset) {
        shownMonth.add(Calendar.MONTH, offset);
        render();
    }

    private void render() {
        titleView.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(shownMonth.getTime()));
        int leading = (shownMonth.get(Calendar.DAY_OF_WEEK) - shownMonth.getFirstDayOfWeek() + 7) % 7;
        int daysInMonth = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dayViews.length; i++) {
            TextView dayView = dayViews[i];
            int dayOfMonth = i - leading + 1;
            if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                dayView.setText("");
                dayView.setOnClickListener(null);
                dayView.setClickable(false);
                dayView.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            dayView.setText(String.valueOf(dayOfMonth));
            // Unlike the library, which reports day taps to its listener, a tap here only moves
            // the highlight to that day and redraws the month.
            dayView.setOnClickListener(v -> {
                selectedDay.setTime(shownMonth.getTime());
                selectedDay.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                render();
            });
            boolean selected = selectedDay.get(Calendar.YEAR) == shownMonth.get(Calendar.YEAR)
                    && selectedDay.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH)
                    && selectedDay.get(Calendar.DAY_OF_MONTH) == dayOfMonth;
            dayView.setBackgroundColor(selected ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }
}
