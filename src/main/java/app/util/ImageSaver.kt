/*
 * Saves a Bitmap as an image in a subfolder of the public DCIM folder, named by the caller or else
 * by the package name. Below Android 10 it needs write-storage permission, writes the compressed
 * bytes to a File and broadcasts a media scan. From Android 10 it inserts a pending MediaStore
 * row, streams the compressed image into it, then clears the pending flag. It returns the saved
 * File, or null when a step fails or no file path can be resolved for the new row.
 */
package app.util

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import app.ext.AppContext
import app.ext.getFilePath
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * 圖片儲存工具類
 * 提供將 Bitmap 儲存為圖片檔案的功能，支援不同 Android 版本
 */
object ImageSaver {
    /**
     * 將 Bitmap 儲存為圖片檔案
     *
     * @param bitmap 要儲存的 Bitmap 物件
     * @param directory 儲存目錄路徑，為空時使用應用程式包名
     * @param fileName 檔案名稱，為 null 時使用時間戳自動生成
     * @param pictureFormat 圖片格式
     * @param quality 圖片品質，範圍 0-100
     * @return 儲存成功返回檔案對象，失敗返回 null
     */
    fun saveBitmap(
        bitmap: Bitmap,
        directory: String?,
        fileName: String?,
        pictureFormat: Bitmap.CompressFormat,
        quality: Int
    ): File? {
        // 處理目錄名稱
        var dirName = directory
        // A null or empty directory falls back to the package name.
        if (dirName.isNullOrEmpty()) {
            dirName = AppContext.get().packageName
        }

        // 取得圖片格式副檔名
        val formatStr = if (pictureFormat == Bitmap.CompressFormat.JPEG) {
            "JPG"
        } else {
            // Other formats use the enum name as their extension; JPEG alone maps to JPG.
            pictureFormat.name
        }

        // 生成檔名
        var finalFileName = fileName
        // Only null triggers a generated name; an empty string is kept. Example: millis 1000,
        // quality 90 and PNG give "1000_90.PNG".
        if (finalFileName == null) {
            // 如果沒有指定檔名，使用當前時間毫秒和質量組合
            finalFileName = "${System.currentTimeMillis()}_$quality.$formatStr"
        }

        var file: File? = null

        // 根據 Android 版本選擇不同的儲存方式
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android 10 以下的版本
            if (ContextCompat.checkSelfPermission(AppContext.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission nothing is written and null is returned.
                return null
            }
            // 建立檔案
            val pathDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            file = File(pathDir, "$dirName/$finalFileName")
            // The mkdirs result is ignored, so a missing folder shows up only when the write
            // fails.
            file.parentFile?.mkdirs()

            // 使用 ByteArrayOutputStream 取代 FileOutputStream
            val outputStream = ByteArrayOutputStream()
            // The image is compressed in memory first, so a failed compression returns null before
            // anything is written to disk.
            if (!bitmap.compress(pictureFormat, quality, outputStream)) return null

            // 取得位元組陣列並寫入檔案
            val bytes = outputStream.toByteArray()
            file.writeBytes(bytes)

            // 發送媒體掃描廣播，讓系統更新媒體庫
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri: Uri = Uri.parse("file://" + file.absolutePath)
            intent.data = uri
            AppContext.get().sendBroadcast(intent)
        } else {
            // Android 10 以上的版本
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, finalFileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
            val contentUri: Uri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.INTERNAL_CONTENT_URI
            }
            // 沙箱儲存雖然儲存路徑發生變化，但是公共目錄是要加的
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dirName)
            // IS_PENDING 1 keeps the row hidden from other apps until writing finishes.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
            val uri = AppContext.get().contentResolver.insert(contentUri, values)
            // A failed insert returns null before any stream is opened.
            uri ?: return null
            var outputStream: OutputStream? = null
            try {
                outputStream = AppContext.get().contentResolver.openOutputStream(uri)
                // A null stream makes !! throw, which reaches the catch and deletes the row just
                // like a failed compression.
                if (!bitmap.compress(pictureFormat, quality, outputStream!!)) {
                    throw IOException("Bitmap compression failed")
                }
                // Clearing values makes the update change only IS_PENDING, not the name, type or
                // path.
                values.clear()
                // 完成儲存
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                AppContext.get().contentResolver.update(uri, values, null, null)
                // When no path is resolved, file stays null, so null is returned even though the
                // image was stored.
                if (uri.getFilePath() != null) {
                    file = File(uri.getFilePath()!!)
                }
            } catch (e: Exception) {
                // 如果出現異常，刪除這條位址記錄
                AppContext.get().contentResolver.delete(uri, null, null)
                e.printStackTrace()
            } finally {
                try {
                    // The stream is closed in finally on both paths; a close failure is only
                    // printed.
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return file
    }
}
