/*
 * A bottom-sheet dialog that edits the style of a title field: alignment, bold, italic, underline,
 * strikethrough, one of three heading sizes, and text color. setupContent attaches a click
 * listener to each control and then calls bindStyle with titleView.style, so the icons and the
 * checked color start out matching the field. Each click writes straight to titleView through its
 * with* methods and retints its own icon through updateToggleIcon. The color list and bindStyle
 * share colorItems and selectedColorIndex to track which swatch is checked.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ext.setClickListener
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.mc.fastkit.widget.XDivider
import com.solnevik.common.R as CommonR
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.ColorItem
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.databinding.DialogTextStyleBinding
import com.solnevik.onediary.room.entity.BgEntity
import com.solnevik.onediary.view.textstyle.TextStyleEditText
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.richeditor.IRichEditor
import theme.resolveColorAttr
import inflater.inflate

/**
 * 标题文字样式编辑弹窗：颜色/粗斜下删/标题大小/对齐
 */
class TextStyleTitleDialog(
    context: Context,
    private val titleView: TextStyleEditText,
    private val bgEntity: BgEntity?
) : BindingBottomSheetDialog<DialogTextStyleBinding, TextStyleTitleDialog>(context) {

    override val backgroundColor: Int get() = themeId
    private var themeId = 0
    private val primaryColor = context.resolveColorAttr(CommonR.attr.appPrimary)

    /**
     * Builds one item per configured font color, using "#000000" when a name is null, and is empty
     * when there is no init config. On a dark background the order is reversed, which also changes
     * the first item that the adapter falls back to. The lazy runs when colorAdapter is created,
     * because ColorAdapter passes colorItems to its superclass.
     */
    private val colorItems: List<ColorItem> by lazy {
        val items = mutableListOf<ColorItem>()
        AppSettings.getInitConfig()?.fontColor?.forEach { fontItem ->
            items.add(ColorItem(fontItem.name ?: "#000000"))
        }
        if (bgEntity?.isDark == true) items.reversed() else items
    }

    private val colorAdapter = ColorAdapter()
    /**
     * Holds -1 while no swatch is checked; otherwise it is an index into colorItems.
     */
    private var selectedColorIndex = -1

    override fun setupContent() {
        // 关闭按钮
        binding.ivClose.setClickListener { dismiss() }


        // 对齐方式
        binding.ivAlign.setClickListener {
            // The tag cycles Center to Right, Right to Left, and anything else to Center. That
            // includes a null tag or an unknown align string from bindStyle, so an unknown value
            // shows the left icon but the first click goes to Center.
            when (it.tag) {
                IRichEditor.TextAlign.Center.name -> {
                    it.tag = IRichEditor.TextAlign.Right.name
                    binding.ivAlign.setImageResource(R.drawable.ic_text_style_align_r)
                    titleView.gravity = Gravity.END
                }

                IRichEditor.TextAlign.Right.name -> {
                    it.tag = IRichEditor.TextAlign.Left.name
                    binding.ivAlign.setImageResource(R.drawable.ic_text_style_align_l)
                    titleView.gravity = Gravity.START
                }

                else -> {
                    it.tag = IRichEditor.TextAlign.Center.name
                    binding.ivAlign.setImageResource(R.drawable.ic_text_style_align_c)
                    titleView.gravity = Gravity.CENTER
                }
            }
        }
        // 粗体
        binding.ivBold.setClickListener {
            // The selected flag is flipped first so that the same value drives both the title
            // style and the icon tint.
            it.isSelected = !it.isSelected
            titleView.withBold(it.isSelected)
            updateToggleIcon(it as ImageView, primaryColor, it.isSelected)
        }

        // 斜体
        binding.ivItalic.setClickListener {
            it.isSelected = !it.isSelected
            titleView.withItalic(it.isSelected)
            updateToggleIcon(it as ImageView, primaryColor, it.isSelected)
        }

        // 下划线
        binding.ivUnderline.setClickListener {
            it.isSelected = !it.isSelected
            titleView.withUnderline(it.isSelected)
            updateToggleIcon(it as ImageView, primaryColor, it.isSelected)
        }

        // 删除线
        binding.ivStrike.setClickListener {
            it.isSelected = !it.isSelected
            titleView.withStrike(it.isSelected)
            updateToggleIcon(it as ImageView, primaryColor, it.isSelected)
        }

        // 标题字号大小
        binding.ivH1.setClickListener {
            // The heading buttons pass indexes 0, 1 and 2, and applyHeadingStyle clears whichever
            // of the other two is on.
            it.isSelected = !it.isSelected
            applyHeadingStyle(0, it.isSelected)
        }

        binding.ivH2.setClickListener {
            it.isSelected = !it.isSelected
            applyHeadingStyle(1, it.isSelected)
        }

        binding.ivH3.setClickListener {
            it.isSelected = !it.isSelected
            applyHeadingStyle(2, it.isSelected)
        }

        // 颜色选择
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        XDivider().setDividerSizeDp(6).setOrientation(RecyclerView.VERTICAL).attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = colorAdapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

        // Runs after the listeners are set, so the controls start from the title's current style
        // without writing anything back to it.
        bindStyle(titleView.style)
    }

    /**
     * Only sets icon states and color selection and never calls titleView. It sets swatches but
     * never clears one, and if several colors match case-insensitively, each is marked but
     * selectedColorIndex keeps the last match.
     */
    fun bindStyle(bean: DiaryTitleBean) {
        // 对齐方式
        binding.ivAlign.tag = bean.align
        binding.ivAlign.setImageResource(
            when (bean.align) {
                IRichEditor.TextAlign.Center.name -> R.drawable.ic_text_style_align_c
                IRichEditor.TextAlign.Right.name -> R.drawable.ic_text_style_align_r
                else -> R.drawable.ic_text_style_align_l
            }
        )

        updateToggleIcon(binding.ivBold, primaryColor, bean.isBold)
        updateToggleIcon(binding.ivItalic, primaryColor, bean.isItalic)
        updateToggleIcon(binding.ivUnderline, primaryColor, bean.isUnderline)
        updateToggleIcon(binding.ivStrike, primaryColor, bean.isStrike)

        // A textSize outside 0 to 2 leaves all three heading icons unselected.
        updateToggleIcon(binding.ivH1, primaryColor, bean.textSize == 0)
        updateToggleIcon(binding.ivH2, primaryColor, bean.textSize == 1)
        updateToggleIcon(binding.ivH3, primaryColor, bean.textSize == 2)

        colorItems.forEachIndexed { index, colorItem ->
            if (colorItem.color.equals(bean.textColor, ignoreCase = true)) {
                colorItem.isSelected = true
                colorAdapter.notifyItemChanged(index)
                selectedColorIndex = index
            }
        }
    }

    /**
     * The adapter's data is the same colorItems list that bindStyle and the click handler change
     * by index.
     */
    inner class ColorAdapter : BaseQuickAdapter<ColorItem, QuickViewHolder>(colorItems) {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ColorItem?) {
            item?.run {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as a config name that is not a color.
                val colorItem = Color.parseColor(color)
                holder.setImageDrawable(R.id.iv_color, ColorDrawable(colorItem))
                    .setGone(R.id.iv_selected, !isSelected)
                // 选中时对勾反色
                holder.getView<ImageView>(R.id.iv_selected).imageTintList =
                    ColorStateList.valueOf(invertColor(colorItem))

                // For example, with index 2 checked, tapping row 4 checks row 4, unchecks row 2,
                // stores 4 and applies row 4's color. Tapping row 4 again unchecks it, sets the
                // index to -1 and applies the first item's color, or "#444444" when the list is
                // empty. The position is the one captured when the row was bound.
                holder.itemView.setClickListener {
                    isSelected = !isSelected
                    notifyItemChanged(position)
                    if (selectedColorIndex != -1) {
                        colorItems[selectedColorIndex].isSelected = false
                        notifyItemChanged(selectedColorIndex)
                    }
                    if (isSelected) {
                        selectedColorIndex = position
                        titleView.withTextColor(color)
                    } else {
                        selectedColorIndex = -1
                        titleView.withTextColor(colorItems.firstOrNull()?.color ?: "#444444")
                    }
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(parent.inflate(R.layout.item_text_style_color))
        }
    }

    // region Functions


    private fun invertColor(color: Int): Int {
        // Each channel is reflected, so 0xFF3366 becomes (0, 204, 153), keeping the checkmark
        // visible on the swatch. Color.rgb always returns an opaque color.
        return Color.rgb(
            255 - Color.red(color),
            255 - Color.green(color),
            255 - Color.blue(color)
        )
    }

    /**
     * Setting selected to false turns all three buttons off and sets size 1. Tapping a selected
     * H2, for example, clears every heading button and calls withTextSize(1).
     */
    private fun applyHeadingStyle(textSize: Int, selected: Boolean) {
        binding.ivH1.isSelected = selected && textSize == 0
        binding.ivH2.isSelected = selected && textSize == 1
        binding.ivH3.isSelected = selected && textSize == 2
        updateToggleIcon(binding.ivH1, primaryColor, binding.ivH1.isSelected)
        updateToggleIcon(binding.ivH2, primaryColor, binding.ivH2.isSelected)
        updateToggleIcon(binding.ivH3, primaryColor, binding.ivH3.isSelected)
        if (!selected) {
            titleView.withTextSize(1)
        } else {
            // Indexes 0 and 1 pass through unchanged, and any other index becomes 2.
            val size = when (textSize) {
                0 -> 0
                1 -> 1
                else -> 2
            }
            // After the size is applied, the field's resulting style is stored in its tag.
            titleView.withTextSize(size)
        }
        // 将当前样式记录到 tag
        titleView.tag = titleView.style
    }

    /**
     * A null isSelected counts as false. An unselected icon gets a null tint, so its drawable
     * shows its own colors.
     */
    private fun updateToggleIcon(view: ImageView, defaultIconColor: Int, isSelected: Boolean?) {
        val color = if (isSelected == true) defaultIconColor else null
        view.imageTintList = color?.let { ColorStateList.valueOf(it) }
        view.isSelected = isSelected ?: false
    }
    // endregion
}
