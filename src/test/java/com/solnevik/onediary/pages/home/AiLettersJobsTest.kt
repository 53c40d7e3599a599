/*
 * Robolectric tests of the AI letters against a local backend that each test starts on a free port
 * and stops afterwards. Setup registers a device user, whose registration brings one letter, then
 * sends diary text that brings a second, and stores the user in AppSettings before any screen is
 * built. Each test drives a screen and then polls the server's read flags through the API until
 * they match. The flags are listed in the server's order, where index 0 is the newest letter.
 */
package com.solnevik.onediary.pages.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.UserInfo
import com.solnevik.onediary.waitFor
import com.solnevik.onediary.widget.AppSettings
import kotlinx.coroutines.runBlocking
import network.NetworkClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The AI letters — list, read one, mark all read, the first-letter popup and the unread badge. */
@RunWith(RobolectricTestRunner::class)
class AiLettersJobsTest {
    private val api get() = NetworkClient.apiService
    private lateinit var user: UserInfo

    @Before
    fun startBackendWithTwoLetters() = runBlocking {
        // Port 0 lets the server choose a free port; the port it returns goes into the URL
        // property before any request is made.
        System.setProperty("diary.api.url", "http://localhost:${BackendServer.start(0)}/")
        val body = """{"openId":"device-l","timeZone":"UTC","countryCode":"GB"}""".toRequestBody("application/json".toMediaType())
        // The !! fails setup at once if registration returns no data.
        user = api.register(body).data!! // brings the welcome letter
        api.analyzeText("Day,We cooked dinner together", null, user.uniqueCode, 0) // and a letter about the diary
        AppSettings.setUserInfo(user)
    }

    @After
    fun stopBackend() = BackendServer.stop()

    /**
     * Fetched again from the server on each call, so polling sees the flags change; a list of [0,
     * 1] means the first letter is unread and the second is read.
     */
    private fun readFlags() = runBlocking { api.getAiLetters(user.uniqueCode).data!!.map { it.readFlag } }

    /** The text of the letter popup shown over the screen, if any. */
    private fun popupText(content: ViewGroup) =
        content.children.filterIsInstance<AiLettersDetailDialog>().firstOrNull()?.findViewById<TextView>(R.id.tv_content)?.text?.toString()

    @Test
    fun readingOneLetterThenMarkingAllRead() {
        val screen = Robolectric.buildActivity(AiLettersActivity::class.java).setup().get()
        val list = screen.binding.recyclerView
        // Polled until both letters are bound as rows, since they load after setup returns.
        waitFor { list.childCount == 2 }
        // True while the unread dot of the given row is visible; the !! fails the test if the row
        // or the dot is missing.
        val dot = { row: Int -> list.getChildAt(row)!!.findViewById<View>(R.id.iv_point)!!.visibility == View.VISIBLE }
        assertTrue(dot(0) && dot(1))
        // Tapping row 1 opens the popup for that letter and marks only that letter read, hence [0,
        // 1] below.
        list.getChildAt(1)!!.performClick()
        assertEquals(screen.letters[1].content, popupText(screen.findViewById(android.R.id.content)!!))
        waitFor { readFlags() == listOf(0, 1) }
        assertFalse(dot(1))

        // The clear button marks every letter read, so the flags become [1, 1] and the unread
        // count drops to 0.
        screen.binding.ivClear.performClick()
        waitFor { readFlags() == listOf(1, 1) }
        assertFalse(dot(0))
        assertEquals(0, runBlocking { api.getUnreadLetterCount(user.uniqueCode).data })
    }

    @Test
    fun homeShowsTheNewestLetterOnceAndBadgesTheUnreadRest() {
        // Reset so the home screen treats its next letter as the first one to pop up.
        AppSettings.setShowedFirstLetters(false)
        // Home screens of earlier tests stay subscribed to the default EventBus; this one starts from a fresh bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        val newest = runBlocking { api.getAiLetters(user.uniqueCode).data!![0] }
        val content = main.findViewById<ViewGroup>(android.R.id.content)!!
        waitFor { popupText(content) != null }
        assertEquals(newest.content, popupText(content))
        // Only the letter shown in the popup (index 0) is read; the other stays unread, which the
        // badge shows as "1".
        waitFor { readFlags() == listOf(1, 0) }
        val badge = main.findViewById<TextView>(R.id.tv_letters_num)!!
        waitFor { badge.visibility == View.VISIBLE && badge.text.toString() == "1" }
        assertTrue(AppSettings.isShowedFirstLetters())

        main.findViewById<View>(R.id.iv_letters)!!.performClick()
        // The letters icon opens the letters list screen.
        assertEquals(AiLettersActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        home.pause().stop().destroy() // leaves no home screen subscribed to the events of later tests
    }
}
