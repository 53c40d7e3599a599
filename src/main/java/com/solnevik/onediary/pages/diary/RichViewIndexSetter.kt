/*
 * Renames the editor's audio item at the stored index to the received string.
 */
package com.solnevik.onediary.pages.diary

class RichViewIndexSetter(private val activity: DiaryEditActivity, private val index: Int) :
    (String) -> Unit {
    override fun invoke(it: String) {
        activity.binding.richView.setAudioName(index, it)
    }
}
