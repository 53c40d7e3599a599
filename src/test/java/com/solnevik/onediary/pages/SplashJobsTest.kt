/*
 * Tests how SplashActivity routes under Robolectric. A push handled by FcmService posts a
 * notification, and tapping it opens the splash. After the two-second countdown or a tap, the
 * splash starts MainActivity and then the page the push's type names: type 3 opens the quote it
 * carries and type 2 opens the letters. Taps are checked through the name of the last Firebase
 * Analytics event. The last test stops the backend so the quote request fails, and collects any
 * uncaught exception on the test thread.
 */
package com.solnevik.onediary.pages

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import backend.BackendServer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.Gson
import com.solnevik.onediary.bean.DailyQuotes
import com.solnevik.onediary.pages.home.AiLettersActivity
import com.solnevik.onediary.pages.home.MainActivity
import com.solnevik.onediary.pages.home.QuoteOfDayActivity
import com.solnevik.onediary.waitFor
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.onediary.widget.FcmService
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push opens the splash, which routes by the push's type; taps are logged. */
@RunWith(RobolectricTestRunner::class)
class SplashJobsTest {
    /**
     * A plain Application is enough here: it serves only as a context and for the system services.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume, so its first screen is drawn
     * before any check.
     */
    private fun splash(intent: Intent = Intent(app, SplashActivity::class.java)) =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    // The activities started, in the order started (nextStartedActivity gives the latest first).
    private fun started(activity: SplashActivity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()

    /**
     * Each logged event is a pair whose first part is the event name.
     */
    private fun lastEvent() = FirebaseAnalytics.getInstance(app).loggedEvents.last().first

    @Test
    fun aPushShowsItsNotificationThatOpensTheQuoteItCarries() {
        val quote = DailyQuotes(7, "Pushed words", 1_710_072_000_000, 20240310)
        // The push payload is the quote's JSON with "type": 3 added, sent as one string under
        // "data".
        val data = JSONObject(Gson().toJson(quote)).put("type", 3).toString()
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // The intent is delivered the way a received message would be, with gcm.notification.body
        // as the notification text.
        service.onStartCommand(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtras(bundleOf("gcm.notification.body" to "Today's words are here", "data" to data)), 0, 1)

        // The notification the service posted is looked up by id 0.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("Today's words are here", notification.extras.getString(Notification.EXTRA_TEXT))
        // savedIntent is the intent the notification's PendingIntent sends on a tap, so the splash
        // can be built from it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)

        val splash = splash(tap)
        // The splash shows the pushed quote's text.
        assertEquals(quote.quotes, splash.binding.tvQuotes.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // Destructuring needs at least two started activities: home first, then the quote viewer.
        val (home, viewer) = started(splash)
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(QuoteOfDayActivity::class.java.name, viewer.component!!.className)
        assertEquals(quote, viewer.getParcelableExtra<DailyQuotes>("KEY_PARAM"))
    }

    @Test
    fun aLetterPushOpensTheLettersAndATapGoesHomeOnce() {
        // A raw "data" extra of type 2 with an id, in the same form a push carries, routes to the
        // letters.
        val letters = splash(Intent(app, SplashActivity::class.java).putExtra("data", """{"type":2,"id":3}"""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(listOf(MainActivity::class.java.name, AiLettersActivity::class.java.name),
            started(letters).map { it.component!!.className })

        val plain = splash()
        // Tapping the splash root goes home at once, without waiting for the countdown.
        plain.binding.root.performClick()
        assertEquals("none_ck", lastEvent())
        assertTrue(plain.isFinishing)
        assertEquals(listOf(MainActivity::class.java.name), started(plain).map { it.component!!.className })
        // The tap cancelled the countdown: its end opens nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // started() has already drained the queue, so null here means nothing was started after
        // the tap.
        assertNull(shadowOf(plain).nextStartedActivity)
    }

    @Test
    fun withTheBackendDownOnlyTodaysStoredQuoteShowsAndATapOpensIt() {
        // The quote request fails: the app takes that as no quote, not a crash, keeps loading and goes home.
        System.setProperty("diary.api.url", "http://localhost:${BackendServer.start(0)}/")
        BackendServer.stop()
        val thread = Thread.currentThread()
        // The old handler is kept and put back in finally, so later tests on this thread have it
        // again.
        val handler = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        // Exceptions that reach this thread's uncaught handler are collected instead of ending the
        // run.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        val bare = try {
            splash().also { waitFor { it.isFinishing } } // the 2 s countdown, long after the refused request
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        // The loading indicator stays up and the quote view stays hidden.
        assertTrue(bare.binding.ivLoading.isVisible && !bare.binding.tvQuotes.isVisible)
        // A failed fetch stores nothing.
        assertNull(AppSettings.getDailyQuotes())
        assertEquals(listOf(MainActivity::class.java.name), started(bare).map { it.component!!.className })

        // Stamped with the current time, the stored quote counts as today's, so the splash shows
        // it even with the backend down.
        val quote = DailyQuotes(9, "Stored words", System.currentTimeMillis(), 20240311)
        AppSettings.setDailyQuotes(quote)
        val splash = splash()
        assertTrue(splash.binding.tvQuotes.isVisible)
        assertEquals("Stored words", splash.binding.tvQuotes.text.toString())
        // Tapping the quote logs word_ck and opens home, then the viewer with the stored quote.
        splash.binding.tvQuotes.performClick()
        assertEquals("word_ck", lastEvent())
        val (home, viewer) = started(splash)
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(quote, viewer.getParcelableExtra<DailyQuotes>("KEY_PARAM"))
    }
}
