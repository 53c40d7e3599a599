/*
 * Tracks whether the app has at least one started activity by counting the start and stop
 * callbacks it receives from an Application. It flips a shared foreground flag and notifies
 * listeners only on the zero-to-one and one-to-zero transitions of that count. A single lazily
 * created instance owns the flag, the listener list and the activity stack, and its inner tracker
 * changes them. Counting begins only once register has been called.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.view.ActivityLifecycleAdapter
import java.util.Stack

class AppStateTracker {
    companion object {
        /**
         * SYNCHRONIZED lazy ensures that threads racing on first access all get the same single
         * instance.
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppStateTracker() }
        val instance: AppStateTracker by instanceHolder
    }

    private var foreground = false
    val isForeground: Boolean
        get() = foreground
    private val activities: Stack<Activity> = Stack()
    private val listeners: MutableList<AppStateListener> by lazy { mutableListOf() }
    private val lifecycleCallbacks = ActivityLifecycleTracker()

    fun addOnAppStateChangedListener(listener: AppStateListener) {
        listeners.add(listener)
    }

    /**
     * Register the AppStateTracker to track the foreground state of [app]
     */
    fun register(app: Application) {
        // Register the callbacks with the application
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun removeAppStateChangedListener(listener: AppStateListener) {
        listeners.remove(listener)
    }

    interface AppStateListener {
        fun onAppStateChanged(isActive: Boolean, activity: Activity)
    }

    inner class ActivityLifecycleTracker : ActivityLifecycleAdapter() {
        private var startedCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Each created activity stays on the stack until onActivityDestroyed removes it.
            activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // Example: A starts (1, foreground notified), B starts (2, silent), A stops (1,
            // silent), B stops (0, background notified with B).
            startedCount++
            if (startedCount == 1) {
                // First activity started, move to foreground
                notifyStateChanged(true, activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount--
            if (startedCount == 0) {
                // All activities are stopped try to move to background
                notifyStateChanged(false, activity)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        private fun notifyStateChanged(active: Boolean, activity: Activity) {
            // Update and notify all listeners
            foreground = active
            // The flag is set first, so a listener reading isForeground sees the new state;
            // listeners run in the order they were added.
            listeners.forEach { it.onAppStateChanged(active, activity) }
        }
    }
}
