/*
 * Base for centered popups. A subclass supplies binding, normally through getViewBinding(), which
 * reflectively calls the binding class's static inflate with centerPopupContainer as parent but
 * not attached. addInnerContent() then centers that root and adds it to the container.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.CenterPopupView

abstract class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    abstract val binding: ViewBinding


    override fun addInnerContent() {
        contentView = binding.root
        // Relies on inflate having set FrameLayout.LayoutParams from the parent; any other params
        // type makes this cast throw.
        val layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        centerPopupContainer.addView(contentView, layoutParams)
    }

    internal inline fun <reified T : ViewBinding> getViewBinding(): T {
        return T::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
            .apply { isAccessible = true }
            .invoke(null, LayoutInflater.from(context), centerPopupContainer, false) as T
    }
}
