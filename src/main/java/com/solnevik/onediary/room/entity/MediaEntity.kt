/*
 * Describes one media item stored as a row of the diaryMedia table, tied through diaryId to the id
 * of a DiaryEntity row by a foreign key. It can be written to and rebuilt from a Parcel, one value
 * per property in declaration order.
 */
package com.solnevik.onediary.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "diaryMedia", foreignKeys = [
        ForeignKey(
            entity = DiaryEntity::class,
            parentColumns = ["id"],
            childColumns = ["diaryId"]
        )
    ]
)
data class MediaEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    var diaryId: Long,
    val type: Int,
    val name: String,
    val duration: Long,
    val path: String,
    val thumbnail: String
) : Parcelable {

    /**
     * Reads the seven values in the exact order writeToParcel writes them, so reordering either
     * one breaks the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(diaryId)
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeLong(duration)
        parcel.writeString(path)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaEntity> {
        override fun createFromParcel(parcel: Parcel): MediaEntity {
            return MediaEntity(parcel)
        }

        override fun newArray(size: Int): Array<MediaEntity?> {
            return arrayOfNulls(size)
        }
    }


}
