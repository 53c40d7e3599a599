/*
 * Date helpers built on java.util.Calendar in the default time zone and SimpleDateFormat: they
 * compare date ranges, format month names, ranges, weekday labels and durations, build lists of
 * dates, compute start and end bounds for months and years, and convert a Date to the calendar
 * library's day type. Month numbers passed in or returned are 1-based and are turned into
 * Calendar's 0-based months internally. Each function makes its own Calendar and formatter
 * instances, so no state is shared between calls. Parsing, "today" checks and some day arithmetic
 * are delegated to the imported DateUtils object.
 */
package app.calendar.util

import app.ext.toDate as fromMillis
import app.util.DateUtils
import com.haibin.calendarview.Calendar as CalendarDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Both strings are parsed with the same pattern, and the result is the -1, 0 or 1 flag from
 * compareDateRange, not a count of days.
 */
fun countDaysBetween(
    dateStrStart: String, dateStrEnd: String, pattern: String = "yyyy-MM-dd"
): Int {
    val dateStart = DateUtils.parseDate(dateStrStart, pattern)
    val dateEnd = DateUtils.parseDate(dateStrEnd, pattern)
    return compareDateRange(dateStart, dateEnd)
}

/**
 * 判断日期范围是否超过60天：超过返回 1，开始日期晚于结束日期返回 -1，否则返回 0
 */
fun compareDateRange(startDate: Date, endDate: Date): Int {
    val comparison = startDate.compareTo(endDate)
    // Equal dates return 0 and a start after the end returns -1, so the day arithmetic below only
    // runs when start is strictly earlier.
    if (comparison >= 0) return if (comparison > 0) -1 else 0

    val startCal = Calendar.getInstance().apply { time = startDate }
    val endCal = Calendar.getInstance().apply { time = endDate }

    val diffMillis = endCal.timeInMillis - startCal.timeInMillis
    // Integer division truncates partial days: 60 days and 23 hours gives 60 and returns 0, while
    // 61 full days returns 1.
    val daysBetween = diffMillis / (1000 * 60 * 60 * 24)

    return if (daysBetween > 60) 1 else 0
}


/**
 * 转换为"MMMM"格式的月份名称
 */
fun Date.getMonthName(): String {
    // A new formatter is built on each call, so the month name follows the device's default locale
    // at the time of the call.
    return SimpleDateFormat("MMMM", Locale.getDefault()).format(this)
}

/**
 * 转换为"MMM yyyy"格式的月份名称
 */
fun Date.getMonthYearText(): String {
    return SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(this)
}

/**
 * 格式化日期范围（如 "01-01 ~ 01-07"）
 */
fun formatDateRange(
    startDate: Date,
    endDate: Date,
    character: String = "~"
): String {
    val formatter = SimpleDateFormat("MM-dd", Locale.getDefault())
    // Only month and day are printed, so ranges in different years print without a year, and
    // spaces always surround the separator.
    return "${formatter.format(startDate)} $character ${formatter.format(endDate)}"
}


/**
 * 通用星期转简写字符串（如 "Mon", "Tue"），当天可显示为 "Today"
 */
fun Date.getWeekdayLabel(showToday: Boolean = true): String {
    // Locale.ENGLISH keeps the abbreviations fixed whatever the device locale is, and "Today"
    // replaces them only when showToday is true and DateUtils.isToday agrees.
    val dayOfWeek = SimpleDateFormat("EEE", Locale.ENGLISH).format(this)
    return if (showToday && DateUtils.isToday(this)) "Today" else dayOfWeek
}


/**
 * 根据开始时间和结束时间，获取其中间的所有日期
 */
