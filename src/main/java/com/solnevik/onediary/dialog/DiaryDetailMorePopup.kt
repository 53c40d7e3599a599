/*
 * A transparent, wrap-content popup of actions for one diary entry, where the constructor flag
 * picks which of two action groups is shown: recycle and PDF or text export for a normal entry, or
 * recover and delete for an entry in the recycle bin. Each row calls its stored callback, if one
 * is set, and then dismisses the popup. Callbacks are set through chained setters. Each row reads
 * its field only when tapped, so a callback can be set at any time before the tap.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.isVisible
import app.ext.setClickListener
import com.solnevik.onediary.databinding.PopupDiaryDetailMoreBinding

class DiaryDetailMorePopup(context: Context, inRecycleBin: Boolean) : PopupWindow(context) {

    private val binding = PopupDiaryDetailMoreBinding.inflate(LayoutInflater.from(context))

    private var onExportTextListener: (() -> Unit)? = null
    private var onExportPdfListener: (() -> Unit)? = null
    private var onRecycledListener: (() -> Unit)? = null
    private var onRecoverListener: (() -> Unit)? = null
    private var onDeleteListener: (() -> Unit)? = null


    init {
        contentView = binding.root
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Together with the background drawable set next, this lets a tap outside the popup close
        // it.
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.apply {
            // Only one group is visible, so the hidden group's callbacks cannot fire. For example,
            // onRecoverListener is never called for a normal entry.
            detailLayout.isVisible = !inRecycleBin
            recycledLayout.isVisible = inRecycleBin
            // The callback runs before dismiss. A row with no callback set still closes the popup.
            lvRecycled.setClickListener {
                onRecycledListener?.invoke()
                dismiss()
            }
            lvPdf.setClickListener {
                onExportPdfListener?.invoke()
                dismiss()
            }
            lvText.setClickListener {
                onExportTextListener?.invoke()
                dismiss()
            }
            lvRecover.setClickListener {
                onRecoverListener?.invoke()
                dismiss()
            }
            lvDelete.setClickListener {
                onDeleteListener?.invoke()
                dismiss()
            }
        }

    }

    /**
     * Each setter returns the popup through apply so calls can be chained. Calling a setter again
     * replaces the earlier callback.
     */
    fun setOnDeleteListener(onDeleteListener: () -> Unit): DiaryDetailMorePopup = apply {
        this.onDeleteListener = onDeleteListener
    }

    fun setOnExportPdfListener(onExportPdfListener: () -> Unit): DiaryDetailMorePopup = apply {
        this.onExportPdfListener = onExportPdfListener
    }

    fun setOnExportTextListener(onExportTextListener: () -> Unit): DiaryDetailMorePopup = apply {
        this.onExportTextListener = onExportTextListener
    }

    fun setOnRecoverListener(onRecoverListener: () -> Unit): DiaryDetailMorePopup = apply {
        this.onRecoverListener = onRecoverListener
    }

    fun setOnRecycledListener(onRecycledListener: () -> Unit): DiaryDetailMorePopup = apply {
        this.onRecycledListener = onRecycledListener
    }

}
