/*
 * Robolectric tests of search, the time walk and the quote viewer, each starting from empty
 * database tables. The search and time-walk tests insert dated diaries and read the screen's
 * result list. The quote test starts a local backend, opens the quote viewer from the home banner,
 * and holds OkHttp's dispatcher while frames are laid out so that replies can't land before a page
 * exists.
 */
package com.solnevik.onediary.pages.home

import android.content.ClipboardManager
import android.content.Context
import android.view.View.MeasureSpec
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.DailyQuotes
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.pages.diary.DiaryDetailActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.settle
import com.solnevik.onediary.waitFor
import com.solnevik.onediary.widget.AppSettings
import event.DiaryChangedEvent
import network.NetworkClient
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

/** Search, the time walk, and the quote viewer that the home banner opens. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensJobsTest {
    private val dao get() = DbUtils.getDatabase().diaryDao()

    /**
     * Moves the date back n units of the field at 00:30 that day.
     */
    private fun ago(field: Int, n: Int) = Calendar.getInstance().apply { add(field, -n); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 30) }.time

    /**
     * Returns the id of the inserted row so tests can edit or refer to that diary.
     */
    private fun add(title: String, date: Date, demo: Boolean = false, recycled: Boolean = false) = dao.insert(
        DiaryEntity(title = DiaryTitleBean(title = title), content = title, plainText = title, date = date, isDemo = demo, isRecycled = recycled)
    )

    private fun List<DiaryInfo>.titles() = map { it.diaryEntity.title!!.title }

    @Before
    fun clear() = DbUtils.getDatabase().clearAllTables()

    @Test
    fun searchListsMatchingDiariesNewestFirst() {
        add("walk by the sea", ago(Calendar.MONTH, 3))
        add("morning walk", ago(Calendar.DAY_OF_MONTH, 1))
        add("sample walk", ago(Calendar.DAY_OF_MONTH, 2), demo = true)
        add("binned walk", ago(Calendar.DAY_OF_MONTH, 2), recycled = true)
        // Four titles contain "walk", but the demo and the recycled ones are left out of the
        // results, and "rain" doesn't match at all.
        add("rain", ago(Calendar.DAY_OF_MONTH, 0))
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.binding.editText.setText("walk")
        search.binding.tvSearch.performClick()
        waitFor { search.searchResults.isNotEmpty() }
        assertEquals(listOf("morning walk", "walk by the sea"), search.searchResults.titles())
        // Both results are bound as rows.
        assertEquals(2, search.binding.recyclerView.childCount)
    }

    @Test
    fun searchRunsOnEnterAndKeepsResultsWithoutAWord() {
        add("Rainy day", ago(Calendar.DAY_OF_MONTH, 1))
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        with(search.binding) {
            editText.setText("rain")
            // Enabled as soon as the field has text.
            assertTrue(tvSearch.isEnabled)
            editText.onEditorAction(EditorInfo.IME_NULL) // the Enter key
            waitFor { search.searchResults.isNotEmpty() }
            assertEquals(listOf("Rainy day"), search.searchResults.titles()) // LIKE ignores ASCII case
            // The close button empties the field and disables the search button.
            ivSearchClose.performClick()
            assertEquals("", editText.text.toString())
            assertFalse(tvSearch.isEnabled)
            tvSearch.performClick()
            settle()
            // The earlier results stay after the word is cleared.
            assertEquals(listOf("Rainy day"), search.searchResults.titles())
        }
    }

    @Test
    fun timeWalkShowsThisDayInPastYearsAndMonthsFirstAndOpensTheCentredCard() {
        add("today", ago(Calendar.DAY_OF_MONTH, 0))
        add("three months ago", ago(Calendar.MONTH, 3))
        add("a year ago", ago(Calendar.YEAR, 1))
        // Forty days back never falls on today's day of the month, so this diary comes after the
        // three that do.
        add("some day", ago(Calendar.DAY_OF_MONTH, 40))
        val walk = Robolectric.buildActivity(TimeWalkActivity::class.java).setup().get()
        // Also waits for a bound card, since the card is clicked below.
        waitFor { walk.items.size == 4 && walk.binding.recyclerView.childCount > 0 }
        assertEquals(listOf("a year ago", "three months ago", "today", "some day"), walk.items.titles())
        val card = walk.binding.recyclerView.getChildAt(0)
        assertEquals("1 year ago", card.findViewById<TextView>(R.id.tv_time)!!.text.toString())
        card.performClick()
        val detail = shadowOf(walk).nextStartedActivity
        assertEquals(DiaryDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen gets only the tapped diary.
        assertEquals(listOf("a year ago"), detail.getParcelableArrayListExtra<DiaryInfo>("data")!!.titles())
    }

    @Test
    fun timeWalkFollowsAnEditedAndARecycledDiary() {
        val edited = add("three months ago", ago(Calendar.MONTH, 3))
        val recycled = add("a year ago", ago(Calendar.YEAR, 1))
        val walk = Robolectric.buildActivity(TimeWalkActivity::class.java).setup().get()
        waitFor { walk.items.size == 2 }
        // The row is renamed in the database before the event, so the reload reads the new title.
        dao.update(dao.getDiaryInfoById(edited).diaryEntity.copy(title = DiaryTitleBean(title = "renamed")))
        EventBus.getDefault().post(DiaryChangedEvent(edited, 1))
        EventBus.getDefault().post(DiaryChangedEvent(recycled, 2))
        // Only the renamed diary is left; the other drops out on its event alone, as its row is
        // not changed here.
        waitFor { walk.items.titles() == listOf("renamed") }
    }

    @Test
    fun quoteBannerOpensTheViewerOnItsQuoteAfterEarlierOnes() {
        // The backend starts on a free port and its URL is set before any screen is built; finally
        // stops it even when an assertion fails.
        System.setProperty("diary.api.url", "http://localhost:${BackendServer.start(0)}/")
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor { main.supportFragmentManager.fragments.isNotEmpty() }
            val home = main.supportFragmentManager.fragments.filterIsInstance<HomeDiaryFragment>().single()
            waitFor { home.binding.tvQuoteDay.text.isNotEmpty() }
            val quote = AppSettings.getDailyQuotes()!! // today's, fetched and kept by the loader
            assertEquals(quote.quotes, home.binding.tvQuoteDay.text.toString())
            home.binding.tvQuoteDay.performClick()
            val intent = shadowOf(main).nextStartedActivity
            // The banner hands its quote to the viewer under "KEY_PARAM".
            assertEquals(quote, intent.getParcelableExtra<DailyQuotes>("KEY_PARAM"))

            // Measures and lays out the pager at 320 × 470 px so that it binds its pages.
            fun ViewPager2.frame() {
                measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(470, MeasureSpec.EXACTLY))
                layout(0, 0, 320, 470)
            }
            // On a device a page's frame comes before the replies; here the app's requests wait on the held dispatcher till then.
            val requests = (NetworkClient::class.java.getDeclaredField("okHttpClient").apply { isAccessible = true }.get(null) as OkHttpClient).dispatcher
            val controller = Robolectric.buildActivity(QuoteOfDayActivity::class.java, intent)
            val pager = synchronized(requests) { // the first frame, before the neighbours arrive
                // Created and framed while the lock is held, so the first page exists before any
                // reply is handled.
                controller.create().get().binding.viewPager.apply { frame() }
            }
            // The rest of the lifecycle runs after the lock is released, so the requests can go
            // on.
            val viewer = controller.start().resume().visible().get()
            fun shown() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
                .itemView.findViewById<TextView>(R.id.tv_title)!!.text.toString()
            waitFor { pager.adapter!!.itemCount == 11 }
            settle()
            // 11 items are today plus the ten days before it, so today is at index 10, the last
            // one.
            assertEquals(10, pager.currentItem) // the ten days before; later days are not out yet
            assertEquals(quote.quotes, shown())
            synchronized(requests) {
                // Moving to page 1, near the oldest, asks for ten earlier quotes; the list grows
                // to 21.
                pager.setCurrentItem(1, false) // near the oldest: ten more earlier ones
                pager.frame()
            }
            waitFor { pager.adapter!!.itemCount == 21 }
            settle()
            // The ten items added in front shift the page from 1 to 11, so the same quote stays on
            // screen.
            assertEquals(11, pager.currentItem)
            viewer.binding.ivCopy.performClick()
            val clip = (viewer.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
            // Copy puts the shown quote text on the clipboard.
            assertEquals(shown(), clip.getItemAt(0).text.toString())
            viewer.binding.ivDownload.performClick()
            // Saving is confirmed by the success toast.
            waitFor { ShadowToast.getTextOfLatestToast() == viewer.getString(R.string.save_success) }
        } finally {
            BackendServer.stop()
        }
    }
}
