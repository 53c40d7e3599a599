/*
 * Registers an activity or fragment with the default EventBus and ties its unregistration to the
 * owner's lifecycle. Each call first adds an observer that unregisters on onDestroy and then
 * registers immediately, so the subscriber receives events until it is destroyed.
 */
package com.solnevik.onediary.utils

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

object EventBusUtils {

    /**
     * Calls register on getDefault() now, and unregister when the lifecycle reaches onDestroy.
     */
    fun registerActivity(activity: ComponentActivity) {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                EventBus.getDefault().unregister(activity)
            }
        })
        EventBus.getDefault().register(activity)
    }

    /**
     * Uses the fragment's own lifecycle, not its view lifecycle, so unregistering happens when the
     * fragment itself is destroyed.
     */
    fun registerFragment(fragment: Fragment) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                EventBus.getDefault().unregister(fragment)
            }
        })
        EventBus.getDefault().register(fragment)
    }

}
