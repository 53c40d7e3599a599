/*
 * Suspends for 50 ms, then opens the soft keyboard on the title field.
 */
package com.solnevik.onediary.pages.diary

import com.mc.fastkit.utils.KeyboardUtils
import kotlinx.coroutines.delay

internal suspend fun DiaryEditActivity.showTitleKeyboardCoroutine() {
    //稍作延迟后再弹出键盘
    delay(50)
    KeyboardUtils.showSoftInput(binding.etTitle)
}
