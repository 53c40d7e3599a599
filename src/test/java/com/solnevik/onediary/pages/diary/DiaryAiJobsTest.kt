/*
 * Drives DiaryDetailActivity under Robolectric against the local test backend to check the AI
 * features: the analysis that runs when an unanalysed diary opens, the chat dialog behind the app
 * figure, and what happens when requests get no answer. Each test inserts a diary, records its row
 * id in id, and opens the detail screen with that diary as the single item of the "data" list.
 * Helpers then find the dialog that is showing, lay out its chat list to read the rows, and type
 * and send messages. They poll with waitFor because replies arrive asynchronously.
 */
package com.solnevik.onediary.pages.diary

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.opensource.svgaplayer.SVGAImageView
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.settle
import com.solnevik.onediary.startBackendAndFetchConfig
import com.solnevik.onediary.waitFor
import com.solnevik.onediary.widget.AiAnalysis
import com.solnevik.onediary.widget.AppSettings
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
import java.net.ServerSocket

/** The detail screen has a diary analysed and shows the reply, then a chat of at most two AI replies. */
@RunWith(RobolectricTestRunner::class)
class DiaryAiJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = DbUtils.getDatabase().diaryDao()

    /**
     * Order matters: the tables are cleared last, so every test starts with an empty database
     * whatever the config fetch or earlier tests wrote.
     */
    @Before
    fun fetchConfig() {
        AppSettings.setInitDefaultData(true)
        startBackendAndFetchConfig()
        DbUtils.getDatabase().clearAllTables()
    }

    @After
    fun stopBackend() = BackendServer.stop()

    /**
     * Row id of the diary under test; openDetail sets it and aiReplies reads the chat history for
     * it, so it must be set before either is used.
     */
    private var id = 0L

    /**
     * Passes the stored DiaryInfo, re-read by its new id, as the only item of the "data" list;
     * setup() then takes the activity through create, start and resume.
     */
    private fun openDetail(diary: DiaryEntity): DiaryDetailActivity {
        id = dao.insert(diary)
        return Robolectric.buildActivity(DiaryDetailActivity::class.java,
            Intent(app, DiaryDetailActivity::class.java).putParcelableArrayListExtra("data", arrayListOf(dao.getDiaryInfoById(id)))).setup().get()
    }

    /**
     * Sender 1 marks AI replies and 2 the user's messages, as the chat test's expected order 2, 1,
     * 2, 1 shows.
     */
    private fun aiReplies() = DbUtils.getDatabase().chatDao().getHistory(id).count { it.sender == 1 }

    /**
     * Only a dialog still showing counts, so after a close this returns null even though
     * ShadowDialog still remembers the dialog.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * RecyclerView binds no view holders until it is measured and laid out, so the list gets an
     * exact 1080 by 5000 size first; the tall height lets every row used here (at most five) bind
     * at once, otherwise findViewHolderForAdapterPosition would return null.
     */
    private fun rows(dialog: Dialog): List<String> {
        val list = dialog.findViewById<RecyclerView>(R.id.rv_chat)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_content)!!.text.toString() }
    }

    /**
     * Types into the dialog's input, clicks send and polls done until the reply, or the failure,
     * has been handled.
     */
    private fun send(dialog: Dialog, text: String, done: () -> Boolean) {
        dialog.findViewById<TextView>(R.id.et_content)!!.text = text
        Thread.sleep(500) // clicks closer than this on the wall clock (System.currentTimeMillis) are dropped
        // Drains the main looper so queued work is done before the click.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.tv_send)!!.performClick()
        waitFor(done = done)
    }

    @Test
    fun openingADiaryAnalysesItShowsTheReplyThenTheUsersMoodAnimation() {
        // The AIResponse carries no advice and isShownAIResponse keeps its default; the test
        // expects the analysis dialog to appear on open.
        val detail = openDetail(DiaryEntity(title = DiaryTitleBean(title = "Sunday"), plainText = "\"A happy, calm walk by the lake with my family\\n\"",
            aiResponse = AIResponse(null, 0, emptyList(), 0, 4)))
        waitFor { shownDialog() != null }
        // Reloads the row so the analysis result is checked as stored in the database, not only as
        // shown.
        val stored = dao.getDiaryInfoById(id).diaryEntity
        assertTrue(stored.isShownAIResponse)
        assertEquals(listOf(2, 4), listOf(stored.aiResponse.emotionId, stored.aiResponse.userEmotion))
        // Sorted first because the stored order of event ids is not asserted.
        assertEquals(listOf(43L, 45L, 48L), stored.aiResponse.eventIds.sorted())
        val dialog = shownDialog()!!
        // The analysis dialog's chat list holds a single row, the stored advice.
        assertEquals(listOf(stored.aiResponse.advice), rows(dialog))
        val events = dialog.findViewById<RecyclerView>(R.id.rv_event)!!.adapter!!
        // One event row per stored event id, three in all.
        assertEquals(3, events.itemCount)

        val appIp = detail.findViewById<SVGAImageView>(R.id.iv_app_ip)!!
        // The app figure stays disabled while the analysis dialog is up and is enabled again only
        // after it closes.
        assertFalse(appIp.isEnabled)
        dialog.findViewById<View>(R.id.iv_close)!!.performClick()
        waitFor { shownDialog() == null && appIp.isEnabled }
        assertEquals(0, appIp.loops)
        // Drawing into a 100 by 100 bitmap lets the shadow canvas record the circle the figure
        // paints, whose colour is checked against the user's mood.
        val canvas = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        appIp.draw(canvas)
        assertEquals(Color.parseColor("#FFFB8C00"), shadowOf(canvas).getDrawnCircle(0).paint.color) // mood_bad: the user's mood
    }

    @Test
    fun resumingAfterTheReplyWasStoredDoesNotAnalyseAgain() {
        // Inserted directly rather than through openDetail so the ActivityController is kept and
        // the activity can be paused and resumed later.
        id = dao.insert(DiaryEntity(plainText = "\"A happy, calm walk by the lake with my family\\n\"", aiResponse = AIResponse(null, 0, emptyList(), 0, 4)))
        val detail = Robolectric.buildActivity(DiaryDetailActivity::class.java,
            Intent(app, DiaryDetailActivity::class.java).putParcelableArrayListExtra("data", arrayListOf(dao.getDiaryInfoById(id)))).setup()
        val appIp = detail.get().findViewById<View>(R.id.iv_app_ip)!!
        waitFor { shownDialog() != null }
        shownDialog()!!.findViewById<View>(R.id.iv_close)!!.performClick()
        waitFor { shownDialog() == null && appIp.isEnabled }
        // With the reply already stored, the resume must neither show the dialog again nor disable
        // the figure.
        detail.pause().resume()
        settle()
        assertTrue(appIp.isEnabled)
        assertEquals(null, shownDialog())
    }

    @Test
    fun chatWithTheAiUntilItHasRepliedTwice() {
        // isShownAIResponse is already true, so no analysis dialog appears and the figure click
        // opens the chat at once, with the stored advice as row 0.
        val detail = openDetail(DiaryEntity(title = DiaryTitleBean(title = "Monday"), plainText = "\"Long day\\n\"", isShownAIResponse = true,
            aiResponse = AIResponse("Rest tonight.", 3, emptyList(), 50, 0)))
        detail.findViewById<View>(R.id.iv_app_ip)!!.performClick()
        val dialog = shownDialog()!!
        send(dialog, "I feel lonely tonight") { aiReplies() == 1 }
        // Rows are the advice, the user's message and then the reply, so index 2 is the first AI
        // reply.
        val firstReply = rows(dialog)[2]
        assertTrue(firstReply.contains("I feel lonely tonight"))
        // After one reply the input is still offered; the limit is two replies.
        assertTrue(dialog.findViewById<View>(R.id.inputLayout)!!.isShown)
        send(dialog, "A walk helped") { aiReplies() == 2 }
        // The second reply reaches the limit: the input hides and the max-count notice shows.
        assertFalse(dialog.findViewById<View>(R.id.inputLayout)!!.isShown)
        val reached = dialog.findViewById<TextView>(R.id.tv_reached_max_count)!!
        assertTrue(reached.isShown)
        assertEquals(dialog.context.getString(R.string.the_maximum_number_of_replies_is_reached), reached.text.toString())

        val history = DbUtils.getDatabase().chatDao().getHistory(id)
        // The history holds no advice row, only the two exchanges, with the user first each time.
        assertEquals(listOf(2, 1, 2, 1), history.map { it.sender })
        assertEquals(listOf("I feel lonely tonight", firstReply, "A walk helped"), history.take(3).map { it.content })

        dialog.findViewById<View>(R.id.iv_close)!!.performClick()
        waitFor { shownDialog() == null }
        // Reopening rebuilds the chat from the database: the advice plus four stored messages
        // makes five rows, and with two replies stored the input stays hidden.
        detail.findViewById<View>(R.id.iv_app_ip)!!.performClick()
        val again = shownDialog()!!
        waitFor { rows(again).size == 5 }
        assertEquals(listOf("Rest tonight.") + history.map { it.content }, rows(again))
        assertFalse(again.findViewById<View>(R.id.inputLayout)!!.isShown)
    }

    @Test
    fun failedAnalysisOrChatStoresNothingAndBackAsksWhileAnalysing() {
        // ServerSocket(0) binds a free port that the test never reads from or writes to, so
        // requests sent there get no reply while the block runs; closing it at the end of use
        // makes them fail.
        ServerSocket(0).use { silent ->
            System.setProperty("diary.api.url", "http://localhost:${silent.localPort}/")
            val detail = openDetail(DiaryEntity(plainText = "\"Quiet\\n\""))
            // Waits until the analysis request is in flight so the back press below happens while
            // it loads.
            waitFor { AiAnalysis.instance.isLoading(id) }
            // Back during analysis asks first instead of finishing.
            detail.onBackPressed()
            val ask = shownDialog()!!
            // Ticking the don't-remind option turns the reminder setting off at once, before any
            // button is pressed.
            ask.findViewById<View>(R.id.slv_not_remind)!!.performClick()
            assertFalse(AppSettings.isExitAIAnalysisRemind())
            // Cancel keeps the screen open.
            ask.findViewById<View>(R.id.tv_cancel)!!.performClick()
            assertFalse(detail.isFinishing)
        }
        // Once the socket is closed the request ends; a failed analysis leaves isShownAIResponse
        // false.
        waitFor { !AiAnalysis.instance.isLoading(id) }
        assertFalse(dao.getDiaryInfoById(id).diaryEntity.isShownAIResponse)
        // Turns the reminder back on, since the tick above changed the stored setting.
        AppSettings.setExitAIAnalysisRemind(true)

        // With the backend gone the question is kept, the reply placeholder goes and the input opens again.
        val detail = openDetail(DiaryEntity(plainText = "\"Rain\\n\"", isShownAIResponse = true, aiResponse = AIResponse("Stay dry.", 3, emptyList(), 50, 0)))
        detail.findViewById<View>(R.id.iv_app_ip)!!.performClick()
        val dialog = shownDialog()!!
        val input = dialog.findViewById<TextView>(R.id.et_content)!!
        // Done once the input is enabled and empty again and the chat shows only the advice and
        // the question, with the reply placeholder gone.
        send(dialog, "Why?") { input.isEnabled && input.text.isEmpty() && rows(dialog).size == 2 }
        assertEquals(listOf("Stay dry.", "Why?"), rows(dialog))
        // Only the user's question (sender 2) is stored; the failed reply adds no row.
        assertEquals(listOf(2), DbUtils.getDatabase().chatDao().getHistory(id).map { it.sender })

    }
}
