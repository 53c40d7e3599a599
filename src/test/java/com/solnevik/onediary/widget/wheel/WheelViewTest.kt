package com.solnevik.onediary.widget.wheel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The date and period pickers read the item a drag settles on, and follow a shrinking list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WheelViewTest {
    @Test
    fun dragSettlesOnTheNearestItemAndShrinkingDataMovesTheSelection() {
        val context = RuntimeEnvironment.getApplication()
        val wheel = WheelView(context)
        FrameLayout(context).addView(wheel)
        val months = (1..12).toMutableList()
        wheel.adapter = object : WheelView.Adapter {
            override fun getItemCount() = months.size
            override fun getItem(index: Int) = months[index].toString()
        }
        val picked = mutableListOf<Int>()
        wheel.addOnItemSelectedListener { _, index -> picked += index }
        wheel.setCurrentItem(1)
        wheel.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
        wheel.layout(0, 0, 300, 600)
        wheel.draw(Canvas(Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888)))

        // Up by 2.4 items (item size 40 px at mdpi), held still before release: no fling.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 280f, MotionEvent.ACTION_MOVE to 204f,
            MotionEvent.ACTION_MOVE to 204f, MotionEvent.ACTION_UP to 204f).forEachIndexed { i, (action, y) ->
            wheel.onTouchEvent(MotionEvent.obtain(t, t + i * 300L, action, 150f, y, 0))
        }
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            wheel.computeScroll()
        }
        assertEquals(3, wheel.currentItem)
        assertEquals(listOf(3), picked)

        months.retainAll { it <= 2 }
        (wheel.adapter as WheelView.Adapter).notifyDataSetChanged()
        assertEquals(1, wheel.currentItem)
        assertEquals(listOf(3, 1), picked)
    }
}
