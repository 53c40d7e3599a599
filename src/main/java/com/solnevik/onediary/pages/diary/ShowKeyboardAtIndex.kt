/*
 * Puts the rich editor's cursor at an index, then opens the soft keyboard on the editor.
 */
package com.solnevik.onediary.pages.diary

import com.mc.fastkit.utils.KeyboardUtils

internal class ShowKeyboardAtIndex(private val activity: DiaryEditActivity) : (Int) -> Unit {

    override fun invoke(index: Int) {
        activity.binding.richView.setSelection(index)
        KeyboardUtils.showSoftInput(activity.binding.richView)
    }
}
