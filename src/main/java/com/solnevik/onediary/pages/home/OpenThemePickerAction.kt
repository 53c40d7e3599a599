/*
 * Launches the theme picker; the host activity must be a MainActivity or the cast throws.
 */
package com.solnevik.onediary.pages.home

class OpenThemePickerAction(private val fragment: HomeDiaryFragment) : () -> Unit {
    override fun invoke() {
        SelThemeActivity.launcher.launch(fragment.requireActivity() as MainActivity)
    }
}
