/*
 * Context helpers that walk ContextWrapper chains to an Activity, read display metrics and the
 * system status bar height, and start an activity by class.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

fun Context.findActivity(): Activity? {
    var context = this
    // Follows baseContext until it reaches a context that is not a wrapper, and returns null if no
    // link in the chain is an Activity.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}


fun Context.getScreenDensity(): Float =
    resources.displayMetrics.density


fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels


fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels



fun Context.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // The id comes from the receiver's resources, but the size is read from AppContext's
    // resources. An id of 0 throws Resources.NotFoundException.
    return AppContext.get().resources.getDimensionPixelSize(resourceId)
}


fun Context.startActivity(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
}
