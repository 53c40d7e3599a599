/*
 * Moves or copies each media file of a diary, and its cover, into the mediaFolder directory under
 * the app data dir. Every old path in the content string held by result is rewritten to the new
 * absolute path. Each item adds one MediaEntity to mediaList, and the rewritten content is then
 * stored on diary.content.
 */
package com.solnevik.onediary.pages.diary

import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.MediaEntity
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.richeditor.RichView
import app.ext.copyFileTo
import app.ext.moveFile
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun copyMediaCoroutine(
    richMediaList: List<RichView.MediaBean>,
    diary: DiaryEntity,
    result: Ref.ObjectRef<String>,
    mediaFolder: String,
    mediaList: MutableList<MediaEntity>,
) {

    richMediaList.forEach {
        var coverPath = ""
        if (it.cover.isNotEmpty()) {
            val coverFile = File(it.cover)
            var ext: String = coverFile.extension
            // A cover whose parent folder already has the mediaFolder name keeps its path;
            // otherwise it gets a new nanoTime-based name, keeping its extension.
            if (File(it.cover).parentFile?.name == mediaFolder) {
                coverFile.moveFile(File(it.cover))
                coverPath = File(it.cover).absolutePath
            } else {
                val coverMove = "${AppSettings.appDataDir}/$mediaFolder/${System.nanoTime()}.$ext"
                coverFile.moveFile(File(coverMove))
                coverPath = File(coverMove).absolutePath
            }
            // String.replace rewrites every occurrence of the old cover path, so a path repeated
            // in the HTML changes everywhere.
            result.element = result.element.replace(it.cover, coverPath)
        }
        val maxFile = File(it.url)
        //获取原来文件后缀
        var ext: String = maxFile.extension
        val mediaFile: File
        //判断move 还是 copy
        if (File(it.url).parentFile?.name == mediaFolder) {
            // Type 1 files are moved; every other type is copied, so the source file stays in
            // place.
            mediaFile = if (it.type == 1) {
                maxFile.moveFile(File(it.url))
                File(it.url)
            } else {
                maxFile.copyFileTo(File(it.url))
                File(it.url)
            }
        } else {
            val destFile = "${AppSettings.appDataDir}/$mediaFolder/${System.nanoTime()}.$ext"
            mediaFile = if (it.type == 1) {
                maxFile.moveFile(File(destFile))
                File(destFile)
            } else {
                maxFile.copyFileTo(File(destFile))
                File(destFile)
            }
        }

        result.element = result.element.replace(it.url, mediaFile.absolutePath)
        // coverPath stays empty when the item had no cover.
        val media = MediaEntity(
            0L,
            0L,
            it.type,
            "unknown",
            it.duration,
            mediaFile.absolutePath,
            coverPath
        )
        mediaList.add(media)
    }
    diary.content = result.element
}
