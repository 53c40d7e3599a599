/*
 * Builds a bottom-sheet text-style panel that drives a RichView and mirrors its current
 * formatting. Alignment, bold, italic, underline, strike and heading buttons each call the
 * matching RichView setter and keep their selected state and tint in step through applyToggleTint.
 * Font colours come from the app's init config and are shown by ColorAdapter, with
 * selectedColorIndex holding the single chosen swatch shared by the adapter and applyFormat. When
 * setupContent runs, it wires every control and then launches a coroutine that reads the editor's
 * format and applies it to the buttons and swatches.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.mc.fastkit.widget.XDivider
import com.solnevik.common.R as CommonR
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.ColorItem
import com.solnevik.onediary.databinding.DialogTextStyleBinding
import com.solnevik.onediary.room.entity.BgEntity
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.richeditor.IRichEditor
import com.solnevik.richeditor.RichView
import theme.resolveColorAttr
import app.ext.setClickListener
import inflater.inflate
import kotlinx.coroutines.launch

@Suppress("USELESS_CAST")
class TextStyleContentDialog(
    context: Context,
    private val richView: RichView,
    private val background:BgEntity?
) : BindingBottomSheetDialog<DialogTextStyleBinding, TextStyleContentDialog>(context) {

    /**
     * Resolved once from the theme attribute when the dialog is built, then reused for every
     * active-state tint.
     */
    private val primaryColor = context.resolveColorAttr(CommonR.attr.appPrimary)
    /**
     * The list is empty when the init config or its fontColor list is null, and an entry with a
     * null name falls back to "#000000". On a dark background the list is shown in reverse order
     * through asReversed, a reversed view of the same items, so indexes used elsewhere refer to
     * that reversed order.
     */
    private val colorItems by lazy {
        val items = ArrayList<ColorItem>()
        AppSettings.getInitConfig()?.fontColor?.forEach {
            items.add(
                ColorItem(
                    it.name ?: "#000000"
                )
            )
        }
        if(background?.isDark==true){
            items.asReversed()
        }else{
            items
        }
    }

    /**
     * Passing null or false for enabled both clear the tint and deselect the view. Only true
     * highlights it, so the view's isSelected always matches what the tint shows.
     */
    private fun applyToggleTint(imageView: ImageView, primaryColor: Int, enabled: Boolean?) {
        // 激活态：显式设 tint；未激活：清除 tint，回退到资源本身颜色
        imageView.imageTintList = if (enabled == true) {
            ColorStateList.valueOf(primaryColor)
        } else {
            null
        }
        imageView.isSelected = (enabled==true)
    }

    /**
     * Each RGB channel is flipped and alpha is dropped, so the result is opaque: 0xFF0000 gives
     * rgb(0, 255, 255). It gives the check mark a colour that stands out against the swatch it
     * sits on.
     */
    private fun invertColor(color: Int): Int {
        val r = 255 - android.graphics.Color.red(color)
        val g = 255 - android.graphics.Color.green(color)
        val b = 255 - android.graphics.Color.blue(color)
        return android.graphics.Color.rgb(r, g, b)
    }

    /**
     * Constructing the adapter reads colorItems, so the lazy list is built while the dialog is
     * being constructed, not when the list is first shown.
     */
    private val colorAdapter = ColorAdapter()
    /**
     * -1 means no swatch is selected. Otherwise it is the index in colorItems of the one selected
     * swatch.
     */
    private var selectedColorIndex = -1

    override fun setupContent() {
        binding.ivClose.setClickListener { dismiss() }

        // The tag holds the current alignment name, and each tap moves it along Center, then
        // Right, then Left, then back to Center. A tag that is null or unknown counts as the else
        // case, so the first tap on an untagged button gives Center.
        binding.ivAlign.setClickListener {
            when (it.tag) {
                IRichEditor.TextAlign.Center.name -> {
                    it.tag = IRichEditor.TextAlign.Right.name
                    binding.ivAlign.setImageResource(R.drawable.ic_text_style_align_r)
                    richView.setAlignment(IRichEditor.TextAlign.Right)
                }

                IRichEditor.TextAlign.Right.name -> {
                    it.tag = IRichEditor.TextAlign.Left.name
                    binding.ivAlign.setImageResource(R.drawable.ic_text_style_align_l)
                    richView.setAlignment(IRichEditor.TextAlign.Left)
                }

                else -> {
                    it.tag = IRichEditor.TextAlign.Center.name
                    binding.ivAlign.setImageResource(R.drawable.ic_text_style_align_c)
                    richView.setAlignment((IRichEditor.TextAlign.Center))
                }
            }
        }

        // The toggle flips isSelected first and passes the new value to the editor.
        // applyToggleTint then sets the same value again and updates the tint.
        binding.ivBold.setClickListener {
            it.isSelected = !it.isSelected
            richView.setBold(it.isSelected)
            applyToggleTint(it as ImageView,  primaryColor,it.isSelected)
        }
        binding.ivItalic.setClickListener {
            it.isSelected = !it.isSelected
            richView.setItalic(it.isSelected)
            applyToggleTint(it as ImageView,  primaryColor,it.isSelected)

        }
        binding.ivUnderline.setClickListener {
            it.isSelected = !it.isSelected
            richView.setUnderline(it.isSelected)
            applyToggleTint(it as ImageView,  primaryColor,it.isSelected)
        }
        binding.ivStrike.setClickListener {
            it.isSelected = !it.isSelected
            richView.setStrikethrough(it.isSelected)
            applyToggleTint(it as ImageView,  primaryColor,it.isSelected)
        }

        // Headings are mutually exclusive. setHeadingState clears the other two levels, so
        // selecting H2 while H1 is active turns H1 off.
        binding.ivH1.setClickListener {
            it.isSelected = !it.isSelected
            setHeadingState(0, it.isSelected)
        }

        binding.ivH2.setClickListener {
            it.isSelected = !it.isSelected
            setHeadingState(1, it.isSelected)
        }
        binding.ivH3.setClickListener {
            it.isSelected = !it.isSelected
            setHeadingState(2, it.isSelected)
        }

        // 配置RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Six-dp spacing is placed between the colour swatches in the horizontal list.
        XDivider()
            .setDividerSizeDp(6)
            .setOrientation(RecyclerView.VERTICAL)
            .attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = colorAdapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

        // 初始化默认样式
        lifecycleScope.launch {
            richView.getFormat().applyFormat()
        }
    }



    /**
     * index is 0, 1 or 2 for H1, H2 or H3. Turning a level off removes the font size entirely and
     * does not fall back to another level.
     */
    private fun setHeadingState(index: Int, state: Boolean) {
        binding.ivH1.isSelected = index == 0 && state
        binding.ivH2.isSelected = index == 1 && state
        binding.ivH3.isSelected = index == 2 && state
        applyToggleTint(binding.ivH1,  primaryColor,binding.ivH1.isSelected)
        applyToggleTint(binding.ivH2,  primaryColor,binding.ivH2.isSelected)
        applyToggleTint(binding.ivH3,  primaryColor,binding.ivH3.isSelected)
        if (!state) {
            richView.removeFontSize()
        } else {
            val fontSize = when (index) {
                0 -> IRichEditor.HeaderLevel.H1.name
                1 -> IRichEditor.HeaderLevel.H2.name
                else -> IRichEditor.HeaderLevel.H3.name
            }
            richView.setFontSize(fontSize)
        }
    }

    private fun IRichEditor.Format.applyFormat() {

        // The alignment name is stored in the tag so the align button's cycle continues from the
        // editor's real alignment. For example, "Right" makes the next tap switch to Left.
        binding.ivAlign.tag = align
        binding.ivAlign.setImageResource(
            when (align) {
                IRichEditor.TextAlign.Center.name -> {
                    R.drawable.ic_text_style_align_c
                }

                IRichEditor.TextAlign.Right.name -> {
                    R.drawable.ic_text_style_align_r
                }

                else -> {
                    R.drawable.ic_text_style_align_l
                }

            }
        )
        applyToggleTint(binding.ivBold, primaryColor,bold)
        applyToggleTint(binding.ivItalic,  primaryColor,italic)
        applyToggleTint(binding.ivUnderline, primaryColor,underline)
        applyToggleTint(binding.ivStrike,  primaryColor,strike)
        // 1. 设置标题状态
        applyToggleTint(binding.ivH1, primaryColor,size == IRichEditor.HeaderLevel.H1.name)
        applyToggleTint(binding.ivH2, primaryColor,size == IRichEditor.HeaderLevel.H2.name)
        applyToggleTint(binding.ivH3, primaryColor,size == IRichEditor.HeaderLevel.H3.name)
        // 2. 设置颜色状态
        colorItems.forEachIndexed { index, colorItem ->
            if (colorItem.color.equals(this.color, true)) {
                colorItem.isSelected = true
                colorAdapter.notifyItemChanged(index)
                selectedColorIndex = index
            }
        }
    }

    // ---------------- 颜色适配器 ----------------
    private inner class ColorAdapter : BaseQuickAdapter<ColorItem, QuickViewHolder>(colorItems) {

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ColorItem?) {
            if(item==null){
                return
            }
            // Color.parseColor throws IllegalArgumentException if the string is not a colour it
            // can parse, including a config name that is not a colour.
            val color = Color.parseColor(item.color)
            holder
                .setImageDrawable(R.id.iv_color, ColorDrawable(color))
                .setGone(R.id.iv_selected, !item.isSelected)
            holder.getView<ImageView>(R.id.iv_selected).imageTintList =
                ColorStateList.valueOf(invertColor(color))
            // The listener captures position from this bind. Tapping the selected swatch at index
            // 2 first toggles it off, then clears index 2 again, sets the index to -1 and removes
            // the text colour. Tapping a different swatch selects it, clears the old one and
            // applies its colour.
            holder.itemView.setClickListener {
                item.isSelected = !item.isSelected
                notifyItemChanged(position)
                if (selectedColorIndex != -1) {
                    colorItems[selectedColorIndex].isSelected = false
                    notifyItemChanged(selectedColorIndex)
                }
                if (item.isSelected) {
                    selectedColorIndex = position
                    richView.setTextColor(item.color)
                } else {
                    selectedColorIndex = -1
                    richView.removeTextColor()
                }
            }

        }


        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(parent.inflate(R.layout.item_text_style_color))
        }

    }


    /**
     * With a transparent sheet background, only the dialog layout's own drawing is visible.
     */
    override val backgroundColor: Int get() {
        return Color.TRANSPARENT
    }
}
