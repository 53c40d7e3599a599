/*
 * Groups a date string with its diary entries, which may be null.
 */
package com.solnevik.onediary.bean

import com.solnevik.onediary.room.entity.DiaryInfo

data class AllMediaBean(
    var date:String,
    var diaryList:MutableList<DiaryInfo>?=null
)
