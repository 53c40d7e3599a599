/*
 * Resolves a Uri to a file path with UriPathResolver and the application context, and may return
 * null.
 */
package app.ext

import android.net.Uri
import app.util.UriPathResolver

fun Uri.getFilePath(): String? = UriPathResolver.getPathFromUri(AppContext.get(), this)
