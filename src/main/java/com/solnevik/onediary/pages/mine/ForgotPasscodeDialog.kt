/*
 * Shows a centered popup with the given passcode and an OK button that dismisses it and then runs
 * the caller's callback. The binding is inflated into the center container while the dialog is
 * constructed, and the binding override returns it.
 */
package com.solnevik.onediary.pages.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.onediary.databinding.DialogForgotPasscodeBinding
import com.solnevik.onediary.dialog.BaseCenterPopupView
import app.ext.setClickListener

class ForgotPasscodeDialog(context: Context, val passcode: String, val dismissCallback: () -> Unit) :
    BaseCenterPopupView(context) {
    override fun onCreate() {
        bindViews()
    }

    private fun bindViews() {
        binding.apply {
            tvPasscode.text = passcode
            tvOk.setClickListener {
                // Dismissal is requested before the callback runs.
                dismiss()
                dismissCallback()
            }
        }
    }

    // Inflates the binding through its static inflate(LayoutInflater, ViewGroup, boolean) method
    private val viewBinding: DialogForgotPasscodeBinding = run {
        val inflateMethod = DialogForgotPasscodeBinding::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // Makes the reflective call work whatever the method's visibility; invoke receives null
        // because inflate is static.
        inflateMethod.isAccessible = true
        inflateMethod.invoke(
            null,
            LayoutInflater.from(this.context),
            centerPopupContainer,
            false
        ) as DialogForgotPasscodeBinding
    }

    override val binding: DialogForgotPasscodeBinding get() {
        return viewBinding
    }
}
