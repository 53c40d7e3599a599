/*
 * Drives the recycle-bin screen under Robolectric against the shared database from DbUtils: it
 * seeds recycled diaries with the dao, then acts on the screen's RecyclerView through small
 * helpers. open builds the activity and waits for the first rows. ids reads the adapter's item
 * ids, so assertions follow adapter order rather than view order. row waits for a view holder
 * before returning its view, and menu long-presses a row, clicks a menu item and drains the main
 * looper. The database is not cleared here, so assertions look at the leading rows or at seeded
 * ids rather than the whole list.
 */
package com.solnevik.onediary.pages.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.diaryChanges
import com.solnevik.onediary.pages.diary.DiaryDetailActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** The recycle bin lists recycled diaries; a row restores, deletes or opens; the bin empties. */
@RunWith(RobolectricTestRunner::class)
class DiaryRecycledJobsTest {
    /**
     * A getter, so each use asks DbUtils for the database again instead of holding one instance in
     * the test object.
     */
    private val dao get() = DbUtils.getDatabase().diaryDao()
    /**
     * Built on first use; only detail needs it, as the context that starts DiaryDetailActivity and
     * whose shadow records the intent.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * An hour ahead of the clock, so seeded rows sort ahead of rows other tests left in the bin;
     * the first test expects the largest offset first.
     */
    private val now = System.currentTimeMillis() + 3600_000

    /** Recycled in the future, so it sorts ahead of rows other tests left in the bin. */
    private fun recycled(title: String, later: Long): Long = dao.insert(
        DiaryEntity(title = DiaryTitleBean(title = title), isRecycled = true, recycledDate = Date(now + later))
    )

    /**
     * Reads the row back by id, which is how the tests see what the screen wrote.
     */
    private fun stored(id: Long) = dao.getDiaryInfoById(id).diaryEntity

    private fun open(): DiaryRecycledActivity {
        val screen = Robolectric.buildActivity(DiaryRecycledActivity::class.java).setup().get()
        // Rows bind asynchronously; waiting for a child keeps ids and row from reading an empty
        // list.
        waitFor { screen.binding.recyclerView.childCount > 0 }
        return screen
    }

    private fun DiaryRecycledActivity.ids() = (binding.recyclerView.adapter as DiaryRecycledActivity.RecycledDiaryAdapter).items.map { it.diaryEntity.id }

    private fun DiaryRecycledActivity.row(id: Long): View {
        // The index is recomputed on each poll because the adapter list can change while waiting;
        // an absent id gives -1, which finds no holder, so polling goes on.
        waitFor { binding.recyclerView.findViewHolderForAdapterPosition(ids().indexOf(id)) != null }
        return binding.recyclerView.findViewHolderForAdapterPosition(ids().indexOf(id))!!.itemView
    }

    private fun DiaryRecycledActivity.menu(id: Long, item: Int) {
        row(id).performLongClick()
        // The menu items are looked up in the activity's decor view, so the long-press menu must
        // be attached there.
        window.decorView.findViewById<View>(item)!!.performClick()
        // Runs clicks posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirm() {
        // Callers must have just opened a dialog that has tv_confirm.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
    }

