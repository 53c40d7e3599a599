/*
 * Holds a place's coordinates and display text and lets it travel through a Parcel. writeToParcel
 * and the Parcel constructor must keep the same field order: a 0/1 presence flag before each
 * coordinate, then the two CharSequences through TextUtils, which keeps their text spans.
 */
package com.solnevik.onediary.widget.gms

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * Coordinates default to Double.MIN_VALUE, the smallest positive double, not to null; null appears
 * only when passed in explicitly.
 */
data class LocationInfo(
    val latitude: Double? = Double.MIN_VALUE,
    val longitude: Double? = Double.MIN_VALUE,
    val primaryText: CharSequence? = null,
    val fullText: CharSequence? = null
) :
    Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 marks null so the reader skips readDouble, and a round trip keeps nullness.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }

        // The constructor reads these back with CHAR_SEQUENCE_CREATOR in this same order.
        TextUtils.writeToParcel(primaryText, parcel, flags)
        TextUtils.writeToParcel(fullText, parcel, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }

}
