package com.solnevik.onediary.pages.home

import com.solnevik.onediary.utils.SvgaPlayerHelper

class PlayTopLogoAnimation(
    private val fragment: HomeDiaryFragment
) : () -> Unit {
    override fun invoke() {
        val logo = fragment.binding.ivTopLogo

        // Loads and plays the named SVGA asset in the top logo view.
        SvgaPlayerHelper(logo).loadSvga("home_dolphin_wave.svga")
    }
}
