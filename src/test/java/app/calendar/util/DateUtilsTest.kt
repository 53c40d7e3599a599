/*
 * Checks the calendar date helpers against fixed dates read and printed in the JVM's default time
 * zone. Month ranges are checked both as Date pairs and as formatted strings, including the
 * current month, whose end stops at today. Day lists and signed day counts are tested at their
 * edges. The same-day rule and the minutes:seconds duration text are checked too.
 */
package app.calendar.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The month ranges, day spans and same-day rule the timeline and the statistics page query with. */
class DateUtilsTest {
    /**
     * Locale.US keeps the printed digits and separators the same whatever the device locale is.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private fun at(text: String) = format.parse(text)!!

    @Test
    fun monthRangesCoverTheWholeMonthAndStopAtTodayInTheCurrentOne() {
        // 2024 is a leap year, so February ends on the 29th, and the range end is that day's last
        // second.
        val (start, end) = getMonthDateRange(2024, 2)
        assertEquals("2024-02-01 00:00:00", format.format(start))
        assertEquals("2024-02-29 23:59:59", format.format(end))
        // 2023 is not a leap year, so February ends on the 28th.
        assertEquals(Pair("2023-02-01", "2023-02-28"), getFormattedMonthRange(2023, 2, "yyyy-MM-dd", isToday = false))

        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based while the helper takes months 1 to 12, hence the + 1.
        val (_, currentEnd) = getMonthDateRange(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)
        assertTrue(isSameDay(currentEnd, now.time))
        assertEquals(29, getDaysInMonth(2024, 2))
    }

    @Test
    fun dayRangesCountBothEndsAndLimitCustomRangesToSixtyDays() {
        // Both ends are counted, across the month boundary, so 30 January to 2 February gives four
        // days.
        val days = getDatesBetween(at("2024-01-30 08:00:00"), at("2024-02-02 08:00:00"))
        assertEquals(listOf("01-30", "01-31", "02-01", "02-02"), days.map { SimpleDateFormat("MM-dd", Locale.US).format(it) })
        // A start after the end gives an empty list rather than counting backwards.
        assertTrue(getDatesBetween(at("2024-02-02 00:00:00"), at("2024-02-01 00:00:00")).isEmpty())

        // 1 January to 1 March 2024 spans 60 days (31 + 29) and gives 0, one day more gives 1, the
        // reverse order gives -1.
        assertEquals(0, countDaysBetween("2024-01-01", "2024-03-01"))
        assertEquals(1, countDaysBetween("2024-01-01", "2024-03-02"))
        assertEquals(-1, countDaysBetween("2024-03-02", "2024-01-01"))
        assertEquals(0, countDaysBetween("2024-01-01", "2024-01-01"))
    }

    @Test
    fun sameDayComparesCalendarDaysAndDurationsShowMinutesAndSeconds() {
        assertTrue(isSameDay(at("2024-05-01 00:00:00"), at("2024-05-01 23:59:59")))
        assertFalse(isSameDay(at("2024-05-01 23:59:59"), at("2024-05-02 00:00:00")))
        assertFalse(isSameDay(at("2023-05-01 12:00:00"), at("2024-05-01 12:00:00")))
        // 3 725 000 ms is 3725 s, or 62 min 5 s; the minutes are not rolled into hours, and 9 999
        // ms drops its fraction to 9 s.
        assertEquals("62:05", formatDuration(3_725_000))
        assertEquals("00:09", formatDuration(9_999))
    }
}
