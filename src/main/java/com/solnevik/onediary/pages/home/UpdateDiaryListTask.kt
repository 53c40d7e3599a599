package com.solnevik.onediary.pages.home

import calendarutil.toCalendarDay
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
        fragment.setPendingRefresh(true)
        fragment.getDiaryList().clear()
        fragment.getDiaryAdapterOf().notifyDataSetChanged()
    }
    // Taken after any init clear, so the range notification covers only rows appended here.
    val start = fragment.getDiaryList().size
    timeDiary?.let { fragment.getDiaryList().add(it) }
    pinInfoList?.let {
        fragment.getDiaryList().addAll(it)
        fragment.markCalendarDatesOf(it)
    }
    fragment.getDiaryList().addAll(destList)
    if (fragment.getDiaryList().isNotEmpty()) {
        fragment.getBinding().recyclerView.isNestedScrollingEnabled = true
        // The calendar follows the first row, which is the time diary when present; an empty list
        // falls back to today.
        val convertDay = fragment.getDiaryList()[0].diaryEntity.date.toCalendarDay()
        fragment.getBinding().calendarView.scrollToDate(
            convertDay.year,
            convertDay.month,
            convertDay.day
        )
        // The empty-state flag is posted only while the fragment is resumed.
        if (fragment.isResumed) {
            fragment.getViewModel().emptyLiveData().postValue(false)
        }
    } else {
        val convertDay = Date().toCalendarDay()
        fragment.getBinding().calendarView.scrollToDate(
            convertDay.year,
            convertDay.month,
            convertDay.day
        )
        if (fragment.isResumed) {
            fragment.getViewModel().emptyLiveData().postValue(true)
        }
    }
    fragment.getDiaryAdapterOf().notifyItemRangeInserted(
        start,
        fragment.getDiaryList().size - start
    )
}