    @Test
    fun listRestoreDeleteOpenAndEmpty() {
        // Offsets 3, 2 and 1 ms give a the latest recycledDate, so the expected order is a, b, c.
        val a = recycled("a", 3)
        val b = recycled("b", 2)
        val c = recycled("c", 1)
        val screen = open()
        assertEquals(listOf(a, b, c), screen.ids().take(3))
        // The count covers every loaded row, including rows other tests left.
        assertEquals("Recycle bin (${screen.ids().size})", screen.binding.tvTitle.text.toString())

        // diaryChanges collects (id, code) pairs raised inside the block; restoring a is expected
        // to raise exactly (a, 5).
        val events = diaryChanges { screen.menu(a, R.id.tv_recover) }
        waitFor { !stored(a).isRecycled }
        assertEquals(listOf(a to 5), events)
        waitFor { a !in screen.ids() }

        screen.menu(b, R.id.tv_delete)
        confirm()
        // Waits for either deletion, so a delete that hits the wrong row still ends the wait and
        // then fails the next assertions.
        waitFor { stored(b).isDeleted || stored(c).isDeleted }
        assertFalse(stored(c).isDeleted)
        assertTrue(stored(b).isDeleted)
        assertTrue(b !in screen.ids())

        screen.row(c).performClick()
        // Clicking a row starts the detail screen with isFromRecycled set and only that diary in
        // the data list.
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(DiaryDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getBooleanExtra("isFromRecycled", false))
        assertEquals(listOf(c), detail.getParcelableArrayListExtra<DiaryInfo>("data")!!.map { it.diaryEntity.id })

        // Taken before emptying, since afterwards the adapter holds nothing to check against.
        val listed = screen.ids()
        screen.binding.ivDelete.performClick()
        confirm()
        waitFor { screen.ids().isEmpty() }
        assertTrue(listed.all { stored(it).isDeleted })
        // With zero rows the title drops its count suffix.
        assertEquals("Recycle bin", screen.binding.tvTitle.text.toString())
    }

    /** Emptying a bin longer than the loaded page deletes the rows not yet loaded too. */
    @Test
    fun emptyingTheBinDeletesRowsBeyondTheLoadedPage() {
        // Offsets 99 down to 79 make e1 the newest; 21 rows is one more than the 20 the first page
        // shows.
        val ids = (1..21).map { recycled("e$it", 100L - it) }
        val screen = open()
        assertEquals(20, screen.ids().size)
        screen.binding.ivDelete.performClick()
        confirm()
        waitFor { screen.ids().isEmpty() }
        assertTrue(ids.all { stored(it).isDeleted })
    }

    /** A bin longer than a page loads the next page on load-more; a recycled diary's detail recovers or deletes it. */
    @Test
    fun loadMoreAndDetailRecoverDelete() {
        // Twenty-two rows, two beyond the first page of 20.
        val ids = (1..22).map { recycled("p$it", 100L - it) }
        val screen = open()
        assertEquals(ids.take(20), screen.ids())
        // No scroll happens in the test, so the listener is read from the layout's private field
        // by reflection and called directly.
        val refresh = screen.binding.refreshLayout // the load-more gesture, as the list reaches its end
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }.get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        waitFor { screen.ids().size > 20 }
        // The database may hold more recycled rows than were seeded; one more page adds at most
        // 20, so 40 is the ceiling, and the set catches any row loaded twice.
        val total = runBlocking { dao.getRecycledPage(1, 1000).size }
        assertEquals(minOf(total, 40), screen.ids().toSet().size)
        // Seeded rows lead because their recycled dates lie in the future.
        assertEquals(ids, screen.ids().take(22))

        // Recovering raises code 3 and deleting code 4; entries with code 5 are filtered out
        // before comparing.
        val events = diaryChanges {
            detail(ids[0]).apply {
                // A diary opened from the bin shows neither edit nor share.
                assertFalse(binding.ivEdit.isShown || binding.ivShare.isShown)
                more(R.id.lv_recover)
                waitFor { isFinishing }
            }
            detail(ids[1]).apply {
                more(R.id.lv_delete)
                confirm()
                waitFor { isFinishing }
            }
        }
        assertFalse(stored(ids[0]).isRecycled)
        assertTrue(stored(ids[1]).isDeleted && !stored(ids[1]).isRecycled)
        assertEquals(listOf(ids[0] to 3, ids[1] to 4), events.filter { it.second != 5 })
        // For example, with 22 recycled rows, 20 are left and a page of 20 fills.
        waitFor { screen.ids().size == minOf(total - 2, 20) } // the bin reloads on each change
    }

    private fun detail(id: Long): DiaryDetailActivity {
        // The fourth argument opens the diary as one from the bin; the started intent is then used
        // to build the activity, so its extras match a real start.
        DiaryDetailActivity.start(host, listOf(dao.getDiaryInfoById(id)), 0, true)
        return Robolectric.buildActivity(DiaryDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun DiaryDetailActivity.more(item: Int) {
        binding.ivMore.performClick()
        // The more menu is a PopupWindow, reached through the application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView!!.findViewById<View>(item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
