/*
 * Opens an XPopup holding an AudioRenameDialog for the given name, with a RichViewIndexSetter
 * built from this activity and index.
 */
package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.dialog.AudioRenameDialog
import com.lxj.xpopup.XPopup

fun DiaryEditActivity.renameAudioTask(name: String, index: Int) {
    XPopup.Builder(context).asCustom(
        AudioRenameDialog(context, name, RichViewIndexSetter(this, index))
    ).show()
}
