package com.solnevik.onediary.widget

import android.graphics.Color
import app.ext.AppContext
import com.solnevik.onediary.R

/**
 * 心情资源管理工具类
 * 根据心情 ID 获取对应的标签、颜色、表情图标。
 * 心情 ID 说明（1-5）：
 * - ID 1：最佳等级
 * - ID 2：正面等级（较好）
 * - ID 3：中性等级（普通）
 * - ID 4：负面等级（较差）
 * - ID 5：最差等级
 */
object MoodResources {

    /**
     * 根据心情 ID 获取标签（国际化）
     * @param moodId 心情 ID（1-5）
     * @return 心情标签文本
     */
    fun moodLabel(moodId: Int): String {
        // Unknown IDs fall back to the level 3 label.
        val resId = when (moodId) {
            1 -> R.string.rad
            2 -> R.string.good
            3 -> R.string.meh
            4 -> R.string.bad
            5 -> R.string.awful
            else -> R.string.meh
        }
        return AppContext.get().getString(resId)
    }

    /**
     * 根据心情 ID 获取颜色值
     * @param moodId 心情 ID（1-5）
     * @return Int
     */
    @JvmStatic
    fun moodColor(moodId: Int) = when (moodId) {
        // Unknown IDs fall back to the level 1 color, while label and icon fall back to level 3.
        1 -> Color.parseColor("#CAEDFF")
        2 -> Color.parseColor("#FFDBB5")
        3 -> Color.parseColor("#FFDFCC")
        4 -> Color.parseColor("#FFB6B8")
        5 -> Color.parseColor("#D1C5FE")
        else -> Color.parseColor("#CAEDFF")
    }

    /**
     * 根据心情 ID 获取表情图标资源
     * @param moodId 心情 ID（1-5）
     * @return 表情图标资源 ID
     */
    fun moodIcon(moodId: Int): Int {
        return when (moodId) {
            1 -> R.drawable.ic_mood_rad
            2 -> R.drawable.ic_mood_good
            3 -> R.drawable.ic_mood_meh
            4 -> R.drawable.ic_mood_bad
            5 -> R.drawable.ic_mood_awful
            else -> R.drawable.ic_mood_meh
        }
    }

    /**
     * 根据得分获取心情等级 ID
     * @param score 得分 0-100
     * @return 心情等级 ID 1-5
     */
    @JvmStatic
    fun scoreToLevel(score:Int) = when {
        // A higher score gives a lower ID. For example, 15 maps to 5 and 73 maps to 2. Anything
        // not in 0..80, including negative scores, maps to 1.
        score in 0..20 -> 5
        score in 21..40 -> 4
        score in 41..60 -> 3
        score in 61..80 -> 2
        else -> 1
    }
}
