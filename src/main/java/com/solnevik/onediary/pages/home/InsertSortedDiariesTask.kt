package com.solnevik.onediary.pages.home

import com.solnevik.onediary.room.entity.DiaryInfo

/**
 * Merges a loaded page into the list, after date headers are inserted, keeping the order given by
 * desc.
 */
internal fun insertSortedDiaries(
    fragment: HomeDiaryFragment,
    tempList: List<DiaryInfo>,
    desc: Boolean
) {
    val destList = mutableListOf<DiaryInfo>()
    fragment.insertDateHeaders(tempList, destList)
    fragment.markCalendarDates(destList)
    val old = fragment.diaryList.size
    // The first new row's date decides where the whole block lands.
    val pivotDate = destList.first().diaryEntity.date
    var insert = 0
    if (desc) {
        // In descending order, a block not newer than the current last row is simply appended.
        if (pivotDate <= fragment.diaryList.last().diaryEntity.date) {
            fragment.diaryList.addAll(destList)
        } else {
            for (diary in fragment.diaryList) {
                val next = insert.plus(1)
                // Otherwise the block goes right before the first date or diary row (not the time
                // walk entry or a pinned one) whose date is older than the pivot.
                if (diary.itemType != 2 && !diary.diaryEntity.isPinned && pivotDate > diary.diaryEntity.date) {
                    fragment.diaryList.addAll(insert, destList)
                    break
                }
                insert = next
            }
        }
    } else {
        // In ascending order, a block not older than the last row is appended.
        if (pivotDate >= fragment.diaryList.last().diaryEntity.date) {
            fragment.diaryList.addAll(destList)
        } else {
            for (diary in fragment.diaryList) {
                val next = insert.plus(1)
                if (diary.itemType != 2 && !diary.diaryEntity.isPinned && pivotDate < diary.diaryEntity.date) {
                    fragment.diaryList.addAll(insert, destList)
                    break
                }
                insert = next
            }
        }
    }
    fragment.diaryAdapter.notifyItemRangeInserted(
        fragment.diaryList.indexOf(destList.first()),
        fragment.diaryList.size - old
    )
}
