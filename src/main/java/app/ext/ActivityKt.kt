package app.ext

import android.app.Activity
import android.widget.FrameLayout

/**
 * identity() returns Any, so the cast throws ClassCastException unless the decor view is a
 * FrameLayout.
 */
fun Activity.getDecorFrameLayout(): FrameLayout = window.decorView.identity() as FrameLayout
