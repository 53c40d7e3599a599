package helper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Hides a window's content behind a blurred copy of it: a snapshot drawn at 1/SCALE size, laid on
 * top and stretched back with filtering.
 */
class WindowBlurHelper(private val activity: Activity) {
    private var cover: ImageView? = null

    fun addBlur(group: ViewGroup) {
        if (cover != null || group.width < SCALE || group.height < SCALE) return
        val snapshot = Bitmap.createBitmap(group.width / SCALE, group.height / SCALE, Bitmap.Config.ARGB_8888)
        group.draw(Canvas(snapshot).apply { scale(1f / SCALE, 1f / SCALE) })
        cover = ImageView(activity).apply { scaleType = ImageView.ScaleType.FIT_XY; setImageBitmap(snapshot) }
        group.addView(cover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun removeBlur(group: ViewGroup) {
        cover?.let { group.removeView(it) }
        cover = null
    }

    private companion object {
        const val SCALE = 16
    }
}
