package com.solnevik.onediary.bean

/**
 * value 0 exports every entry, 1 the last 7 days, 2 the last 30 days, 3 a chosen range.
 */
data class ExportPeriodBean(val label: String, val value: Int)

val exportPeriodBeans = listOf(
    ExportPeriodBean("All entries", 0),
    ExportPeriodBean("Last 7 days", 1),
    ExportPeriodBean("Last 30 days", 2),
    ExportPeriodBean("Custom", 3)
)
