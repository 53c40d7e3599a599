package app.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Toast
import app.ext.AppContext

/**
 * Shows toasts on the main thread from any thread, dropping a repeat of the same text from the
 * same call site while the first is still on screen.
 */
object ToastHelper {
    private val handler = Handler(Looper.getMainLooper())
    private var lastKey: String? = null
    private var lastUntil = 0L
    private var toast: Toast? = null

    fun showDeduplicated(text: CharSequence, duration: Int, caller: StackTraceElement) {
        handler.post {
            val key = "$caller|$text"
            val now = SystemClock.uptimeMillis()
            if (key == lastKey && now < lastUntil) return@post
            lastKey = key
            lastUntil = now + if (duration == Toast.LENGTH_LONG) 3500 else 2000
            toast?.cancel()
            toast = Toast.makeText(AppContext.get(), text, duration).apply { show() }
        }
    }
}
