/*
 * A bottom sheet listing diary templates from the app's init config in a vertical list. Its
 * content is pushed below the status bar. Tapping a row passes that template to onSelected and
 * then closes the sheet.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.onediary.adapter.SelectDiaryTempAdapter
import com.solnevik.onediary.bean.ConfigInfo
import com.solnevik.onediary.databinding.DialogSelectDiaryTempBinding
import com.solnevik.onediary.widget.AppSettings
import app.ext.addDivider
import app.ext.getStatusBarHeight
import app.ext.setClickListener
import app.ext.setTopMargin

class SelectDiaryTempDialog(
    context: Context,
    private val onSelected: (ConfigInfo) -> Unit
) : BindingBottomSheetDialog<DialogSelectDiaryTempBinding, SelectDiaryTempDialog>(context) {

    override fun setupContent() {
        // The top margin equals the status bar height; the safe call skips this when contentView
        // is null.
        contentView?.setTopMargin(context.getStatusBarHeight())
        binding.lvTitle.imageView.setClickListener { dismiss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addDivider(16f, 0)
        // Without templates no adapter is attached, so the list stays empty.
        AppSettings.getInitConfig()?.templates?.let {
            binding.recyclerView.adapter = SelectDiaryTempAdapter(it).apply {
                setOnItemClickListener { _, _, position ->
                    onSelected(it[position])
                    dismiss()
                }
            }
        }
    }
}
