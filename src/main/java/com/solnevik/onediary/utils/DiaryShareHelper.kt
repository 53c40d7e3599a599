/*
 * Renders a diary page's full scrollable content into one bitmap, then shares it or saves it as a
 * PNG or PDF. Every share and export function first calls renderToBitmap and only then writes a
 * file, on the IO dispatcher. renderToBitmap temporarily hides the title bar and background image
 * view, tiles the entry's background over the parent and lets the scroll view grow to its content
 * before drawing. It then restores the on-screen layout. Shared files go to the external cache dir
 * and leave through shareFile as FileProvider content URIs. addStickerView and decodeText are
 * independent helpers.
 */
package com.solnevik.onediary.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap
import androidx.core.widget.NestedScrollView
import app.ext.gone
import app.ext.getScreenHeight
import app.ext.getScreenWidth
import app.ext.scale
import app.ext.setHeight
import app.ext.setSize
import app.ext.show
import app.ext.showLong
import app.ext.showShortFormat
import app.ext.toByteArray
import app.util.FileUtils
import coil.imageLoader
import coil.request.ImageRequest
import com.google.gson.Gson
import com.solnevik.common.R.dimen
import com.solnevik.onediary.R
import com.solnevik.onediary.room.entity.BgEntity
import com.solnevik.onediary.room.entity.StickerEntity
import com.solnevik.onediary.view.StickerView
import com.solnevik.onediary.widget.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdf.PdfUtils
import java.io.File

object DiaryShareHelper {

    fun addStickerView(parent: ViewGroup, stickerEntity: StickerEntity?, isEnabled: Boolean = true) {
        if (stickerEntity == null) {
            return
        }
        // Each sticker is a square of this pixel size.
        val stickerWidthHeight = parent.resources.getDimensionPixelOffset(dimen.dp_114)
        val stickerView = StickerView(parent.context)
            .setImage(stickerEntity.image)
            .setOnStickerClick {
                // Tapping a sticker removes it from the parent.
                parent.removeView(it)
            }
        stickerView.setSize(stickerWidthHeight, stickerWidthHeight)
        // The entity's x and y are fractions of the screen size, so x = 0.25 on a 1080 px wide
        // screen places the sticker at 270 px.
        stickerView.x = parent.context.getScreenWidth() * stickerEntity.x
        stickerView.y = parent.context.getScreenHeight() * stickerEntity.y
        stickerView.setStickerEntity(stickerEntity)
        stickerView.isEnabled = isEnabled
        parent.addView(stickerView)
    }

