/*
 * A bottom sheet that lists background images from the app's init config in a 4-column grid. The
 * list is filled in setupContent and handed to the adapter there. The cell whose item id equals
 * the given background's bgRemoteId is drawn as selected. Tapping a cell passes that item to
 * onSelected without closing the sheet.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.mc.fastkit.view.shape.ShapedConstraintLayout
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.ConfigInfo
import com.solnevik.onediary.databinding.DialogSelectDiaryBgBinding
import com.solnevik.onediary.room.entity.BgEntity
import com.solnevik.onediary.widget.AppSettings
import app.ext.addDividers
import app.ext.setClickListener
import inflater.inflate

class SelectDiaryBgDialog(
    context: Context,
    private val selectedBg: BgEntity?,
    private val onSelected: (ConfigInfo) -> Unit
) : BindingBottomSheetDialog<DialogSelectDiaryBgBinding, SelectDiaryBgDialog>(context) {

    /**
     * Backing list shared with BgAdapter; it stays empty when the init config or its bgImages is
     * null.
     */
    private val bgImages = mutableListOf<ConfigInfo>()

    override fun setupContent() {
        binding.ivClose.setClickListener { dismiss() }
        AppSettings.getInitConfig()?.bgImages?.let { bgImages.addAll(it) }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.addDividers(4f, 0)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Declared after bgImages because property initializers run in order, so bgImages already exists
     * when BgAdapter receives it.
     */
    private val adapter = BgAdapter()

    inner class BgAdapter : BaseQuickAdapter<ConfigInfo, QuickViewHolder>(bgImages) {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(parent.inflate(R.layout.item_select_diary_bg))
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ConfigInfo?) {
            if (item == null) return
            val ivImage = holder.getView<ImageView>(R.id.iv_image)
            // The name label is shown only on the first cell; every other position hides it.
            holder.setGone(R.id.tv_name, position != 0)
            // A null selectedBg leaves every cell unselected. Because selectedBg is fixed at
            // construction, the highlight does not follow taps.
            holder.getView<ShapedConstraintLayout>(R.id.root).isSelected = selectedBg != null && item.id == selectedBg.bgRemoteId
            val picUrl = item.picUrl
            ivImage.load(picUrl)
            // The sheet stays open after a tap; closing it is left to the caller or the close
            // button.
            holder.itemView.setClickListener { onSelected(item) }
        }
    }
}
