// Stand-in for com.haibin.calendarview.CalendarView (haibin CalendarView 2.x/3.0 era), not served here.
// Only the members the app calls. A week bar over a pager of month grids (one page per month,
// page 0 = January 2004, so a page index is (year - 2004) * 12 + month - 1); days marked by
// setSchemeDate show their scheme text (a dot when it is empty) in their
// scheme colour. Tapping a day selects it and reports it
// to OnDateSelectedListener; showing another month reports the selected day of that month to
// OnDateChangeListener. showSelectLayout swaps in a pager of years (12 months each, paging reports
// onYearChange); picking a month there, or closeSelectLayout, goes back to the month pager.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }

    public interface OnDateChangeListener {
        void onDateChange(Calendar calendar);

        void onYearChange(int year);
    }

    /**
     * The year range is fixed at 2004 to 2100 in this stub, while the library's CalendarView takes
     * it from its min_year and max_year XML attributes.
     */
    private static final int MIN_YEAR = 2004;
    private static final int MAX_YEAR = 2100;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int TODAY_COLOR = 0xFF3498FF;

    private final Calendar today;
    private Calendar selected;
    private final Map<Integer, Calendar> schemes = new HashMap<>();
    private final SparseArray<LinearLayout> monthPages = new SparseArray<>();
    private final LinearLayout monthLayout;
    private final ViewPager monthPager;
    private final ViewPager yearPager;
    private final int cellHeight;
    private OnDateSelectedListener dateSelectedListener;
    private OnDateChangeListener dateChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * This stub passes the attributes only to FrameLayout and ignores the library's own XML
     * attributes, such as colours, year range and calendar height, which the real CalendarView
     * reads.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = copy(today);
        cellHeight = (int) (44 * getResources().getDisplayMetrics().density);

        monthLayout = new LinearLayout(context);
        monthLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK) {
            TextView label = cell(context);
            label.setText(name);
            weekBar.addView(label, new LinearLayout.LayoutParams(0, cellHeight * 2 / 3, 1));
        }
        monthLayout.addView(weekBar);
        monthPager = new ViewPager(context);
        monthPager.setAdapter(new MonthAdapter());
        monthPager.setCurrentItem(position(today.getYear(), today.getMonth()), false);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = MIN_YEAR + position / 12;
                int month = position % 12 + 1;
                if (selected.getYear() != year || selected.getMonth() != month) {
                    selected = year == today.getYear() && month == today.getMonth()
                            ? copy(today) : new Calendar(year, month, 1);
                    refresh();
                }
                reportDateChange();
            }
        });
        monthLayout.addView(monthPager, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, cellHeight * 6));
        addView(monthLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        yearPager = new ViewPager(context);
        yearPager.setAdapter(new YearAdapter());
        yearPager.setVisibility(GONE);
        yearPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (dateChangeListener != null) {
                    dateChangeListener.onYearChange(MIN_YEAR + position);
                }
            }
        });
        addView(yearPager, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight * 6 + cellHeight * 2 / 3));
    }

    /** Today's year. */
    public int getCurYear() {
        return today.getYear();
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return today.getMonth();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.dateChangeListener = listener;
    }

    /** Marks the given days with their scheme text and colour (the last entry for a day wins). */
    public void setSchemeDate(List<Calendar> schemeDate) {
        schemes.clear();
        if (schemeDate != null) {
            for (Calendar calendar : schemeDate) {
                schemes.put(calendar.key(), calendar);
            }
        }
        refresh();
    }

    /** Selects the given day (month 1-12) and shows its month. */
    public void setSelectData(int year, int month, int day) {
        select(new Calendar(year, month, day));
    }

    /** Selects today and shows its month. */
    public void scrollToCurrent() {
        select(copy(today));
    }

    /** Shows the twelve months of the given year to pick from, instead of the month grid. */
    public void showSelectLayout(int year) {
        monthLayout.setVisibility(GONE);
        yearPager.setVisibility(VISIBLE);
        yearPager.setCurrentItem(Math.max(0, Math.min(MAX_YEAR - MIN_YEAR, year - MIN_YEAR)), false);
    }

    /** Goes back to the month grid, on the month page given (0 = January 2004). */
    public void closeSelectLayout(int position) {
        yearPager.setVisibility(GONE);
        monthLayout.setVisibility(VISIBLE);
        position = Math.max(0, Math.min(monthPager.getAdapter().getCount() - 1, position));
        if (position == monthPager.getCurrentItem()) {
            reportDateChange();
        } else {
            monthPager.setCurrentItem(position, false);
        }
    }

    private void select(Calendar day) {
        selected = day;
        refresh();
        int position = position(day.getYear(), day.getMonth());
        if (position != monthPager.getCurrentItem()) {
            monthPager.setCurrentItem(position, false);
        }
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(copy(selected));
        }
    }

    private void reportDateChange() {
        if (dateChangeListener != null) {
            dateChangeListener.onDateChange(copy(selected));
        }
    }

    private static int position(int year, int month) {
        return (year - MIN_YEAR) * 12 + month - 1;
    }

    private static Calendar copy(Calendar day) {
        return new Calendar(day.getYear(), day.getMonth(), day.getDay());
    }

    private TextView cell(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(TEXT_COLOR);
        return view;
    }

    private void refresh() {
        for (int i = 0; i < monthPages.size(); i++) {
            bindMonth(monthPages.valueAt(i), monthPages.keyAt(i));
        }
    }

    /** Six rows of seven days, Sunday first; days of other months stay empty. */
    private LinearLayout createMonth(Context context) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                line.addView(cell(context), new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            page.addView(line);
        }
        return page;
    }

    private void bindMonth(LinearLayout page, int position) {
        final int year = MIN_YEAR + position / 12;
        final int month = position % 12 + 1;
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < 42; i++) {
            TextView view = (TextView) ((ViewGroup) page.getChildAt(i / 7)).getChildAt(i % 7);
            final int day = i - offset + 1;
            if (day < 1 || day > days) {
                view.setText(null);
                view.setBackground(null);
                view.setOnClickListener(null);
                view.setClickable(false);
                continue;
            }
            SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(day));
            Calendar scheme = schemes.get(year * 10000 + month * 100 + day);
            if (scheme != null && scheme.scheme() != null) {
                int start = text.length();
                text.append('\n').append(scheme.scheme().isEmpty() ? "\u25CF" : scheme.scheme());
                text.setSpan(new ForegroundColorSpan(scheme.schemeColor()), start, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(text);
            boolean isToday = year == today.getYear() && month == today.getMonth() && day == today.getDay();
            view.setTextColor(isToday ? TODAY_COLOR : TEXT_COLOR);
            view.setTypeface(null, isToday ? Typeface.BOLD : Typeface.NORMAL);
            if (year == selected.getYear() && month == selected.getMonth() && day == selected.getDay()) {
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                mark.setColor(0xFFE3EEFA);
                view.setBackground(mark);
            } else {
                view.setBackground(null);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(new Calendar(year, month, day));
                }
            });
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (MAX_YEAR - MIN_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = createMonth(container.getContext());
            bindMonth(page, position);
            monthPages.put(position, page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            monthPages.remove(position);
            container.removeView((View) object);
        }
    }

    /** One page per year: its twelve months, three to a row; a tap shows that month. */
    private class YearAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return MAX_YEAR - MIN_YEAR + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = container.getContext();
            LinearLayout page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < 4; row++) {
                LinearLayout line = new LinearLayout(context);
                for (int col = 0; col < 3; col++) {
                    final int month = row * 3 + col + 1;
                    TextView view = cell(context);
                    view.setText(month + "月");
                    if (MIN_YEAR + position == today.getYear() && month == today.getMonth()) {
                        view.setTextColor(TODAY_COLOR);
                    }
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeSelectLayout(position * 12 + month - 1);
                        }
                    });
                    line.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                }
                page.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            }
            page.setBackgroundColor(Color.WHITE);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
