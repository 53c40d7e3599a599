package app.ext

import android.os.Looper

fun Any.identity(): Any =
    this

/**
 * Unchecked: a wrong T fails only where the result is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.cast(): T = this as T

/**
 * True when every argument equals the receiver; with no arguments it is always true.
 */
fun <T> T.allEqual(vararg args: T): Boolean {
    return args.all { it == this }
}


/**
 * Compares loopers, so a background thread with its own looper still returns false.
 */
fun isMainThread(): Boolean =
    Looper.myLooper() == Looper.getMainLooper()
