/*
 * Shows a bottom sheet that lists activities with their counts, plus a separate "all" row, and
 * hands the tapped entry to clickOk before closing. The layout binding is inflated by reflection
 * when the popup is constructed. addInnerContent then attaches it to the sheet container, and
 * onCreate fills the list and sets up the "all" row. A row is highlighted when selectedId matches
 * its eventId; the "all" row is highlighted when selectedId matches
 * DiaryStatistics.getAllActivitiesId().
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ext.dpToPxInt
import app.ext.gone
import app.ext.setClickListener
import app.ext.show
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.ActivityCountBean
import com.solnevik.onediary.databinding.ItemPopSelectActivityBinding
import com.solnevik.onediary.databinding.LayoutPopSelectActivityBinding
import com.solnevik.onediary.widget.DiaryStatistics

class SelectActivityPopup(
    context: Context,
    private val mutableList: List<ActivityCountBean>,
    private val selectedId: Long,
    val clickOk: (ActivityCountBean) -> Unit
) : BottomPopupView(context) {
    /**
     * Inflated at construction with bottomPopupContainer as parent but not attached to it;
     * addInnerContent adds binding.root to the container.
     */
    val binding: LayoutPopSelectActivityBinding = getViewBinding()

    /**
     * Built on first use in onCreate. A tap passes the bean to clickOk and then dismisses; a null
     * item at that position does neither.
     */
    private val mListAdapter by lazy {
        ListAdapter().apply {
            setOnItemClickListener { _, _, i ->
                getItem(i)?.let {
                    clickOk(it)
                    dismiss()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // May be null; the "all" row then keeps its layout defaults, and tapping it only dismisses
        // the popup.
        val all = DiaryStatistics.getActivityCount()
        binding.ivDownPop.setClickListener {
            dismiss()
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mListAdapter
        }
        // Rows come only from the constructor list; the "all" row is not part of the adapter.
        mListAdapter.submitList(mutableList)
        all?.apply {
            binding.ivAll.load(picUrl)
            binding.tvAll.text = name
        }
        // The "all" row counts as selected by comparing with DiaryStatistics.getAllActivitiesId(), not
        // with any eventId in the list.
        if (selectedId == DiaryStatistics.getAllActivitiesId()) {
            binding.ivAllSelector.setImageResource(R.mipmap.ic_select_activity_sel)
            binding.tvAll.setTextColor(context.getColor(R.color.c_60C8FF))
            binding.ivAll.imageTintList = ColorStateList.valueOf(context.getColor(R.color.c_60C8FF))
        } else {
            binding.ivAllSelector.setImageResource(R.mipmap.ic_select_activity_nor)
            binding.tvAll.setTextColor(Color.parseColor("#444444"))
            binding.ivAll.imageTintList = null
        }
        // clickOk runs only when the "all" bean exists, but dismiss runs on every tap.
        binding.llAllSelector.setClickListener {
            all?.let {
                onClickOkFor(it)
            }
            dismiss()
        }
    }

    /**
     * Sends the "all" row through the same callback that list rows use.
     */
    private fun onClickOkFor(bean: ActivityCountBean) {
        clickOk(bean)
    }

    override fun addInnerContent() {
        bottomPopupContainer.addView(binding.root)
    }

    /**
     * The sheet may grow to 100 dp less than the height the base popup allows.
     */
    override fun getMaxHeight(): Int {
        return super.getMaxHeight() - dpToPxInt(100)
    }

    // Inflates T through the static inflate(LayoutInflater, ViewGroup, boolean) of the generated binding
    internal inline fun <reified T : ViewBinding> getViewBinding(): T {
        // The inline reified type parameter is what lets T::class.java be read here. If T lacks
        // this three-argument inflate, getDeclaredMethod throws NoSuchMethodException.
        val declaredMethod = T::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        declaredMethod.isAccessible = true
        // The receiver is null because inflate is static; false inflates against the container's
        // layout params without adding the view to it.
        return declaredMethod.invoke(null, LayoutInflater.from(context), bottomPopupContainer, false) as T
    }

    /**
     * Inner class, so binding can read the popup's selectedId and compare it with each row.
     */
    inner class ListAdapter : BaseQuickAdapter<ActivityCountBean, ListAdapter.VH>() {

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: ActivityCountBean?) {
            item?.apply {
                holder.binding.apply {
                    tvTitle.text = name
                    tvCount.text = count.toString()
                    ivImage.load(picUrl)
                    // Highlighted rows get the accent colour on both title and icon tint; other
                    // rows clear the tint so the loaded image shows in its own colours.
                    if (selectedId == eventId) {
                        tvTitle.setTextColor(context.getColor(R.color.c_60C8FF))
                        ivImage.imageTintList = ColorStateList.valueOf(context.getColor(R.color.c_60C8FF))
                        ivSelector.setImageResource(R.mipmap.ic_select_activity_sel)
                    } else {
                        ivImage.imageTintList = null
                        tvTitle.setTextColor(Color.parseColor("#444444"))
                        ivSelector.setImageResource(R.mipmap.ic_select_activity_nor)
                    }
                    // Hides the divider only on the final row. For example, with 3 items, position
                    // 2 satisfies 2 >= 2 and loses its line.
                    if (position >= (itemCount - 1)) {
                        viewLine.gone()
                    } else {
                        viewLine.show()
                    }
                }
            }
        }

        /**
         * The default argument inflates the row binding from the parent's context without
         * attaching it, and its root becomes the holder's itemView.
         */
        inner class VH(parent: ViewGroup, val binding: ItemPopSelectActivityBinding = ItemPopSelectActivityBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    }

}
