/*
 * Removes a given child view from the rich editor view.
 */
package com.solnevik.onediary.pages.diary

import android.view.View

internal class RemoveViewCallback(private val activity: DiaryEditActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.binding.richView.removeView(it)
    }
}
