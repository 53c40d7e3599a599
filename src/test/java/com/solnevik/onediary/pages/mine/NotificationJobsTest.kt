/*
 * Tests the notification settings screen and home's one-time permission prompt against a local
 * backend whose url is set before each test. grant answers the permission request as a user who
 * allows it. The switch test registers a user, stores it in AppSettings, then after each switch
 * reads notifyOff, summaryOff and dailyOff back through api.login and from AppSettings.
 */
package com.solnevik.onediary.pages.mine

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import backend.BackendServer
import com.solnevik.onediary.R
import com.solnevik.onediary.pages.home.MainActivity
import com.solnevik.onediary.waitFor
import com.solnevik.onediary.widget.AppSettings
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.NetworkClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The notification switches, kept by the backend and on the device, and the permission prompt. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private val api get() = NetworkClient.apiService
    private val notifications = Manifest.permission.POST_NOTIFICATIONS

    @Before
    fun startBackend() {
        System.setProperty("diary.api.url", "http://localhost:${BackendServer.start(0)}/")
    }

    @After
    fun stopBackend() = BackendServer.stop()

    /** Plays the user granting the permission the screen asked for. */
    private fun grant(screen: Activity) {
        // The screen's last request must ask for the notification permission alone.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(notifications), request.requestedPermissions.toList())
        // Granted in the application shadow first, so a permission check made inside the callback
        // sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(notifications)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun switchesAreSentToTheBackendAndKept() = runBlocking {
        val body = """{"openId":"device-n","timeZone":"UTC","countryCode":"GB"}""".toRequestBody("application/json".toMediaType())
        // pushToken is set before the user is saved; the last assertion expects the backend to
        // still report this token after all the switch updates.
        val user = api.register(body).data!!.apply { pushToken = "token-2" }
        AppSettings.setUserInfo(user)
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val b = screen.binding
        // Without the permission the main and diary switches start off.
        assertFalse(b.sbEnable.isChecked || b.sbDiary.isChecked) // no permission yet
        grant(screen)
        // Granting turns on all four switches.
        assertTrue(b.sbEnable.isChecked && b.sbDiary.isChecked && b.sbSummary.isChecked && b.sbQuotes.isChecked)
        // Returns the flags as [notifyOff, summaryOff, dailyOff] from a fresh login call.
        val stored = { runBlocking { api.login(uniqueCode = user.uniqueCode, pushToken = null) }.data!!.let { listOf(it.notifyOff, it.summaryOff, it.dailyOff) } }

        b.notificationDiary.performClick()
        waitFor { !b.sbDiary.isChecked }
        // Turning the diary switch off sets notifyOff to 1 and leaves the main switch on.
        assertEquals(listOf(1, 0, 0), stored())
        assertTrue(b.sbEnable.isChecked)
        b.notificationEnable.performClick()
        waitFor { !b.sbEnable.isChecked }
        // Turning the main switch off sets all three flags to 1.
        assertEquals(listOf(1, 1, 1), stored())
        b.notificationQuotes.performClick()
        // Turning quotes back on sets dailyOff to 0 and turns the main switch on again.
        waitFor { b.sbQuotes.isChecked }
        assertTrue(b.sbEnable.isChecked)
        assertEquals(listOf(1, 1, 0), stored())
        // The device copy in AppSettings matches the backend's.
        assertEquals(listOf(1, 1, 0), AppSettings.getUserInfo()!!.let { listOf(it.notifyOff, it.summaryOff, it.dailyOff) })
        assertEquals("token-2", api.login(uniqueCode = user.uniqueCode, pushToken = null).data!!.pushToken)
    }

    @Test
    fun homeAsksOnceForThePermissionAfterTheFirstLetters() {
        // First letters already shown and no prompt shown yet, the state in which home asks.
        AppSettings.setShowedFirstLetters(true)
        AppSettings.setShowedNotificationDialog(false)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        // Moves the main looper clock 1100 ms, so a prompt posted with a delay up to that time
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        // The flag is set as soon as the prompt shows, which keeps home from asking again.
        assertTrue(AppSettings.isShowedNotificationDialog())
        prompt.findViewById<android.view.View>(R.id.tv_enable)!!.performClick()
        grant(main)
        waitFor { !prompt.isShowing }
        home.pause().stop().destroy()
    }
}
