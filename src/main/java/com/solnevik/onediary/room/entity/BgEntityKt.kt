/*
 * Turns config data into a background row, marking it dark when colorFlag is 1.
 */
@file:JvmName("BgEntityKt")

package com.solnevik.onediary.room.entity

import com.solnevik.onediary.bean.ConfigInfo

fun ConfigInfo.toBgEntity(): BgEntity {
    // A zero id lets Room autogenerate the key; diaryId stays zero here.
    return BgEntity(
        0, 0, id, colorFlag == 1, picMiddle, picTop, picDown
    )
}
