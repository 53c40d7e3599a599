/*
 * Reads the editor's current selection, then inserts the template's HTML at that index through
 * ConfigHtmlApplier.
 */
package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.bean.ConfigInfo

class ConfigInfoApplier(private val activity: DiaryEditActivity) : (ConfigInfo) -> Unit {
    override fun invoke(it: ConfigInfo) {
        activity.binding.richView.editor.getSelectionAsync { s -> ConfigHtmlApplier(activity, it)(s.index) }
    }
}
