/*
 * Walks from the home screen to the template gallery and into the editor, against a local backend
 * started by startBackendAndFetchConfig and stopped after each test. At each step the intent the
 * current screen started is taken from its shadow and passed to Robolectric.buildActivity for the
 * next screen, so extras travel as they do in the app. The editor's web page is simulated by
 * calling onPageFinished, and the scripts the editor sends are read from the log under
 * WebRichEditor's tag.
 */
package com.solnevik.onediary.pages.mine

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.ConfigInfo
import com.solnevik.onediary.pages.diary.DiaryEditActivity
import com.solnevik.onediary.pages.home.HomeMineFragment
import com.solnevik.onediary.pages.home.MainActivity
import com.solnevik.onediary.startBackendAndFetchConfig
import com.solnevik.richeditor.WebRichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Mine -> templates gallery -> a template starts the editor with its text. */
@RunWith(RobolectricTestRunner::class)
class DiaryTemplateJobsTest {

    /**
     * Stopping here lets the next test start its own server.
     */
    @After
    fun stopBackend() = BackendServer.stop()

    @Test
    fun aTemplateFromTheGalleryStartsTheEditorWithItsText() {
        startBackendAndFetchConfig()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        // Selects page 3 with no animation; idling then lets HomeMineFragment be created, which
        // the lookup below needs.
        main.binding.viewPager.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Drains any activities started while home set up, so the next intent read is the
        // gallery's.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.supportFragmentManager.fragments.filterIsInstance<HomeMineFragment>().single().binding.ivTemplate.performClick()
        val gallery = Robolectric.buildActivity(DiaryTemplateActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Home is torn down once the gallery exists, as it is no longer needed.
        home.pause().stop().destroy()

        val list = gallery.findViewById<RecyclerView>(R.id.recyclerView)!!
        // A test RecyclerView gets no real layout pass; measuring and laying it out at 1080 by
        // 5000 creates holders for every item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // The gallery lists three templates from the backend's config; the one at position 1 is
        // expected to carry id 402.
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val start = shadowOf(gallery).nextStartedActivity
        assertEquals(DiaryEditActivity::class.java.name, start.component!!.className)
        val template = start.getParcelableExtra<ConfigInfo>("template")!!
        assertEquals(402L, template.id)

        val editor = Robolectric.buildActivity(DiaryEditActivity::class.java, start).setup().get()
        val page = editor.binding.richView
        // Cleared so that only scripts sent after the page load are read.
        ShadowLog.clear()
        shadowOf(page).webViewClient.onPageFinished(page, "file:///android_asset/quill.html")
        shadowOf(Looper.getMainLooper()).idle()
        // Log messages carry a command: prefix, which is removed to compare bare scripts.
        val scripts = ShadowLog.getLogsForTag(WebRichEditor::class.java.simpleName).map { it.msg.removePrefix("command:") }
        val loaded = "quill.setContents({\"ops\":[{\"insert\":\"Plan for today\\nMorning: \\nAfternoon: \\nEvening: \\n\"}]})"
        // The template's delta goes to the page, then the body (not the title) takes the focus.
        assertEquals(listOf(loaded, "quill.focus();", "quill.getContents()"), scripts.dropWhile { it != loaded }.take(3))
        // The title field must not hold focus once the body is focused.
        assertFalse(editor.binding.etTitle.hasFocus())
    }
}
