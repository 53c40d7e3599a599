/*
 * Sets the rich editor's cursor to an index; InsertHtmlAtIndex uses it after inserting HTML.
 */
package com.solnevik.onediary.pages.diary

internal class MoveCursorToIndex(private val activity: DiaryEditActivity) : (Int) -> Unit {

    override fun invoke(index: Int) {
        activity.binding.richView.setSelection(index)
    }
}
