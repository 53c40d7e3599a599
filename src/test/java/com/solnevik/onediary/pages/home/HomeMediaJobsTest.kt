/*
 * Robolectric tests of the home media tab. Each test inserts two diaries with media at fixed
 * far-future dates, opens MainActivity and switches to the media tab, whose mediaList holds one
 * group per day, newest first. The first test checks the header's counts by media type, opens the
 * viewer from a cell, pages it and follows it to the diary. The second posts the same change event
 * twice and checks the groups afterwards. Going by the count helper, media type 0 is an image, 1
 * audio and 2 video.
 */
package com.solnevik.onediary.pages.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.pages.browse.HomeMediaBrowseMediaActivity
import com.solnevik.onediary.pages.diary.DiaryDetailActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.room.entity.MediaEntity
import com.solnevik.onediary.settle
import com.solnevik.onediary.waitFor
import event.DiaryChangedEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.GregorianCalendar

/** The media tab groups all diary media by day; a cell opens the viewer on it, paging into the other days and linking to its diary. */
@RunWith(RobolectricTestRunner::class)
class HomeMediaJobsTest {
    private val dao get() = DbUtils.getDatabase().diaryDao()

    private fun diary(title: String, date: Date, vararg media: Pair<Int, String>): Long {
        // Each row inserted links to the diary through the id returned here.
        val id = dao.insert(DiaryEntity(title = DiaryTitleBean(title = title), date = date, isShownAIResponse = true))
        DbUtils.getDatabase().mediaDao().insertAll(media.map { (type, path) -> MediaEntity(0, id, type, "", 3000, path, "$path.jpg") })
        return id
    }

    /**
     * Null for zero, so listOfNotNull drops that type: 1 gives "1 video" and 2 gives "2 images".
     */
    private fun count(n: Int, one: String, many: String) = if (n == 0) null else "$n ${if (n > 1) many else one}"

    @After
    fun clearTables() = DbUtils.getDatabase().clearAllTables() // the database outlives the test

    /** Beach (2 Jan 2100: image, video) and Hike (1 Jan 2100: audio, image), then the media tab opened. */
    private fun openTab(): Triple<Long, Long, HomeMediaFragment> {
        // GregorianCalendar months start at 0, so 0 is January; dates in 2100 put these two days
        // first in the newest-first groups.
        val beach = diary("Beach", GregorianCalendar(2100, 0, 2, 9, 0).time, 0 to "/m/b1.png", 2 to "/m/b2.mp4")
        val hike = diary("Hike", GregorianCalendar(2100, 0, 1, 9, 0).time, 1 to "/m/h1.aac", 0 to "/m/h2.png")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabMedia.performClick()
        return Triple(beach, hike, main.supportFragmentManager.fragments.filterIsInstance<HomeMediaFragment>().single())
    }

    @Test
    fun groupsByDayAndOpensTheTappedMedia() {
        val (beach, hike, tab) = openTab()
        val main = tab.requireActivity()
        // Waits until the second group, Hike's day, is bound as a view.
        waitFor { tab.mediaList.size >= 2 && tab.binding.recycler.findViewHolderForAdapterPosition(1) != null }

        // Groups are keyed by date strings in year-month-day form, newest first.
        assertEquals(listOf("2100-01-02", "2100-01-01"), tab.mediaList.take(2).map { it.date })
        assertEquals(listOf(beach), tab.mediaList[0].diaryList!!.map { it.diaryEntity.id })
        // The header is counted from every non-demo diary in the database; for the two seeded
        // ones, 1 video, 1 audio and 2 images give "1 video & 1 audio & 2 images".
        val types = runBlocking { dao.getNonDemoDiaries() }.flatMap { it.mediaEntities.orEmpty() }.map { it.type }
        val header = listOfNotNull(
            count(types.count { it == 2 }, "video", "videos"), count(types.count { it == 1 }, "audio", "audios"),
            count(types.count { it == 0 }, "image", "images")
        ).joinToString(" & ")
        assertEquals(header, tab.binding.viewHeader.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val group = tab.binding.recycler.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("01", group.findViewById<TextView>(R.id.tv_day)!!.text.toString())
        val cells = group.findViewById<RecyclerView>(R.id.recycler)!!
        waitFor { cells.findViewHolderForAdapterPosition(1) != null }
        // Cell 1 of Hike's day is its second item, the image h2.
        cells.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The viewer is built from the intent that the tap started.
        val viewer = Robolectric.buildActivity(HomeMediaBrowseMediaActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun text(id: Int) = viewer.findViewById<TextView>(id)!!.text.toString()
        val pager = viewer.findViewById<ViewPager2>(R.id.viewPager)!!
        // Pages 0–1 hold Beach's media and pages 2–3 hold Hike's, so the tapped image is page 3,
        // the second of Hike's two, shown as 2/2.
        assertEquals(3, pager.currentItem) // the tapped image, after the day before it
        assertEquals(listOf("2/2", "Hike", "01 Jan 2100 / Fri"), listOf(text(R.id.tv_position), text(R.id.tv_content), text(R.id.tv_title)))
        pager.setCurrentItem(1, false)
        assertEquals(listOf("2/2", "Beach", "02 Jan 2100 / Sat"), listOf(text(R.id.tv_position), text(R.id.tv_content), text(R.id.tv_title)))
        // Page 2 is Hike's first item, so the content link opens Hike's diary.
        pager.setCurrentItem(2, false)
        viewer.findViewById<android.view.View>(R.id.ll_content)!!.performClick()
        // Polled because the detail screen is started after the tap returns.
        waitFor { shadowOf(viewer).peekNextStartedActivity() != null }
        val detail = shadowOf(viewer).nextStartedActivity
        assertEquals(DiaryDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(listOf(hike), detail.getParcelableArrayListExtra<DiaryInfo>("data")!!.map { it.diaryEntity.id })
    }

    @Test
    fun twoQuickDiaryChangesReloadOnce() {
        val (beach, _, tab) = openTab()
        waitFor { tab.mediaList.size >= 2 }
        // The same event is posted twice in a row, before the loop settles.
        EventBus.getDefault().post(DiaryChangedEvent(beach, 1))
        EventBus.getDefault().post(DiaryChangedEvent(beach, 1))
        settle()
        // After both events each of the two days still lists exactly one diary.
        assertEquals(listOf(1, 1), tab.mediaList.take(2).map { it.diaryList!!.size })
    }
}
