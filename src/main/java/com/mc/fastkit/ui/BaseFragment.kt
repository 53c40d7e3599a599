package com.mc.fastkit.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mc.fastkit.widget.ActivityResultHelper

/**
 * FragmentBase.与BaseActivity类似，默认为onCreateView赋值，并提供封装的[Activity Result]方法。
 * <p>
 * 可重写[inflateView]方法
 */
open class BaseFragment(@LayoutRes private val layoutId: Int = 0) : Fragment() {
    // Host context. See onCreateView().
    lateinit var hostContext: Context

    // App activity. See onCreateView().
    lateinit var hostActivity: FragmentActivity

    // root view. See onCreateView().
    lateinit var rootView: View

    // Simplified package for launching activity.
    val resultHelper = ActivityResultHelper()

    /**
     * Invoked during the layout inflation phase.
     */
    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreateView runs after attach, so these calls succeed here. The fields are set again
        // each time the view is recreated.
        hostContext = requireContext()
        hostActivity = requireActivity()
        resultHelper.registerFragment(this)

        // If inflateView returns null, the fragment has no view and rootView stays uninitialized,
        // so reading it throws.
        return inflateView(inflater, container)?.also {
            rootView = it
        }
    }
}
