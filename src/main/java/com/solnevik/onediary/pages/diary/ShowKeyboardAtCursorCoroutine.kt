/*
 * Sets the cursor again at the editor's current selection index, then opens the soft keyboard on
 * the editor.
 */
package com.solnevik.onediary.pages.diary

import com.mc.fastkit.utils.KeyboardUtils

internal suspend fun DiaryEditActivity.showKeyboardAtCursorCoroutine() {
    with(binding) {
        richView.getSelection().index.also {
            richView.setSelection(it)
            KeyboardUtils.showSoftInput(richView)
        }
    }
}
