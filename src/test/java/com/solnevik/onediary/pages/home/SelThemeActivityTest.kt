package com.solnevik.onediary.pages.home

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import com.solnevik.onediary.R
import com.solnevik.onediary.widget.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.resolveColorAttr

/** The theme picker opened from the home screen stores the choice, and screens open in it. */
@RunWith(RobolectricTestRunner::class)
class SelThemeActivityTest {

    @Test
    fun choosingDarkStoresItAndTheNextScreenOpensInIt() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        SelThemeActivity.launcher.launch(main)
        val request = shadowOf(main).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelThemeActivity::class.java, request.intent).setup().get()
        val list = picker.binding.recyclerView
        assertTrue(list.getChildAt(0).isSelected) // the current theme, Default, is selected
        list.getChildAt(1).performClick()
        picker.binding.tvApply.performClick()

        assertEquals(R.style.Theme_Dark, AppSettings.getTheme())
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result recreates the home screen, which now opens in the dark theme.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(main, home.get())
        assertEquals(Color.parseColor("#1D1C32"), home.get().resolveColorAttr(R.attr.appBackground))
    }
}
