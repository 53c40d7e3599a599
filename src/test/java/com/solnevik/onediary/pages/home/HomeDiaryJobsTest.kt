/*
 * Robolectric tests of the home diary tab on a fixed screen size. Each test seeds the Room
 * database with diaries at dates relative to today, opens MainActivity and reads the fragment's
 * diaryList as (itemType, title) pairs. Judging by the expected rows, type 2 is the time-walk
 * entry, type 0 a date header with no title and type 1 a diary. Helpers scroll a row into view
 * before using its view, long-press a row for its menu dialog, and tap calendar cells at computed
 * coordinates.
 */
package com.solnevik.onediary.pages.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.DateUtils
import com.haibin.calendarview.CalendarView
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.dialog.SelectDateMonthPopup
import com.solnevik.onediary.pages.diary.DiaryDetailActivity
import com.solnevik.onediary.pages.diary.DiaryEditActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.settle
import com.solnevik.onediary.waitFor
import com.solnevik.onediary.widget.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import com.haibin.calendarview.R as CalendarR

/** The home tab's timeline with its calendar, its order, and the long-press menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeDiaryJobsTest {
    private val dao get() = DbUtils.getDatabase().diaryDao()
    /**
     * Maps each title to the row id returned by insert; a second diary with the same title would
     * replace the first one's id.
     */
    private val ids = mutableMapOf<String, Long>()
    /**
     * The rows expected for the seed with newest first: the time-walk entry for the diary of a
     * year ago, then the pinned diary with no date header, then a header and a row for each of
     * today, two months ago and a year ago, eight rows in all.
     */
    private val start = listOf(2 to "a year ago", 1 to "pinned", 0 to "", 1 to "today", 0 to "", 1 to "two months ago", 0 to "", 1 to "a year ago")

    /**
     * Moves the date back n units of the field and sets the time to 00:30, so ago(MONTH, 2) falls
     * on the same day of the month two months back, early in that day.
     */
    private fun ago(field: Int, n: Int) = Calendar.getInstance().apply { add(field, -n); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 30) }.time

    private fun add(title: String, date: Date, pinned: Boolean = false, demo: Boolean = false) {
        ids[title] = dao.insert(DiaryEntity(title = DiaryTitleBean(title = title), content = title, plainText = title, date = date,
            isPinned = pinned, pinDate = if (pinned) Date() else null, isDemo = demo))
    }

    /**
     * A missing title reads as "", the same value that date headers have.
     */
    private fun HomeDiaryFragment.rows() = diaryList.map { it.itemType to (it.diaryEntity.title?.title ?: "") }

    /**
     * Finds dialogs and popups by their type among the direct children of the activity's content
     * view, where these tests expect them to be attached.
     */
    private inline fun <reified T : View> HomeDiaryFragment.popups() =
        requireActivity().findViewById<ViewGroup>(android.R.id.content)!!.children.filterIsInstance<T>().toList()

    /** The diary tab of the home screen once its list holds [rows] rows. */
    private fun openHome(rows: Int = start.size): HomeDiaryFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.supportFragmentManager.fragments.isNotEmpty() }
        // single() fails the test unless exactly one diary fragment exists; the wait then holds
        // until the list has the expected number of rows.
        return main.supportFragmentManager.fragments.filterIsInstance<HomeDiaryFragment>().single().also { home ->
            waitFor { home.diaryList.size == rows }
        }
    }

    private fun HomeDiaryFragment.row(title: String, type: Int = 1): View {
        // Matches the type as well as the title, because a diary and its time-walk entry can share
        // a title and headers all have "".
        val position = diaryList.indexOfFirst { it.itemType == type && (it.diaryEntity.title?.title ?: "") == title }
        binding.recyclerView.scrollToPosition(position)
        settle()
        // The scroll and settle come first so that the holder at this position is laid out;
        // without them the !! would fail for rows off the screen.
        return binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun HomeDiaryFragment.menu(title: String): HomeListLongClickDialog {
        assertTrue(row(title).performLongClick())
        settle()
        // Takes the last menu, as menus opened earlier in the same test may still be attached.
        return popups<HomeListLongClickDialog>().last()
    }

    /**
     * Reads the calendar header as the month text and the year text joined by a space, the form
     * that month() builds.
     */
    private fun HomeDiaryFragment.shownMonth() = "${binding.tvDiaryMonth.text} ${binding.tvDiaryYear.text}"

    private fun HomeDiaryFragment.month(date: LocalDate) =
        resources.getStringArray(CalendarR.array.month_string_array)[date.monthValue - 1] + " " + date.year

    /** Taps a day cell of the month page on show (weeks start on Sunday). */
    private fun tapDay(cal: CalendarView, date: LocalDate) {
        // The page on show is the child whose left edge matches the pager's scroll offset.
        val page = cal.monthViewPager.children.first { it.left == cal.monthViewPager.scrollX }
        // Cell index in a grid that starts on Sunday: DayOfWeek runs from Monday = 1 to Sunday =
        // 7, so % 7 makes Sunday 0. For a month whose 1st is a Wednesday (3), the 10th gives 3 + 9
        // = 12, which is row 1, column 5 (Friday).
        val i = date.withDayOfMonth(1).dayOfWeek.value % 7 + date.dayOfMonth - 1
        // Only an ACTION_UP is sent, at the cell centre: x is (column + 0.5) widths of a seventh
        // of the page, and y is (row + 0.5) item heights.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (i % 7 + .5f) * page.width / 7, (i / 7 + .5f) * cal.itemHeight, 0))
    }

    @Before
    fun seed() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the device clock, which android.icu reads
        // The database is kept between tests, so each test starts from empty tables.
        DbUtils.getDatabase().clearAllTables()
        // 0 lists the newest first; the sort test shows that choosing "oldest" stores 1.
        AppSettings.setHomeListSort(0)
        add("today", ago(Calendar.DAY_OF_MONTH, 0))
        add("two months ago", ago(Calendar.MONTH, 2))
        add("a year ago", ago(Calendar.YEAR, 1))
        // Pinned, and dated five months ago, so only its pin places it near the top.
        add("pinned", ago(Calendar.MONTH, 5), pinned = true)
    }

    @Test
    fun timelineOpensARowPagesMonthsPicksAMonthAndJumpsToADay() {
        val home = openHome()
        assertEquals(start, home.rows())
        home.row("two months ago").performClick()
        val detail = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(DiaryDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen gets only the diaries, without headers or the time-walk entry, in list
        // order; the tapped diary is at index 2 of that list.
        assertEquals(listOf("pinned", "today", "two months ago", "a year ago"),
            detail.getParcelableArrayListExtra<DiaryInfo>("data")!!.map { it.diaryEntity.title!!.title })
        assertEquals(2, detail.getIntExtra("position", -1))

        val today = LocalDate.now()
        val list = home.binding.recyclerView.layoutManager as LinearLayoutManager
        with(home.binding) {
            // With the list at the top, the time-walk entry is the top row, and the calendar opens
            // on its month, a year back.
            recyclerView.scrollToPosition(0)
            settle()
            layoutDay.performClick() // opens on the month of the top row, the time-walk entry
            settle()
            assertEquals(home.month(today.minusYears(1)), home.shownMonth())
            ivDiaryPrev.performClick()
            settle()
            assertEquals(home.month(today.minusYears(1).minusMonths(1)), home.shownMonth())
            // Confirming the picker without turning its wheels brings the calendar to the current
            // month, as asserted next.
            tvDiaryYear.performClick()
            settle()
            home.popups<SelectDateMonthPopup>().single().binding.tvOk.performClick()
            settle()
            assertEquals(home.month(today), home.shownMonth())
            // Yesterday, or tomorrow when today is the 1st, so the tap stays on this month's page;
            // with no diary that day the list keeps position 0.
            tapDay(calendarView, today.plusDays(if (today.dayOfMonth == 1) 1 else -1)) // no diary that day
            settle()
            assertEquals(0, list.findFirstVisibleItemPosition())
            tapDay(calendarView, today)
            settle()
            // Position 2 follows the time-walk entry (0) and the pinned diary (1).
            assertEquals(2, list.findFirstVisibleItemPosition()) // today's date header
            tvDiaryMonth.performClick()
            settle()
            val picker = home.popups<SelectDateMonthPopup>().last().binding
            val wheel = picker.wheelYear
            // The drag is 40 dp, converted to pixels with the screen density.
            val item = 40 * wheel.resources.displayMetrics.density // drag the years down by one: last year
            // Down at y = item, moves to 1.5, 2 and 2 items, then up, with 300 ms between events:
            // one item dragged down in all, which selects last year.
            listOf(0f, item / 2, item, item, item).forEachIndexed { i, dy ->
                val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 4) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
                wheel.onTouchEvent(MotionEvent.obtain(0, i * 300L, action, wheel.width / 2f, item + dy, 0))
            }
            picker.tvOk.performClick()
            settle()
            assertEquals(home.month(today.minusYears(1)), home.shownMonth())
        }
    }

    @Test
    fun sortMenuSwitchesTheListToOldestFirst() {
        val home = openHome()
        home.binding.ivMore.performClick()
        settle()
        // With sort 0 the menu offers the oldest-first order, as the label checks.
        val menu = home.popups<HomeMenuPopup>().single()
        assertEquals(home.getString(R.string.sort_by_oldest), menu.binding.tvSort.text.toString())
        menu.binding.tvSort.performClick()
        assertEquals(1, AppSettings.getHomeListSort())
        // The list reloads after the sort changes, so this waits for the oldest diary to reach row
        // 3.
        waitFor { home.rows()[3].second == "a year ago" }
        // The time-walk entry and the pinned diary keep the top; only the dated rows turn around.
        assertEquals(listOf(2 to "a year ago", 1 to "pinned", 0 to "", 1 to "a year ago", 0 to "", 1 to "two months ago", 0 to "", 1 to "today"), home.rows())
    }

    @Test
    fun longPressPinsAndRecyclesADiary() {
        val home = openHome()
        home.menu("two months ago").binding.tvPin.performClick()
        settle()
        assertTrue(dao.getDiaryInfoById(ids["two months ago"]!!).diaryEntity.isPinned)
        // The newly pinned diary goes above everything, the time-walk entry included, and its date
        // header is gone.
        assertEquals(listOf(1 to "two months ago", 2 to "a year ago", 1 to "pinned", 0 to "", 1 to "today", 0 to "", 1 to "a year ago"), home.rows())

        home.menu("today").binding.tvDelete.performClick()
        // After the reload the time-walk entry is back on top, ahead of both pinned diaries.
        waitFor { home.rows().none { it.second == "today" } && home.rows().first().first == 2 } // reloaded
        // Deleting marks the diary as recycled; its row can still be read from the database.
        assertTrue(dao.getDiaryInfoById(ids["today"]!!).diaryEntity.isRecycled)
        assertEquals(listOf(2 to "a year ago", 1 to "two months ago", 1 to "pinned", 0 to "", 1 to "a year ago"), home.rows())
    }

    @Test
    fun longPressMenuFitsTheRow() {
        // A demo diary dated today shares today's header, so the list grows by one row only.
        add("sample", ago(Calendar.DAY_OF_MONTH, 0), demo = true)
        val home = openHome(start.size + 1)
        assertFalse(home.row("", type = 0).performLongClick()) // date headers and the time-walk entry have no menu
        assertFalse(home.row("a year ago", type = 2).performLongClick())
        assertTrue(home.popups<HomeListLongClickDialog>().isEmpty())
        assertEquals(View.GONE, home.menu("sample").binding.tvEdit.visibility) // the sample diary can't be edited

        home.menu("two months ago").binding.tvEdit.performClick()
        val edit = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(DiaryEditActivity::class.java.name, edit.component!!.className)
        // The edit screen gets the diary under "diaryInfo", and its id matches the one inserted.
        assertEquals(ids["two months ago"], edit.getParcelableExtra<DiaryInfo>("diaryInfo")!!.diaryEntity.id)

        val unpin = home.menu("pinned").binding.tvPin
        assertEquals(home.getString(R.string.unpin), unpin.text.toString())
        unpin.performClick()
        // Unpinning removes the pinned row and adds a header and a row at its own date: 9 − 1 + 2
        // = 10 = start.size + 2.
        waitFor { home.rows().size == start.size + 2 }
        assertFalse(dao.getDiaryInfoById(ids["pinned"]!!).diaryEntity.isPinned)
        // Rows 6 and 7 put the five-month-old diary between the rows of two months ago and the
        // rows of a year ago.
        assertEquals(listOf(0 to "", 1 to "pinned"), home.rows().subList(6, 8))
    }

    @Test
    fun recyclingTheLastDiaryShowsTheEmptyHome() {
        // Drops the seed; one diary from three days ago gives a header and a row with no time-walk
        // entry, two rows in all.
        DbUtils.getDatabase().clearAllTables()
        add("only one", ago(Calendar.DAY_OF_MONTH, 3))
        val home = openHome(2)
        val empty = (home.requireActivity() as MainActivity).binding.layoutEmpty.rootView
        assertEquals(View.GONE, empty.visibility)
        home.menu("only one").binding.tvDelete.performClick()
        waitFor { home.diaryList.isEmpty() && empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertTrue(home.diaryList.isEmpty())
    }

    /** The insights tab dates today's diary at the day's last millisecond; the timeline still finds it. */
    @Test
    fun aDiaryAtTheEndOfTodayIsListed() {
        DbUtils.getDatabase().clearAllTables()
        add("tonight", Date(DateUtils.endOfDay(Date())))
        // A lone diary gives one header and one row.
        assertEquals(listOf(0 to "", 1 to "tonight"), openHome(2).rows())
    }

    /**
     * More than a page this month, the time-walk entry a year ago (the calendar opens on it) and months between:
     * a month two back shows its marks, every month is listed once and in order, the loads stop, and pinning
     * the time-walk diary drops its date header.
     */
    @Test
    fun everyMonthIsListedOnceInOrderAndAMonthPickedTwoBackIsMarked() {
        DbUtils.getDatabase().clearAllTables()
        // Twenty-one diaries today, one minute apart, so a higher index is later and is listed
        // first (20 down to 0).
        repeat(21) { add("today $it", Date(ago(Calendar.DAY_OF_MONTH, 0).time + it * 60_000L)) }
        // Two months back, moved one day earlier (or later when it falls on the 1st), so it keeps
        // the month but not today's day of the month.
        val twoBack = Calendar.getInstance().apply { time = ago(Calendar.MONTH, 2); add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) > 1) -1 else 1) }
        add("two months ago", twoBack.time)
        add("a year ago", ago(Calendar.YEAR, 1))
        add("thirteen months ago", ago(Calendar.MONTH, 13))
        add("two years ago", ago(Calendar.YEAR, 2))
        // The full list has 31 rows: the time-walk entry, today's header and 21 rows, and four
        // header-and-row pairs; 29 leaves out the pair for two years ago.
        val home = openHome(29) // the calendar on the time-walk month has loaded every month up to the one before it
        val list = home.binding.recyclerView.layoutManager as LinearLayoutManager
        with(home.binding) {
            layoutDay.performClick()
            settle()
            calendarView.scrollToMonth(twoBack[Calendar.YEAR], twoBack[Calendar.MONTH] + 1, 1) // as the year/month picker does
            settle()
            // Calendar months start at 0, hence the + 1 for LocalDate.
            tapDay(calendarView, LocalDate.of(twoBack[Calendar.YEAR], twoBack[Calendar.MONTH] + 1, twoBack[Calendar.DAY_OF_MONTH]))
            settle()
            // The first visible row is the date header just above that diary.
            assertEquals(home.rows().indexOf(1 to "two months ago") - 1, list.findFirstVisibleItemPosition())
            // Scrolling to the end lets the last months load.
            recyclerView.smoothScrollToPosition(home.diaryList.size - 1)
        }
        // Each title turns into a date header followed by its diary row.
        fun dated(vararg titles: String) = titles.flatMap { listOf(0 to "", 1 to it) }
        waitFor { home.rows().size == 31 }
        assertEquals(listOf(2 to "a year ago", 0 to "") + (20 downTo 0).map { 1 to "today $it" } +
            dated("two months ago", "a year ago", "thirteen months ago", "two years ago"), home.rows())
        // Every diary is loaded, so no further loads are due.
        assertEquals(home.totalCount, home.loadedCount)

        home.menu("a year ago").binding.tvPin.performClick()
        settle()
        // The pinned diary leads, the time-walk entry follows, and the diary's dated pair leaves
        // the end of the list.
        assertEquals(listOf(1 to "a year ago", 2 to "a year ago"), home.rows().take(2))
        assertEquals(dated("two months ago", "thirteen months ago", "two years ago"), home.rows().takeLast(6))
    }
}
