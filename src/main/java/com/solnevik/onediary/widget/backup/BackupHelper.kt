/*
 * Backs up the local diary database and each diary's media folder to Google Drive under one root
 * folder, and restores them from it. backup runs on the IO dispatcher in a fixed order: it uploads
 * the rows from the diary DAO's getAll as one JSON file, removes the online media of diaries
 * flagged deleted, syncs the media of diaries not yet backed up, saves their backup flag, and then
 * removes the deleted diaries locally. restore lists the root folder's children, downloads each
 * subfolder into the app data directory, inserts the rows parsed from the JSON file and then posts
 * a change event. Every Drive call goes through one DriveHelper built from the signed-in account's
 * credential.
 */
package com.solnevik.onediary.widget.backup

import adapter.DateAdapter
import android.content.Context
import app.ext.showShortFormat
import app.util.FileUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mc.fastkit.log.LogUtils
import com.solnevik.onediary.R
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.onediary.widget.gson.DiaryInfoDeserializer
import event.DiaryChangedEvent
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupHelper(private val context: Context) {

    /**
     * 在线还原路径结构
     * example:
     * OneDiary/
     *   ├── diaryInfo
     *   ├── {mediaFolder}/
     *   │   └── ...
     */

    private val driveHelper = DriveHelper(createDriveService())
    /**
     * It contains no slash, so ensureFolderPath resolves it in a single step, finding or creating
     * the folder.
     */
    private val rootFolderName = "OneDiary"

    /**
     * This runs while the driveHelper field is being initialized, so the account is read once at
     * construction; a user who signs in later is not picked up by this instance.
     */
    fun createDriveService(): Drive {
        val credential = GoogleAccountCredential.usingOAuth2(
            context,
            listOf(DriveScopes.DRIVE)
        )
        credential.selectedAccount = GoogleSignIn.getLastSignedInAccount(context)?.account
        return Drive.Builder(
            AndroidHttp.newCompatibleTransport(),
            GsonFactory(),
            credential
        ).setApplicationName("OneDiary")
            .build()
    }

    suspend fun backup() {
        withContext(Dispatchers.IO) {
            val rootFolder = driveHelper.ensureFolderPath(rootFolderName)
            // If the root folder can be neither found nor created, backup shows a failure toast
            // and stops here, before any local row or file is touched.
            if (rootFolder == null) {
                R.string.backup_failed.showShortFormat()
                return@withContext
            }
            //同步数据库
            LogUtils.info("backup==>同步数据库")
            val diaryInfos = DbUtils.getDatabase().diaryDao().getAll()
            // Dates go through DateAdapter, and restore registers the same adapter, so the dates
            // read back match what was written.
            val gson = GsonBuilder()
                .registerTypeAdapter(Date::class.java, DateAdapter())
                .create()
            val data = gson.toJson(diaryInfos).toByteArray()
            // saveFile overwrites an existing diaryInfo file under the root, so repeated backups
            // do not pile up copies. Its result is not checked, so a failed upload does not stop
            // the steps below.
            driveHelper.saveFile("diaryInfo", rootFolder.id, data)
            //删除标记为删除的日记的Media数据
            LogUtils.info("backup==>删除标记为删除的日记的Media数据")
            val deletedDiaries = DbUtils.getDatabase().diaryDao().getDeleted()
            for (diaryInfo in deletedDiaries) {
                //根据Media名称删除Media文件
                val driveFile = driveHelper.findFile(diaryInfo.diaryEntity.mediaFolder, rootFolder.id, false)
                if (driveFile != null) {
                    LogUtils.info("backup==>删除文件夹--$driveFile")
                    driveHelper.deleteFolderContents(driveFile.id, true)
                }
            }
            //上传标记为未同步的日记的media数据
            LogUtils.info("backup==>上传标记为未同步的日记的media数据")
            val undoSyncDiaries = DbUtils.getDatabase().diaryDao().getNotBackedUp()

            for (diaryInfo in undoSyncDiaries) {
                // This stays true unless a createFile call returns null. In that case the diary
                // stays unmarked and the next backup retries it.
                var uploaded = true
                val driveFile = driveHelper.findFile(diaryInfo.diaryEntity.mediaFolder, rootFolder.id, false)
                // An empty mediaFolder becomes null instead of a File. Without this, an empty name
                // would point at the data directory itself.
                val localFiles = FileUtils.listFilesRecursive(diaryInfo.diaryEntity.mediaFolder.ifEmpty { null }?.let { File("${AppSettings.appDataDir}/$it") })
                if (driveFile != null) {
                    //已存在create或update
                    //首先删除在在线有 但非本地有的数据
                    val onlineFiles = driveHelper.listFiles(driveFile.id, false)
                    for (onlineFile in onlineFiles) {
                        // Files are matched by name only. A changed local file that keeps its name
                        // is neither deleted nor uploaded again, and files with the same name in
                        // different local subfolders count as one.
                        if (localFiles.none { it.name == onlineFile.name }) {
                            LogUtils.info("backup==>删除--${onlineFile.name}")
                            driveHelper.deleteFile(onlineFile.id)
                        }
                    }
                    //上传本地有但在线没有的数据
                    for (localFile in localFiles) {
                        // findFile with its default isFile of true matches only non-folders
                        // directly inside driveFile. Recursively listed local files are therefore
                        // uploaded flat into this single folder.
                        driveHelper.findFile(localFile.name, driveFile.id) ?: let {
                            LogUtils.info("backup==>新增1--${localFile.name}")
                            driveHelper.createFile(localFile.name, driveFile.id, localFile.readBytes()) ?: run { uploaded = false }
                        }
                    }
                } else if (localFiles.isNotEmpty()) {
                    //在线没有，新增文件夹
                    val onlineFolder = driveHelper.createFolder(diaryInfo.diaryEntity.mediaFolder, rootFolder.id)
                    //上传本地所有
                    for (localFile in localFiles) {
                        // The new folder is empty, so each lookup here normally finds nothing. It
                        // does skip a second local file with the same name as one already
                        // uploaded.
                        driveHelper.findFile(localFile.name, onlineFolder!!.id) ?: let {
                            LogUtils.info("backup==>新增2--${localFile.name}")
                            driveHelper.createFile(localFile.name, onlineFolder.id, localFile.readBytes()) ?: run { uploaded = false }
                        }
                    }
                }
                // This is set only in memory and persisted after the loop, and only when no upload
                // failed. It is also set when the diary has no online folder and no local media.
                if (uploaded) diaryInfo.diaryEntity.isBackup = true
            }
            //标记未同步数据为已同步
            LogUtils.info("backup==>标记未同步数据为已同步")
            // Every row fetched as not backed up is written back, including rows whose flag stayed
            // false. For those rows the update leaves the flag unchanged.
            DbUtils.getDatabase().diaryDao().updateAll(undoSyncDiaries.map { it.diaryEntity })
            //删除被标记为删除的本地数据
            LogUtils.info("backup==>删除被标记为删除的本地数据")
            // Deleted diaries are queried again here rather than reusing the earlier list. Each
            // one is removed together with its background, sticker and media rows in one
            // transaction.
            val localDeletedDiaries = DbUtils.getDatabase().diaryDao().getDeleted()
            for (localDiary in localDeletedDiaries) {
                DbUtils.getDatabase().runInTransaction {
                    localDiary.bgEntity?.let { DbUtils.getDatabase().bgDao().delete(it) }
                    localDiary.stickersEntities?.let { DbUtils.getDatabase().stickerDao().delete(it) }
                    localDiary.mediaEntities?.let { DbUtils.getDatabase().mediaDao().delete(it) }
                    DbUtils.getDatabase().diaryDao().delete(localDiary.diaryEntity)
                    // An empty folder name passes null here rather than the path of the data
                    // directory itself.
                    FileUtils.deleteDirectoryPath(localDiary.diaryEntity.mediaFolder.ifEmpty { null }?.let { "${AppSettings.appDataDir}/$it" })
                }
            }
            R.string.backup_success.showShortFormat()
        }
    }

    /**
     * Runs on the caller's thread with blocking Drive calls. It returns with no event or toast
     * when the root folder is not found or its listing fails. Rows are inserted rather than
     * merged, so any clash with existing keys is handled by the DAO's insert.
     */
    fun restore() {
        FileUtils.ensureDirectoryPath(AppSettings.appDataDir)
        // parentId is left null, so the name is matched anywhere in the drive, and the first
        // folder returned is used.
        val rootFolder = driveHelper.findFile(rootFolderName, isFile = false) ?: return
        val itemsInFolder = driveHelper.queryFiles("'${rootFolder.id}' in parents and trashed = false") ?: return
        itemsInFolder?.forEach { file ->
            when (file.mimeType) {
                "application/vnd.google-apps.folder" -> {
                    // Folder names that resolve to the data directory itself or to a place outside
                    // it, such as .. or ../x, are logged and skipped.
                    if (!isInsideDir("${AppSettings.appDataDir}/", "${AppSettings.appDataDir}/${file.name}")) {
                        LogUtils.info("restore==>skip folder--${file.name}")
                        return@forEach
                    }
                    FileUtils.ensureDirectoryPath("${AppSettings.appDataDir}/${file.name}")
                    downloadFolder(file.name, file.id)
                }

                else -> {
                    // Only the plain file named diaryInfo is parsed. Any other non-folder item in
                    // the root is ignored.
                    if (file.name == "diaryInfo") {
                        val gson = GsonBuilder()
                            .registerTypeAdapter(DiaryInfo::class.java, DiaryInfoDeserializer())
                            .registerTypeAdapter(Date::class.java, DateAdapter())
                            .create()
                        val text = driveHelper.readFileText(file.id)
                        val diaryInfoList: List<DiaryInfo> = gson.fromJson(text, object : TypeToken<List<DiaryInfo>>() {}.type)
                        for (item in diaryInfoList) {
                            // Each diary's own rows, starting with the diary row, are inserted
                            // together or not at all.
                            DbUtils.getDatabase().runInTransaction {
                                DbUtils.getDatabase().diaryDao().insert(item.diaryEntity)
                                item.bgEntity?.let { DbUtils.getDatabase().bgDao().insert(it) }
                                item.mediaEntities?.let { DbUtils.getDatabase().mediaDao().insertAll(it) }
                                item.stickersEntities?.let { DbUtils.getDatabase().stickerDao().insertAll(it) }
                            }
                        }
                    }
                }
            }
        }
        // This is posted once, after every folder and row from the listing has been handled.
        org.greenrobot.eventbus.EventBus.getDefault().post(DiaryChangedEvent(-1, 0))
        R.string.restore_success.showShortFormat()
    }

    /**
     * Copies only the direct children of a Drive folder into the local folder of the same name.
     * Each child's content is fetched through openFileStream, and writeBytes overwrites any local
     * file with that name.
     */
    private fun downloadFolder(folderName: String, folderId: String) {
        val items = driveHelper.queryFiles("'$folderId' in parents and trashed = false")
        items?.forEach { file ->
            val localFile = File("${AppSettings.appDataDir}/${folderName}/${file.name}")
            // A child name such as ../x would land outside the media folder, so such entries are
            // logged and skipped.
            if (!isInsideDir("${AppSettings.appDataDir}/${folderName}", localFile.path)) {
                LogUtils.info("restore==>skip file--${file.name}")
                return@forEach
            }
            localFile.writeBytes(driveHelper.openFileStream(file.id).use { it.readBytes() })
        }
    }

    /**
     * Both paths are canonicalized, which resolves .. and symlinks. File.startsWith then compares
     * whole path components, so /data/app2 does not count as inside /data/app. A path that
     * resolves to the base itself returns false.
     */
    private fun isInsideDir(baseDir: String, path: String): Boolean {
        val base = File(baseDir).canonicalFile
        val target = File(path).canonicalFile
        return target != base && target.startsWith(base)
    }
}
