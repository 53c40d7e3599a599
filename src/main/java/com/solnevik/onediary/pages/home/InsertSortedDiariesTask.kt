package com.solnevik.onediary.pages.home

import com.solnevik.onediary.room.entity.DiaryInfo

/**
 * Merges a loaded page into the list, after date headers are inserted, keeping the order given by
 * desc.
 */
internal fun insertSortedDiaries(
    fragment: HomeDiaryFragment,
    tempList: MutableList<DiaryInfo>,
    desc: Boolean
) {
    val destList = mutableListOf<DiaryInfo>()
    fragment.insertDateHeadersOf(tempList, destList)
    fragment.markCalendarDatesOf(destList)
    val old = fragment.getDiaryList().size
    // The first new row's date decides where the whole block lands.
    val pivotDate = destList.first().diaryEntity.date
    var insert = 0
    if (desc) {
        // In descending order, a block older than the current last row is simply appended.
        if (pivotDate < fragment.getDiaryList().last().diaryEntity.date) {
            fragment.getDiaryList().addAll(destList)
        } else {
            for (diary in fragment.getDiaryList()) {
                val next = insert.plus(1)
                // Otherwise the block goes right after the first row whose date and the next row's
                // date bracket the pivot.
                if (pivotDate < diary.diaryEntity.date && pivotDate > fragment.getDiaryList()[next].diaryEntity.date) {
                    fragment.getDiaryList().addAll(next, destList)
                    break
                }
                insert = next
            }
        }
    } else {
        // In ascending order, a block newer than the last row is appended.
        if (pivotDate > fragment.getDiaryList().last().diaryEntity.date) {
            fragment.getDiaryList().addAll(destList)
        } else {
            for (diary in fragment.getDiaryList()) {
                val next = insert.plus(1)
                if (pivotDate > diary.diaryEntity.date && pivotDate < fragment.getDiaryList()[next].diaryEntity.date) {
                    fragment.getDiaryList().addAll(next, destList)
                    break
                }
                insert = next
            }
        }
    }
    fragment.getDiaryAdapterOf().notifyItemRangeInserted(
        old,
        fragment.getDiaryList().size - old
    )
}
