package app.util

import app.ext.toDate as fromMillis
import app.ext.formatDate as formatDateExt
import app.ext.toDate as parseDateExt
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具類
 * 提供日期格式化、解析與常用日期運算功能
 */
object DateUtils {
    
    /**
     * 格式化毫秒時間為字串
     *
     * @param millis 毫秒時間戳
     * @param format 格式字串
     * @return 格式化後的日期字串
     */
    fun formatMillis(millis: Long, format: String): String {
        return millis.fromMillis().formatDateExt(format)
    }
    
    /**
     * 格式化日期為字串
     *
     * @param date 日期物件
     * @param format 格式字串
     * @return 格式化後的日期字串
     */
    fun formatDate(date: Date, format: String): String {
        // A new formatter per call, since SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }
    
    /**
     * 計算兩個日期之間的天數
     *
     * @param start 起始日期
     * @param end 結束日期
     * @return 天數差
     */
    fun daysBetween(start: Date, end: Date): Long {
        val diffMillis = end.time - start.time
        // Integer division truncates toward zero, so a 47-hour gap gives 1 and a negative gap
        // gives a negative count.
        return diffMillis / (24 * 60 * 60 * 1000)
    }
    
    /**
     * 日期減去指定天數
     *
     * @param date 原日期
     * @param days 要減去的天數
     * @return 計算後的日期
     */
    fun minusDays(date: Date, days: Int): Date {
        val calendar = Calendar.getInstance()
        // 24L makes the product Long so large day counts cannot overflow Int; days=2 from any time
        // on the 10th lands at midnight on the 8th.
        calendar.timeInMillis = startOfDay(date) - days * 24L * 60 * 60 * 1000
        return calendar.time
    }
    
    /**
     * 取得一天結束的毫秒時間戳
     *
     * @param date 日期物件
     * @return 該日結束時間 (23:59:59.999)
     */
    fun endOfDay(date: Date): Long {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }
    
    /**
     * 取得一天開始的毫秒時間戳
     *
     * @param date 日期物件 (預設為當前日期)
     * @return 該日開始時間 (00:00:00.000)
     */
    fun startOfDay(date: Date = Date()): Long {
        // Calendar.getInstance uses the default time zone, so the same instant can map to a
        // different midnight on another device.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
    
    /**
     * 取得月份值 (1-12)
     *
     * @param date 日期物件 (預設為當前日期)
     * @return 月份 (1=1月, 12=12月)
     */
    fun getMonth(date: Date = Date()): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.MONTH) + 1 // 月份從 0 開始，要 +1
    }
    
    /**
     * 取得星期名稱
     *
     * @param date 日期物件
     * @return 星期名稱 (格式: E)
     */
    fun getWeekdayName(date: Date): String {
        // Pattern E gives the short weekday name in the default locale.
        return SimpleDateFormat("E", Locale.getDefault()).format(date)
    }
    
    /**
     * 取得年份值
     *
     * @param date 日期物件 (預設為當前日期)
     * @return 年份
     */
    fun getYear(date: Date = Date()): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR)
    }
    
    /**
     * 判斷是否為今天
     *
     * @param millis 毫秒時間戳
     * @return 如果是今天返回 true，否則返回 false
     */
    fun isToday(millis: Long): Boolean {
        val startOfDay = startOfDay()
        // Half-open range: this midnight counts as today, the next midnight does not.
        return millis >= startOfDay && millis < startOfDay + 24 * 60 * 60 * 1000
    }
    
    /**
     * 判斷是否為今天
     *
     * @param date 日期物件
     * @return 如果是今天返回 true，否則返回 false
     */
    fun isToday(date: Date): Boolean {
        return isToday(date.time)
    }

    /**
     * 依指定時間戳格式化為字串。
     *
     * @param millis 毫秒時間戳
     * @param format 日期格式字串
     * @return 格式化後的時間字串
     */
    fun formatMillisAt(millis: Long, format: String): String {
        return java.util.Date(millis).formatDateExt(format)
    }

    /**
     * 依目前時間格式化為字串。
     *
     * @param format 日期格式字串
     * @return 格式化後的時間字串
     */
    fun formatNow(format: String): String {
        return Date().formatDateExt(format)
    }

    /**
     * 解析日期字串為 `Date`。
     *
     * @param source 日期字串
     * @param format 日期格式字串
     * @return 解析後的日期物件
     */
    fun parseDate(source: String, format: String): Date {
        return source.parseDateExt(format)
    }

    /**
     * 解析日期字串為毫秒時間戳。
     *
     * @param source 日期字串
     * @param format 日期格式字串
     * @return 解析後的毫秒時間戳
     */
    fun parseMillis(source: String, format: String): Long {
        return parseDate(source, format).time
    }
}
