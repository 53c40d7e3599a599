/*
 * Tests DiaryDao and the related DAOs on a Room database built like DbUtils's, but on a file in
 * the app's files directory, with main-thread queries allowed and write-ahead logging enabled on
 * open. Each test opens the database in @Before and closes it in @After. diary builds an entity
 * dated t0 plus a number of days; pinned ones get pinDate t0. ids maps results to ids, so
 * assertions check order.
 */
package com.solnevik.onediary.room

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.dialog.ChatHistory
import com.solnevik.onediary.room.entity.BgEntity
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.MediaEntity
import com.solnevik.onediary.room.entity.StickerEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.Date

/** The DAO rules the diary jobs rest on, on a database opened the way DbUtils opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until App joins the build
class DiaryDaoTest {
    private lateinit var db: DataBase
    /**
     * Milliseconds in a day: 86,400,000.
     */
    private val day = 24 * 3600_000L
    /**
     * Fixed base time, so dates and range bounds are exact.
     */
    private val t0 = 1_700_000_000_000L

    @Before
    fun open() {
        val context = RuntimeEnvironment.getApplication()
        // DbUtils' builder, with a temporary path in place of AppSettings' data directory.
        db = Room.databaseBuilder(context, DataBase::class.java, File(context.filesDir, "app.db").path)
            .allowMainThreadQueries()
            .addCallback(object : RoomDatabase.Callback() {
                // Runs on each open, so write-ahead logging is on for every test.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    super.onOpen(db)
                    db.enableWriteAheadLogging()
                }
            }).build()
    }

    @After
    fun close() = db.close()

    private fun diary(
        days: Int, text: String, pinned: Boolean = false, demo: Boolean = false, mood: Int = 0
    ) = DiaryEntity(
        title = DiaryTitleBean(title = "T$days"), content = text, plainText = text, textLength = text.length,
        aiResponse = AIResponse("advice", mood, listOf(42L), 80, 0), date = Date(t0 + days * day),
        isDemo = demo, isPinned = pinned, pinDate = if (pinned) Date(t0) else null
    )

    private fun ids(list: List<com.solnevik.onediary.room.entity.DiaryInfo>) = list.map { it.diaryEntity.id }

    @Test
    fun timelineRangesOrderAndRelations() = runBlocking {
        val dao = db.diaryDao()
        val a = dao.insert(diary(0, "first"))
        val b = dao.insert(diary(1, "pinned", pinned = true))
        val c = dao.insert(diary(2, "third"))
        // Only c gets a background, media and a sticker, so a shows the empty relations.
        db.bgDao().insert(BgEntity(0, c, 7, true, "mid", null, null))
        db.mediaDao().insertAll(listOf(MediaEntity(0, c, 0, "m", 0, "/p.png", "/t.png")))
        db.stickerDao().insertAll(listOf(StickerEntity(0, c, "s.png", .5f, .5f, 1f, 1f)))

        // Range t0 to t0 + 2 days takes a at t0 and c at the upper bound, skips pinned b, and
        // lists newest first.
        assertEquals(listOf(c, a), ids(dao.getUnpinnedBetween(t0, t0 + 2 * day)))
        assertEquals(listOf(a, c), ids(dao.getUnpinnedBetweenAsc(t0, t0 + 2 * day)))
        assertEquals(listOf(c, b, a), ids(dao.getDiariesBetween(t0, t0 + 2 * day)))
        // Moving each bound 1 ms inward drops a and c, so both bounds above are inclusive.
        assertEquals(listOf(b), ids(dao.getDiariesBetween(t0 + 1, t0 + 2 * day - 1)))
        assertEquals(a, dao.getEarliestUnpinned()!!.diaryEntity.id)
        assertEquals(c, dao.getLatestPinned()!!.diaryEntity.id)
        assertEquals(listOf(b), ids(dao.getPinnedDiaries()))
        // a and c, the two unpinned rows.
        assertEquals(2L, dao.countUnpinnedActive())

        val info = dao.getDiaryInfoById(c)
        // A round trip returns an entity equal to a freshly built one with the stored id.
        assertEquals(diary(2, "third").copy(id = c), info.diaryEntity)
        assertEquals(7L, info.bgEntity!!.bgRemoteId)
        assertEquals("/p.png", info.mediaEntities!!.single().path)
        assertEquals("s.png", info.stickersEntities!!.single().image)
        // A diary without relations has a null background but an empty, not null, media list.
        assertNull(dao.getDiaryInfoById(a).bgEntity)
        assertTrue(dao.getDiaryInfoById(a).mediaEntities!!.isEmpty())
    }

    @Test
    fun recycleRestoreAndDeleteFlags() = runBlocking {
        val dao = db.diaryDao()
        val id = dao.insert(diary(0, "bin"))
        val keep = dao.insert(diary(1, "keep"))
        // Modified in place, so entity stays recycled in the copies below.
        val entity = dao.getDiaryInfoById(id).diaryEntity.apply { isRecycled = true; recycledDate = Date() }
        dao.update(entity)
        assertEquals(listOf(keep), ids(dao.getActiveDiaries()))
        assertEquals(listOf(id), ids(dao.getRecycledPage(1)))
        // Page 2 with size 1 is empty because only one row is recycled.
        assertTrue(dao.getRecycledPage(2, 1).isEmpty())

        dao.update(entity.copy(isRecycled = false, recycledDate = null))
        assertEquals(listOf(keep, id), ids(dao.getActiveDiaries()))

        // Still recycled but now deleted: it drops out of the recycle page and backups, yet shows
        // in getDeleted.
        dao.update(entity.copy(isDeleted = true))
        assertTrue(dao.getRecycledPage(1).isEmpty())
        assertEquals(listOf(id), ids(dao.getDeleted()))
        assertEquals(listOf(keep), ids(dao.getNotBackedUp()))
        // getAll still returns rows flagged deleted.
        assertEquals(2, dao.getAll().size)

        // Deleting the entity removes the row itself.
        dao.delete(entity)
        assertEquals(listOf(keep), ids(dao.getAll()))
    }

    @Test
    fun searchSkipsDemoAndRecycledDiaries() = runBlocking {
        val dao = db.diaryDao()
        val hit = dao.insert(diary(0, "A walk by the lake"))
        dao.insert(diary(1, "lake sample", demo = true))
        dao.insert(diary(2, "lake in the bin").apply { isRecycled = true })
        dao.insert(diary(3, "nothing here"))
        // The demo and recycled rows also contain lake but are skipped.
        assertEquals(listOf(hit), ids(dao.searchDiaries("lake")))
        // Matching ignores case.
        assertEquals(listOf(hit), ids(dao.searchDiaries("WALK")))
        assertTrue(dao.searchDiaries("sea").isEmpty())
    }

    @Test
    fun statisticsCountNonDemoActiveDiaries() = runBlocking {
        val dao = db.diaryDao()
        dao.insert(diary(0, "12345", mood = 1))
        dao.insert(diary(0, "123", mood = 2))
        dao.insert(diary(3, "1234567", mood = 3))
        dao.insert(diary(1, "demo text", demo = true))
        dao.insert(diary(2, "recycled").apply { isRecycled = true })
        dao.insert(diary(4, "deleted for good").apply { isDeleted = true })

        // Three non-demo active rows; demo, recycled and deleted ones are left out.
        assertEquals(3L, dao.countActiveDiaries())
        assertEquals(3L, dao.countAiResponses())
        // 5 + 3 + 7 = 15 characters.
        assertEquals(15L, dao.getTotalTextLength())
        // Days 0 and 3.
        assertEquals(2L, dao.countDistinctDays())
        // Two rows share t0 but give one date.
        assertEquals(listOf(t0), dao.getDistinctDates(t0, t0 + 2 * day))
        assertEquals(listOf(1, 2), dao.getAiResponsesBetween(t0, t0 + day).map { it.emotionId }.sorted())
        assertEquals(listOf(t0, t0, t0 + 3 * day), dao.getAiResponsesByDate(t0, t0 + 3 * day).map { it.date }.sorted())
        val days = dao.getAiResponsesGroupedByDay().associate { it.date to it.getAiResponseList().size }
        // Day 0 holds two responses and day 3 one.
        assertEquals(listOf(1, 2), days.values.sorted())
    }

    @Test
    fun chatHistoryMediaAndForeignKeys() {
        // The chat and media DAOs are called without a coroutine.
        val diaryId = db.diaryDao().insert(diary(0, "chat"))
        val chat = db.chatDao()
        chat.insert(ChatHistory(0, diaryId, "hello", 2))
        chat.insert(ChatHistory(0, diaryId, "hi there", 1))
        // A row for another diary id must not appear in this diary's history.
        chat.insert(ChatHistory(0, diaryId + 1, "other diary", 2))
        val history = chat.getHistory(diaryId)
        assertEquals(listOf("hello", "hi there"), history.map { it.content })
        // Ids grow in insertion order, and history keeps that order.
        assertTrue(history[0].id in 1 until history[1].id)

        val media = db.mediaDao()
        media.insertAll(listOf(MediaEntity(0, diaryId, 0, "a", 0, "/a", "/a"), MediaEntity(0, diaryId, 1, "b", 9, "/b", "/b")))
        media.deleteByDiaryId(diaryId)
        assertTrue(db.diaryDao().getDiaryInfoById(diaryId).mediaEntities!!.isEmpty())
        // Media for a diary id with no row fails the foreign key check.
        assertThrows(SQLiteConstraintException::class.java) {
            media.insertAll(listOf(MediaEntity(0, diaryId + 5, 0, "x", 0, "/x", "/x")))
        }
    }
}
