/*
 * Room table row holding the background picked for one diary entry: a remote background id, a dark
 * flag and up to three image parts. It is parcelable, so it can be passed between screens.
 */
package com.solnevik.onediary.room.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "diaryBg",
    foreignKeys = [ForeignKey(
        childColumns = ["diaryId"],
        entity = DiaryEntity::class,
        parentColumns = ["id"]
    )]
)
/**
 * The diaryId column is tied by foreign key to the id column of the diary table.
 */
data class BgEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var diaryId: Long, //关联 diary 文章ID
    var bgRemoteId: Long, //远程背景ID
    var isDark: Boolean,
    val background: String?, //背景中间
    val topDec: String?, //背景图顶部装饰
    val bottomDec: String? //背景图底部装饰
) : Parcelable
