/*
 * Bundles one diary row with its background, media and stickers, which Room loads by matching each
 * related table's diaryId to the diary's id, and lets the group travel inside a Parcel.
 * writeToParcel writes the diary, then for each related part a presence flag and, for lists, a
 * count before the items; the Parcel constructor reads them back in exactly that order, so the two
 * must change together.
 */
package com.solnevik.onediary.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import kotlinx.parcelize.parcelableCreator

data class DiaryInfo(
    @Embedded var diaryEntity: DiaryEntity,
    @Relation(parentColumn = "id", entityColumn = "diaryId")
    var bgEntity: BgEntity?,
    @Relation(parentColumn = "id", entityColumn = "diaryId")
    var mediaEntities: List<MediaEntity>?,
    @Relation(parentColumn = "id", entityColumn = "diaryId")
    var stickersEntities: List<StickerEntity>?,
) : Parcelable {

    /**
     * Excluded from Room and not parcelled, so a copy read from a Parcel always starts at 1.
     */
    @Ignore
    var itemType: Int = 1

    /**
     * A flag of 0 yields null; for example a null bgEntity, two media and null stickers are read
     * as 0, then 1, 2 and two media, then 0.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<DiaryEntity>().createFromParcel(parcel),
        parcel.readInt().takeIf {
            it != 0
        }?.let {
            parcelableCreator<BgEntity>().createFromParcel(parcel)
        }, parcel.readInt().takeIf {
            it != 0
        }?.let {
            val length = parcel.readInt()
            MutableList(length) {
                MediaEntity.CREATOR.createFromParcel(parcel)
            }
        }, parcel.readInt().takeIf {
            it != 0
        }?.let {
            val length = parcel.readInt()
            MutableList(length) {
                StickerEntity.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        diaryEntity.writeToParcel(parcel, flags)
        bgEntity.takeIf {
            it != null
        }?.also {
            // Only 1 is written as the flag, yet the reader treats any nonzero value as present.
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        mediaEntities.takeIf {
            it != null
        }?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { entity ->
                entity.writeToParcel(parcel, flags)
            }
        } ?: run { parcel.writeInt(0) }

        stickersEntities.takeIf {
            it != null
        }?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { entity ->
                entity.writeToParcel(parcel, flags)
            }
        } ?: run { parcel.writeInt(0) }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiaryInfo> {
        override fun createFromParcel(parcel: Parcel): DiaryInfo {
            return DiaryInfo(parcel)
        }

        override fun newArray(size: Int): Array<DiaryInfo?> {
            return arrayOfNulls(size)
        }
    }


}
