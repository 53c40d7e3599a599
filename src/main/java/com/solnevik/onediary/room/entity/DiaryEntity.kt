/*
 * Room table row for one diary entry. It holds the title, content as rich and plain text, the AI
 * response, dates, the media folder, status flags and coordinates. DiaryConverter handles column
 * mapping for the entity, and the entity is parcelable.
 */
package com.solnevik.onediary.room.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.widget.gms.LocationInfo
import converter.DiaryConverter
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@Entity(
    tableName = "diary"
)
/**
 * Non-primitive fields such as title, aiResponse and the Date values need this converter to be
 * stored in columns.
 */
@TypeConverters(DiaryConverter::class)
data class DiaryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val title: DiaryTitleBean? = null, //标题
    var content: String? = null,
    val plainText: String? = null, //纯文本
    val textLength: Int = 0, //文字数量
    var aiResponse: AIResponse = AIResponse(null, 0, emptyList(), 0, 0),
    var isShownAIResponse: Boolean = false,
    val date: Date = Date(),
    val mediaFolder: String = "", //媒体文件夹
    var isRecycled: Boolean = false,  //是否放入回收站
    var recycledDate: Date? = null,  //回收日期
    var isDeleted: Boolean = false,
    var isBackup: Boolean = false,
    var isDemo: Boolean = false,
    val latitude: Double? = Double.MIN_VALUE,
    val longitude: Double? = Double.MIN_VALUE,
    val location: String? = null,
    var isPinned: Boolean = false, // 是否置顶
    var pinDate: Date? = null // 置顶日期
) : Parcelable {

    /**
     * Built from the stored latitude, longitude and location on every access; it has only a getter
     * and no backing field, so it is not a column.
     */
    val locationInfo: LocationInfo
        get() = LocationInfo(
            latitude,
            longitude,
            location
        )
}
