package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.bean.ConfigInfo

class ConfigHtmlApplier(private val activity: DiaryEditActivity,private val info: ConfigInfo) : (Int) -> Unit {
    /**
     * Focuses the editor and inserts the template HTML (empty if null) at the given index. It then
     * rereads the selection to place the cursor.
     */
    override fun invoke(p1: Int) {
         activity.binding.richView.requestFocus()
                activity.binding.richView.focusEditor()
                activity.binding.richView.insertContents(
                    p1,
                    info.htmlCode ?: "",
                )
                activity.binding.richView.editor.getSelectionAsync { RichEditorIndexListener(activity)(it.index) }
    }
}
