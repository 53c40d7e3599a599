/*
 * Checks both directions of RichView's bridge to its page without running any script. App-to-page
 * calls are checked as the last script the shadow WebView recorded, and replies are fed to that
 * script's recorded callback. Page-to-app calls go straight to the object registered as
 * diaryInterface. Formatting calls first ask the page for the selection and send their real script
 * only once that is answered. Suspending readers start UNDISPATCHED, so their first script exists
 * before the test answers it.
 */
package com.solnevik.richeditor

import android.app.Application
import app.ext.AppContext
import com.solnevik.richEditor.R
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * RichView drives the Quill page by script and the page answers through "diaryInterface". Robolectric's
 * WebView runs no JavaScript, so the tests read the last script sent and answer as the page would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RichViewTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh view, and
     * AppContext.application is set before the RichView constructor runs.
     */
    private val view = RichView(RuntimeEnvironment.getApplication().also { AppContext.application = it })
    private val shadow get() = shadowOf(view)
    private val script get() = shadow.lastEvaluatedJavascript

    /**
     * Only the callback of the most recent script can be answered, so each answer must follow the
     * call it replies to.
     */
    private fun answer(value: String) = shadow.lastEvaluatedJavascriptCallback.onReceiveValue(value)

    @Test
    fun loadsThePageAndRunsReadyCallbacksOnce() {
        assertEquals("file:///android_asset/quill.html", shadow.lastLoadedUrl)
        assertSame(view, shadow.getJavascriptInterface("diaryInterface"))
        val loaded = mutableListOf<String>()
        view.addPageLoadCallback { loaded += it; view.setBodyTop(130) }
        shadow.webViewClient.onPageFinished(view, shadow.lastLoadedUrl)
        // After the first finish, the callback's setBodyTop is the last script. The second finish
        // runs no callback yet sends quill.enable() again, so editability is sent on later loads
        // too.
        assertEquals("window.setBodyTop('130')", script)
        shadow.webViewClient.onPageFinished(view, shadow.lastLoadedUrl)
        assertEquals(listOf("file:///android_asset/quill.html"), loaded)
        assertTrue(view.isPageLoaded())
        assertEquals("quill.enable()", script)

        // re_editable false turns the enable into quill.disable().
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.re_editable, "false").build()
        val readOnly = RichView(RuntimeEnvironment.getApplication(), attrs)
        shadowOf(readOnly).webViewClient.onPageFinished(readOnly, "file:///android_asset/quill.html")
        assertEquals("quill.disable()", shadowOf(readOnly).lastEvaluatedJavascript)
    }

    @Test
    fun pageCallbacksReachTheListeners() {
        val page = shadow.getJavascriptInterface("diaryInterface") as RichView
        var words = -1
        var deleted: RichView.MediaBean? = null
        var viewed: Pair<Int, List<RichView.MediaBean>?>? = null
        var renamed: Pair<Int, String>? = null
        val opened = mutableListOf<String>()
        view.setOnTextChangedListener { words = it }
        view.setOnMediaDeleteListener { deleted = it }
        view.setOnViewMediaListener { index, list -> viewed = index to list }
        view.setOnAudioRenameListener { index, name -> renamed = index to name }
        view.setOnOpenTempListener { opened += "template" }
        view.setOnOpenLocationListener { opened += "location" }
        view.setOnLocationDeleteListener { opened += "delete" }

        page.setWordNum(11)
        page.deleteMedia("""{"type":1,"url":"/a.aac","cover":"","duration":3000,"name":"Memo"}""")
        page.viewMediaList(1, """[{"type":0,"url":"/a.jpg"},{"type":2,"url":"/c.mp4","cover":"/c.png","duration":3000}]""")
        page.audioRename(0, "Memo")
        page.openTemplate()
        page.openLocation()
        page.locationDelete()

        assertEquals(11, words)
        assertEquals(listOf(1, 3000L, "/a.aac"), deleted!!.let { listOf(it.type, it.duration, it.url) })
        assertEquals(1, viewed!!.first)
        assertEquals(listOf("/a.jpg", "/c.mp4"), viewed!!.second!!.map { it.url })
        assertEquals(0 to "Memo", renamed)
        assertEquals(listOf("template", "location", "delete"), opened)
        // An empty string reaches the listener as null.
        page.deleteMedia("")
        assertNull(deleted)
    }

    @Test
    fun formatsGoToTheSelectionOrTheCursor() {
        view.setBold(true)
        // Formatting asks for the selection first; a range of index 2 and length 3 then goes to
        // formatText(2,3,...).
        assertEquals("quill.getSelection()", script)
        answer("""{"index":2,"length":3}""")
        assertEquals("quill.formatText(2,3,'bold',true)", script)
        view.setAlignment(IRichEditor.TextAlign.Center)
        answer("""{"index":0,"length":4}""")
        // Alignment formats whole lines, so the same kind of answer gives formatLine.
        assertEquals("quill.formatLine(0,4,'align','center')", script)
        listOf(
            { view.setItalic(true) } to "quill.format('italic',true);",
            { view.setUnderline(false) } to "quill.format('underline',false);",
            { view.setStrikethrough(true) } to "quill.format('strike',true);",
            { view.setTextColor("#112233") } to "quill.format('color',\"#112233\");",
            { view.removeTextColor() } to "quill.format('color',false);",
            { view.setFontSize(IRichEditor.HeaderLevel.H1.name) } to "quill.format('size',\"huge\");",
            { view.removeFontSize() } to "quill.format('size',false);",
            { view.setFormat(IRichEditor.ListType.Unchecked) } to "quill.format('list','unchecked');",
        ).forEach { (call, expected) ->
            call()
            // With no selection, each call falls back to quill.format at the cursor. H1 maps to
            // Quill's size huge, and false removes a format.
            answer("null")
            assertEquals(expected, script)
        }
    }

    @Test
    fun commandsCallThePageFunctions() {
        // These commands send their script at once, with no selection query, so nothing needs an
        // answer.
        listOf(
            { view.outdent() } to "quill.format('indent','-1');",
            { view.focusEditor() } to "quill.focus();",
            { view.blurEditor() } to "quill.blur();",
            { view.setRichText("bullet") } to "quill.format('list',\"bullet\");",
            { view.setLocationStatus(1, "Paris") } to "window.setLocationStatus(1,\"Paris\")",
            { view.setAudioName(0, "Memo") } to "window.audioNename(0,\"Memo\")",
            { view.insertMediaList(listOf(RichView.MediaBean(1, "/a.aac", "", 3000))) } to
                "window.insertMediaList([{\"type\":1,\"url\":\"/a.aac\",\"cover\":\"\",\"duration\":3000}])",
            { view.setContents("""{"ops":[{"insert":"Hi\n"}]}""") } to """quill.setContents({"ops":[{"insert":"Hi\n"}]})""",
            { view.setContents("{not json") } to """quill.setContents({"ops":[{"insert":"Hi\n"}]})""",
        ).forEach { (call, expected) ->
            call()
            // The last pair passes invalid JSON and expects the previous script still in place, so
            // RichView sends nothing for it.
            assertEquals(expected, script)
        }
    }

    @Test
    fun resultsComeBackFromThePage() = runBlocking {
        // UNDISPATCHED runs getMediaList in place up to its first suspension, so its script is
        // sent before the next line. With the default start, runBlocking's single thread would not
        // run it until the test suspends.
        val media = async(start = UNDISPATCHED) { view.getMediaList() }
        assertEquals("window.getMediaList()", script)
        answer("""[{"type":2,"url":"/c.mp4","cover":"/c.png","duration":3000}]""")
        assertEquals("/c.png", media.await()!!.single().cover)

        val text = async(start = UNDISPATCHED) { view.getText() }
        answer("\"\\n\"")
        // The page's text for an empty document, a lone newline as a JSON string, comes back as
        // empty text.
        assertEquals("", text.await())

        val format = async(start = UNDISPATCHED) { view.getFormat() }
        answer("""{"index":1,"length":2}""")
        // Answering the selection resumes getFormat through runBlocking's event loop, so the test
        // yields once before the getFormat script exists.
        yield()
        assertEquals("quill.getFormat(1,2)", script)
        answer("""{"bold":true,"size":"huge","color":"#112233"}""")
        assertEquals(IRichEditor.Format(bold = true, size = "huge", color = "#112233"), format.await())

        var contents = ""
        view.getContentsAsync { contents = it }
        answer("""{"ops":[]}""")
        // The callback form runs inside answer, so contents is set on return.
        assertEquals("""{"ops":[]}""", contents)
    }
}
