package com.solnevik.onediary.pages.home

import android.view.View
import com.solnevik.onediary.bean.DailyQuotes
import com.solnevik.onediary.utils.AnalyticsHelper

class DailyWordsClickHandler(
    private val fragment: HomeDiaryFragment,
    private val quotes: DailyQuotes
) : (View) -> Unit {
    /**
     * Same destination as the quote handler; only the logged event name differs.
     */
    override fun invoke(view: View) {
        QuoteOfDayActivity.launch(fragment.hostContext, quotes)
        AnalyticsHelper.logSimpleEvent("sy_words_ck")
    }
}
