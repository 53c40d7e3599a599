package com.solnevik.onediary.pages.home

import com.solnevik.onediary.room.entity.DiaryInfo

internal fun refreshDiaryList(
    fragment: HomeDiaryFragment,
    pinInfoList: MutableList<DiaryInfo>,
    timeDiary: DiaryInfo?
) {
    fragment.setPendingRefresh(true)
    fragment.getDiaryList().clear()
    // With no time diary and no pinned entries, the list stays empty and nested scrolling is
    // disabled.
    if (pinInfoList.isEmpty() && timeDiary == null) {
        fragment.getDiaryAdapterOf().notifyDataSetChanged()
        fragment.getBinding().recyclerView.isNestedScrollingEnabled = false
        if (fragment.isResumed) {
            fragment.getViewModel().emptyLiveData().postValue(true)
        }
    } else {
        // The time diary goes first and pinned entries follow; only pinned entries mark calendar
        // dates.
        timeDiary?.let { fragment.getDiaryList().add(it) }
        if (pinInfoList.isNotEmpty()) {
            fragment.getDiaryList().addAll(pinInfoList)
            fragment.markCalendarDatesOf(pinInfoList)
        }
        fragment.getDiaryAdapterOf().notifyDataSetChanged()
    }
}
