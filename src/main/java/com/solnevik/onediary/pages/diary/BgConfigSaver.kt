package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.bean.ConfigInfo
import com.solnevik.onediary.room.entity.toBgEntity

class BgConfigSaver(private val activity: DiaryEditActivity) : (ConfigInfo) -> Unit {
    override fun invoke(it: ConfigInfo) {
        val newBg = it.toBgEntity()
        // Carries over the current background's id, if any, then applies it and its theme colours.
        activity.background?.let { old -> newBg.id = old.id }
        activity.setBackgroundEntity(newBg)
        activity.applyThemeColors()
    }
}
