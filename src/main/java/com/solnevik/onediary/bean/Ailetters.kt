/*
 * Holds an Ailetters record, with id, timestamp, text content and a mutable read flag, and passes
 * it between Android components as a Parcelable.
 */
package com.solnevik.onediary.bean

import android.os.Parcel
import android.os.Parcelable

data class Ailetters(val id: Long,
                val timeStamp: Long,
                val content: String,
                var readFlag: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeLong(timeStamp)
            writeString(content)
            writeInt(readFlag)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ailetters> {
        override fun createFromParcel(parcel: Parcel): Ailetters {
            // Fields are read in the order writeToParcel writes them. Content is always written
            // from a non-null String, so the !! holds for parcels produced by writeToParcel.
            return Ailetters(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Ailetters?> {
            return arrayOfNulls(size)
        }
    }

}
