/*
 * Lists the queries Room runs on the diary table. The first six members block the calling thread.
 * The rest suspend, so callers run them from coroutines. Results come back as counts, lists of
 * dates or AI responses, or DiaryInfo rows.
 */
package diary.room

import androidx.room.Dao
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.AIResponseByDate
import com.solnevik.onediary.bean.AIResponseGroupByDay
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.DiaryInfo

/**
 * The `diary` table; DiaryDaoImpl holds the SQL. "Active" means neither recycled nor deleted.
 */
@Dao
interface DiaryDao {
    fun insert(diary: DiaryEntity): Long
    fun update(diary: DiaryEntity)
    fun updateAll(diaries: List<DiaryEntity>)
    fun delete(diary: DiaryEntity)
    /**
     * Unlike the other counts, this one is a blocking call.
     */
    fun countAiResponses(): Long
    fun getDiaryInfoById(id: Long): DiaryInfo
    suspend fun countUnpinnedActive(): Long
    suspend fun countActiveDiaries(): Long
    suspend fun getTotalTextLength(): Long
    suspend fun countDistinctDays(): Long
    suspend fun getDistinctDates(startDate: Long, endDate: Long): List<Long>
    suspend fun getAiResponsesBetween(startDate: Long, endDate: Long): List<AIResponse>
    suspend fun getAiResponsesByDate(startDate: Long, endDate: Long): List<AIResponseByDate>
    suspend fun getAiResponsesGroupedByDay(): List<AIResponseGroupByDay>
    suspend fun getUnpinnedBetweenAsc(startDate: Long, endDate: Long): List<DiaryInfo>
    suspend fun getUnpinnedBetween(startDate: Long, endDate: Long): List<DiaryInfo>
    suspend fun getDiariesBetween(startDate: Long, endDate: Long): List<DiaryInfo>
    /**
     * The single-result finders return a nullable DiaryInfo, so the caller must handle the case
     * where no diary matches.
     */
    suspend fun getEarliestActive(): DiaryInfo?
    suspend fun getEarliestUnpinned(): DiaryInfo?
    suspend fun getLatestPinned(): DiaryInfo?
    suspend fun getPinnedDiaries(): List<DiaryInfo>
    suspend fun getActiveDiaries(): List<DiaryInfo>
    suspend fun getNonDemoDiaries(): List<DiaryInfo>
    suspend fun getAll(): List<DiaryInfo>
    suspend fun getDeleted(): List<DiaryInfo>
    suspend fun getNotBackedUp(): List<DiaryInfo>
    /**
     * Callers that omit pageSize ask for 20 diaries per page.
     */
    suspend fun getRecycledPage(page: Int, pageSize: Int = 20): List<DiaryInfo>
    suspend fun getDiariesById(id: Long): List<DiaryInfo>
    suspend fun searchDiaries(keyword: String): List<DiaryInfo>
}
