/*
 * A full-screen media viewer built on the OpenImage library. The companion launchers give
 * OpenImage a list of OpenImageUrl items, a start position and a nested bundle with a title and an
 * is-media flag, and OpenImage then opens this activity. getContentView inflates the binding, and
 * the other overridden getters hand the library the views it pages through. Each page change goes
 * through setIndicatorPosition, which stores currentPosition and diaryId. Download, share and the
 * content-row tap read that stored state when they run.
 */
package com.solnevik.onediary.pages.browse

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.flyjingfish.openimagelib.OpenImageActivity
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.enums.MediaType
import com.flyjingfish.openimagelib.transformers.ScaleInTransformer
import com.flyjingfish.openimagelib.widget.TouchCloseLayout
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.BrowseMediaBean
import com.solnevik.onediary.databinding.ActivityBrowseMediaBinding
import com.solnevik.onediary.pages.diary.DiaryDetailActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.utils.AnalyticsHelper

import app.ext.copyFileTo
import app.ext.gone
import app.ext.setClickListener
import app.ext.show
import app.ext.showShortFormat

import java.io.File
import java.nio.file.Files

import kotlinx.coroutines.launch

/**
 * 文件名称: BrowseMediaActivity
 * 功   能: 浏览媒体、缩略图的页面
 */
class BrowseMediaActivity : OpenImageActivity() {

    /**
     * Assigned only in getContentView, and every override and handler below reads it, so
     * getContentView must run before any of them.
     */
    internal lateinit var rootBinding: ActivityBrowseMediaBinding

    /**
     * Set in setIndicatorPosition on every page change. Download and share read it to pick the item.
     */
    var currentPosition = 0

    /**
     * Diary id copied from the current page's BrowseMediaBean. It starts at -1 and keeps its last
     * value if a page's bean cannot be read.
     */
    private var diaryId: Long = -1

    override fun getBgView(): View {
        return rootBinding.vBg
    }

    /**
     * The only place the binding is created. The share and download handlers read currentPosition
     * when clicked, so they always act on the page showing at that moment.
     */
    override fun getContentView(): View {
        rootBinding = ActivityBrowseMediaBinding.inflate(layoutInflater)
        rootBinding.apply {
            ivShare.setClickListener { shareCurrent() }
            ivDownload.setClickListener { downloadCurrent() }
            ivBlack.setClickListener { finish() }
        }
        return rootBinding.root
    }

    override fun getTouchCloseLayout(): TouchCloseLayout {
        return rootBinding.touchCloseLayout
    }

    override fun getViewPager2(): ViewPager2 {
        return rootBinding.viewPager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras arrive as one nested bundle under the data key, the same bundle the launchers
        // pass to setOpenImageActivityCls. A missing bundle or title gives an empty title.
        val bundle = intent.getBundleExtra(BrowseMediaActivity.getExtraDataKey())
        val title = bundle?.getString(BrowseMediaActivity.getExtraTitleKey()) ?: ""
        // A missing bundle or flag yields null or false, so only an explicit true takes the media
        // branch. Both launchers below put false, so they open the plain layout.
        val isMedia = intent.getBundleExtra(BrowseMediaActivity.getExtraDataKey())?.getBoolean(BrowseMediaActivity.getExtraIsMediaKey(), false)
        // Media mode shows a close icon, the title and the content row. The counter is shown
        // inside llMediaPosition instead of the standalone tvPosition1.
        if (isMedia == true) {
            rootBinding.ivBlack.setImageResource(R.mipmap.ic_close_white)
            rootBinding.llMediaPosition.show()
            rootBinding.tvPosition1.gone()
            rootBinding.tvTitle.text = title
            rootBinding.llContent.show()
        } else {
            // Plain mode shows a back icon and only the standalone counter tvPosition1, with the
            // title and content rows hidden.
            rootBinding.ivBlack.setImageResource(R.mipmap.ic_black_white)
            rootBinding.llContent.gone()
            rootBinding.llMediaPosition.gone()
            rootBinding.tvPosition1.show()
            rootBinding.llContent.gone()
        }
        rootBinding.llContent.setClickListener {
            // -1 means the current page has no diary. setIndicatorPosition sets diaryId from each page's bean.
            if (diaryId != -1L) {
                // The lookup runs in lifecycleScope, so it is cancelled with the activity. The
                // detail page opens at index 0 only when the query returns at least one diary.
                lifecycleScope.launch {
                    AnalyticsHelper.logSimpleEvent("media_details_ck")
                    val diaries = DbUtils.getDatabase().diaryDao().getDiariesById(diaryId)
                    if (diaries.isNotEmpty()) {
                        DiaryDetailActivity.start(this@BrowseMediaActivity, diaries, 0)
                    }
                }
            }
        }
    }

