package storage

import app.ext.copyFileTo
import app.ext.moveFile
import app.util.FileUtils
import com.solnevik.onediary.room.entity.MediaEntity
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.richeditor.RichView
import java.io.File

/**
 * A diary's media live in ${AppSettings.appDataDir}/<folder>/, as copyMediaCoroutine keeps them.
 */
object MediaStorage {

    fun createFolder(name: String): Boolean = FileUtils.ensureDirectoryPath("${AppSettings.appDataDir}/$name")

    /**
     * Puts each item and its cover into folder (audio, type 1, is moved; the rest copied; files
     * already there stay) under a System.nanoTime() name, and returns one MediaEntity per item,
     * in order, with the new paths.
     */
    fun saveMedia(list: List<RichView.MediaBean>, folder: String): List<MediaEntity> = list.map {
        var coverPath = ""
        if (it.cover.isNotEmpty()) {
            val cover = place(File(it.cover), folder)
            File(it.cover).moveFile(cover)
            coverPath = cover.absolutePath
        }
        val media = place(File(it.url), folder)
        if (it.type == 1) File(it.url).moveFile(media) else File(it.url).copyFileTo(media)
        MediaEntity(0L, 0L, it.type, "unknown", it.duration, media.absolutePath, coverPath)
    }

    private fun place(file: File, folder: String): File =
        if (file.parentFile?.name == folder) file
        else File("${AppSettings.appDataDir}/$folder/${System.nanoTime()}.${file.extension}")
}
