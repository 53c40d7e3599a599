/*
 * Tests whether a value is a StickerView; null yields false.
 */
package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.view.StickerView

object StickerViewPredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return p1 is StickerView;
    }

}
