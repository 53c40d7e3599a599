/*
 * Runs as a suspending function in the fragment's coroutine, giving each view the same slide-in
 * animation loaded from the fragment's context and then making it visible, with delays splitting
 * the icons into three waves.
 */
package com.solnevik.onediary.pages.home

import android.view.animation.AnimationUtils
import app.ext.show
import com.solnevik.onediary.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 依次播放首页入口图标的滑入动画，每组间隔 100 毫秒
 * */
internal class EntranceAnimationCoroutine(
    private val fragment: HomeDiaryFragment,
    private val tvLettersNumVisible: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wave one, at 0 ms: the quote icon.
        fragment.binding.ivQuoteDay.apply {
            startAnimation(
                AnimationUtils.loadAnimation(fragment.hostContext, R.anim.home_dolpin_right_in)
            )
            show()
        }
        // Suspends rather than blocks, so if the coroutine is cancelled here, the remaining icons
        // are neither animated nor shown.
        delay(100)
        fragment.binding.ivLetters.apply {
            startAnimation(
                AnimationUtils.loadAnimation(fragment.hostContext, R.anim.home_dolpin_right_in)
            )
            show()
        }
        // The letter count badge joins the second wave, at about 100 ms, only when the caller says
        // it should be visible.
        if (tvLettersNumVisible) {
            fragment.binding.tvLettersNum.apply {
                startAnimation(
                    AnimationUtils.loadAnimation(
                        fragment.hostContext,
                        R.anim.home_dolpin_right_in
                    )
                )
                show()
            }
        }
        delay(100)
        // Third wave, at about 200 ms after start.
        fragment.binding.ivTimeDiary.apply {
            startAnimation(
                AnimationUtils.loadAnimation(fragment.hostContext, R.anim.home_dolpin_right_in)
            )
            show()
        }
    }
}
