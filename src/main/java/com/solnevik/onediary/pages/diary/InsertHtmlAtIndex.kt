/*
 * Inserts a config's HTML (empty if null) at an index in the focused rich editor, then moves the
 * cursor.
 */
package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.bean.ConfigInfo

internal class InsertHtmlAtIndex(private val activity: DiaryEditActivity, private val info: ConfigInfo) : (Int) -> Unit {

    override fun invoke(index: Int) {
        activity.binding.richView.requestFocus()
        activity.binding.richView.focusEditor()
        activity.binding.richView.insertContents(index, info.htmlCode ?: "")
        // The selection is read asynchronously after the insert, so the cursor goes to the
        // editor's updated index.
        activity.binding.richView.editor.getSelectionAsync { MoveCursorToIndex(activity)(it.index) }
    }
}
