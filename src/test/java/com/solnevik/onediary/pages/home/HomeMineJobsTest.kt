/*
 * One Robolectric test of the Mine tab of MainActivity. It switches the pager to page 3, where the
 * Mine fragment sits, empties the queue of started activities, then checks the share chooser, taps
 * rate, and taps each entry in turn, checking the activity that it starts.
 */
package com.solnevik.onediary.pages.home

import android.content.Intent
import android.os.Looper
import com.solnevik.onediary.R
import com.solnevik.onediary.pages.mine.AboutUSActivity
import com.solnevik.onediary.pages.mine.BackupActivity
import com.solnevik.onediary.pages.mine.FeedbackActivity
import com.solnevik.onediary.pages.mine.NotificationActivity
import com.solnevik.onediary.pages.mine.SocialMediaImportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Share the app, rate it, and the Mine tab's ways into backup, import, notifications, feedback and about. */
@RunWith(RobolectricTestRunner::class)
class HomeMineJobsTest {

    @Test
    fun mineTabSharesRatesAndOpensItsScreens() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        main.binding.viewPager.currentItem = 3
        // Runs the main looper's pending tasks so the Mine fragment exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<HomeMineFragment>().single().binding
        // Drains activities started during setup, so each later read returns only the one started
        // by the click before it.
        while (shadowOf(main).nextStartedActivity != null) Unit

        mine.tvShare.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", share.action to share.type)
        assertEquals(main.getString(R.string.app_share_text), share.getStringExtra(Intent.EXTRA_TEXT))
        // The share text ends with the app's store link, whose id is the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("play.google.com/store/apps/details?id=com.solnevik.onediary"))
        mine.tvRateApp.performClick()
        // Nothing is asserted for rating; the looper is only run.
        shadowOf(Looper.getMainLooper()).idle()

        val screens = listOf(
            mine.tvImport to SocialMediaImportActivity::class.java, mine.tvBackup to BackupActivity::class.java,
            mine.tvNotification to NotificationActivity::class.java, mine.tvHelpFeedback to FeedbackActivity::class.java,
            mine.tvAboutUs to AboutUSActivity::class.java,
        )
        // Each click is expected to start exactly one activity, read straight away.
        for ((entry, screen) in screens) {
            entry.performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // Taken down so that no home screen stays alive for later tests.
        home.pause().stop().destroy()
    }
}
