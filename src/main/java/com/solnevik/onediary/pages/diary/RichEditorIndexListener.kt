/*
 * Moves the rich editor's selection to the index it receives.
 */
package com.solnevik.onediary.pages.diary

class RichEditorIndexListener(private val activity: DiaryEditActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        activity.binding.richView.setSelection(p1)

    }

}
