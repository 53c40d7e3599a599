/*
 * Holds one AI result: advice text, AI emotion, event ids and score, plus the emotion the user
 * chose. It can be passed between Android components as a Parcelable.
 */
package com.solnevik.onediary.bean

import android.os.Parcel
import android.os.Parcelable

data class AIResponse(
    val advice: String?,  //评价
    val emotionId: Int,  //ai情绪
    val eventIds: List<Long>,  //事件id
    val score: Int,   //分数
    var userEmotion: Int   //用户选择情绪
) : Parcelable {

    /**
     * 是否没有AI数据
     */
    fun getNoResponse() =
        advice.isNullOrEmpty() && getRealMotion() <= 0 && eventIds.isEmpty()

    /**
     * 获取展示的情绪
     */
    fun getRealMotion() = if (userEmotion == 0) {
        // A userEmotion of 0 means nothing was chosen, so the AI emotion is used: userEmotion 0
        // with emotionId 4 gives 4, and userEmotion 2 gives 2.
        emotionId
    } else {
        userEmotion
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(advice)
            writeInt(emotionId)
            // The list is written as its size followed by each id, so [3, 7] becomes 2, 3, 7.
            // createFromParcel must read every field in this same order.
            writeInt(eventIds.size)
            eventIds.forEach {
                writeLong(it)
            }
            writeInt(score)
            writeInt(userEmotion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AIResponse> {
        override fun createFromParcel(parcel: Parcel): AIResponse {
            return AIResponse(
                parcel.readString(),
                parcel.readInt(),
                ArrayList<Long>().apply {
                    // Reads the size first, then that many ids.
                    val longArray = parcel.readInt()
                    for (i in 0 until longArray) {
                        add(parcel.readLong())
                    }
                },
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AIResponse?> {
            return arrayOfNulls(size)
        }
    }

}
