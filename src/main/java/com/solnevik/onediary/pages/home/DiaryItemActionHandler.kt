package com.solnevik.onediary.pages.home

import com.chad.library.adapter4.BaseQuickAdapter
import com.solnevik.onediary.pages.diary.DiaryEditActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.DiaryInfo
import event.DiaryChangedEvent
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * Handles menu actions for one row; position and diaryInfo must refer to the same row.
 */
internal class DiaryItemActionHandler(
    private val diaryEntity: DiaryEntity,
    private val fragment: HomeDiaryFragment,
    private val position: Int,
    private val adapter: BaseQuickAdapter<DiaryInfo, *>,
    private val diaryInfo: DiaryInfo
) : (DiaryMenuAction) -> Unit {
    override fun invoke(type: DiaryMenuAction) {
        when (type) {
            DiaryMenuAction.Delete -> {
                // Delete is a soft delete: the entity is flagged recycled with a timestamp and
                // updated, not removed.
                diaryEntity.isRecycled = true
                diaryEntity.recycledDate = Date()
                DbUtils.getDatabase().diaryDao().update(diaryEntity)
                fragment.diaryList.removeAt(position)
                EventBus.getDefault().post(
                    DiaryChangedEvent(
                        diaryEntity.id,
                        2
                    )
                )
                adapter.notifyItemRemoved(position)
                // Loaded and total counts drop by one to match the removed row.
                fragment.loadedCount = fragment.loadedCount - 1
                fragment.totalCount = fragment.totalCount - 1
                fragment.removeDiaryEntry(diaryEntity)
                // Removing the last row disables nested scrolling and, if resumed, shows the empty
                // state.
                if (fragment.diaryList.isEmpty()) {
                    fragment.binding.recyclerView.isNestedScrollingEnabled = false
                    if (fragment.isResumed) {
                        fragment.viewModel.listEmpty.postValue(true)
                    }
                }
            }

            DiaryMenuAction.Pin -> {
                // Unpinning clears the pin date and reloads through refreshDiaries instead of
                // moving the row back locally.
                if (diaryEntity.isPinned) {
                    diaryEntity.isPinned = false
                    diaryEntity.pinDate = null
                    DbUtils.getDatabase().diaryDao().update(diaryEntity)
                    fragment.refreshDiaries()
                } else {
                    // Pinning moves the row to the top; counts drop and the entry is removed just
                    // as for a delete.
                    diaryEntity.isPinned = true
                    diaryEntity.pinDate = Date()
                    DbUtils.getDatabase().diaryDao().update(diaryEntity)
                    fragment.diaryList.remove(diaryInfo)
                    adapter.notifyItemRemoved(position)
                    fragment.diaryList.add(0, diaryInfo)
                    adapter.notifyItemInserted(0)
                    fragment.loadedCount = fragment.loadedCount - 1
                    fragment.totalCount = fragment.totalCount - 1
                    fragment.removeDiaryEntry(diaryEntity)
                }
            }

            else -> {
                // Any other action opens the editor for this diary.
                DiaryEditActivity.start(
                    fragment.hostContext,
                    diaryInfo
                )
            }
        }
    }
}