    override fun getViewPager2Container(): FrameLayout {
        return rootBinding.flTouchView
    }

    /**
     * Called on each page change with a zero-based position. For example, position 2 of 5 items
     * writes "3/5". Both counters are updated because either one may be the visible one.
     */
    override fun setIndicatorPosition(position: Int, dataSize: Int) {
        super.setIndicatorPosition(position, dataSize)
        rootBinding.tvPosition.text = "${position + 1}/$dataSize"
        rootBinding.tvPosition1.text = "${position + 1}/$dataSize"
        currentPosition = position
        try {
            // The size check guards the get, but the cast still needs a BrowseMediaBean. Any
            // exception here is swallowed, so the content text, diaryId and buttons keep their
            // previous page's values.
            if (position < (openImageAdapter.data?.size ?: 0)) {
                val bean = openImageAdapter.data?.get(currentPosition) as BrowseMediaBean
                rootBinding.tvContent.text = bean.contentStr
                diaryId = bean.diaryId
                // Download and share both work on a local File path, so they are hidden when
                // either URL starts with "http".
                val isHttp = bean.imageUrl.startsWith("http") or bean.videoUrl.startsWith("http")
                if (isHttp) {
                    rootBinding.ivDownload.gone()
                    rootBinding.ivShare.gone()
                } else {
                    rootBinding.ivDownload.show()
                    rootBinding.ivShare.show()
                }
            }
        } catch (e: Throwable) {
        }
    }

