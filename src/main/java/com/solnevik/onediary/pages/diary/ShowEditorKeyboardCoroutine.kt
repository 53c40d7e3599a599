/*
 * Suspends for 50 ms, then opens the soft keyboard on the rich editor.
 */
package com.solnevik.onediary.pages.diary

import com.mc.fastkit.utils.KeyboardUtils
import kotlinx.coroutines.delay

internal suspend fun DiaryEditActivity.showEditorKeyboardCoroutine() {
    //稍作延迟后再弹出键盘
    delay(50)
    KeyboardUtils.showSoftInput(binding.richView)
}
