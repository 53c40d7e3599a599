/*
 * Holds an event id, name and picture URL, with two integer counters that start at zero.
 */
package com.solnevik.onediary.bean

data class ActivityCountBean(var eventId: Long,
                             var name: String?,
                             var picUrl: String?,
                             var value: Int = 0,
                             var count: Int = 0)
