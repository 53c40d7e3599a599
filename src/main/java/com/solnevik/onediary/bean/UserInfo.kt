/*
 * A plain user record: three mutable Int settings, a time zone id, a unique code and a nullable
 * push token.
 */
package com.solnevik.onediary.bean

data class UserInfo(
    var dailyOff: Int,
    var notifyOff: Int,
    var summaryOff: Int,
    val timeZoneId: Int,
    val uniqueCode: String,
    var pushToken:String?
)
