package app.util

import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * 檔案工具類
 * 提供檔案複製、刪除、路徑處理等功能
 */
object FileUtils {

    /**
     * 複製檔案或資料夾
     *
     * @param srcFile 來源檔案或資料夾
     * @param destFile 目標位置
     * @return 複製是否成功
     */
    fun copy(srcFile: File?, destFile: File?): Boolean {
        if (srcFile == null) return false
        return if (srcFile.isDirectory) {
            copyDirectory(srcFile, destFile)
        } else {
            copyFile(srcFile, destFile)
        }
    }

    /**
     * 複製資料夾
     *
     * @param srcDir 來源資料夾
     * @param destDir 目標資料夾
     * @return 複製是否成功
     */
    fun copyDirectory(srcDir: File?, destDir: File?): Boolean {
        return copyDirectoryRecursive(srcDir, destDir, false)
    }

    /**
     * 複製檔案
     *
     * @param srcFile 來源檔案
     * @param destFile 目標位置
     * @return 複製是否成功
     */
    fun copyFile(srcFile: File?, destFile: File?): Boolean {
        return copyFileInternal(srcFile, destFile, false)
    }

    /**
     * 遞迴複製資料夾
     *
     * @param srcDir 來源資料夾
     * @param destDir 目標資料夾
     * @param deleteSrc 是否刪除來源
     * @return 複製是否成功
     */
    fun copyDirectoryRecursive(srcDir: File?, destDir: File?, deleteSrc: Boolean): Boolean {
        if (srcDir == null) return false
        if (destDir == null) return false

        // Any destination equal to or inside the source directory is refused, so copying into its
        // own subtree cannot recurse forever.
        if (destDir.absoluteFile.normalize().startsWith(srcDir.absoluteFile.normalize())) return false
        if (!isExistingDirectory(srcDir)) return false
        if (!ensureDirectory(destDir)) return false

        // A null listing is handled like an empty directory.
        val files = srcDir.listFiles()
        files?.forEach { file ->
            val targetFile = File(destDir.path + "/" + file.name)
            if (file.isFile) {
                // Stops at the first failure; files already copied stay at the destination.
                if (!copyFileInternal(file, targetFile, deleteSrc)) {
                    return false
                }
            } else if (!copyDirectoryRecursive(file, targetFile, deleteSrc)) {
                return false
            }
        }
        // With deleteSrc, files were removed one by one; this clears what remains but keeps srcDir
        // itself, since deleteRoot defaults to false.
        return !deleteSrc || deleteDirectory(srcDir)
    }

    /**
     * 內部複製檔案實作
     *
     * @param srcFile 來源檔案
     * @param destFile 目標檔案
     * @param deleteSrc 是否刪除來源
     * @return 複製是否成功
     */
    fun copyFileInternal(srcFile: File?, destFile: File?, deleteSrc: Boolean): Boolean {
        if (srcFile == null) return false
        if (destFile == null) return false
        // Copying onto itself reports failure instead of the success an existing target would give
        // below.
        if (srcFile == destFile) return false

        if (!srcFile.exists() || !srcFile.isFile) return false

        // An existing target is never overwritten, even by the Overwrite variants, and the source
        // is kept although deleteSrc is set.
        if (destFile.exists()) {
            // 如果目標檔案已存在，複製視為成功，移動視為失敗
            return !deleteSrc
        }

        if (!createFileIfMissing(destFile)) return false
        // An IOException here propagates to the caller instead of returning false, and the source
        // is then not deleted.
        FileInputStream(srcFile).use { input ->
            FileOutputStream(destFile).use { output -> input.copyTo(output) }
        }
        return !deleteSrc || deleteFile(srcFile)
    }

    /**
     * 確保資料夾存在
     *
     * @param dirFile 資料夾檔案物件
     * @return 操作是否成功
     */
    fun ensureDirectory(dirFile: File?): Boolean {
        if (dirFile == null) return false
        // An existing non-directory at the path counts as failure; mkdirs also creates missing
        // parents.
        return if (isExisting(dirFile)) {
            dirFile.isDirectory
        } else {
            dirFile.mkdirs()
        }
    }

    /**
     * 確保路徑對應的資料夾存在
     *
     * @param dirPath 資料夾路徑
     * @return 操作是否成功
     */
    fun ensureDirectoryPath(dirPath: String?): Boolean {
        return ensureDirectory(dirPath.toFileOrNull())
    }

