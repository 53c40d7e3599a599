package helper

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Calls back when the home or recent-apps key is pressed while the activity is alive, as the
 * system reports it with ACTION_CLOSE_SYSTEM_DIALOGS. release() stops it.
 */
class DeviceKeyMonitor(private val activity: Activity, private val callback: Callback) {

    fun interface Callback {
        fun onKeyPressed()
    }

    private var registered = true
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val reason = intent.getStringExtra("reason")
            if (reason == "homekey" || reason == "recentapps") callback.onKeyPressed()
        }
    }

    init {
        @Suppress("DEPRECATION")
        val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        ContextCompat.registerReceiver(activity, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    fun release() {
        if (registered) activity.unregisterReceiver(receiver)
        registered = false
    }
}