    fun downloadCurrent() {
        if (currentPosition < (openImageAdapter.data?.size ?: 0)) {
            val openImageUrl = openImageAdapter.data?.get(currentPosition) as OpenImageUrl
            var fileDir = Environment.DIRECTORY_PICTURES
            // These defaults serve IMAGE and NONE items, which set only the path, folder and MIME
            // type. Only the VIDEO branch replaces the collection.
            var mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            var mimeType = ""
            var path = ""
            when (openImageUrl.type) {
                MediaType.VIDEO -> {
                    path = openImageUrl.videoUrl
                    if (openImageUrl.videoUrl.endsWith(".aac", true) || openImageUrl.videoUrl.endsWith(".mp3", true)) {
                        mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        mimeType = "audio/*"
                        fileDir = Environment.DIRECTORY_MUSIC
                    } else {
                        mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        mimeType = "video/*"
                        fileDir = Environment.DIRECTORY_MOVIES
                    }
                }

                MediaType.IMAGE -> {
                    path = openImageUrl.imageUrl
                    fileDir = Environment.DIRECTORY_PICTURES
                    mimeType = "image/*"
                }

                MediaType.NONE -> {
                    fileDir = Environment.DIRECTORY_PICTURES
                    mimeType = "image/*"
                    path = openImageUrl.imageUrl
                }

                else -> {}
            }
            try {
                val sourcePath = File(path)
                // Below Android Q the file is copied directly into the public folder under its own
                // name. If a file with that name already exists, nothing is copied and no toast
                // appears.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val targetPath = Environment.getExternalStoragePublicDirectory(fileDir).absolutePath + "/${sourcePath.name}"
                    val targetFile = File(targetPath)
                    if (!targetFile.exists()) {
                        sourcePath.copyFileTo(targetFile)
                        R.string.download_success.showShortFormat()
                    }
                } else {
                    // From Android Q on, a MediaStore row is inserted with the display name, MIME
                    // type and relative folder, then the bytes are streamed into it. A null insert
                    // returns silently without a toast.
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, sourcePath.name)
                        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                        put(MediaStore.MediaColumns.RELATIVE_PATH, fileDir)
                    }
                    val uri = contentResolver.insert(mediaUri, values) ?: return
                    contentResolver.openOutputStream(uri).use { outputStream ->
                        Files.copy(sourcePath.toPath(), outputStream)
                        R.string.download_success.showShortFormat()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                R.string.download_failed.showShortFormat()
            }
        }
    }


    /**
     * Wraps a local file in a content URI under this authority so other apps can read it.
     * FileProvider.getUriForFile throws IllegalArgumentException for a file outside the provider's
     * configured paths.
     */
    fun getShareUri(file: File): Uri = FileProvider.getUriForFile(this, "com.solnevik.onediary.fileprovider", file)


    /**
     * Returns the current page's diary id, or -1 before any bean has been read.
     */
    fun getDiaryId() = diaryId

    /**
     * Builds an ACTION_SEND intent whose MIME type follows the same audio-extension test as
     * downloadCurrent. The file goes in as EXTRA_STREAM, and the intent is started directly,
     * without a chooser.
     */
    fun shareCurrent() {
        if (currentPosition < (openImageAdapter.data?.size ?: 0)) {
            val openImageUrl = openImageAdapter.data?.get(currentPosition) as OpenImageUrl        // 打开系统分享
            var filePath = ""
            val intent = Intent(Intent.ACTION_SEND)
            when (openImageUrl.type) {
                MediaType.VIDEO -> {
                    filePath = "${openImageUrl.videoUrl}"
                    if (openImageUrl.videoUrl.endsWith(".aac", true) || openImageUrl.videoUrl.endsWith(".mp3", true)) {
                        intent.type = "audio/*"
                    } else {
                        intent.type = "video/*"
                    }
                }

                MediaType.IMAGE -> {
                    filePath = "${openImageUrl.imageUrl}"
                    intent.type = "image/*"
                }

                MediaType.NONE -> {
                    filePath = "${openImageUrl.imageUrl}"
                    intent.type = "image/*"
                }

                else -> {}
            }
            // The URI comes from the local path only, which is why setIndicatorPosition hides this
            // button for http items.
            intent.putExtra(Intent.EXTRA_STREAM, getShareUri(File(filePath)))
            startActivity(intent)
        }
    }


    /**
     * Holds the bundle keys and the two launchers. The launchers build identical bundles and
     * differ only in whether thumbnail views are supplied.
     */
    companion object {

        /**
         * bundle数据的key
         */
        private const val EXTRA_DATA_KEY = "param.data"

        /**
         * 标题的key
         */
        private const val EXTRA_TITLE_KEY = "param.title"

        /**
         * 内容的key
         */
        private const val EXTRA_CONTENT_KEY = "param.content"

        /**
         * 是否是媒体的key
         */
        private const val EXTRA_IS_MEDIA_KEY = "param.is.media"

        /**
         * 打开媒体浏览页
         *
         * @param thumbAnimImages 动画放大的图片
         * @param openImageUrls   打开的图片集合
         * @param position        打开的图片下标索引
         */
        fun launchWithImages(
            activity: Activity,
            thumbAnimImages: List<ImageView>,
            openImageUrls: List<OpenImageUrl>,
            position: Int,
            title: String? = ""
        ) {
            // The thumbnails are passed as click views so the opening animation can start from
            // them, and position indexes into openImageUrls. BrowseFragmentFactory supplies the
            // video pages, and auto-scroll to the scan position is turned off.
            OpenImage.with(activity)
                .setClickImageViews(thumbAnimImages)
                .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                .setImageUrlList(openImageUrls)
                .setOpenImageStyle(R.style.BrowseMediaTheme)
                .setClickPosition(position)
                .setOpenImageActivityCls(
                    BrowseMediaActivity::class.java,
                    getExtraDataKey(),
                    Bundle().apply {
                        // A null title is simply not stored, so onCreate falls back to an empty
                        // title.
                        title?.let {
                            putString(getExtraTitleKey(), title)
                        }
                        // The is-media flag is always false here, so onCreate chooses the plain
                        // layout.
                        putBoolean(getExtraIsMediaKey(), false)
                    })
                .addPageTransformer(ScaleInTransformer())
                .setAutoScrollScanPosition(false)
                .setVideoFragmentCreate(BrowseFragmentFactory())
                .show()
        }


        /**
         * 打开媒体浏览页
         *
         * @param openImageUrls   打开的图片集合
         * @param position        打开的图片下标索引
         */
        fun launchWithUrls(
            activity: Activity,
            openImageUrls: List<OpenImageUrl>,
            position: Int,
            title: String? = ""
        ) {
            // Same setup as launchWithImages, but with no source views, so the library is told
            // there is no clicked view to animate from.
            OpenImage.with(activity)
                .setNoneClickView()
                .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                .setImageUrlList(openImageUrls)
                .setOpenImageStyle(R.style.BrowseMediaTheme)
                .setClickPosition(position)
                .setOpenImageActivityCls(
                    BrowseMediaActivity::class.java,
                    getExtraDataKey(),
                    Bundle().apply {
                        title?.let {
                            putString(getExtraTitleKey(), title)
                        }
                        putBoolean(getExtraIsMediaKey(), false)
                    })
                .addPageTransformer(ScaleInTransformer())
                .setAutoScrollScanPosition(false)
                .setVideoFragmentCreate(BrowseFragmentFactory())
                .show()
        }

        /**
         * Both the launchers and onCreate fetch the keys through these getters, so the key written
         * and the key read are the same constant.
         */
        fun getExtraDataKey(): String {
            return EXTRA_DATA_KEY
        }

        fun getExtraIsMediaKey(): String {
            return EXTRA_IS_MEDIA_KEY
        }

        fun getExtraTitleKey(): String {
            return EXTRA_TITLE_KEY
        }
    }
}
