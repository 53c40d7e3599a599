/*
 * Drives a small BottomSheetDialog subclass under Robolectric. It sends synthetic touch events
 * straight to the sheet layout and advances the main looper's clock so that animations run to
 * their end. After showing, it checks the dimmed container colour. A drag shorter than half the
 * 400 px content settles back, and a drag begun during that settling continues from where the
 * sheet is. A longer drag dismisses the dialog.
 */
package com.mc.fastkit.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A bottom sheet comes in over a dimmed backdrop, a short drag settles back, and dragging it down past half its height dismisses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BottomSheetDialogTest {

    /**
     * The content is 400 px tall, so the halfway mark for dismissal is 200 px.
     */
    class Sheet(context: Context) : BottomSheetDialog<Sheet>(context) {
        override fun onCreateContent() = setContentView(View(context).apply { layoutParams = FrameLayout.LayoutParams(-1, 400) })
    }

    @Test
    fun showsDimmedAndDragDownDismisses() {
        val sheet = Sheet(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Dragging is switched on before show, so the touches below move the sheet.
        sheet.sheetLayout.setDraggable(true)
        sheet.show()
        // One second of looper time lets the enter animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(sheet.dialog!!.isShowing)
        // 0x7F is 127 of 255 alpha, so the backdrop is black at about half opacity.
        assertEquals(Color.parseColor("#7F000000"), (sheet.container.background as ColorDrawable).color)

        val layout = sheet.sheetLayout
        // Each event shares this down time, as one gesture's events do.
        val down = SystemClock.uptimeMillis()
        fun drag(vararg steps: Pair<Int, Float>) = steps
            .forEach { (action, y) -> layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 50f, y, 0)) }
        // A short drag settles back; a drag begun while it settles keeps the sheet under the finger.
        drag(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f, MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 50f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // 130 is the 90 px left by the first drag, whose settling the new press stopped, plus the
        // 40 px of the new move.
        assertEquals(130f, layout.translationY)
        drag(MotionEvent.ACTION_UP to 50f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // 130 px is below 200 px, so releasing settles the sheet back and the dialog stays open.
        assertTrue(sheet.dialog!!.isShowing)

        // These moves take the sheet about 290 px down, past the 200 px halfway mark.
        drag(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(sheet.dialog!!.isShowing)
    }
}
