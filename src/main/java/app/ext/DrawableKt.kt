/*
 * Loads a drawable resource by id through ContextCompat.
 */
package app.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context.getDrawableById(resId: Int): Drawable? =
    ContextCompat.getDrawable(this, resId)
