/*
 * Loads the default dolphin SVGA into the top logo view with a loop count of 0.
 */
package com.solnevik.onediary.pages.home

import com.solnevik.onediary.utils.SvgaPlayerHelper

class ShowTopLogoAction(private val fragment: HomeDiaryFragment) : () -> Unit {
    override fun invoke() {
        SvgaPlayerHelper(fragment.binding.ivTopLogo)
            .loadSvga("home_dolphin_default.svga")
            .setLoops(0)
    }
}
