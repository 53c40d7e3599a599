/*
 * Sets the rich editor's content to a chosen config's name, or to the bullet list type name when
 * that name is null.
 */
package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.bean.ConfigInfo
import com.solnevik.richeditor.IRichEditor

internal class ApplyConfigNameCallback(private val activity: DiaryEditActivity) : (ConfigInfo) -> Unit {

    override fun invoke(it: ConfigInfo) {
        activity.binding.richView.setRichText(it.name ?: IRichEditor.ListType.Bullet.name)
    }
}
