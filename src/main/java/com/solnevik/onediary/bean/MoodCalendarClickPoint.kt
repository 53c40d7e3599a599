/*
 * Carries an integer x/y point that can travel through a Parcel or Java serialization.
 */
package com.solnevik.onediary.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MoodCalendarClickPoint(
    val x: Int,
    var y: Int
) : Parcelable, Serializable {

    override fun describeContents() = 0

    /**
     * x is written before y, and Creator.createFromParcel reads them back in that same order, so
     * the two must change together.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(x)
        out.writeInt(y)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoodCalendarClickPoint> = Creator()
    }

    class Creator : Parcelable.Creator<MoodCalendarClickPoint> {
        override fun createFromParcel(parcel: Parcel) = MoodCalendarClickPoint(
            x = parcel.readInt(),
            y = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<MoodCalendarClickPoint?>(size)
    }

}
