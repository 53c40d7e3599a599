package app.ext

import android.app.Activity
import android.widget.FrameLayout

/**
 * The cast throws ClassCastException unless the decor view is a FrameLayout.
 */
fun Activity.getDecorFrameLayout(): FrameLayout = window.decorView as FrameLayout
