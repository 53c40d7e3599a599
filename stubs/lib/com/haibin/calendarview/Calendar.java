// Stand-in for the haibin CalendarView's com.haibin.calendarview.Calendar: one day and its marks (schemes).
package com.haibin.calendarview;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Holds one day's date and its list of marks; getScheme here gives the first mark's text, unlike
 * the library's Calendar, which keeps a separate scheme text set by setScheme.
 */
public class Calendar {
    private int year, month, day;
    private boolean currentMonth, currentDay;
    private List<Scheme> schemes;

    static Calendar of(LocalDate date, boolean currentMonth) {
        Calendar calendar = new Calendar();
        calendar.year = date.getYear();
        calendar.month = date.getMonthValue();
        calendar.day = date.getDayOfMonth();
        calendar.currentMonth = currentMonth;
        calendar.currentDay = date.equals(LocalDate.now());
        return calendar;
    }

    LocalDate toLocalDate() {
        return LocalDate.of(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1-based. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public Date getDate() {
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    /** The first mark's text, or null. */
    public String getScheme() {
        return schemes == null || schemes.isEmpty() ? null : schemes.get(0).getScheme();
    }

    public void addScheme(int schemeColor, String scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(new Scheme(schemeColor, scheme));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }

    public static final class Scheme {
        private final int shcemeColor;
        private final String scheme;
        private Object obj;

        public Scheme(int shcemeColor, String scheme) {
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }

        public String getScheme() {
            return scheme;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }
}
