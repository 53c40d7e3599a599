package com.mc.fastkit.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard, and tells when it opens or closes. */
object KeyboardUtils {

    private fun imm(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Focuses [view] and opens the keyboard for it. */
    fun showSoftInput(view: View) {
        view.requestFocus()
        // A container (e.g. the rich editor) passes focus to a child, which is the view the IME serves.
        imm(view.context).showSoftInput(view.findFocus() ?: view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftInput(view: View) {
        imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard of [window]; true when it was open. */
    fun hideSoftInput(window: Window): Boolean {
        val open = getSoftInputHeight(window) > 0
        hideSoftInput(window.currentFocus ?: window.decorView)
        return open
    }

    /**
     * The height the keyboard covers: how far the window's visible frame ends above the decor
     * view's bottom. Gaps up to a fifth of the decor (navigation bar) count as closed, 0.
     */
    fun getSoftInputHeight(window: Window): Int {
        val decor = window.decorView
        val frame = Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        val covered = decor.bottom - frame.bottom
        return if (covered > decor.height / 5) covered else 0
    }

    /** Calls [listener] (visible, keyboard height in px) each time the keyboard opens or closes. */
    fun registerSoftInputChangedListener(activity: Activity, listener: (Boolean, Int) -> Unit) {
        val window = activity.window
        var last = getSoftInputHeight(window)
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val height = getSoftInputHeight(window)
            if (height != last) {
                last = height
                listener(height > 0, height)
            }
        }
    }
}
