package com.solnevik.onediary.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One quote of the day. dayFlag is the backend's day key used to page to the neighbouring quotes.
 */
@Parcelize
data class DailyQuotes(
    val id: Long = 0,
    val quotes: String = "",
    val timeStamp: Long = 0,
    val dayFlag: Long = 0,
    val picUrl: String? = null
) : Parcelable