fun getDatesBetween(startDate: Date, endDate: Date): List<Date> {
    val join = mutableListOf<Date>()
    val startCal = Calendar.getInstance().apply { time = startDate }
    val endCal = Calendar.getInstance().apply { time = endDate }
    // Both ends are inclusive and the start's time of day is kept: Jan 30 10:00 to Feb 1 09:00
    // yields Jan 30 and Jan 31, because Feb 1 10:00 is past the end. A start after the end gives
    // an empty list.
    while (startCal.timeInMillis <= endCal.timeInMillis) {
        join.add(startCal.time)
        startCal.add(Calendar.DAY_OF_MONTH, 1)
    }
    return join
}

/**
 * 获取包含当前日期在内的过去7天日期列表
 */
fun getRecentDateLabels(): List<Date> {
    val today = Date()
    val dates = mutableListOf<Date>()
    // The offset runs from 6 down to 1, so the furthest day comes first. Today's end-of-day value
    // is appended last, giving seven entries.
    for (i in 6 downTo 1) {
        dates.add(DateUtils.minusDays(today, i))
    }
    dates.add(DateUtils.endOfDay(today).fromMillis())
    return dates
}

/**
 * 获取指定年月的天数
 */
fun getDaysInMonth(year: Int, month: Int): Int {
    // Day 1 is set before the month is moved so that a current day such as the 31st cannot
    // overflow into the next month. For 2024 and month 2: Feb 1, plus a month gives Mar 1, minus a
    // day gives Feb 29, so the result is 29.
    return Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1) // 注意月份从 0 开始
        set(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.MONTH, 1)
        add(Calendar.DAY_OF_MONTH, -1)
    }.get(Calendar.DAY_OF_MONTH)
}

/**
 * 获取过去指定天数的日期列表
 *
 * @param times 为 true 时从今天开始，否则从昨天开始
 *
 * @param days 需要获取的天数
 * @return 日期列表 旧到新
 */
fun getPastDates(days: Int, times: Boolean = true): List<Date> {
    val calendar = Calendar.getInstance()
    // Each step reads the current value and then steps back one day. With times true the read
    // values are used (today, yesterday, ...); otherwise the stepped values are used (yesterday,
    // ...). For days = 3 and times true the reversed list is today-2, today-1, today, and days = 0
    // gives an empty list.
    return (0 until days).map {
        val date = calendar.time
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        if (times) date else calendar.time
    }.reversed().toList()
}

/**
 * 获取指定月数之前的同一天的起止时间
 */
fun getMonthRange(monthsAgo: Int): Pair<Date, Date> {
    // Calendar is lenient, so a negative month rolls back into the previous year: January minus 2
    // becomes November of last year.
    val start = Calendar.getInstance().apply {
        set(Calendar.MONTH, get(Calendar.MONTH) - monthsAgo)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }.time
    // A separate Calendar is used for the end bound, so building it does not disturb start.
    val end = Calendar.getInstance().apply {
        set(Calendar.MONTH, get(Calendar.MONTH) - monthsAgo)
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    }.time
    return Pair(start, end)
}

/**
 * 获取指定年数之前的同一天的起止时间
 */
fun getYearRange(yearsAgo: Int): Pair<Date, Date> {
    val start = Calendar.getInstance().apply {
        set(Calendar.YEAR, get(Calendar.YEAR) - yearsAgo)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }.time
    val end = Calendar.getInstance().apply {
        set(Calendar.YEAR, get(Calendar.YEAR) - yearsAgo)
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    }.time
    return Pair(start, end)
}

/**
 * 获取指定年月的起止时间（如为当前月，结束时间为当日）
 */
