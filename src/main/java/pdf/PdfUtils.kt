package pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import java.io.File

object PdfUtils {
    /**
     * Writes the bitmap as a one-page PDF of the bitmap's size; returns the file, or null when it
     * could not be written.
     */
    fun bitmapToPdf(bitmap: Bitmap, filePath: String): File? {
        val document = PdfDocument()
        return try {
            val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create())
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            document.finishPage(page)
            val file = File(filePath)
            file.parentFile?.mkdirs()
            file.outputStream().use { document.writeTo(it) }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            document.close()
        }
    }
}
