package helper

import android.app.Activity
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View
import android.view.ViewGroup

/**
 * Hides a window's content behind a blur: a RenderEffect on API 31+, else a translucent cover
 * view on top.
 */
class WindowBlurHelper(private val activity: Activity) {
    private var cover: View? = null

    fun addBlur(group: ViewGroup) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            group.setRenderEffect(RenderEffect.createBlurEffect(RADIUS, RADIUS, Shader.TileMode.CLAMP))
        } else if (cover == null) {
            cover = View(activity).apply { setBackgroundColor(Color.argb(235, 240, 240, 240)) }
            group.addView(cover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun removeBlur(group: ViewGroup) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            group.setRenderEffect(null)
        } else {
            cover?.let { group.removeView(it) }
            cover = null
        }
    }

    private companion object {
        const val RADIUS = 60f
    }
}
