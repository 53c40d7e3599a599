/*
 * Expands the app bar, jumps to the first item without animation, then reloads the diaries.
 */
package com.solnevik.onediary.pages.home

class ScrollToTopAction(private val fragment: HomeDiaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.expandAppBar(true)
        fragment.binding.recyclerView.scrollToPosition(0)
        fragment.refreshDiaries()
    }
}
