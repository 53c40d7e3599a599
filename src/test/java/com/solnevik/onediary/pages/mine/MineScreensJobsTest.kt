/*
 * Covers the social-media import screen and the feedback screen against a local BackendServer,
 * whose url is set as a system property before each test. Afterwards the server stops and every
 * table is cleared. Import tests treat the LoadingPopupView in the content view as the sign of a
 * running request and wait for it to go, then read diaries through DbUtils, leaving out demo rows.
 * Feedback tests check what the server received through BackendServer.feedback.
 */
package com.solnevik.onediary.pages.mine

import android.view.ViewGroup
import androidx.core.view.children
import backend.BackendServer
import com.facebook.AccessToken
import com.lxj.xpopup.impl.LoadingPopupView
import com.solnevik.onediary.R
import com.solnevik.onediary.mailTo
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.waitFor
import com.solnevik.onediary.widget.AppSettings
import java.util.Date
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast

/** Import from Facebook (and the Instagram page) and feedback to the developer. */
@RunWith(RobolectricTestRunner::class)
class MineScreensJobsTest {
    @Before
    fun startBackend() {
        // The port that start returns goes into the url the app's client reads, so requests reach
        // this server.
        System.setProperty("diary.api.url", "http://localhost:${BackendServer.start(0)}/")
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
        // Clearing tables here keeps imported rows from reaching later tests.
        DbUtils.getDatabase().clearAllTables() // the database outlives the test
    }

    @Test
    fun facebookLoginImportsAPostAndInstagramOpensItsPage() = runBlocking {
        // Cleared again because single below needs exactly one non-demo diary.
        DbUtils.getDatabase().clearAllTables()
        // With no current token, the login button runs its login flow.
        AccessToken.setCurrentAccessToken(null)
        val screen = Robolectric.buildActivity(SocialMediaImportActivity::class.java).setup().get()
        screen.binding.loginButton.performClick()
        // After the click a current token exists; its last four characters must show up in the
        // imported text, tying the diary to this login.
        val token = AccessToken.getCurrentAccessToken()!!.token
        val content = screen.findViewById<ViewGroup>(android.R.id.content)!!
        // The spinner appears while the import runs; its removal marks the end.
        assertTrue(content.children.any { it is LoadingPopupView })
        waitFor { content.children.none { it is LoadingPopupView } }
        val diary = DbUtils.getDatabase().diaryDao().getAll().single { !it.diaryEntity.isDemo }.diaryEntity
        assertTrue(diary.plainText!!.contains(token.takeLast(4)))
        assertTrue(diary.title!!.title!!.startsWith("Imported post"))
        assertEquals(screen.getString(R.string.import_success), ShadowToast.getTextOfLatestToast())

        screen.binding.llImportIns.performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // The Instagram row opens WebActivity on the OAuth authorize url.
        assertTrue(page.getStringExtra("extra_url")!!.startsWith("https://www.instagram.com/oauth/authorize?"))
    }

    @Test
    fun aSignedInFacebookUserImportsFromTheImportRow() = runBlocking {
        DbUtils.getDatabase().clearAllTables()
        // A token valid for another minute, so the import row imports without a login step.
        AccessToken.setCurrentAccessToken(AccessToken("EAAB-token-9f3c", listOf("user_posts"), Date(System.currentTimeMillis() + 60_000)))
        val screen = Robolectric.buildActivity(SocialMediaImportActivity::class.java).setup().get()
        screen.binding.llImportFb.performClick()
        // A lambda, so each call queries the database again while waiting.
        val imported = { runBlocking { DbUtils.getDatabase().diaryDao().getAll() }.filter { !it.diaryEntity.isDemo } }
        waitFor { imported().isNotEmpty() }
        assertTrue(imported().single().diaryEntity.plainText!!.contains("9f3c"))
        // The current token is shared state and is reset for other tests.
        AccessToken.setCurrentAccessToken(null)
    }

    @Test
    fun aFailedImportTakesTheSpinnerAway() {
        AccessToken.setCurrentAccessToken(AccessToken("EAAB-token-9f3c", listOf("user_posts"), Date(System.currentTimeMillis() + 60_000)))
        // The server is stopped before the click so the request fails; the test passes only if the
        // spinner is still removed.
        BackendServer.stop()
        val screen = Robolectric.buildActivity(SocialMediaImportActivity::class.java).setup().get()
        screen.binding.llImportFb.performClick()
        val content = screen.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue(content.children.any { it is LoadingPopupView })
        waitFor { content.children.none { it is LoadingPopupView } }
        AccessToken.setCurrentAccessToken(null)
    }

    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Confirm stays disabled until the text field has content.
        assertFalse(screen.binding.tvConfirm.isEnabled)
        screen.binding.editText.setText("Lovely app")
        assertTrue(screen.binding.tvConfirm.isEnabled)
        screen.binding.tvConfirm.performClick()
        waitFor { screen.isFinishing }
        // The server has stored exactly the text that was typed.
        assertEquals(listOf("Lovely app"), BackendServer.feedback())
    }

    @Test
    fun refusedFeedbackKeepsTheScreenAndMoreGoesByMail() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Blank text still enables confirm, but the send ends in the fail toast, nothing is stored
        // and the screen stays open.
        screen.binding.editText.setText("  ")
        screen.binding.tvConfirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.feedback_fail_toast) }
        assertFalse(screen.isFinishing)
        assertTrue(BackendServer.feedback().isEmpty())
        screen.binding.tvSendMore.performClick()
        // mailTo reads the address from the started intent; it must be the address AppSettings
        // holds.
        assertEquals("mailto:${AppSettings.getEmail()}", mailTo(shadowOf(screen).nextStartedActivity))
    }
}
