/*
 * Shows a two-button confirmation dialog whose title, body and button labels can each be replaced
 * by a string resource id. A null id keeps whatever text the layout already has. Callers attach
 * callbacks with the chaining setters. Each button first dismisses the dialog and then runs its
 * callback, if one was set.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import app.ext.setClickListener
import com.mc.fastkit.dialog.BindingDialog
import com.solnevik.onediary.databinding.DialogConfirmBinding

class ConfirmDialog(
    context: Context, private val titleResId: Int? = null, private val contentResId: Int? = null,
    private val cancelResId: Int? = null, private val confirmResId: Int? = null
) : BindingDialog<DialogConfirmBinding, ConfirmDialog>(context) {

    private var onCancelClickListener: (() -> Unit)? = null
    private var onConfirmClickListener: (() -> Unit)? = null

    /**
     * The listener fields are read only when a button is clicked, so a setter called after the
     * views are set up still takes effect.
     */
    override fun initViews() {
        titleResId?.let { binding.tvTitle.text = context.getString(it) }
        contentResId?.let { binding.tvContent.text = context.getString(it) }
        cancelResId?.let { binding.tvCancel.text = context.getString(it) }
        confirmResId?.let { binding.tvConfirm.text = context.getString(it) }
        binding.tvCancel.setClickListener {
            dismiss()
            onCancelClickListener?.invoke()
        }
        binding.tvConfirm.setClickListener {
            dismiss()
            onConfirmClickListener?.invoke()
        }
    }

    /**
     * Returns this so the two setters can be chained, and calling it again replaces the earlier
     * callback.
     */
    fun setCancelClickListener(onCancelClickListener: () -> Unit): ConfirmDialog {
        this.onCancelClickListener = onCancelClickListener
        return this
    }

    fun setConfirmClickListener(onConfirmClickListener: () -> Unit): ConfirmDialog {
        this.onConfirmClickListener = onConfirmClickListener
        return this
    }
}
