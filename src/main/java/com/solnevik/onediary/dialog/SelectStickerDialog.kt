/*
 * A bottom sheet dialog that shows the stickers from the app's initial config in a four-column
 * grid and passes the tapped ConfigInfo to onSelectedListener. setupContent fills the stickers
 * list before attaching StickerAdapter, which wraps that same list, so the grid shows whatever was
 * added. If getInitConfig or its stickers is null, the grid stays empty.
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
import com.solnevik.onediary.databinding.DialogSelectStickersBinding
import com.solnevik.onediary.widget.AppSettings
import app.ext.addDividers
import app.ext.setClickListener

class SelectStickerDialog(
    context: Context,
    private val onSelectedListener: (ConfigInfo) -> Unit
) : BindingBottomSheetDialog<DialogSelectStickersBinding, SelectStickerDialog>(context) {

    override val backgroundColor: Int = 0

    private val stickers = mutableListOf<ConfigInfo>()

    /**
     * Declared after stickers because StickerAdapter hands that list to its base class while it is
     * constructed; reversing the order would pass an uninitialized list.
     */
    private val adapter = StickerAdapter()


    override fun setupContent() {
        binding.ivClose.setClickListener { dismiss() }
        //填充
        AppSettings.getInitConfig()?.stickers?.let { stickers.addAll(it) }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.addDividers(4f, 0)
        binding.recyclerView.adapter = adapter

    }

    inner class StickerAdapter : BaseQuickAdapter<ConfigInfo, QuickViewHolder>(stickers) {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_select_strickers, parent)
        }


        /**
         * item is nullable in this signature; a null item leaves the holder unbound.
         */
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ConfigInfo?) {
            item ?: return
            holder.getView<ImageView>(R.id.iv_image).apply {
                // picUrl is passed to Coil's load as untyped request data, which Coil resolves
                // into the image.
                val data: Any = item.picUrl
                load(data)
            }
            // The click listener is replaced on every rebind, so a recycled holder always reports
            // the item it currently shows.
            holder.itemView.setClickListener { onSelectedListener(item) }
        }

    }

}
