/*
 * Builds once a header row of week-day names and six rows of seven day cells. refresh then
 * rewrites every cell from calendarYear, calendarMonth and the two date maps each time any of them
 * changes. Both maps are keyed by "yyyy-MM-dd" strings, whether formatted by addMark or passed in
 * as text, so a given date must be in exactly that form to appear. A GestureDetector turns a
 * horizontal fling into moveMonth, which rolls the month with Calendar and reports the result.
 * calendarMonth runs 1 to 12 while Calendar months start at 0, hence the ±1 at each crossing.
 */
package rt.myschool.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rt.myschool.R;

/**
 * A month calendar for the sign-in screen: a row of week days over six weeks of day numbers.
 * Marked days (signed days) are drawn highlighted; a day can also get its own background. A
 * sideways swipe shows the previous or next month and reports the new year and month (1-12).
 * Dates are given as "yyyy-MM-dd".
 */
public class SignCalendar extends LinearLayout {

    private static final int WEEKS = 6;

    /**
     * A fixed locale keeps the formatted keys independent of the device's locale.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Maps a date to a drawable resource, or to 0 for the standard dot. A mark wins over a day
     * background.
     */
    private final Map<String, Integer> marks = new HashMap<>();
    private final Map<String, Integer> dayBackgrounds = new HashMap<>();
    /**
     * 42 cells; index = week*7 + column. Column 0 is Sunday in refresh's layout.
     */
    private final TextView[] cells = new TextView[WEEKS * 7];
    private final GestureDetector gestureDetector;
    private int calendarYear;
    private int calendarMonth;
    private OnCalendarDateChangedListener onCalendarDateChangedListener;

    public SignCalendar(Context context) {
        this(context, null);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[] weekDays = getResources().getStringArray(R.array.widget_week_days);
        // The header row passes a null week. That is never unboxed, because non-null labels take
        // the other branch.
        addView(makeRow(weekDays, null));
        for (int w = 0; w < WEEKS; w++) {
            addView(makeRow(null, w));
        }
        Calendar today = Calendar.getInstance();
        calendarYear = today.get(Calendar.YEAR);
        // Adds 1 because Calendar.MONTH starts at 0.
        calendarMonth = today.get(Calendar.MONTH) + 1;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The detector delivers no fling unless onDown returns true.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 may be null, and a mostly vertical fling is ignored. A leftward swipe (ending
                // further left) goes forward one month; a rightward one goes back.
                if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                moveMonth(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
        refresh();
    }

    private LinearLayout makeRow(String[] labels, Integer week) {
        LinearLayout row = new LinearLayout(getContext());
        // Rows are 40dp tall, and weight 1 gives the seven cells equal widths.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        for (int d = 0; d < 7; d++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(getResources().getColor(R.color.black_on));
            if (labels != null) {
                cell.setText(labels[d]);
            } else {
                cells[week * 7 + d] = cell;
            }
            row.addView(cell, new LayoutParams(0, height, 1));
        }
        return row;
    }

    public void showCalendar(int year, int month) {
        calendarYear = year;
        calendarMonth = month;
        refresh();
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    /** Today at midnight. */
    public Date getThisday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime();
    }

    /** Marks a day; id is a drawable for the day, or 0 for the standard mark. */
    public void addMark(Date date, int id) {
        // Uses the same pattern as refresh's lookup, so the key matches; the time of day is
        // dropped.
        marks.put(format.format(date), id);
        refresh();
    }

    /**
     * Stores every date before the single refresh, so a whole list costs one redraw of the cells.
     */
    public void addMarks(List<String> dates, int id) {
        for (String date : dates) {
            marks.put(date, id);
        }
        refresh();
    }

    /**
     * The value is used as a drawable resource and shows only on days that have no mark.
     */
    public void setCalendarDayBgColor(String date, int drawableRes) {
        dayBackgrounds.put(date, drawableRes);
        refresh();
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        this.onCalendarDateChangedListener = listener;
    }

    private void moveMonth(int step) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar rolls the overflow over by default: December plus one sets month index 12,
        // which becomes January of the next year.
        c.set(calendarYear, calendarMonth - 1 + step, 1);
        // The view is refreshed before the listener is called, so getCalendarYear and
        // getCalendarMonth already return the new month.
        showCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        if (onCalendarDateChangedListener != null) {
            onCalendarDateChangedListener.onCalendarDateChanged(calendarYear, calendarMonth);
        }
    }

    private void refresh() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(calendarYear, calendarMonth - 1, 1);
        // The column of day 1, with Sunday as 0. A month starting on a Wednesday gives 3, so cells
        // 0 to 2 stay blank and cell 3 shows "1".
        int first = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int markColor = getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            // With first 3 and a 30-day month, cells 3 to 32 hold days 1 to 30 and cells 33 to 41
            // are blank.
            int day = i - first + 1;
            // The same TextViews are reused from month to month, so every cell is reset before it
            // is filled.
            cell.setBackgroundDrawable(null);
            cell.setTextColor(getResources().getColor(R.color.black_on));
            if (day < 1 || day > days) {
                cell.setText("");
                continue;
            }
            cell.setText(String.valueOf(day));
            // c keeps this year and month; only the day changes from cell to cell.
            c.set(Calendar.DAY_OF_MONTH, day);
            String key = format.format(c.getTime());
            Integer background = dayBackgrounds.get(key);
            Integer mark = marks.get(key);
            // A non-zero mark is a drawable resource. Zero gets a generated oval in the primary
            // colour with white text. Only an unmarked day falls back to its background.
            if (mark != null && mark != 0) {
                cell.setBackgroundResource(mark);
            } else if (mark != null) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(markColor);
                cell.setBackgroundDrawable(dot);
                cell.setTextColor(Color.WHITE);
            } else if (background != null) {
                cell.setBackgroundResource(background);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, since moveMonth depends on it; anything it does not
        // consume goes to LinearLayout.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }
}
