/*
 * Runs the app under Robolectric from a plain main method against the local BackendServer, and
 * prints the view tree of the splash screen and of the screen it launches. main sets the API URL
 * and the output folder as system properties, runs the start test through JUnitCore and exits with
 * 0 or 1. start drives the main looper with idleUntil until each screen is ready and prints it
 * with print. In native graphics mode it also saves the main screen as a PNG.
 */
package com.solnevik.onediary.run

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import backend.BackendServer
import com.solnevik.onediary.pages.SplashActivity
import com.solnevik.onediary.pages.home.MainActivity
import com.solnevik.onediary.widget.AppSettings
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app as Android would (App, then the launcher SplashActivity) and prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // start(0) binds a free loopback port and returns it, and the property is set before
            // JUnitCore runs.
            System.setProperty("diary.api.url", "http://localhost:${BackendServer.start(0)}/")
            // The folder above the compiled test classes, where start writes the PNG.
            System.setProperty("runapp.out", File(RunApp::class.java.protectionDomain.codeSource.location.toURI()).parent)
            // Native graphics (real pixels for the PNG) where Robolectric ships its native runtime.
            val os = System.getProperty("os.name").lowercase().let { if ("win" in it) "windows" else if ("mac" in it) "mac" else "linux" }
            val arch = System.getProperty("os.arch").let { if (it == "amd64") "x86_64" else it }
            // With no native runtime for this OS and architecture, the default mode stays and
            // start saves no PNG.
            if (RunApp::class.java.getResource("/native/$os/$arch/") != null) System.setProperty("robolectric.graphicsMode", "NATIVE")
            val result = JUnitCore.runClasses(RunApp::class.java)
            result.failures.forEach { println(it.trace) }
            BackendServer.stop()
            println(if (result.wasSuccessful()) "Started." else "Failed to start.")
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }

    private fun idleUntil(seconds: Int, done: () -> Boolean) {
        // Runs seconds*20 rounds of idling, checking and a 50 ms sleep, so 5 gives 100 rounds,
        // about 5 s. It returns early once done holds, and returns silently on timeout.
        repeat(seconds * 20) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    private fun print(view: View, depth: Int = 0) {
        // Ids with a zero top byte are not resource ids and get no name; runCatching drops ids the
        // resources can't name.
        val id = if (view.id == View.NO_ID || view.id ushr 24 == 0) "" else runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val shown = when (view.visibility) { View.GONE -> " (gone)"; View.INVISIBLE -> " (invisible)"; else -> "" }
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text + shown)
        if (view is ViewGroup && view.isVisible) (0 until view.childCount).forEach { print(view.getChildAt(it), depth + 1) }
    }

    @Test
    fun start() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the device clock, which android.icu reads
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil(5) { splash.binding.tvQuotes.isVisible }
        println("== SplashActivity")
        print(splash.window.decorView)
        // Runs posts delayed up to 2 s; nextStartedActivity is then the intent the splash started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val next = shadowOf(splash).nextStartedActivity

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Waits up to 10 s until default data is set up and the stored user has a push token.
        idleUntil(10) { AppSettings.isInitDefaultData() && AppSettings.getUserInfo()?.pushToken != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        println("== " + next.component!!.shortClassName)
        val decor = main.window.decorView
        print(decor)
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val png = File(System.getProperty("runapp.out"), "RunApp-MainActivity.png")
            // createBitmap throws on a zero width or height, so this needs the decor laid out by
            // setup.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: $png")
        } else println("No PNG: Robolectric has no native graphics for this machine.")
    }
}
