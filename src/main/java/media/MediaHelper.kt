package media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

/**
 * Reads audio and video files with MediaMetadataRetriever.
 */
object MediaHelper {

    /** Length in milliseconds; 0 when the file can't be read. */
    fun duration(path: String): Long = read(path) {
        it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
    } ?: 0L

    /** A frame near the start of a video, for its cover. */
    fun frame(path: String): Bitmap? = read(path) { it.getFrameAtTime(0) }

    private fun <T> read(path: String, block: (MediaMetadataRetriever) -> T?): T? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            block(retriever)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }
}
