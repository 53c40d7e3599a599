/*
 * A bottom sheet that shows the init config's richList entries as images in a 4-column grid. The
 * entries are copied into a list that the adapter wraps, and the adapter is attached in
 * setupContent. Tapping a cell hands that entry to onSelected and then dismisses the sheet.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.ConfigInfo
import com.solnevik.onediary.databinding.DialogSelectDiaryListBinding
import com.solnevik.onediary.widget.AppSettings
import app.ext.addDividers
import app.ext.setClickListener
import inflater.inflate

class SelectDiaryListDialog(
    context: Context,
    private val onSelected: (ConfigInfo) -> Unit
) : BindingBottomSheetDialog<DialogSelectDiaryListBinding, SelectDiaryListDialog>(context) {

    /**
     * Stays empty when the init config or its richList is null, so the grid shows nothing.
     */
    private val richListItems = mutableListOf<ConfigInfo>()

    override fun setupContent() {
        binding.ivClose.setClickListener { dismiss() }
        AppSettings.getInitConfig()?.richList?.let { richListItems.addAll(it) }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.addDividers(8f, 0)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Must stay below richListItems, since property initializers run in declaration order and ListAdapter
     * wraps richListItems.
     */
    private val adapter = ListAdapter()

    inner class ListAdapter : BaseQuickAdapter<ConfigInfo, QuickViewHolder>(richListItems) {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(parent.inflate(R.layout.item_select_diary_list))
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ConfigInfo?) {
            if (item == null) return
            val ivImage = holder.getView<ImageView>(R.id.iv_image)
            val picUrl = item.picUrl
            // Only the picture is bound; no cell is marked as selected.
            ivImage.load(picUrl)
            holder.itemView.setClickListener {
                // The callback runs before dismiss, so it sees the sheet still showing.
                onSelected(item)
                dismiss()
            }
        }
    }
}
