package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.bean.ConfigInfo

class ConfigInfoHandler(private val activity: DiaryEditActivity) : (ConfigInfo) -> Unit {
    /**
     * Forwards the chosen template to the activity's onTemplateSelected unchanged.
     */
    override fun invoke(it: ConfigInfo) {
        activity.addSticker(it)
    }
}
