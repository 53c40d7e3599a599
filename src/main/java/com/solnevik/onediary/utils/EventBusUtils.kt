package com.solnevik.onediary.utils

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import gd.c_2

object EventBusUtils {

    /**
     * Calls o on the shared c() instance now, and q on it when the lifecycle reaches onDestroy.
     */
    fun registerActivity(activity: ComponentActivity) {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                c_2.c().q(activity)
            }
        })
        c_2.c().o(activity)
    }

    fun registerFragment(fragment: Fragment) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                c_2.c().q(fragment)
            }
        })
        c_2.c().o(fragment)
    }

}
