/*
 * Renders a View into a white-backed bitmap and either saves it as a JPEG under DCIM in a folder
 * named after the app's package or writes it to the cache directory and offers it through a share
 * chooser. saveViewAsImage and shareView first force the view to the screen's pixel size and lay
 * it out, then call captureView. saveBitmap picks the storage route by SDK level: from Android Q
 * it inserts a pending MediaStore row, streams the JPEG into it and then clears the pending flag;
 * below Q it writes a file directly and asks the media scanner to index it. Both routes compress
 * at JPEG quality 50 and report success as a Boolean.
 */
package com.solnevik.onediary.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.FileProvider
import app.ext.showShort
import app.ext.toByteArray
import com.solnevik.onediary.R
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ImageSaver {
    //uri为scanCompleted时传入的uri,失败为null
    private fun onScanCompleted(path: String?, uri: Uri?) {

    }

    /**
     * Builds the row inserted by saveBitmapToMediaStore; the display name is the current epoch
     * milliseconds plus ".jpg", so a call at 1234567890123 ms names the image 1234567890123.jpg.
     */
    fun buildImageValues(context: Context): ContentValues {
        return ContentValues().apply {
            put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                System.currentTimeMillis().toString() + ".jpg"
            )
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // Places the image under DCIM followed by a folder named after the app's package;
            // RELATIVE_PATH and IS_PENDING are MediaStore columns that only exist from Android Q,
            // which is why saveBitmap uses this row only on Q and later.
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + context.packageName
            )
            // A pending row stays hidden from other apps until saveBitmapToMediaStore sets
            // IS_PENDING back to 0 after the bytes are written.
            put(MediaStore.Files.FileColumns.IS_PENDING, 1)
            put(MediaStore.Files.FileColumns.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.Files.FileColumns.DATE_MODIFIED, System.currentTimeMillis())
            put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis())
        }
    }

    /**
     * Draws the view as it is currently laid out onto an ARGB_8888 bitmap of its current width and
     * height; the view must already have a non-zero size, because Bitmap.createBitmap rejects a
     * zero width or height.
     */
    fun captureView(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        view.setDrawingCacheBackgroundColor(Color.WHITE)
        val w = view.width
        val h = view.height
        val bitmap =
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Fills the canvas white first so that transparent parts of the view come out white rather
        // than black in the JPEG.
        canvas.drawColor(Color.WHITE)
        view.layout(0, 0, w, h)
        view.draw(canvas)

        view.destroyDrawingCache()
        return bitmap
    }

    //保存
    fun saveBitmap(context: Context, bitmap: Bitmap?): Boolean {
        // A null bitmap counts as a failed save and nothing is written.
        if (bitmap == null) return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapToFile(context, bitmap)
        } else {
            return saveBitmapToMediaStore(context, bitmap)
        }
    }

    /**
     * Returns true only after the JPEG has been written and the pending flag has been cleared; on
     * any failure the inserted row is deleted and false is returned.
     */
    private fun saveBitmapToMediaStore(context: Context, bitmap: Bitmap): Boolean {
        // Uses the external images collection when shared storage is mounted, otherwise the
        // internal one.
        val insertUri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.INTERNAL_CONTENT_URI
        }
        val contentValues = buildImageValues(context)
        val uri =
            context.contentResolver.insert(insertUri, contentValues) ?: return false
        var outputStream: OutputStream? = null
        try {
            // A null stream makes the !! throw, which falls into the catch below and removes the
            // row just inserted.
            outputStream = context.contentResolver.openOutputStream(uri)!!
            // compress reports failure through its return value, so it is turned into an exception
            // to go through the same delete-and-return-false path.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)) {
                throw IOException("Bitmap compression failed")
            }
            // Cleared so that the update changes only IS_PENDING and leaves the name, path and
            // dates written at insert time as they are.
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(uri, contentValues, null, null)
            return true
        } catch (e: Exception) {
            // Removes the half-written pending row so that no empty image entry is left behind.
            context.contentResolver.delete(uri, null, null)
            e.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after an exception, because the success path returns inside the try block.
        return false
    }

    /**
     * Pre-Q route: writes to DCIM/<package name>/<millis>.jpg on external storage and returns the
     * result of compress, or false on an IOException.
     */
    private fun saveBitmapToFile(context: Context, bitmap: Bitmap): Boolean {
        var readWriteSuccess: Boolean

        //得到、创建目标位置
        val destDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val targetFile = File(
            destDirectory,
            context.packageName + File.separator + System.currentTimeMillis() + ".jpg"
        )

        //读写
        var outputStream: OutputStream? = null
        try {
            // mkdirs creates the package-named folder under DCIM on the first save; later saves
            // find it already there.
            if (!targetFile.exists()) {
                //创建文件目录
                targetFile.parentFile?.mkdirs()
                //创建文件
                targetFile.createNewFile()
            }

            outputStream = BufferedOutputStream(FileOutputStream(targetFile))
            readWriteSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
            // The bitmap is recycled after compressing on this route but not on the MediaStore
            // route, so a caller must not draw the bitmap again after a save below Q.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            readWriteSuccess = false
        } finally {
            // 关闭
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The scan runs even when writing failed; its result goes to onScanCompleted, whose body
        // is empty.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(targetFile.absolutePath), arrayOf("image/*")
        ) { path, uri -> onScanCompleted(path, uri) }
        return readWriteSuccess
    }

    /**
     * 保存为Image图片
     * context:上下文环境
     */
    fun saveViewAsImage(context: Activity, v: View) {
        // Forces the view to the screen's full pixel size before capturing, so a 1080×2340 screen
        // yields a 1080×2340 image whatever the view's content size is.
        context.let {
            val dm = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(dm)
            val width = dm.widthPixels
            val height = dm.heightPixels
            // EXACTLY specs make the view take exactly the screen's width and height instead of
            // wrapping its content, which also ensures captureView receives a non-zero size.
            v.measure(
                View.MeasureSpec.makeMeasureSpec(
                    width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
            // Only success is reported with a toast; a failed save gives the user no message.
            if (saveView(context, v)) {
                context.getString(R.string.save_success).showShort()
            }

        }
    }

    /**
     * 将布局生成图片并分享
     * context:上下文环境
     */
    fun shareView(context: Activity, v: View) {
        // Captures the view at screen size as shareView does in saveViewAsImage, then hands the
        // file to other apps through a FileProvider content URI.
        context.let {
            val dm = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(dm)
            val width = dm.widthPixels
            val height = dm.heightPixels
            v.measure(
                View.MeasureSpec.makeMeasureSpec(
                    width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
            val bitmap = captureView(v)
            // A fixed file name in the cache directory, so each share overwrites the previous
            // image.
            val pictFile = File(context.cacheDir.absolutePath + "/template_share.png")
            pictFile.writeBytes(bitmap.toByteArray())
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // FileProvider.getUriForFile throws IllegalArgumentException if the authority, package
            // name plus ".fileprovider", has no configured path covering the cache directory.
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".fileprovider",
                    File(pictFile.absolutePath)
                )
            )
            shareIntent.type = "image/*"
            context.startActivity(Intent.createChooser(shareIntent, "Share to"))
        }
    }

    /**
     * 将布局保存为bitmap
     */
    fun saveView(context: Context, view: View): Boolean {
        // Unlike the two methods above, this does not measure or lay out the view, so the view
        // must already have been laid out with a non-zero size.
        return saveBitmap(context, captureView(view))
    }
}