    suspend fun renderToBitmap(parent: ViewGroup, bgEntity: BgEntity?): Bitmap {
        val context = parent.context
        // These three views must exist in the parent, or the non-null assertions throw.
        val titleBar = parent.findViewById<ViewGroup>(R.id.title_bar)!!
        val scrollView = parent.findViewById<NestedScrollView>(R.id.scrollView)!!
        val ivBg = parent.findViewById<ImageView>(R.id.iv_bg)!!
        val loader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(bgEntity?.background)
            .build()
        // This suspends until the image request finishes; when the drawable is null, the parent
        // gets no background for the capture.
        val background = loader.execute(request).drawable
        titleBar.gone()
        ivBg.gone()
        // The on-screen size is saved before the capture layout so it can be restored afterwards.
        val width = parent.width
        val height = parent.height
        if (background != null) {
            // Scale the background to the view width and tile it over the full content height
            val scale = width * 1f / background.intrinsicWidth
            // For example, a 1080 px wide view and a 540 px wide image give a scale of 2 on both
            // axes, which keeps the aspect ratio.
            val bitmap = background.toBitmap().scale(scale, scale)
            val drawable = BitmapDrawable(context.resources, bitmap)
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            drawable.setDither(true)
            parent.background = drawable
        }
        // Wrapping content here, combined with an UNSPECIFIED height spec, makes the parent
        // measure its whole content instead of the visible window.
        scrollView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        parent.measure(
            View.MeasureSpec.makeMeasureSpec(
                width, View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Laying out at the measured height lets drawToBitmap capture every row of content.
        parent.layout(0, 0, width, parent.measuredHeight)
        val bitmap = parent.drawToBitmap()
        // From here on, each capture-only change is undone and the parent is re-laid out at its
        // saved exact size.
        scrollView.setHeight(0)
        titleBar.show()
        ivBg.show()
        // The tiled background exists only in the captured image.
        parent.background = null
        parent.measure(
            View.MeasureSpec.makeMeasureSpec(
                width, View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        parent.layout(0, 0, width, height)
        return bitmap
    }

    /**
     * Quoted text is parsed as a JSON string, which undoes all of its escapes; other text only has
     * literal backslash-n pairs turned into line breaks.
     */
    fun decodeText(plainText: String): String {
        val string =
            if (plainText.startsWith("\"") && plainText.endsWith("\"")) Gson().fromJson(plainText, String::class.java)!!
            else plainText.replace("\\n", "\n")
        return string
    }

    suspend fun shareDiaryImage(parent: ViewGroup, bgEntity: BgEntity?) {
        val bitmap = renderToBitmap(parent, bgEntity)
        // Because the file name is fixed, each share overwrites the previous file.
        val file = File("${parent.context.externalCacheDir?.absolutePath}/shareDiary.png")
        withContext(Dispatchers.IO) {
            // The write finishes before the share sheet opens.
            file.writeBytes(bitmap.toByteArray())
        }
        shareImage(parent.context, file.absolutePath)
    }

    suspend fun shareDiaryPdf(parent: ViewGroup, bgEntity: BgEntity?) {
        val bitmap = renderToBitmap(parent, bgEntity)
        val filePath = "${parent.context.externalCacheDir?.absolutePath}/shareDiary.pdf"
        withContext(Dispatchers.IO) {
            PdfUtils.bitmapToPdf(bitmap, filePath)
        }
        sharePdf(parent.context, File(filePath).absolutePath)
    }

    suspend fun exportImageToDownload(parent: ViewGroup, bgEntity: BgEntity?) {
        val bitmap = renderToBitmap(parent, bgEntity)
        val path = withContext(Dispatchers.IO) {
            // A true result from saveBitmap shows the success message.
            ImageSaver.saveBitmap(parent.context, bitmap)
        }
        if (path) {
            R.string.download_success.showShortFormat()
        } else {
            R.string.download_failed.showShortFormat()
        }
    }

    suspend fun exportPdfToDownload(parent: ViewGroup, bgEntity: BgEntity?) {
        val bitmap = renderToBitmap(parent, bgEntity)
        // The directory is created before writing, and the millisecond timestamp name keeps
        // earlier exports from being overwritten.
        FileUtils.ensureDirectoryPath(AppSettings.downloadDir)
        val filePath = "${AppSettings.downloadDir}/${System.currentTimeMillis()}.pdf"
        val file = withContext(Dispatchers.IO) {
            PdfUtils.bitmapToPdf(bitmap, filePath)
        }
        // A non-null result from bitmapToPdf counts as success.
        if (file != null) {
            "Downloaded to Download/${filePath.substringAfter("Download/")}".showLong()
        } else {
            "Download Failed".showLong()
        }
    }

    fun shareImage(context: Context, imagePath: String) {
        shareFile(context, "image/*", imagePath, "share diary")
    }

    fun sharePdf(context: Context, pdfPath: String) {
        shareFile(context, "application/pdf", pdfPath, "share diary")
    }

    /**
     * 分享文件
     *
     * @param context 上下文
     * @param type 文件的 MIME 类型
     * @param filePath 文件路径
     * @param title 选择器标题
     */
    fun shareFile(context: Context, type: String, filePath: String, title: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The authority is the app package plus ".fileprovider", so it must match the declared
        // provider, and the file must lie under one of its configured paths.
        val imageUri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".fileprovider",
            File(filePath)
        )
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // This lets the receiving app read the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = type
        context.startActivity(Intent.createChooser(intent, title))
    }

}
