package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.dialog.AudioRenameDialog
import popup.PopupBuilder

/**
 * Opens the rename dialog for the audio at index.
 */
fun DiaryEditActivity.renameAudioTask(name: String, index: Int) {
    PopupBuilder.Builder(getContextRef()).setDialog(
        AudioRenameDialog(getContextRef(), name, RichViewIndexSetter(this, index))
    ).show()
}
