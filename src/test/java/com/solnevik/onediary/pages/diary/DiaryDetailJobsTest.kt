/*
 * Opens DiaryDetailActivity through its own start() from a plain host activity and checks three
 * things: paging, the more-menu's text export and recycle entries, and the text export screen's
 * copy, save and share actions. open() captures the intent that start() fires and builds the
 * activity from it. menu() opens the popup, clicks an item in it and drains the main looper. Each
 * diary is read back from the database, so its row id is real.
 */
package com.solnevik.onediary.pages.diary

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.isInvisible
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.diaryChanges
import com.solnevik.onediary.forgetSharedFolders
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.waitFor
import com.solnevik.onediary.widget.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar
import java.util.GregorianCalendar

/** Read diaries in the detail pager, swipe, export one as text, move one to the recycle bin. */
@RunWith(RobolectricTestRunner::class)
class DiaryDetailJobsTest {
    private val dao get() = DbUtils.getDatabase().diaryDao()
    /**
     * A bare Activity whose started intents are captured; lazy, so it is built once per test
     * instance on first use.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Inserts and reloads each diary with isShownAIResponse set, the flag that in the AI tests
     * keeps the detail screen from opening the analysis dialog.
     */
    private fun diary(title: String, demo: Boolean = false): DiaryInfo = dao.getDiaryInfoById(
        dao.insert(DiaryEntity(title = DiaryTitleBean(title = title), plainText = "$title text", isShownAIResponse = true, isDemo = demo))
    )

    /**
     * Goes through start() so the extras it writes are what the detail screen reads.
     */
    private fun open(list: List<DiaryInfo>, position: Int, recycled: Boolean = false): DiaryDetailActivity {
        DiaryDetailActivity.start(host, list, position, recycled)
        return Robolectric.buildActivity(DiaryDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun menu(detail: DiaryDetailActivity, item: Int) {
        detail.binding.ivMore.performClick()
        // The more-menu shows as a popup window, and the latest one is searched for the item.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView!!.findViewById<View>(item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun swipeExportAndRecycle() {
        // The middle diary is a demo entry, opened first at position 1.
        val list = listOf(diary("first"), diary("sample", demo = true), diary("third"))
        val detail = open(list, 1)
        val b = detail.binding
        assertEquals(1, b.viewPager.currentItem)
        assertTrue(b.ivEdit.isInvisible) // the sample diary can't be edited
        // Without smooth scrolling the page switch, and the edit button's update, happen at once.
        b.viewPager.setCurrentItem(2, false)
        assertFalse(b.ivEdit.isInvisible)

        menu(detail, R.id.lv_text)
        val export = shadowOf(detail).nextStartedActivity
        assertEquals(DiaryExportTxtActivity::class.java.name, export.component!!.className)
        // The export screen receives the current page's entity under "diary".
        assertEquals(list[2].diaryEntity.id, export.getParcelableExtra<DiaryEntity>("diary")!!.id)

        // diaryChanges records the change events fired while recycling; the one expected pairs the
        // recycled id with 2, its index in the pager.
        val events = diaryChanges { menu(detail, R.id.lv_recycled) }
        val stored = dao.getDiaryInfoById(list[2].diaryEntity.id).diaryEntity
        assertTrue(stored.isRecycled)
        // Recycling marks the row and stamps recycledDate instead of deleting it.
        assertTrue(stored.recycledDate != null)
        assertEquals(listOf(list[2].diaryEntity.id to 2), events)
        assertEquals(2, b.viewPager.adapter!!.itemCount)
        // With the last page removed, the pager falls back to the previous one and the screen
        // stays open.
        assertEquals(1, b.viewPager.currentItem) // back on the sample diary
        assertFalse(detail.isFinishing)
    }

    /** The text export copies, saves and shares date, title, body and place. */
    @Test
    fun exportOneDiaryAsText() {
        val date = GregorianCalendar(2024, Calendar.MARCH, 5, 14, 5).time
        val app = RuntimeEnvironment.getApplication()
        // plainText holds a JSON-quoted string with an escaped newline; the export shows it
        // decoded as the two lines Sea and Sun.
        DiaryExportTxtActivity.start(host, DiaryEntity(title = DiaryTitleBean(title = "Trip"), plainText = "\"Sea\\nSun\"", date = date, location = "Porto"))
        val screen = Robolectric.buildActivity(DiaryExportTxtActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = screen.binding
        // Only the day, month and year prefix is checked; what follows is taken from the view as
        // it is.
        assertTrue(b.tvDate.text.startsWith("05 Mar 2024 "))
        // Expected export: date, title, body and place, each followed by a blank line.
        val text = "${b.tvDate.text}\n\nTrip\n\nSea\nSun\n\nPorto\n\n"

        b.ivCopy.performClick()
        assertEquals(text, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        // Existing file names are noted so the new file is found by difference; a missing folder
        // counts as empty.
        val before = File(AppSettings.downloadDir).list()?.toSet() ?: emptySet()
        b.ivDownload.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Saved to Download/") == true }
        val saved = File(AppSettings.downloadDir).listFiles()!!.single { it.name !in before }
        assertTrue(saved.name.endsWith(".txt"))
        assertEquals(text, saved.readText())

        forgetSharedFolders()
        b.ivShare.performClick()
        // Sharing is asynchronous and ends in a chooser whose EXTRA_INTENT carries the send intent
        // itself.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is shared through a FileProvider URI for diaryShare.txt in the external cache,
        // and it holds the same text.
        assertEquals("content://com.solnevik.onediary.fileprovider/external_cache/diaryShare.txt", uri.toString())
        assertEquals(text, File(screen.externalCacheDir, "diaryShare.txt").readText())
    }
}
