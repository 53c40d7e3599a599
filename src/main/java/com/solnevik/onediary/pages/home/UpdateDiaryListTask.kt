package com.solnevik.onediary.pages.home

import app.calendar.util.toCalendarDay
import com.solnevik.onediary.room.entity.DiaryInfo
import java.util.Date

internal fun updateDiaryList(
    fragment: HomeDiaryFragment,
    isInit: Boolean,
    timeDiary: DiaryInfo?,
    pinInfoList: List<DiaryInfo>?,
    destList: MutableList<DiaryInfo>,
) {
    // On init, clear the rows and notify a full change before anything is appended.
    if (isInit) {
        fragment.pendingRefresh = true
        fragment.diaryList.clear()
        fragment.diaryAdapter.notifyDataSetChanged()
    }
    // Taken after any init clear, so the range notification covers only rows appended here.
    val start = fragment.diaryList.size
    timeDiary?.let { fragment.diaryList.add(it) }
    pinInfoList?.let {
        fragment.diaryList.addAll(it)
        fragment.markCalendarDates(it)
    }
    fragment.diaryList.addAll(destList)
    if (fragment.diaryList.isNotEmpty()) {
        fragment.binding.recyclerView.isNestedScrollingEnabled = true
        // The calendar follows the first row, which is the time diary when present; an empty list
        // falls back to today.
        val convertDay = fragment.diaryList[0].diaryEntity.date.toCalendarDay()
        fragment.binding.calendarView.scrollToCalendar(
            convertDay.year,
            convertDay.month,
            convertDay.day
        )
        // The empty-state flag is posted only while the fragment is resumed.
        if (fragment.isResumed) {
            fragment.viewModel.listEmpty.postValue(false)
        }
    } else {
        val convertDay = Date().toCalendarDay()
        fragment.binding.calendarView.scrollToCalendar(
            convertDay.year,
            convertDay.month,
            convertDay.day
        )
        if (fragment.isResumed) {
            fragment.viewModel.listEmpty.postValue(true)
        }
    }
    fragment.diaryAdapter.notifyItemRangeInserted(
        start,
        fragment.diaryList.size - start
    )
}