fun getMonthDateRange(year: Int, month: Int): Pair<Date, Date> {
    // The time is zeroed down to the millisecond, so start is exactly the first instant of the
    // month.
    val calendarMonth = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val start = calendarMonth.time

    val now = Calendar.getInstance()
    val end = if (
        now.get(Calendar.YEAR) == calendarMonth.get(Calendar.YEAR) &&
        now.get(Calendar.MONTH) == calendarMonth.get(Calendar.MONTH)
    ) {
        // For the current month, the range ends today at 23:59:59.999, which excludes future days.
        calendarMonth.apply {
            set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.time
    } else {
        // getActualMaximum gives the real month length (28 to 31, leap years included). start was
        // read earlier, and Calendar.time returns a new Date, so mutating calendarMonth here
        // leaves start unchanged.
        calendarMonth.apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.time
    }

    return Pair(start, end)
}

/**
 * 获取指定年月的日期范围（如为当前月且 isToday 为 true，结束时间为当日）
 */
fun getFormattedMonthRange(
    year: Int = DateUtils.getYear(),
    month: Int = DateUtils.getMonth(),
    pattern: String = "yyyy-MM-dd",
    isToday: Boolean = true
): Pair<String, String> {
    // Unlike getMonthDateRange, the time of day is not reset, which has no effect when the pattern
    // prints only the date.
    val calendarMonth = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, 1)
    }
    val start = calendarMonth.time

    val now = Calendar.getInstance()
    // With isToday false the end is always the last day of the month, even for the current month.
    val end = if (
        isToday &&
        now.get(Calendar.YEAR) == calendarMonth.get(Calendar.YEAR) &&
        now.get(Calendar.MONTH) == calendarMonth.get(Calendar.MONTH)
    ) {
        calendarMonth.apply {
            set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH))
        }.time
    } else {
        calendarMonth.apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }.time
    }

    // start.time is a Long of epoch milliseconds, which SimpleDateFormat.format accepts as a
    // Number.
    return Pair(
        SimpleDateFormat(pattern, Locale.getDefault()).format(start.time),
        SimpleDateFormat(pattern, Locale.getDefault()).format(end.time)
    )
}


/**
 * 获取年月日
 */
fun Date.getYearMonthDay(): List<Int> = mutableListOf<Int>().apply {
    // The list holds year, 1-based month and day: March 5, 2024 gives [2024, 3, 5].
    val record = Calendar.getInstance()
    record.time = this@getYearMonthDay
    this.add(record.get(Calendar.YEAR))
    this.add(record.get(Calendar.MONTH) + 1)
    this.add(record.get(Calendar.DAY_OF_MONTH))
}

/**
 * 比较两个 Date 是否在同一天（根据 year 与 dayOfYear）
 */
fun isSameDay(date1: Date, date2: Date): Boolean {
    val cal1 = Calendar.getInstance()
    val cal2 = Calendar.getInstance()
    cal1.time = date1
    cal2.time = date2
    // Matching year and day-of-year in the default time zone means the times of day are ignored.
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
}


/**
 * 比较两个 Date 是否在同一月（根据 year 与 month）
 */
fun isSameMonth(date1: Date, date2: Date): Boolean {
    val cal1 = Calendar.getInstance()
    val cal2 = Calendar.getInstance()
    cal1.time = date1
    cal2.time = date2
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
}


/**
 * 将 Date 转换为 CalendarDay 对象
 */
fun Date.toCalendarDay(): CalendarDay = CalendarDay().apply {
    // Only year, 1-based month and day are set on the library object.
    val cal = Calendar.getInstance().apply { time = this@toCalendarDay }
    year = cal.get(Calendar.YEAR)
    month = cal.get(Calendar.MONTH) + 1 // 注意 Calendar 的 month 从 0 开始
    day = cal.get(Calendar.DAY_OF_MONTH)
}



/**
 * 毫秒值转化成时间 00:00
 */
fun formatDuration(milliseconds: Long): String {
    // Integer division drops leftover milliseconds, and minutes never wrap into hours: 3,725,000
    // ms gives 3725 s, then 62 minutes and 5 seconds, shown as "62:05".
    val seconds = milliseconds / 1000
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60

    val formattedMinutes = if (minutes < 10) "0$minutes" else "$minutes"
    val formattedSeconds = if (remainingSeconds < 10) "0$remainingSeconds" else "$remainingSeconds"

    return "$formattedMinutes:$formattedSeconds"
}
