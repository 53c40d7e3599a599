/*
 * Handles a mood pick from the popup: closes it, stores the mood on the activity, shows the
 * matching icon and logs the choice as an analytics event.
 */
package com.solnevik.onediary.pages.diary

import android.widget.PopupWindow
import com.solnevik.onediary.utils.AnalyticsHelper
import com.solnevik.onediary.widget.MoodResources

class MoodSelectListener(private val activity: DiaryEditActivity) : (Int, PopupWindow) -> Unit {
    override fun invoke(it: Int, window: PopupWindow) {
        window.dismiss()
        activity.userEmotion = it
        activity.binding.ivMood.setImageResource(MoodResources.moodIcon(activity.userEmotion))
        AnalyticsHelper.logEventWithParam("edit_mood_ck", activity.userEmotion)
    }
}
