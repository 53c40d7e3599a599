package com.solnevik.onediary.pages.home

import com.solnevik.onediary.room.entity.DiaryInfo

internal fun refreshDiaryList(
    fragment: HomeDiaryFragment,
    pinInfoList: List<DiaryInfo>,
    timeDiary: DiaryInfo?
) {
    fragment.pendingRefresh = true
    fragment.diaryList.clear()
    // With no time diary and no pinned entries, the list stays empty and nested scrolling is
    // disabled.
    if (pinInfoList.isEmpty() && timeDiary == null) {
        fragment.diaryAdapter.notifyDataSetChanged()
        fragment.binding.recyclerView.isNestedScrollingEnabled = false
        if (fragment.isResumed) {
            fragment.viewModel.listEmpty.postValue(true)
        }
    } else {
        // The time diary goes first and pinned entries follow; only pinned entries mark calendar
        // dates.
        fragment.binding.recyclerView.isNestedScrollingEnabled = true
        timeDiary?.let { fragment.diaryList.add(it) }
        if (pinInfoList.isNotEmpty()) {
            fragment.diaryList.addAll(pinInfoList)
            fragment.markCalendarDates(pinInfoList)
        }
        fragment.diaryAdapter.notifyDataSetChanged()
    }
}
