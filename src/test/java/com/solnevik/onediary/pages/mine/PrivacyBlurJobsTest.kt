/*
 * Checks the privacy blur on the app lock screen by sending the close-system-dialogs broadcast
 * with a home or recents reason and counting the decor view's children. With the blur on, an
 * ImageView is added after the original children and removed on resume. With the lock on as well,
 * the lock popup also takes part, giving two views above the baseline.
 */
package com.solnevik.onediary.pages.mine

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.solnevik.onediary.widget.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With the blur on, the home or recents key hides the window (and a full-screen popup's) until the app returns. */
@RunWith(RobolectricTestRunner::class)
class PrivacyBlurJobsTest {

    @Test
    fun blurCoversTheWindowWhenLeavingByHomeOrRecents() {
        // Both settings start off so the baseline holds no blur or lock view.
        AppSettings.setBlurredApp(false)
        AppSettings.setOpenAppLock(false)
        val controller = Robolectric.buildActivity(AppLockActivity::class.java).setup()
        val a = controller.get()
        val decor = a.window.decorView as ViewGroup
        // The baseline child count every later check compares against.
        val children = decor.childCount
        // Sends the broadcast with the given reason, then drains the main looper so the receiver
        // has run.
        fun press(reason: String) {
            @Suppress("DEPRECATION")
            a.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason))
            shadowOf(Looper.getMainLooper()).idle()
        }
        press("homekey")
        assertEquals(children, decor.childCount) // off by default

        a.binding.switchBlurred.performClick()
        assertTrue(AppSettings.isBlurredApp())
        press("recentapps")
        // The cover goes right after the original children.
        assertTrue(decor.getChildAt(children) is ImageView)
        controller.pause().resume()
        // Resuming removes the cover.
        assertEquals(children, decor.childCount)

        AppSettings.setOpenAppLock(true)
        AppSettings.setAppLockPasscode("2580")
        controller.pause().stop().restart().resume() // the lock, a full-screen popup, blurs the window as well
        press("homekey")
        // Two views above the baseline while the lock is showing.
        assertEquals(children + 2, decor.childCount)
        controller.pause().resume()
        assertEquals(children, decor.childCount)
    }
}
