/*
 * Wraps a path as a type 1 media item with no cover and a duration from MediaHelper, then inserts
 * it into the editor.
 */
package com.solnevik.onediary.pages.diary

import com.solnevik.richeditor.RichView
import media.MediaHelper

class AddImageBean(private val activity: DiaryEditActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        val mediaInfo = RichView.MediaBean(
            type = 1,
            url = it,
            cover = "",
            duration = MediaHelper.duration(it)
        )
        activity.binding.richView.insertMediaList(listOf(mediaInfo))
    }
}
