/*
 * Wraps a Drive client with helpers that find, list, create, update and delete files and folders
 * by name and parent id. queryFiles is the base: findFile builds a query string for it, listFiles
 * walks folders with it recursively, and ensureFolderPath chains findFile and createFolder along a
 * slash-separated path. Most helpers catch exceptions and turn them into null, an empty list or
 * nothing, so callers detect failure only through those results. openFileStream and readFileText
 * let exceptions propagate.
 */
package com.solnevik.onediary.widget.backup

import com.google.api.client.http.ByteArrayContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import java.io.InputStream
import java.io.InputStreamReader

class DriveHelper(drive: Drive) {

    // Drive's root URL is a setting: system property diary.drive.url, else the backend's diary.api.url.
    private val drive: Drive = Drive.Builder(drive.requestFactory.transport, drive.jsonFactory, drive.requestFactory.initializer)
        .setRootUrl(System.getProperty("diary.drive.url") ?: System.getProperty("diary.api.url", "http://localhost:8080/"))
        .setApplicationName(drive.applicationName).build()

    /**
     * The folder MIME type is what makes this a folder. With a null or empty parentId no parents
     * are set, and Drive places the folder in the user's root. Returns null on any failure.
     */
    fun createFolder(dirName: String, parentId: String?): File? {
        val folderMetadata = File().apply {
            name = dirName
            mimeType = "application/vnd.google-apps.folder"
            if (!parentId.isNullOrEmpty()) {
                parents = listOf(parentId)
            }
        }
        return runCatching {
            drive.files().create(folderMetadata).execute()
        }.getOrNull()
    }

    /**
     * Walks a path such as A/B one segment at a time, reusing an existing folder or creating one
     * under the previous segment. It returns the last folder, or null as soon as a segment can be
     * neither found nor created. The first segment is searched with a null parent.
     */
    fun ensureFolderPath(path: String): File? {
        val folderNames = path.split("/")
        var parentId: String? = null
        var ensureFolderPath: File? = null
        folderNames.forEachIndexed { index, name ->
            val folder = findFile(name, parentId, false) ?: createFolder(name, parentId) ?: return null
            parentId = folder.id
            if (index == folderNames.lastIndex) {
                ensureFolderPath = folder
            }
        }
        return ensureFolderPath
    }

    fun createFile(fileName: String, parentId: String?, content: ByteArray): File? {
        val fileMetadata = File().apply {
            name = fileName
            if (!parentId.isNullOrEmpty()) {
                parents = listOf(parentId)
            }
        }
        // The content type is null, so the stored MIME type is left for Drive to set.
        val fileContent = ByteArrayContent(null, content)
        return runCatching {
            drive.files().create(fileMetadata, fileContent).execute()
        }.getOrNull()
    }

    /**
     * listFiles returns each subfolder after its contents, so children are deleted before their
     * parents. The first failing delete silently ends the whole block, and in that case the folder
     * itself is not deleted.
     */
    fun deleteFolderContents(dirId: String, deleteFolder: Boolean) {
        runCatching {
            for (file in listFiles(dirId)) {
                drive.files().delete(file.id).execute()
            }
            if (deleteFolder) {
                drive.files().delete(dirId).execute()
            }
        }
    }

    fun deleteFile(fileId: String) {
        runCatching { drive.files().delete(fileId).execute() }
    }

    /**
     * Recursive calls use the default appendFolder of true, so false omits only the top-level
     * folders. For example, dir holding a.jpg and sub, where sub holds b.jpg and an empty deep
     * folder, yields a.jpg, b.jpg and deep, but not sub.
     */
    fun listFiles(dirId: String, appendFolder: Boolean = true): List<File> {
        val files = mutableListOf<File>()
        val items = queryFiles("'$dirId' in parents and trashed = false")
        items?.forEach { file ->
            when (file.mimeType) {
                "application/vnd.google-apps.folder" -> {
                    files.addAll(listFiles(file.id))
                    if (appendFolder) {
                        files.add(file)
                    }
                }

                else -> files.add(file)
            }
        }
        return files
    }

    /**
     * Only the first match is returned. Which duplicate wins depends on the order of the listing.
     */
    fun findFile(name: String, parentId: String? = null, isFile: Boolean = true): File? {
        // 转义名称中的反斜杠和单引号，避免破坏查询语句
        val escapedName = name.replace("\\", "\\\\").replace("'", "\\'")
        val query = buildString {
            append("name = '$escapedName' and trashed = false")
            if (!parentId.isNullOrEmpty()) {
                append(" and '$parentId' in parents")
            }
            if (isFile) {
                append(" and mimeType != 'application/vnd.google-apps.folder'")
            } else {
                append(" and mimeType = 'application/vnd.google-apps.folder'")
            }
        }
        return queryFiles(query)?.firstOrNull()
    }

    /**
     * Follows nextPageToken until it is null, collecting every page. A failure on any page
     * discards the pages already read and returns null.
     */
    fun queryFiles(command: String): List<File>? {
        return runCatching {
            val files = mutableListOf<File>()
            var pageToken: String? = null
            do {
                // 构建查询
                val result = drive.files().list()
                    .setQ(command)
                    .setSpaces("drive")
                    .setPageToken(pageToken)
                    .execute()
                // 获取文件列表
                files.addAll(result.files)
                // 更新 nextPageToken
                pageToken = result.nextPageToken
            } while (pageToken != null)
            files
        }.getOrNull()
    }

    fun openFileStream(fileId: String): InputStream {
        return drive.files().get(fileId).executeMediaAsInputStream()
    }

    /**
     * Decodes as UTF-8, which is the default charset of the toByteArray call that backup uses to
     * write the JSON.
     */
    fun readFileText(fileId: String): String {
        return openFileStream(fileId).use { inputStream ->
            InputStreamReader(inputStream, Charsets.UTF_8).readText()
        }
    }

    /**
     * Metadata is passed as null, so only the content is replaced and the name and parents stay
     * the same. The existing file's MIME type is reused for the new content.
     */
    fun updateFile(file: File, content: ByteArray): File? {
        val fileUpdate = ByteArrayContent(file.mimeType, content)
        return runCatching {
            drive.files().update(file.id, null, fileUpdate).execute()
        }.getOrNull()
    }

    /**
     * Overwrites a non-folder file with this name directly under the parent, or creates one when
     * none exists. The results of both calls are dropped.
     */
    fun saveFile(fileName: String, parentId: String, data: ByteArray) {
        val file = findFile(fileName, parentId)
        if (file == null) {
            createFile(fileName, parentId, data)
        } else {
            updateFile(file, data)
        }
    }

}
