package com.solnevik.onediary.pages.home

import android.view.View
import com.solnevik.onediary.bean.DailyQuotes
import com.solnevik.onediary.utils.AnalyticsHelper

class DailyQuoteClickHandler(
    private val fragment: HomeDiaryFragment,
    private val quotes: DailyQuotes
) : (View) -> Unit {
    /**
     * Opens the quote page with the bound quotes, then logs the single-quote click event.
     */
    override fun invoke(view: View) {
        QuoteOfDayActivity.launch(fragment.hostContext, quotes)
        AnalyticsHelper.logSimpleEvent("sy_word_ck")
    }
}
