/*
 * Describes one sticker placed on a diary, stored as a row of the diarySticker table whose diaryId
 * is a foreign key to a DiaryEntity id. The image string and the four floats for position and size
 * are written to a Parcel in declaration order and read back the same way.
 */
package com.solnevik.onediary.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "diarySticker", foreignKeys = [
        ForeignKey(
            entity = DiaryEntity::class,
            parentColumns = ["id"],
            childColumns = ["diaryId"]
        )
    ]
)
data class StickerEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    var diaryId: Long,
    val image: String,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    /**
     * Must match the constructor's read order: two longs, one string, then four floats.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(diaryId)
        parcel.writeString(image)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerEntity> {
        override fun createFromParcel(parcel: Parcel): StickerEntity {
            return StickerEntity(parcel)
        }

        override fun newArray(size: Int): Array<StickerEntity?> {
            return arrayOfNulls(size)
        }
    }

}
