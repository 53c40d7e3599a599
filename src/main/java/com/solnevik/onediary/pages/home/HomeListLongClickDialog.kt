/*
 * Shows a centered popup menu for one diary in the home list, offering pin, delete and edit. The
 * labels and visible rows are fixed once in onCreate from the constructor flags, and each row
 * reports its DiaryMenuAction to the caller's callback and then closes the popup.
 */
package com.solnevik.onediary.pages.home

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import app.ext.gone
import app.ext.setClickListener
import app.ext.setDrawableTop
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.DialogHomeListLongClickBinding
import com.solnevik.onediary.dialog.BaseCenterPopupView

/**
 * 首页日记长按 菜单
 */
class HomeListLongClickDialog(
    context: Context,
    private val isPinned: Boolean,
    private val hideEdit: Boolean,
    private val callback: (DiaryMenuAction) -> Unit
) : BaseCenterPopupView(context) {

    override val binding: DialogHomeListLongClickBinding = getViewBinding()

    /**
     * The menu callback runs before dismiss() in every click handler below.
     */
    override fun onCreate() {
        with(binding) {
            // When the diary is already pinned, only the label and icon change to unpin; the click
            // still sends DiaryMenuAction.Pin, so the callback must use the diary's own state to
            // decide between pinning and unpinning.
            if (isPinned) {
                tvPin.text = context.getString(R.string.unpin)
                tvPin.setDrawableTop(AppCompatResources.getDrawable(context, R.mipmap.ic_list_unpin))
            }
            // The edit row and its divider line are hidden together so no stray separator is left
            // behind.
            if (hideEdit) { // 编辑隐藏
                tvEdit.gone()
                lineEdit.gone()
            }
            tvPin.setClickListener {
                callback(DiaryMenuAction.Pin)
                dismiss()
            }
            tvDelete.setClickListener {
                callback(DiaryMenuAction.Delete)
                dismiss()
            }
            tvEdit.setClickListener {
                callback(DiaryMenuAction.Edit)
                dismiss()
            }
        }
    }
}
