/*
 * On exit, compares title, date, the given content string and location text with the loaded diary
 * entry.
 */
package com.solnevik.onediary.pages.diary

import com.lxj.xpopup.R
import com.solnevik.onediary.bean.DiaryTitleBean
import java.util.Date

//标题、日期、内容、地点均未改变时直接退出，否则提示是否保存
internal class UnsavedChangesCheck(private val title: DiaryTitleBean, private val activity: DiaryEditActivity, private val date: Date) : (String) -> Unit {

    override fun invoke(it: String) {
        // If diaryEntity is null, each side is compared with null, so the non-null title and date
        // always count as changed.
        if ((title == activity.diaryEntity?.title)
            && (date == activity.diaryEntity?.date)
            && (it == activity.diaryEntity?.content)
            && (activity.location?.primaryText == activity.diaryEntity?.location)
        ) {
            activity.finish()
            // 0 means no enter animation; the closing screen slides out at the bottom.
            activity.overridePendingTransition(0, R.anim.abc_slide_out_bottom)
        } else {
            activity.showUnsavedDialog()
        }
    }
}
