package com.solnevik.onediary.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BottomPopupView

abstract class BaseBottomPopupView(context:Context):BottomPopupView(context) {

    abstract val binding: ViewBinding

    override fun addInnerContent() {
        bottomPopupContainer.addView(binding.root)
    }

    /**
     * Calls the binding class's static inflate(LayoutInflater, ViewGroup, Boolean) by reflection.
     * false leaves the root unattached because addInnerContent() adds it.
     */
    internal inline fun <reified T: ViewBinding> getViewBinding(): T {
        return T::class.java.getDeclaredMethod("inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .apply { isAccessible = true }
            .invoke(null, LayoutInflater.from(context), bottomPopupContainer, false) as T
    }
}
