/*
 * For a chosen config, reads the editor's selection asynchronously and inserts the config's HTML
 * at that index.
 */
package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.bean.ConfigInfo

internal class OnConfigSelected(private val activity: DiaryEditActivity) : (ConfigInfo) -> Unit {

    override fun invoke(it: ConfigInfo) {
        activity.binding.richView.editor.getSelectionAsync { s -> InsertHtmlAtIndex(activity, it)(s.index) }
    }
}
