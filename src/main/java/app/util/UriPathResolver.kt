package app.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Turns file and media-store Uris into file system paths; null when the provider gives none.
 */
object UriPathResolver {

    @Suppress("DEPRECATION")
    fun getPathFromUri(context: Context, uri: Uri): String? = when (uri.scheme) {
        "file" -> uri.path
        "content" -> runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
        else -> null
    }
}
