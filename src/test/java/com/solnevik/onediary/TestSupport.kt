package com.solnevik.onediary

import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import backend.BackendServer
import com.solnevik.onediary.widget.AppSettings
import event.DiaryChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, its clock moved on by [step] each round, until [done] holds, giving the
 * app's real background threads (coroutines, OkHttp) time in between; fails after about 5 s.
 */
fun waitFor(step: Duration = Duration.ofMillis(50), done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}

/**
 * Lets the screen settle for a fixed time, as [waitFor] does but with no condition: about 5 s of
 * the main looper's clock and 1 s of real time for the background threads, so that a check made
 * afterwards also sees what those threads would still change.
 */
fun settle() = repeat(50) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(20)
}

/**
 * Starts the backend replacement on a free port, points the app at it and has the app fetch its
 * start-up configuration again, as App does at each start; the caller stops the backend.
 */
fun startBackendAndFetchConfig() {
    System.setProperty("diary.api.url", "http://localhost:${BackendServer.start(0)}/")
    AppSettings.setInitConfig(null)
    (RuntimeEnvironment.getApplication() as App).loadInitConfig()
    waitFor { AppSettings.getInitConfig() != null }
}

/**
 * Robolectric gives each test new app folders but keeps static state from test to test:
 * FileProvider would still share from the folders of the first test that shared a file.
 */
fun forgetSharedFolders() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** The mail the chooser offers: ACTION_SENDTO to mailto:<address>. */
fun mailTo(chooser: Intent): String {
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SENDTO, mail.action)
    return mail.data.toString()
}

/** The DiaryChangedEvents the app posts while [block] runs, as (diary id, type). */
fun diaryChanges(block: () -> Unit): List<Pair<Long, Int>> = DiaryChanges().apply {
    EventBus.getDefault().register(this)
    try {
        block()
    } finally {
        EventBus.getDefault().unregister(this)
    }
}.seen

/** Public, as EventBus calls its subscriber method from another package. */
class DiaryChanges {
    val seen = mutableListOf<Pair<Long, Int>>()

    @Subscribe
    fun onEvent(e: DiaryChangedEvent) {
        seen += e.diaryId to e.type
    }
}
