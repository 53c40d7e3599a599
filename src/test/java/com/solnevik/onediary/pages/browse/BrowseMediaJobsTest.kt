/*
 * Tests the full-screen media viewers. BrowseMediaActivity is opened through the real path, from a
 * diary detail page whose rich view reports a tapped media list. HomeMediaBrowseMediaActivity is
 * launched directly. Each viewer is then made to download and share the item it shows. Gallery
 * writes are captured by the shadow content resolver, and shares are read back as the next started
 * activity. FileProvider's cached roots and the last toast are reset before each test.
 */
package com.solnevik.onediary.pages.browse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.util.ToastHelper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.BrowseMediaBean
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.forgetSharedFolders
import com.solnevik.onediary.pages.diary.DiaryDetailActivity
import com.solnevik.onediary.pages.diary.DiaryDetailFragment
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** Media tapped in a diary opens full screen; the shown item saves to the gallery and shares. */
@RunWith(RobolectricTestRunner::class)
class BrowseMediaJobsTest {
    /**
     * Lazy, so the host is built inside each test, after Robolectric has set up that test's
     * application.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val files by lazy {
        // The shared files sit under the app's external files folder; the expected share URIs end
        // in diary/browse/<name>.
        val dir = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Diary/browse").apply { mkdirs() }
        // Each file's content names the file, so the bytes written by a download show which item
        // was saved.
        listOf("a.png", "b.mp4", "c.aac").map { File(dir, it).apply { writeText("data $it") } }
    }

    /** Each test has new folders and a reset clock: drop the roots FileProvider cached and the toast last shown. */
    @Before
    fun fresh() {
        forgetSharedFolders()
        // lastKey is private and static, so it is set through reflection with a null receiver.
        ToastHelper::class.java.getDeclaredField("lastKey").apply { isAccessible = true }.set(null, null)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Activity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        // Idling runs whatever the click posted, so its effects are complete before the caller
        // checks them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks download with the gallery's next entry at [collection]/42; returns what was written and the entry's values. */
    private fun Activity.download(collection: Uri): Pair<String, List<String>> {
        // Robolectric's fake MediaStore refuses the "video/*"-style types the app gives; the gallery writes are recorded instead.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null)
        val resolver = shadowOf(contentResolver)
        // The insert then returns the entry at <collection>/42, the URI whose output stream is
        // registered next.
        resolver.setNextDatabaseIdForInserts(41)
        val out = ByteArrayOutputStream()
        // Whatever the app writes to that URI lands in out.
        resolver.registerOutputStream(Uri.parse("$collection/42"), out)
        click(R.id.iv_download)
        // The last insert carries the values of the gallery entry the download created.
        val values = resolver.insertStatements.last().contentValues
        val columns = listOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.RELATIVE_PATH)
        return out.toString() to columns.map { values.getAsString(it) }
    }

    private fun Activity.share(): Intent {
        click(R.id.iv_share)
        // Share is read back as the intent it starts.
        return shadowOf(this).nextStartedActivity
    }

    private fun openFromDiary(position: Int, vararg media: Pair<Int, String>): BrowseMediaActivity {
        val dao = DbUtils.getDatabase().diaryDao()
        // insert returns the new row id, which loads the diary back with its related data.
        val diary = dao.getDiaryInfoById(dao.insert(DiaryEntity(title = DiaryTitleBean(title = "Clip"), isShownAIResponse = true)))
        DiaryDetailActivity.start(host, listOf(diary))
        // The detail activity is built from the intent the start call queued on the host.
        val detail = Robolectric.buildActivity(DiaryDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val page = detail.supportFragmentManager.fragments.filterIsInstance<DiaryDetailFragment>().single()
        // What the diary page sends when one of its media is tapped.
        page.binding.richView.viewMediaList(position, media.joinToString(",", "[", "]") { (type, url) -> """{"type":$type,"url":"$url"}""" })
        return Robolectric.buildActivity(BrowseMediaActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
    }

    @Test
    fun viewSaveAndShareTheShownMedia() {
        val viewer = openFromDiary(1, 0 to files[0].path, 2 to files[1].path, 1 to files[2].path)
        // Position 1 is the second of three items, shown one-based as 2/3.
        assertEquals("2/3", viewer.text(R.id.tv_position_1))

        // The video collection is passed because the shown item is the mp4.
        val (saved, values) = viewer.download(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        assertEquals("data b.mp4", saved)
        // The entry gets the file name, a wildcard MIME type of the media kind, and the Movies
        // folder.
        assertEquals(listOf("b.mp4", "video/*", "Movies"), values)
        assertEquals("Saved to the gallery", ShadowToast.getTextOfLatestToast())

        val send = viewer.share()
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/*", send.type)
        assertEquals(
            "content://com.solnevik.onediary.fileprovider/diary/browse/b.mp4",
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
        )
    }

    /** Audio goes to Music, remote media can't be saved or shared, a missing file fails; the media tab's viewer saves and shares alike. */
    @Test
    fun mediaKindsRemoteAndMissingFiles() {
        // Position 2 opens the audio; item 0 is a remote URL and item 1 a path with no file behind
        // it.
        val viewer = openFromDiary(2, 0 to "https://static.example/a.png", 0 to files[0].path + ".gone", 1 to files[2].path)
        assertEquals(listOf("data c.aac", listOf("c.aac", "audio/*", "Music")), viewer.download(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI).toList())
        assertEquals("audio/*", viewer.share().type)
        val pager = viewer.findViewById<ViewPager2>(R.id.viewPager)!!
        // Page 1 is the missing file; passing false switches pages at once, without a scroll
        // animation.
        pager.setCurrentItem(1, false)
        Thread.sleep(600) // the button drops a click within 500 ms of its last
        viewer.download(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // A missing source file gives the failure toast.
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast())
        pager.setCurrentItem(0, false)
        // On the remote item both buttons are hidden.
        assertFalse(viewer.findViewById<View>(R.id.iv_download)!!.isShown || viewer.findViewById<View>(R.id.iv_share)!!.isShown)

        val image = BrowseMediaBean(0, files[0].path, "", 0, 7, "Trip", 1, 1, "01 Jan 2100 / Fri")
        HomeMediaBrowseMediaActivity.launch(host, RecyclerView(host), R.id.iv_image, listOf(image), 0, "t", arrayListOf(), arrayListOf())
        val tab = Robolectric.buildActivity(HomeMediaBrowseMediaActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // An image goes to the images collection under Pictures, as the tab's viewer saves it.
        assertEquals(listOf("data a.png", listOf("a.png", "image/*", "Pictures")), tab.download(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).toList())
        // The tab's viewer reports success with its own text, which differs from the diary
        // viewer's.
        assertEquals("Download Success!", ShadowToast.getTextOfLatestToast())
        assertEquals("content://com.solnevik.onediary.fileprovider/diary/browse/a.png", tab.share().getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        // The tab's viewer shows its position in a view with a different id from the diary
        // viewer's.
        assertTrue(tab.text(R.id.tv_position) == "1/1")
    }
}
