/*
 * True only for StickerView instances; null and other values give false.
 */
package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.view.StickerView

object StickerViewFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return p1 is StickerView
    }
}
