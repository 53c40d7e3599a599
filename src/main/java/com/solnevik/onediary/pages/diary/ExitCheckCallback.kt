/*
 * Decides what leaving the editor does, given the editor content string: ask about saving, or
 * close at once.
 */
package com.solnevik.onediary.pages.diary

import android.text.Editable
import com.lxj.xpopup.R

internal class ExitCheckCallback(private val title: Editable?, private val activity: DiaryEditActivity) : (String) -> Unit {

    override fun invoke(it: String) {
        //标题或内容非空时提示是否保存，否则直接退出
        if (title?.isNotEmpty() == true || !activity.isDeltaEmpty(it)) {
            activity.showUnsavedDialog()
        } else {
            activity.finish()
            // 0 means no enter animation; the closing screen slides out at the bottom.
            activity.overridePendingTransition(0, R.anim.abc_slide_out_bottom)
        }
    }
}
