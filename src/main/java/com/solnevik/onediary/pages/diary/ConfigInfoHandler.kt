package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.bean.ConfigInfo

class ConfigInfoHandler(private val activity: DiaryEditActivity) : (ConfigInfo) -> Unit {
    /**
     * Puts the chosen template's content into the editor, as the template dialog does.
     */
    override fun invoke(it: ConfigInfo) {
        it.htmlCode?.let { html -> activity.binding.richView.setContents(html) }
    }
}
