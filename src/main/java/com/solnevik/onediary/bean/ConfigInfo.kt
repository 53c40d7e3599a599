package com.solnevik.onediary.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One remote config item: a background, sticker, template, list style, activity, font colour or
 * setting, told apart by typeId. colorFlag 1 marks a dark background.
 */
@Parcelize
data class ConfigInfo(
    val id: Long = 0,
    val typeId: Int = 0,
    val name: String? = null,
    val picUrl: String = "",
    val htmlCode: String? = null,
    val value: Int = 0,
    val colorFlag: Int = 0,
    val picMiddle: String? = null,
    val picTop: String? = null,
    val picDown: String? = null
) : Parcelable
