package com.solnevik.onediary

import android.os.Looper
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ext.AppContext
import backend.BackendServer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.solnevik.onediary.bean.DailyQuotes
import com.solnevik.onediary.pages.SplashActivity
import com.solnevik.onediary.pages.home.HomeDiaryFragment
import com.solnevik.onediary.pages.home.HomeMediaFragment
import com.solnevik.onediary.pages.home.HomeMineFragment
import com.solnevik.onediary.pages.home.HomeStatisticFragment
import com.solnevik.onediary.pages.home.MainActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.utils.UserRegistrar
import com.solnevik.onediary.widget.AppSettings
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.NetworkClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program's start: App's start-up work, the splash, home with its tabs, registration. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        // Before the application is created, so App.onCreate fetches from this backend.
        @JvmStatic @BeforeClass
        fun startBackend() {
            System.setProperty("diary.api.url", "http://localhost:${BackendServer.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stopBackend() = BackendServer.stop()    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun sampleDiaries() = runBlocking { DbUtils.getDatabase().diaryDao().getAll() }.filter { it.diaryEntity.isDemo }

    @Test
    fun appStartsFromItsLauncher() {
        // App's start-up work fetched the config and seeded the sample diary, once.
        assertSame(app, AppContext.get())
        waitFor(Duration.ZERO) { AppSettings.isInitDefaultData() && AppSettings.getEmail() == "feedback@mail.example" }
        val sample = sampleDiaries().single()
        assertEquals(AppSettings.getInitConfig()!!.initDiary.plainText, sample.diaryEntity.plainText)
        assertEquals(2, sample.mediaEntities!!.size)
        assertTrue(sample.mediaEntities!!.all { it.path.startsWith(NetworkClient.baseUrl + "media/") })
        assertTrue(sample.bgEntity!!.background!!.endsWith("994268256481050624.png"))

        // A later start fetches the config again but seeds no second sample.
        AppSettings.setInitConfig(null)
        app.loadInitConfig()
        waitFor(Duration.ZERO) { AppSettings.getInitConfig() != null }
        assertEquals(1, sampleDiaries().size)

        // The splash shows the quote of the day (a stored one of another day is not shown:
        // today's is fetched and stored), then hands on to home, where each tab opens its page.
        AppSettings.setDailyQuotes(DailyQuotes(1, "Yesterday's words", System.currentTimeMillis() - 86_400_000))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor(Duration.ZERO) { splash.binding.tvQuotes.isVisible }
        assertEquals(AppSettings.getDailyQuotes()!!.quotes, splash.binding.tvQuotes.text.toString())
        assertNotEquals("Yesterday's words", splash.binding.tvQuotes.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val events = FirebaseAnalytics.getInstance(app).loggedEvents.size
        val tabs = listOf(main.binding.tabMedia, main.binding.tabStatistic, main.binding.tabMe, main.binding.tabDiary)
        val pages = listOf(HomeMediaFragment::class, HomeStatisticFragment::class, HomeMineFragment::class, HomeDiaryFragment::class)
        tabs.zip(pages).forEachIndexed { i, (tab, page) ->
            tab.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val index = (i + 1) % 4
            assertEquals(index, main.binding.viewPager.currentItem)
            val fragment = main.supportFragmentManager.findFragmentByTag("f$index")!!
            assertTrue(page.isInstance(fragment) && fragment.isResumed && fragment.view != null)
        }
        val logged = FirebaseAnalytics.getInstance(app).loggedEvents.drop(events).filter { it.first == "tabbar_ck" }
        assertEquals(4, logged.map { it.second.getString("key") }.distinct().size)

        // The device registered and logged in with its push token, and the backend keeps it.
        waitFor(Duration.ZERO) { AppSettings.getUserInfo()?.pushToken != null }
        val user = AppSettings.getUserInfo()!!
        assertEquals(FirebaseMessaging.getInstance().token.result, user.pushToken)
        assertTrue(File(app.filesDir, "examplesoft.id").readText().length > 36)
        assertEquals(user.pushToken, runBlocking { NetworkClient.apiService.login(user.uniqueCode, null) }.data!!.pushToken)
        assertFalse(runBlocking { NetworkClient.apiService.login("nobody", null) }.isSuccess)
        // The device id file keeps the identity: registering again gives the same user.
        AppSettings.setUserInfo(null)
        main.lifecycleScope.launch { UserRegistrar().updatePushToken() }
        waitFor(Duration.ZERO) { AppSettings.getUserInfo() != null }
        assertEquals(user.uniqueCode, AppSettings.getUserInfo()!!.uniqueCode)
    }
}
