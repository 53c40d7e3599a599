/*
 * Bitmap helpers that save to a file through ImageSaver, scale through a Matrix, and compress into
 * an in-memory byte array. Encoding defaults to PNG at quality 100.
 */
package app.ext

import android.graphics.Bitmap
import android.graphics.Matrix
import app.util.ImageSaver
import java.io.ByteArrayOutputStream
import java.io.File

fun Bitmap.saveToFile(
    dirPath: String? = null,
    fileName: String? = null,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
): File? = ImageSaver.saveBitmap(this, dirPath, fileName, format, quality)


fun Bitmap.scale(sx: Float, sy: Float): Bitmap {
    val matrix = Matrix()
    matrix.setScale(sx, sy)
    // Filtering smooths the scaled pixels. Scaling 200x100 by 0.5 and 0.5 gives 100x50.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}


fun Bitmap.toByteArray(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
): ByteArray {
    val bos = ByteArrayOutputStream()
    compress(format, quality, bos)
    return bos.toByteArray()
}
