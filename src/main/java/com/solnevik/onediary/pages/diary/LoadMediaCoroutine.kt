/*
 * Builds rich-view media items from picked local media, inserts them into the editor in one batch,
 * then posts to mediaLiveData. Images become type 0. Videos become type 2 with their duration and
 * a PNG thumbnail made from a frame, cached under externalCacheDir/thumbnail.
 */
package com.solnevik.onediary.pages.diary

import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.richeditor.RichView
import app.ext.toByteArray
import app.util.FileUtils
import media.MediaHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("MemberVisibilityCanBePrivate", "SameParameterValue")
suspend fun loadMediaCoroutine(localMedia: ArrayList<LocalMedia>, activity: DiaryEditActivity) {


    val datas: MutableList<RichView.MediaBean> = ArrayList()
    localMedia.forEach {
        val mediaBean =  RichView.MediaBean(url = it.realPath)

        // Media whose mime type holds neither image nor video keeps the MediaBean's default type
        // and is still added.
        when {
            it.mimeType.contains("image") -> {
                mediaBean.type = 0
            }
            it.mimeType.contains("video") -> {
                val bytes = MediaHelper.frame(it.realPath)?.toByteArray()
                val thumbnail = bytes?.let {byteArray ->
                    val name = File(it.realPath).nameWithoutExtension
                    File("${activity.externalCacheDir?.absolutePath}/thumbnail/$name.png").apply {
                        // 检查父目录
                        val parentDir = parentFile
                        if (parentDir != null) {
                            FileUtils.ensureDirectory(parentDir)
                        }
                        // 若文件不存在则需要生成
                        if (!exists()) {
                            // An existing thumbnail with the same base name is reused, not
                            // rewritten, so two videos with the same file name share one
                            // thumbnail.
                            withContext(Dispatchers.IO) {
                                writeBytes(byteArray)
                            }
                        }
                    }
                }

                mediaBean.type = 2
                // With no frame there is no thumbnail, and the empty cover makes
                // copyMediaCoroutine skip cover handling for this item.
                mediaBean.cover = thumbnail?.absolutePath ?: ""
                mediaBean.duration = it.duration
            }
        }

        datas.add(mediaBean)
    }
    activity.binding.richView.insertMediaList(datas)
    activity.mediaLiveData.postValue(Unit)
}