    /**
     * 如果檔案不存在則建立
     *
     * @param destFile 檔案物件
     * @return 操作是否成功
     */
    fun createFileIfMissing(destFile: File?): Boolean {
        if (destFile == null) return false
        // An existing directory at this path makes the call fail.
        if (destFile.exists()) return destFile.isFile
        if (!ensureDirectory(destFile.parentFile)) return false
        return try {
            destFile.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 刪除檔案或資料夾
     *
     * @param deleteFile 要刪除的檔案或資料夾
     * @return 刪除是否成功
     */
    fun delete(deleteFile: File?): Boolean {
        if (deleteFile == null) return false
        return if (deleteFile.isDirectory) {
            deleteDirectory(deleteFile)
        } else {
            deleteFile(deleteFile)
        }
    }

    /**
     * 刪除資料夾
     *
     * @param dir 目標資料夾
     * @param deleteRoot 是否同時刪除根資料夾
     * @return 刪除是否成功
     */
    fun deleteDirectory(dir: File?, deleteRoot: Boolean = false): Boolean {
        if (dir == null) return false
        // A missing directory counts as already deleted.
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false

        dir.listFiles()?.forEach { file ->
            if (file.isFile) {
                if (!file.delete()) return false
            } else if (file.isDirectory) {
                // Subdirectories are always removed with their contents; only the top level
                // honours deleteRoot.
                if (!deleteDirectory(file, true)) return false
            }
        }
        return !deleteRoot || dir.delete()
    }

    /**
     * 刪除路徑對應的資料夾
     *
     * @param dirPath 資料夾路徑
     * @param deleteRoot 是否同時刪除根資料夾
     * @return 刪除是否成功
     */
    fun deleteDirectoryPath(dirPath: String?, deleteRoot: Boolean = false): Boolean {
        return deleteDirectory(dirPath.toFileOrNull(), deleteRoot)
    }

    /**
     * 刪除檔案
     *
     * @param file 要刪除的檔案
     * @return 刪除是否成功
     */
    fun deleteFile(file: File?): Boolean {
        if (file == null) return false
        // A missing file counts as deleted; a directory is refused.
        return if (!file.exists()) {
            true
        } else {
            if (file.isFile) {
                file.delete()
            } else {
                false
            }
        }
    }

    /**
     * 字串轉換為檔案
     *
     * @receiver 檔案路徑
     * @return 檔案物件，如果路徑為空則返回 null
     */
    fun String?.toFileOrNull(): File? {
        // Null and empty paths both yield null, so path-based callers return false.
        if (this == null || this.isEmpty()) {
            return null
        }
        return File(this)
    }

    /**
     * 判斷是否為存在的資料夾
     *
     * @param file 要判斷的檔案物件
     * @return 如果是存在的資料夾返回 true
     */
    fun isExistingDirectory(file: File?): Boolean {
        if (isExisting(file)) {
            // isExisting has already ruled out null, so !! cannot throw here.
            if (file!!.isDirectory) {
                return true
            }
        }
        return false
    }

    /**
     * 判斷檔案是否存在
     *
     * @param file 要判斷的檔案物件
     * @return 如果檔案存在返回 true
     */
    fun isExisting(file: File?): Boolean {
        return file != null && file.exists()
    }

    /**
     * 遞迴列出資料夾下所有檔案
     *
     * @param dir 目標資料夾
     * @param filter 檔案過濾器 (可選)
     * @return 檔案列表
     */
    fun listFilesRecursive(dir: File?, filter: FileFilter? = null): List<File> {
        val resultList = mutableListOf<File>()
        if (!isExistingDirectory(dir)) return resultList
        dir?.listFiles()?.forEach { file ->
            when {
                file.isDirectory -> {
                    resultList.addAll(listFilesRecursive(file, filter))
                }

                // The filter applies only to files; directories are always descended into.
                file.isFile && (filter == null || filter.accept(file)) -> {
                    resultList.add(file)
                }
            }
        }

        return resultList
    }

    /**
     * 移動檔案或資料夾 (複製後刪除來源)
     *
     * @param srcFile 來源檔案或資料夾
     * @param destFile 目標位置
     * @return 移動是否成功
     */
    fun copyOverwrite(srcFile: File?, destFile: File?): Boolean {
        // The source is deleted after copying, through deleteSrc = true.
        return if (srcFile == null) {
            false
        } else if (srcFile.isDirectory) {
            copyDirectoryOverwrite(srcFile, destFile)
        } else {
            copyFileOverwrite(srcFile, destFile)
        }
    }

    /**
     * 移動資料夾 (複製後刪除來源)
     *
     * @param srcDir 來源資料夾
     * @param destDir 目標資料夾
     * @return 移動是否成功
     */
    fun copyDirectoryOverwrite(srcDir: File?, destDir: File?): Boolean {
        return copyDirectoryRecursive(srcDir, destDir, true)
    }

    /**
     * 移動檔案 (複製後刪除來源)
     *
     * @param srcFile 來源檔案
     * @param destFile 目標位置
     * @return 移動是否成功
     */
    fun copyFileOverwrite(srcFile: File?, destFile: File?): Boolean {
        return copyFileInternal(srcFile, destFile, true)
    }
}
