/*
 * Checks the millisecond helpers of DateUtils in the default time zone: day start and end,
 * stepping back days, whole-day differences, parsing, reading the month and year, and isToday at
 * both edges of the current day.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Locale

/** Day bounds, day counts and "today", as the timeline and the statistics use them. */
class DateUtilsTest {
    private val pattern = "yyyy-MM-dd HH:mm:ss.SSS"
    private fun at(text: String) = SimpleDateFormat(pattern, Locale.US).parse(text)!!
    /**
     * Results are printed in the same pattern the dates were parsed with, so they compare as text,
     * milliseconds included.
     */
    private fun text(millis: Long) = DateUtils.formatMillis(millis, pattern)

    @Test
    fun dayBoundsAndDayCounts() {
        val date = at("2024-03-10 15:30:00.000")
        assertEquals("2024-03-10 00:00:00.000", text(DateUtils.startOfDay(date)))
        // The day ends at its last millisecond, .999, not at the next midnight.
        assertEquals("2024-03-10 23:59:59.999", text(DateUtils.endOfDay(date)))
        assertEquals("2024-03-08 00:00:00.000", text(DateUtils.minusDays(date, 2).time))

        // The two dates are 47 hours apart and give 1, so only whole days count; the sign follows
        // the argument order.
        assertEquals(1, DateUtils.daysBetween(at("2024-03-01 00:00:00.000"), at("2024-03-02 23:00:00.000")))
        assertEquals(-2, DateUtils.daysBetween(at("2024-03-03 00:00:00.000"), at("2024-03-01 00:00:00.000")))
        assertEquals(at("2024-03-10 15:30:00.000").time, DateUtils.parseMillis("2024-03-10 15:30:00.000", pattern))
        // The month comes back one-based: March gives 3.
        assertEquals(3, DateUtils.getMonth(date))
        assertEquals(2024, DateUtils.getYear(date))
    }

    @Test
    fun todayRunsFromThisMidnightUpToTheNext() {
        val midnight = DateUtils.startOfDay()
        assertTrue(DateUtils.isToday(midnight))
        // 24 * 3600_000 is 86 400 000 ms, so today is the half-open span from this midnight up to,
        // but not including, the next one.
        assertTrue(DateUtils.isToday(midnight + 24 * 3600_000L - 1))
        assertFalse(DateUtils.isToday(midnight + 24 * 3600_000L))
        assertFalse(DateUtils.isToday(midnight - 1))
    }
}
