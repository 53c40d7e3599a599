/*
 * Converts dates to and from epoch milliseconds and pattern strings in the default locale, and
 * delegates other checks to DateUtils.
 */
package app.ext

import app.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.isToday(): Boolean =
    DateUtils.isToday(this)


fun Long.toDate(): Date =
    Date(this)


/**
 * Unparseable text throws ParseException.
 */
fun String.toDate(pattern: String): Date =
    SimpleDateFormat(pattern, Locale.getDefault()).parse(this)!!


fun Date.toDateString(): String =
    DateUtils.getWeekdayName(this)


fun Date.formatDate(pattern: String): String =
    DateUtils.formatDate(this, pattern)
