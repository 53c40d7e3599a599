package com.solnevik.onediary.bean

import java.util.Date

/**
 * One day of the statistics' last-7-days row; hasDiary is set once the day's diaries are counted.
 */
data class Last7DaysStatsBean(val date: Date, var hasDiary: Boolean)
