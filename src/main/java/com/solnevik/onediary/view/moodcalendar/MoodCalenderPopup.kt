/*
 * Bubble popup attached to a view that inflates layout_pop_mood_calender; offsetX is read-only
 * from outside, and reading mutableList before it is set throws.
 */
package com.solnevik.onediary.view.moodcalendar

import com.lxj.xpopup.core.BubbleAttachPopupView
import com.solnevik.onediary.R.layout

class MoodCalenderPopup protected constructor() : BubbleAttachPopupView(null) {
    var offsetX = 0
        private set
    lateinit var mutableList: List<String>

    override fun onCreate() {
        super.onCreate()
    }


    override fun getImplLayoutId(): Int {
        return layout.layout_pop_mood_calender
    }

}
