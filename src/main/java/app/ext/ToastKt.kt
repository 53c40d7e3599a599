/*
 * Shows short or long toasts from text or from formatted string resources, passing each one to
 * ToastHelper.showDeduplicated together with the stack frame that getCallerFrame finds.
 */
package app.ext

import android.widget.Toast
import app.util.CallerLocator
import app.util.ToastHelper

/**
 * 定位调用方栈帧：利用 CallerLocator
 */
fun getCallerFrame(): StackTraceElement {
    return CallerLocator.findCallerElement("app.ext.ToastKt")
}

fun Int.showShortFormat(vararg formatArgs: Any?) {
    // getString formats the resource text with the arguments, and a missing id throws
    // Resources.NotFoundException.
    val s = AppContext.get().getString(this, *formatArgs)
    ToastHelper.showDeduplicated(s,
        Toast.LENGTH_SHORT,
        getCallerFrame())
}

fun CharSequence.showShort() {
    ToastHelper.showDeduplicated(this,
        Toast.LENGTH_SHORT,
        getCallerFrame())
}

fun Int.showLongFormat(vararg formatArgs: Any?) {
    val s = AppContext.get().getString(this, *formatArgs)
    ToastHelper.showDeduplicated(s,
        Toast.LENGTH_LONG,
        getCallerFrame())
}

fun CharSequence.showLong() {
    ToastHelper.showDeduplicated(this,
        Toast.LENGTH_LONG,
        getCallerFrame())
}
