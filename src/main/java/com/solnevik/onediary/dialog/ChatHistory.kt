/*
 * Stores one chat message per row of the Room table chat_history, linked to a diary through
 * diaryId, and makes it a Parcelable so it can be passed through Parcel-based Android channels
 * such as Intent extras or Bundles.
 */
package com.solnevik.onediary.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_history")
data class ChatHistory(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val diaryId: Long,
    val content: String,
    val sender: Int
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(diaryId)
        parcel.writeString(content)
        parcel.writeInt(sender)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatHistory> = object : Parcelable.Creator<ChatHistory> {
            override fun createFromParcel(parcel: Parcel): ChatHistory {
                // content is always written from a non-null String, so the value read back is
                // asserted non-null.
                return ChatHistory(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ChatHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
