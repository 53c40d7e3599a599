/*
 * Drives DiaryEditActivity and the screens it leads to under Robolectric against the local test
 * backend. The tests cover writing with the mood, date, background, sticker, list and media tools,
 * picking a place, editing a stored diary, the unsaved-changes prompt and the preview exports. The
 * editor's Quill page never runs here, so after open() fires onPageFinished by hand, answerPage
 * plays the page's part by answering each evaluated script with canned plain text, a delta or a
 * media list. Saving takes two steps, a click on save and then answerPage until the editor
 * finishes. savedDiary then reads the one DiaryInfo the editor passes to DiaryDetailActivity.
 */
package com.solnevik.onediary.pages.diary

import android.Manifest
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.forgetSharedFolders
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.BgEntity
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.MediaEntity
import com.solnevik.onediary.room.entity.StickerEntity
import com.solnevik.onediary.startBackendAndFetchConfig
import com.solnevik.onediary.waitFor
import com.solnevik.onediary.widget.gms.LocationInfo
import androidx.core.view.children
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.view.StickerView
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.richeditor.RichView
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.json.JSONArray
import java.io.File
import java.util.Calendar

/** Write a diary with the editor's tools, pick a place, edit a saved diary. */
@RunWith(RobolectricTestRunner::class)
class DiaryEditJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = DbUtils.getDatabase()

    /**
     * Tables are cleared after the config fetch so each test starts with an empty database.
     */
    @Before
    fun fetchConfig() {
        AppSettings.setInitDefaultData(true)
        startBackendAndFetchConfig()
        db.clearAllTables()
    }

    @After
    fun stopBackend() = BackendServer.stop()

    /** Answers the editor's questions to the Quill page (which Robolectric can't run) until [until] holds. */
    private fun answerPage(view: RichView, text: String, delta: String, media: String = "[]", until: () -> Boolean) {
        // Remembers the last callback answered; because it is compared by identity, each callback
        // gets exactly one reply even though waitFor polls many times.
        var answered: ValueCallback<String>? = null
        waitFor {
            // The shadow keeps only the latest evaluated script and its callback, so a callback
            // replaced before the next poll gets no answer.
            val callback = shadowOf(view).lastEvaluatedJavascriptCallback
            if (callback != null && callback !== answered) {
                answered = callback
                val script = shadowOf(view).lastEvaluatedJavascript
                // evaluateJavascript results are JSON values, so plain text is passed as a quoted
                // JSON string (for example "\"By the lake\\n\""), the media list as a JSON array
                // and anything else as a Quill delta object.
                callback.onReceiveValue(
                    when {
                        script.startsWith("quill.getText") -> text
                        script.startsWith("window.getMediaList") -> media
                        else -> delta
                    }
                )
            }
            // The condition is checked on every poll, after any answer, so the loop ends as soon
            // as the editor reacts.
            until()
        }
    }

    /**
     * extras fills the launch intent, for example with the diaryInfo of a stored diary; without
     * extras the editor starts a new diary.
     */
    private fun open(extras: android.content.Intent.() -> Unit = {}): DiaryEditActivity {
        val editor = Robolectric.buildActivity(DiaryEditActivity::class.java,
            android.content.Intent(app, DiaryEditActivity::class.java).apply(extras)).setup().get()
        val page = editor.binding.richView
        // Robolectric loads no page, so onPageFinished is called by hand to run the editor's
        // page-ready work, such as the setLocationStatus script the location test checks; the
        // looper is then drained.
        shadowOf(page).webViewClient.onPageFinished(page, "file:///android_asset/quill.html")
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    /**
     * The list gets an exact 1080 by 1920 size and a layout pass so that view holders exist for
     * findViewHolderForAdapterPosition; the work queued by the click is then drained.
     */
    private fun clickItem(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads from whichever dialog opened last, so callers must grab a dialog's views before
     * another dialog opens.
     */
    private fun <T : View> inDialog(id: Int): T = ShadowDialog.getLatestDialog().findViewById<T>(id)!!

    /**
     * After a save the editor starts the detail screen with a one-item "data" list; single() fails
     * on any other count.
     */
    private fun savedDiary(editor: DiaryEditActivity): DiaryInfo {
        val detail = shadowOf(editor).nextStartedActivity
        assertEquals(DiaryDetailActivity::class.java.name, detail.component!!.className)
        return detail.getParcelableArrayListExtra<DiaryInfo>("data")!!.single()
    }

    @Test
    fun writeANewDiaryWithEveryToolAndSaveIt() {
        // With permissions granted and no stored place, the saved diary is expected to carry
        // Central Park.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        AppSettings.setLocationInfo(null)
        val editor = open()
        val b = editor.binding
        // Save starts disabled; a title plus one round of page answers enables it.
        assertFalse(b.tvSave.isEnabled)
        b.etTitle.setText("Lake walk")
        answerPage(b.richView, "", "{\"ops\":[]}") { b.tvSave.isEnabled }

        b.ivMood.performClick()
        // The good face is expected to store userEmotion 2.
        shadowOf(app).latestPopupWindow.contentView!!.findViewById<View>(R.id.iv_good)!!.performClick()

        b.dateView.performClick()
        // tv_confirm is grabbed first because the time picker opened below becomes the latest
        // dialog.
        val confirm = inDialog<View>(R.id.tv_confirm)
        // Previous month, then 7:45 from the time picker; the saved date is expected on day 1 of
        // that month.
        inDialog<View>(R.id.iv_pre).performClick()
        inDialog<View>(R.id.tv_time).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 45) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        confirm.performClick()

        // Each tool opens a dialog with a list: background item 1 (saved as remote id 202),
        // sticker item 0 (the sun sticker) and list item 1, which applies the bullet format.
        b.ivToolsBg.performClick()
        clickItem(inDialog(R.id.recyclerView), 1)
        b.ivToolsSticker.performClick()
        clickItem(inDialog(R.id.recyclerView), 0)
        b.ivToolsList.performClick()
        clickItem(inDialog(R.id.recyclerView), 1)
        assertEquals("quill.format('list',\"bullet\");", shadowOf(b.richView).lastEvaluatedJavascript)

        // Neither file is a real image or video, only bytes to copy.
        val photo = File(app.cacheDir, "photo.jpg").apply { writeText("jpeg") }
        b.ivToolsImage.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        val clip = File(app.cacheDir, "clip.mp4").apply { writeText("mp4") } // no frame can be read from it
        // Calls the picker's result listener directly, as if one photo and one clip had been
        // chosen.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(
            LocalMedia().apply { realPath = photo.path; mimeType = "image/jpeg" }, LocalMedia().apply { realPath = clip.path; mimeType = "video/mp4" }))
        // Strips the call wrapper to get the JSON array handed to the page; the clip's cover is
        // empty because no frame could be read.
        val inserted = shadowOf(b.richView).lastEvaluatedJavascript.removePrefix("window.insertMediaList(").removeSuffix(")")
        assertEquals("", JSONArray(inserted).getJSONObject(1).getString("cover"))
        // Answers any query the insert triggered; the condition holds at once.
        answerPage(b.richView, "", "{\"ops\":[]}") { true }

        b.tvSave.performClick()
        // The delta still points at the picked photo's path and the media list is the inserted
        // one; the save is expected to copy the files and rewrite that path.
        answerPage(b.richView, "\"By the lake\\n\"", """{"ops":[{"insert":{"image":"${photo.path}"}},{"insert":"By the lake\n"}]}""", inserted) { editor.isFinishing }

        val saved = savedDiary(editor)
        val diary = saved.diaryEntity
        assertEquals("Lake walk", diary.title!!.title)
        assertEquals(2, diary.aiResponse.userEmotion)
        assertFalse(diary.isShownAIResponse)
        // The expected year and month come from one calendar moved back a month, so a run in
        // January expects December of the year before.
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val date = Calendar.getInstance().apply { time = diary.date }
        assertEquals(listOf(month[Calendar.YEAR], month[Calendar.MONTH], 1, 7, 45),
            listOf(date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH], date[Calendar.HOUR_OF_DAY], date[Calendar.MINUTE]))
        assertEquals("Central Park", diary.location)
        assertEquals(202L, saved.bgEntity!!.bgRemoteId)
        assertTrue(saved.stickersEntities!!.single().image.endsWith("sticker_sun.png"))
        // Sorted by type so the image comes before the video; the destructuring needs at least two
        // entries.
        val (media, video) = saved.mediaEntities!!.sortedBy { it.type }
        // The photo is copied into the diary's media folder under appDataDir.
        assertEquals(File(AppSettings.appDataDir, diary.mediaFolder).path, File(media.path).parent)
        // The video sits in the same folder with its bytes intact and an empty thumbnail.
        assertEquals(listOf(File(media.path).parent, "mp4", ""), listOf(File(video.path).parent, File(video.path).readText(), video.thumbnail))
        assertEquals("jpeg", File(media.path).readText())
        // The stored delta names the copy, not the picked file.
        assertTrue(diary.content!!.contains(media.path) && !diary.content!!.contains(photo.path))
        // What the detail screen receives equals the stored row.
        assertEquals(saved.diaryEntity, db.diaryDao().getDiaryInfoById(diary.id).diaryEntity)
    }

    @Test
    fun aPlacePickedOnTheLocationScreenReachesTheSavedDiary() {
        // A stored place is sent to the page straight after open, as status 1 with its name.
        AppSettings.setLocationInfo(LocationInfo(51.5, -0.1, "Home", "1 Home Street"))
        val editor = open()
        val b = editor.binding
        assertEquals("window.setLocationStatus(1,\"Home\")", shadowOf(b.richView).lastEvaluatedJavascript)
        // Same call the page would make; the editor answers by starting AddLocationActivity.
        b.richView.openLocation()
        val request = shadowOf(editor).nextStartedActivity
        val picker = Robolectric.buildActivity(AddLocationActivity::class.java, request).setup().get()
        // The picker's search field starts with the current place's name.
        assertEquals("Home", picker.binding.etInput.text.toString())
        picker.binding.etInput.setText("tower")
        shadowOf(Looper.getMainLooper()).idle()
        // Searching for tower is expected to list two places, the first being Eiffel Tower.
        assertEquals(2, picker.binding.recyclerView.adapter!!.itemCount)
        clickItem(picker.binding.recyclerView, 0)
        assertTrue(picker.isFinishing)
        // The picker's result code and intent are handed back to the editor by hand.
        shadowOf(editor).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("window.setLocationStatus(1,\"Eiffel Tower\")", shadowOf(b.richView).lastEvaluatedJavascript)

        b.etTitle.setText("Paris")
        answerPage(b.richView, "", "{\"ops\":[]}") { b.tvSave.isEnabled }
        b.tvSave.performClick()
        // A blank document: the page reports only a newline.
        answerPage(b.richView, "\"\\n\"", "{\"ops\":[{\"insert\":\"\\n\"}]}") { editor.isFinishing }
        assertEquals("Eiffel Tower", savedDiary(editor).diaryEntity.location)
    }

    @Test
    fun editASavedDiaryKeepsItsIdAndDropsRemovedMedia() {
        // The media files live in the diary's own folder, named in mediaFolder.
        val folder = File(AppSettings.appDataDir, "1700000000000").apply { mkdirs() }
        val photo = File(folder, "photo.jpg").apply { writeText("jpeg") }
        val voice = File(folder, "voice.aac").apply { writeText("aac") }
        // The stored AI fields include event id 43 and isShownAIResponse true, so the edit's
        // effect on them can be checked.
        val id = db.diaryDao().insert(DiaryEntity(title = DiaryTitleBean(title = "Old"), content = "{\"ops\":[]}", plainText = "\"Old\\n\"",
            textLength = 3, aiResponse = AIResponse("Rest well", 2, listOf(43L), 70, 0), isShownAIResponse = true, mediaFolder = folder.name))
        db.bgDao().insert(BgEntity(0, id, 203, true, "night.png", null, null))
        // A photo (type 0) and a voice clip (type 1, duration 3000), both in the diary's folder.
        db.mediaDao().insertAll(listOf(MediaEntity(0, id, 0, "", 0, photo.path, ""), MediaEntity(0, id, 1, "", 3000, voice.path, "")))
        db.stickerDao().insertAll(listOf(StickerEntity(0, id, "sun.png", 0.1f, 0.2f, 0.1f, 0.1f)))
        // The editor is reached through the detail screen's edit button, so the detail activity
        // stays behind it for the check at the end.
        val detail = Robolectric.buildActivity(DiaryDetailActivity::class.java, android.content.Intent(app, DiaryDetailActivity::class.java)
            .putParcelableArrayListExtra("data", arrayListOf(db.diaryDao().getDiaryInfoById(id)))).setup().get()
        detail.binding.ivEdit.performClick()
        val editor = Robolectric.buildActivity(DiaryEditActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val b = editor.binding
        // Built from the detail's intent rather than with open(), so the page-ready call is made
        // here.
        shadowOf(b.richView).webViewClient.onPageFinished(b.richView, "file:///android_asset/quill.html")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Old", b.etTitle.text.toString())
        // The stored sticker is drawn as one StickerView over the page.
        assertEquals(1, b.richView.children.filterIsInstance<StickerView>().count())

        b.etTitle.setText("New")
        b.ivMood.performClick()
        shadowOf(app).latestPopupWindow.contentView!!.findViewById<View>(R.id.iv_bad)!!.performClick()
        // Removes the voice clip the way the page reports a deleted item.
        b.richView.deleteMedia("""{"type":1,"url":"${voice.path}","cover":"","duration":3000}""")
        answerPage(b.richView, "", "{\"ops\":[]}") { b.tvSave.isEnabled }
        b.tvSave.performClick()
        // The page's media list now holds only the photo.
        answerPage(b.richView, "\"New\\n\"", "{\"ops\":[{\"insert\":{\"image\":\"${photo.path}\"}}]}",
            """[{"type":0,"url":"${photo.path}","cover":"","duration":0}]""") { editor.isFinishing }

        val saved = savedDiary(editor)
        // Editing updates the same row rather than inserting a new one.
        assertEquals(id, saved.diaryEntity.id)
        assertEquals("New", saved.diaryEntity.title!!.title)
        assertEquals(4, saved.diaryEntity.aiResponse.userEmotion)
        // Changed text resets the analysis: isShownAIResponse turns false and the event ids are
        // cleared.
        assertFalse(saved.diaryEntity.isShownAIResponse)
        assertEquals(emptyList<Long>(), saved.diaryEntity.aiResponse.eventIds)
        // Only the photo stays; its file is kept and the voice file is deleted.
        assertEquals(listOf(photo.path), saved.mediaEntities!!.map { it.path })
        assertEquals("jpeg", photo.readText())
        assertFalse(voice.exists())
        // Background and sticker carry over unchanged.
        assertEquals(203L, saved.bgEntity!!.bgRemoteId)
        assertEquals("sun.png", saved.stickersEntities!!.single().image)
        // The detail screen behind the editor sees the changed text and runs the analysis again.
        waitFor { db.diaryDao().getDiaryInfoById(id).diaryEntity.isShownAIResponse }
        // The new analysis keeps the mood picked while editing, 4.
        assertEquals(4, db.diaryDao().getDiaryInfoById(id).diaryEntity.aiResponse.userEmotion)
    }

    @Test
    fun backAfterChangingOnlyTheMoodAsksToSave() {
        // Stored with a title and an empty document, so once the mood changes it is the only
        // difference.
        val id = db.diaryDao().insert(DiaryEntity(title = DiaryTitleBean(title = "Old", align = ""), content = "{\"ops\":[]}", plainText = "\"Old\\n\""))
        val editor = open { putExtra("diaryInfo", db.diaryDao().getDiaryInfoById(id)) }
        val b = editor.binding
        b.ivMood.performClick()
        shadowOf(app).latestPopupWindow.contentView!!.findViewById<View>(R.id.iv_bad)!!.performClick()
        // Back reads the page before deciding, hence answerPage; the wait ends on either outcome
        // so the assertions can tell them apart.
        b.ivBack.performClick()
        answerPage(b.richView, "", "{\"ops\":[]}") { editor.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }
        // A mood change alone counts as unsaved: the prompt shows and the editor stays.
        assertFalse(editor.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun previewTheUnsavedDiaryThenDownloadAndShareItAsAnImageOrAPdf() {
        val editor = open()
        val b = editor.binding
        b.etTitle.setText("Draft")
        answerPage(b.richView, "", "{\"ops\":[]}") { b.tvSave.isEnabled }
        b.ivPreview.performClick()
        // Preview also reads the page; the wait ends when the preview screen is started.
        answerPage(b.richView, "\"Draft text\\n\"", "{\"ops\":[{\"insert\":\"Draft text\\n\"}]}") { shadowOf(editor).peekNextStartedActivity() != null }
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals("Draft", intent.getParcelableExtra<DiaryEntity>("diary")!!.title!!.title)
        // Preview writes nothing to the database.
        assertTrue(runBlocking { db.diaryDao().getAll() }.isEmpty())

        val preview = Robolectric.buildActivity(DiaryPreviewActivity::class.java, intent).setup().get()
        val page = preview.binding.richView
        shadowOf(page).webViewClient.onPageFinished(page, "file:///android_asset/quill.html")
        forgetSharedFolders()
        preview.binding.ivShare.performClick()
        // Sharing renders asynchronously and starts a chooser whose send intent carries an image.
        waitFor { shadowOf(preview).peekNextStartedActivity() != null }
        val send = shadowOf(preview).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        val png = File(preview.externalCacheDir, "shareDiary.png").readBytes()
        // Bytes 1 to 3 of any PNG file are the ASCII letters PNG, so this checks that a PNG was
        // written.
        assertEquals("PNG", String(png, 1, 3))
        // Cleared so the wait below sees only the download's toast.
        ShadowToast.reset()
        preview.binding.ivDownload.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(preview.getString(R.string.download_success), ShadowToast.getTextOfLatestToast())

        // Robolectric's PdfDocument writes nothing: the PDF export reports the failure and the screen stays.
        // The detail's PDF export hands its diary's sticker list on as it is, which may be null.
        ShadowToast.reset()
        DiaryPreviewActivity.start(preview, intent.getParcelableExtra("diary")!!, null, null, isPdf = true)
        val pdf = Robolectric.buildActivity(DiaryPreviewActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
        pdf.binding.ivDownload.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast())
        // The failure toast leaves the PDF screen open.
        assertFalse(pdf.isFinishing)
    }
}
