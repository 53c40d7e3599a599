/*
 * Scrolls the rich editor once the keyboard is up, when the cursor is too close to a band just
 * above the keyboard.
 */
package com.solnevik.onediary.pages.diary

import app.ext.dpToPxFloat
import app.ext.dpToPxInt
import app.ext.getScreenLocation
import kotlinx.coroutines.delay

//键盘弹起后，光标离底部按钮过近时滚动编辑器
internal suspend fun DiaryEditActivity.keyboardScrollCoroutine(keyboardHeight: Int) {
    delay(250)
    val cursorBounds = binding.richView.getBounds()

    // The cursor bounds' bottom is taken as dp and padded by 130dp before conversion to pixels.
    val offset = dpToPxFloat(cursorBounds.bottom + 130)
    val cursorY: Float = binding.richView.getScreenLocation().y + offset - binding.richView.scrollY
    // Root height minus 90dp minus the keyboard height.
    val stickerListY: Float = binding.root.height.toFloat() -
        dpToPxInt(90) - keyboardHeight
    //光标与按钮的间距不足时才滚动
    val tolerance: Int = dpToPxInt(60)
    // Example: stickerListY 1400, tolerance 150 and cursorY 1500 give diff -250, so the editor
    // scrolls down 250px.
    if (cursorY > stickerListY - tolerance) {
        val diff = stickerListY - tolerance - cursorY
        binding.richView.scrollBy(0, -diff.toInt())
    }
}
