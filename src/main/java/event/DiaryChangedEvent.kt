package event

/**
 * Posted on the EventBus when a diary changes. type: 0 new (diaryId -1 after a restore), 1 edited,
 * 2 moved to the recycle bin, 3 recovered, 4 deleted, 5 AI analysis stored or restored from the bin.
 */
data class DiaryChangedEvent(val diaryId: Long, val type: Int)
