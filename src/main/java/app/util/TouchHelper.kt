package app.util

import android.view.View

object TouchHelper {
    /**
     * x and y are window coordinates, as an Activity's dispatchTouchEvent receives them.
     */
    fun isTouchOutside(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return x < location[0] || x >= location[0] + view.width ||
            y < location[1] || y >= location[1] + view.height
    }
}
