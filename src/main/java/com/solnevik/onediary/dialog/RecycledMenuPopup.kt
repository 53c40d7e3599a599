/*
 * Shows an attached popup menu with recover and delete entries; each runs its callback and then
 * dismisses the popup. The binding is inflated by reflection during construction and added to
 * attachPopupContainer in addInnerContent.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.AttachPopupView
import com.solnevik.onediary.databinding.LayoutRecycledMenuBinding
import app.ext.setClickListener

class RecycledMenuPopup(
    context: Context,
    clickRecover: () -> Unit,
    clickDelete: () -> Unit
) : AttachPopupView(context) {

    private val recoverAction: () -> Unit
    private val deleteAction: () -> Unit
    val binding: LayoutRecycledMenuBinding

    init {
        recoverAction = clickRecover
        deleteAction = clickDelete
        // Inflated during construction with attachPopupContainer as the parent, so it must already exist.
        binding = getViewBinding()
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvRecover.setClickListener {
            recoverAction()
            dismiss()
        }
        binding.tvDelete.setClickListener {
            deleteAction()
            dismiss()
        }
    }

    override fun addInnerContent() {
        //将菜单布局添加到弹窗容器
        attachPopupContainer.addView(binding.root)
    }

    /**
     * Reified T lets it look up the generated binding's static inflate(LayoutInflater, ViewGroup,
     * boolean) method at the call site.
     */
    internal inline fun <reified T : ViewBinding> getViewBinding(): T {
        val inflate = T::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .apply { isAccessible = true }
        // The receiver is null because inflate is static; attachToParent is false, so
        // addInnerContent adds the root itself.
        return inflate.invoke(null, LayoutInflater.from(context), attachPopupContainer, false) as T
    }
}
