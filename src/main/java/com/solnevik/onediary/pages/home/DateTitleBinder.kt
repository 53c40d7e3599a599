/*
 * Binds the month header rows of the home diary list, showing a month name and the year taken from
 * the entry's date. The month names come from a supplier that is read on each bind, not when the
 * binder is built.
 */
package com.solnevik.onediary.pages.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.solnevik.onediary.databinding.ItemHomeDiaryListDateBinding
import com.solnevik.onediary.room.entity.DiaryInfo
import java.util.Calendar

class DateTitleBinder(
    private val monthNames: () -> Array<String>,
): BaseMultiItemAdapter.OnMultiItemAdapterListener<DiaryInfo, HomeDiaryListAdapter.ItemDateTitleVH> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        type: Int
    ): HomeDiaryListAdapter.ItemDateTitleVH {
        val itemBinding = ItemHomeDiaryListDateBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return HomeDiaryListAdapter.ItemDateTitleVH(itemBinding)
    }

    override fun onBind(holder: HomeDiaryListAdapter.ItemDateTitleVH, i: Int, item: DiaryInfo?) {
        item?.apply {
            val todayCalendar = Calendar.getInstance()
            todayCalendar.time = this.diaryEntity.date
            // Calendar.MONTH is zero-based, so a date in the third month reads index 2, the third
            // name; the array must hold at least twelve entries.
            val month = monthNames.invoke()[todayCalendar.get(Calendar.MONTH)]
            holder.binding.tvMoth.text = month + " " + todayCalendar.get(Calendar.YEAR)
        }
    }
}
