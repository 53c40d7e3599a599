// Stand-in for the haibin CalendarView (com.haibin.calendarview.CalendarView, the app's modified fork): month and week pages of days.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a row of weekday names above a month pager and a hidden week pager, and pages both to the
 * selected day. This stub reads only a few styling attributes and always starts weeks on Sunday,
 * unlike the library, which also honors week_start_with and setWeekStarWithMon or
 * setWeekStarWithSat.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);

        /** Fork addition: a tap on an in-range day, with the page view that shows it. */
        default void onCalendarClick(Calendar calendar, View view) {
        }
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    final int itemHeight, weekBarHeight, selectedThemeColor, selectedTextColor, curDayTextColor, curMonthTextColor;
    private final Class<?> monthViewClass, weekViewClass;
    private final MonthViewPager monthViewPager;
    private final ViewPager weekViewPager;
    private final Map<Calendar, Calendar> schemeDates = new HashMap<>();
    private LocalDate min = LocalDate.of(1971, 1, 1), max = LocalDate.of(2055, 12, 31);
    private Calendar selected = Calendar.of(LocalDate.now(), true);
    private boolean singleMode, syncing;
    private int monthPosition = -1, weekPosition = -1;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        monthViewClass = viewClass(a.getString(R.styleable.CalendarView_month_view));
        weekViewClass = viewClass(a.getString(R.styleable.CalendarView_week_view));
        itemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, (int) (56 * density));
        weekBarHeight = a.getDimensionPixelSize(R.styleable.CalendarView_week_bar_height, (int) (40 * density));
        selectedThemeColor = a.getColor(R.styleable.CalendarView_selected_theme_color, 0xFF2F7BEA);
        selectedTextColor = a.getColor(R.styleable.CalendarView_selected_text_color, 0xFFFFFFFF);
        curDayTextColor = a.getColor(R.styleable.CalendarView_current_day_text_color, selectedThemeColor);
        curMonthTextColor = a.getColor(R.styleable.CalendarView_current_month_text_color, 0xFF333333);
        int weekTextColor = a.getColor(R.styleable.CalendarView_week_text_color, 0xFF888888);
        a.recycle();
        LinearLayout weekBar = new LinearLayout(context);
        // The weekday row is a plain row of TextViews built from week_string_array, whereas the
        // library draws it with a WeekBar class that its week_bar_view attribute can replace.
        for (String name : getResources().getStringArray(R.array.week_string_array)) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(weekTextColor);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(weekBar, LayoutParams.MATCH_PARENT, weekBarHeight);
        monthViewPager = new MonthViewPager(context, this);
        weekViewPager = new ViewPager(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            }
        };
        monthViewPager.setAdapter(new Pages(true));
        weekViewPager.setAdapter(new Pages(false));
        weekViewPager.setVisibility(GONE);
        addView(monthViewPager, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(weekViewPager, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        monthViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthPage(position);
            }
        });
        weekViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onWeekPage(position);
            }
        });
        showDate(selected.toLocalDate(), false);
    }

    private static Class<?> viewClass(String name) {
        try {
            return name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int getCurYear() {
        return LocalDate.now().getYear();
    }

    public int getCurMonth() {
        return LocalDate.now().getMonthValue();
    }

    public int getCurDay() {
        return LocalDate.now().getDayOfMonth();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public List<Calendar> getCurrentWeekCalendars() {
        return weekDays(weekViewPager.getCurrentItem());
    }

    public MonthViewPager getMonthViewPager() {
        return monthViewPager;
    }

    public ViewPager getWeekViewPager() {
        return weekViewPager;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getWeekBarHeight() {
        return weekBarHeight;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    /** Paging no longer moves the selection; only taps and the scroll/select calls do. */
    public void setSelectSingleMode() {
        singleMode = true;
    }

    /** Months are 1-based here and below. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = LocalDate.of(minYear, minMonth, minDay);
        max = LocalDate.of(maxYear, maxMonth, maxDay);
        monthPosition = weekPosition = -1;
        LocalDate date = clamp(selected.toLocalDate());
        if (!date.equals(selected.toLocalDate())) selected = Calendar.of(date, true);
        syncing = true;
        monthViewPager.getAdapter().notifyDataSetChanged();
        weekViewPager.getAdapter().notifyDataSetChanged();
        showDate(date, false);
        syncing = false;
    }

    public void addSchemeDate(Calendar calendar) {
        schemeDates.put(calendar, calendar);
        invalidatePages();
    }

    public void clearSchemeDate() {
        schemeDates.clear();
        invalidatePages();
    }

    /** Marks the day as selected without paging or telling the listeners. */
    public void setSelectedCalendar(int year, int month, int day) {
        selected = Calendar.of(clamp(date(year, month, day)), true);
        invalidatePages();
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /** Pages to the day and selects it, unless it is out of range or the intercept listener refuses it. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        LocalDate date = date(year, month, day);
        if (!inRange(date)) return;
        Calendar calendar = Calendar.of(date, true);
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            showDate(date, smoothScroll);
            interceptListener.onCalendarInterceptClick(calendar, false);
            return;
        }
        select(calendar, false, smoothScroll);
    }

    /** Fork addition: pages to the month (and week) of the day, leaving the selection as it is. */
    public void scrollToMonth(int year, int month, int day) {
        showDate(clamp(date(year, month, day)), false);
    }

    public void scrollToNext(boolean smoothScroll) {
        ViewPager pager = shownPager();
        pager.setCurrentItem(pager.getCurrentItem() + 1, smoothScroll);
    }

    public void scrollToPre(boolean smoothScroll) {
        ViewPager pager = shownPager();
        pager.setCurrentItem(pager.getCurrentItem() - 1, smoothScroll);
    }

    private ViewPager shownPager() {
        return monthViewPager.getVisibility() == VISIBLE ? monthViewPager : weekViewPager;
    }

    void onDayClick(BaseView view, Calendar calendar, boolean selectable) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (!inRange(calendar.toLocalDate())) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        if (selectListener != null) selectListener.onCalendarClick(calendar, view);
        if (selectable) select(calendar, true, true);
    }

    boolean applyScheme(Calendar calendar) {
        Calendar marked = schemeDates.get(calendar);
        calendar.setSchemes(marked == null ? null : marked.getSchemes());
        return calendar.getSchemes() != null && !calendar.getSchemes().isEmpty();
    }

    private void select(Calendar calendar, boolean isClick, boolean smoothScroll) {
        selected = calendar;
        applyScheme(calendar);
        showDate(calendar.toLocalDate(), smoothScroll);
        invalidatePages();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    /** After paging: select today if the page shows it, else the page's first day in range. */
    private void selectOnPage(LocalDate first, LocalDate last) {
        if (singleMode || syncing) return;
        LocalDate today = LocalDate.now();
        Calendar calendar = Calendar.of(clamp(today.isBefore(first) || today.isAfter(last) ? first : today), true);
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) return;
        select(calendar, false, false);
    }

    private void onMonthPage(int position) {
        if (position == monthPosition) return;
        monthPosition = position;
        monthViewPager.requestLayout();
        LocalDate first = min.withDayOfMonth(1).plusMonths(position);
        selectOnPage(first, first.plusMonths(1).minusDays(1));
        if (monthChangeListener != null && monthViewPager.getVisibility() == VISIBLE) {
            monthChangeListener.onMonthChange(first.getYear(), first.getMonthValue());
        }
    }

    private void onWeekPage(int position) {
        if (position == weekPosition) return;
        weekPosition = position;
        LocalDate first = weekStart(min).plusWeeks(position);
        selectOnPage(first, first.plusDays(6));
        if (weekChangeListener != null && weekViewPager.getVisibility() == VISIBLE) {
            weekChangeListener.onWeekChange(weekDays(position));
        }
    }

    private void showDate(LocalDate date, boolean smoothScroll) {
        boolean wasSyncing = syncing;
        syncing = true;
        monthViewPager.setCurrentItem(monthIndex(date), smoothScroll);
        weekViewPager.setCurrentItem(weekIndex(date), smoothScroll);
        syncing = wasSyncing;
    }

    private void invalidatePages() {
        for (ViewPager pager : new ViewPager[]{monthViewPager, weekViewPager}) {
            for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).invalidate();
        }
    }

    private static LocalDate date(int year, int month, int day) {
        return LocalDate.of(year, month, Math.max(1, Math.min(day, YearMonth.of(year, month).lengthOfMonth())));
    }

    private boolean inRange(LocalDate date) {
        return !date.isBefore(min) && !date.isAfter(max);
    }

    private LocalDate clamp(LocalDate date) {
        return date.isBefore(min) ? min : date.isAfter(max) ? max : date;
    }

    /** Weeks start on Sunday, like week_string_array. */
    private static LocalDate weekStart(LocalDate date) {
        return date.minusDays(date.getDayOfWeek().getValue() % 7);
    }

    private int monthIndex(LocalDate date) {
        return (date.getYear() - min.getYear()) * 12 + date.getMonthValue() - min.getMonthValue();
    }

    private int weekIndex(LocalDate date) {
        return (int) (ChronoUnit.DAYS.between(weekStart(min), weekStart(date)) / 7);
    }

    /**
     * The rows fit the month: the first day's weekday offset plus the month's length, rounded up
     * to whole weeks. A 31-day month starting on a Saturday gives (6 + 31 + 6) / 7 = 6, and a
     * 28-day month starting on a Sunday gives 4. The library's default month_view_show_mode
     * instead shows six rows for every month.
     */
    int monthRows(int position) {
        LocalDate first = min.withDayOfMonth(1).plusMonths(position);
        return (first.getDayOfWeek().getValue() % 7 + first.lengthOfMonth() + 6) / 7;
    }

    private List<Calendar> monthDays(int position) {
        LocalDate first = min.withDayOfMonth(1).plusMonths(position), start = weekStart(first);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < monthRows(position) * 7; i++) {
            LocalDate date = start.plusDays(i);
            days.add(Calendar.of(date, date.getMonthValue() == first.getMonthValue()));
        }
        return days;
    }

    private List<Calendar> weekDays(int position) {
        LocalDate start = weekStart(min).plusWeeks(position);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) days.add(Calendar.of(start.plusDays(i), true));
        return days;
    }

    private final class Pages extends PagerAdapter {
        private final boolean months;

        Pages(boolean months) {
            this.months = months;
        }

        @Override
        public int getCount() {
            return (months ? monthIndex(max) : weekIndex(max)) + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Class<?> type = months ? monthViewClass : weekViewClass;
            View page;
            try {
                // Without a month_view or week_view attribute this stub shows a blank View page,
                // while the library falls back to its DefaultMonthView and DefaultWeekView.
                page = type == null ? new View(getContext()) : (View) type.getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (page instanceof BaseView) ((BaseView) page).setup(CalendarView.this, months ? monthDays(position) : weekDays(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
