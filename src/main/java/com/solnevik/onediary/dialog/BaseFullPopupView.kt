package com.solnevik.onediary.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import com.tencent.mmkv.MMKV
import effect.ActivityWatcher
import effect.BlurHelper

abstract class BaseFullPopupView(val activity: FragmentActivity) : FullScreenPopupView(activity) {

    abstract val binding: ViewBinding
    private var blurHelper: ActivityWatcher? = null

    inline fun <reified T : ViewBinding> getViewBinding(): T {
        return T::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
            .apply { isAccessible = true }
            .invoke(null, LayoutInflater.from(activity), M, false) as T
    }

    override fun y() {
        // Adds the root only once, so a repeated y() call never attaches the binding view twice.
        if (M.childCount == 0) {
            L = binding.root
            M.addView(L)
        }


        val blur = BlurHelper(activity)
        popupContentView.translationX = a_5.x.toFloat()
        popupContentView.translationY = a_5.y.toFloat()


        // The blur is added only while the MMKV flag isBlurredApp is true. The flag reads as false
        // when unset.
        blurHelper = ActivityWatcher(activity) {
            if (!MMKV.defaultMMKV().getBoolean("isBlurredApp", false)) {
                return@ActivityWatcher
            }
            windowDecorView?.apply {
                blur.addBlur(this as ViewGroup)
            }
        }

        // Removes the blur whenever the activity resumes, whether or not it was added.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                windowDecorView?.apply {
                    blur.removeBlur(this as ViewGroup)
                }
            }
        })
    }

}
