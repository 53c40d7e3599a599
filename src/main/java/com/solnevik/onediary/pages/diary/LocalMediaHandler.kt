package com.solnevik.onediary.pages.diary

import com.luck.picture.lib.entity.LocalMedia

class LocalMediaHandler(private val activity: DiaryEditActivity) :
    (ArrayList<LocalMedia>) -> Unit {
    /**
     * Passes the picked media list to insertMedia unchanged.
     */
    override fun invoke(it: ArrayList<LocalMedia>) {
        activity.insertMedia(it)
    }
}
