/*
 * File helpers that forward copy, delete, recursive listing and move to FileUtils, and treat a
 * file as an image when the MIME type guessed from its name starts with image/.
 */
package app.ext

import app.util.FileUtils
import java.io.File
import java.io.FileFilter
import java.net.URLConnection

fun File.copyFileTo(dest: File): Boolean =
    FileUtils.copy(this, dest)


fun File.deleteFile(): Boolean =
    FileUtils.delete(this)


fun File.isImageFile(): Boolean =
    URLConnection.guessContentTypeFromName(name)?.startsWith("image/") == true

fun File.listFiles(filter: FileFilter? = null): List<File> {
    return FileUtils.listFilesRecursive(this, filter)
}

fun File.moveFile(dest: File): Boolean {
    return FileUtils.copyOverwrite(this, dest)
}
