/*
 * Base for full-screen popups tied to a FragmentActivity. Each one inflates its binding
 * reflectively and adds the root to fullPopupContainer only once. Every initPopupContent()
 * releases the previous DeviceKeyMonitor and lifecycle observer before creating new ones, so
 * repeated calls leave one of each. The monitor's callback blurs the window decor view when the
 * MMKV flag isBlurredApp is true, and the observer removes that blur on the activity's next
 * onResume. onDismiss() releases both.
 */
package com.solnevik.onediary.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import com.tencent.mmkv.MMKV
import helper.DeviceKeyMonitor
import helper.WindowBlurHelper

abstract class BaseFullPopupView(val activity: FragmentActivity) : FullScreenPopupView(activity) {

    abstract val binding: ViewBinding
    private var keyMonitor: DeviceKeyMonitor? = null
    private var resumeObserver: DefaultLifecycleObserver? = null

    internal inline fun <reified T : ViewBinding> getViewBinding(): T {
        return T::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
            .apply { isAccessible = true }
            .invoke(null, LayoutInflater.from(activity), fullPopupContainer, false) as T
    }

    override fun initPopupContent() {
        // Adds the root only once, so a repeated initPopupContent() call never attaches the binding view twice.
        if (fullPopupContainer.childCount == 0) {
            contentView = binding.root
            fullPopupContainer.addView(contentView)
        }


        // A single helper instance is captured by both callbacks, so removeBlur runs on the same
        // helper that added the blur.
        val blur = WindowBlurHelper(activity)
        popupContentView.translationX = popupInfo.offsetX.toFloat()
        popupContentView.translationY = popupInfo.offsetY.toFloat()


        keyMonitor?.release()
        keyMonitor = DeviceKeyMonitor(activity) {
            if (!MMKV.defaultMMKV().getBoolean("isBlurredApp", false)) {
                return@DeviceKeyMonitor
            }
            windowDecorView?.apply {
                blur.addBlur(this as ViewGroup)
            }
        }

        resumeObserver?.let { activity.lifecycle.removeObserver(it) }
        resumeObserver = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                windowDecorView?.apply {
                    blur.removeBlur(this as ViewGroup)
                }
            }
        }
        // The observer is registered on the activity's lifecycle, which outlives the popup, so it
        // has to be removed in onDismiss or before the next registration, or observers would pile
        // up.
        activity.lifecycle.addObserver(resumeObserver!!)
    }

    override fun onDismiss() {
        super.onDismiss()
        keyMonitor?.release()
        resumeObserver?.let { activity.lifecycle.removeObserver(it) }
        resumeObserver = null
    }
}
