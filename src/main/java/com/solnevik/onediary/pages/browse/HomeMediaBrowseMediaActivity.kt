/*
 * A full-screen media viewer built on OpenImageActivity that pages through images, videos and
 * audio and can share or save the shown item. The companion's launch configures OpenImage with the
 * clicked list, a page transformer and a bundle of extras. onCreate reads that bundle back from
 * the intent under the same key. In media mode it adds extra items before and after the launched
 * ones. The page-change callback and setIndicatorPosition both write currentPosition, which
 * updateCurrentInfo, shareMedia and downloadMedia use to index openImageAdapter.getData().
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
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ext.copyFileTo
import app.ext.gone
import app.ext.setClickListener
import app.ext.show
import app.ext.showShort
import com.flyjingfish.openimagelib.OpenImageActivity
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.enums.MediaType
import com.flyjingfish.openimagelib.transformers.ScaleInTransformer
import com.flyjingfish.openimagelib.widget.TouchCloseLayout
import com.gyf.immersionbar.ImmersionBar
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.BrowseMediaBean
import com.solnevik.onediary.databinding.ActivityBrowseMediaBinding
import com.solnevik.onediary.pages.diary.DiaryDetailActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.utils.AnalyticsHelper
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.launch

class HomeMediaBrowseMediaActivity : OpenImageActivity() {

    private lateinit var rootBinding: ActivityBrowseMediaBinding
    /**
     * Index into the adapter's data list. Every reader first checks it against the list size, so
     * an index past the end, or a null list counted as size 0, makes the action do nothing.
     */
    private var currentPosition = 0

    /**
     * -1L means no diary is linked to the shown item; updateCurrentInfo copies the real id from
     * the current bean.
     */
    private var diaryId = -1L

    override fun getBgView(): View {
        return rootBinding.vBg
    }

    override fun getContentView(): View {
        // rootBinding is only assigned here, so getBgView, getTouchCloseLayout, getViewPager2 and
        // getViewPager2Container throw on the lateinit if they are called before getContentView.
        rootBinding = ActivityBrowseMediaBinding.inflate(layoutInflater)
        rootBinding.ivShare.setClickListener {
            shareMedia()
        }

        rootBinding.ivDownload.setClickListener {
            downloadMedia()
        }

        rootBinding.ivBlack.setClickListener {
            finish()
        }
        return rootBinding.root
    }

    override fun getTouchCloseLayout(): TouchCloseLayout {
        return rootBinding.touchCloseLayout
    }

    override fun getViewPager2(): ViewPager2 {
        return rootBinding.viewPager
    }

    override fun getViewPager2Container(): FrameLayout {
        return rootBinding.flTouchView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //得到丛上个页面传递过来的值
        val title = intent.getBundleExtra(EXTRA_BUNDLE)?.getString(EXTRA_TITLE) ?: ""
        // Defaults to false when the bundle or key is missing; launch always stores true.
        val isMedia = intent.getBundleExtra(EXTRA_BUNDLE)?.getBoolean(EXTRA_IS_MEDIA, false) ?: false
        val preBrowseMediaList =
            intent.getBundleExtra(EXTRA_BUNDLE)?.getSerializable(EXTRA_PRE_LIST) as ArrayList<BrowseMediaBean>
        val nextBrowseMediaList =
            intent.getBundleExtra(EXTRA_BUNDLE)?.getSerializable(EXTRA_NEXT_LIST) as ArrayList<BrowseMediaBean>
        // Registered whether or not isMedia is set, so currentPosition follows swipes in both
        // modes and the info bar is refreshed on each page.
        rootBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentPosition(position)
                updateCurrentInfo()
            }
        })

        // The info bar, the title and the diary link are only set up in media mode; otherwise the
        // layout keeps its defaults.
        if (isMedia) {
            rootBinding.ivBlack.setImageResource(R.mipmap.ic_close_white)
            rootBinding.llMediaPosition.show()
            rootBinding.tvPosition1.gone()
            rootBinding.tvTitle.text = title
            rootBinding.llContent.show()
            // Does nothing until updateCurrentInfo has set a diaryId. The database read runs in
            // lifecycleScope, so it is cancelled if the activity is destroyed. The detail page
            // opens only when the query returns at least one diary.
            rootBinding.llContent.setClickListener {
                if (diaryId != -1L){
                    lifecycleScope.launch {
                        val diary = DbUtils.getDatabase().diaryDao().getDiariesById(diaryId)
                        if (diary.isNotEmpty()) {
                            AnalyticsHelper.logSimpleEvent("media_details_ck")
                            DiaryDetailActivity.start(this@HomeMediaBrowseMediaActivity, diary, 0)
                        }
                    }
                }
            }
            // This runs before the pre and next lists are added, so it reads whatever item sits at
            // currentPosition in the adapter's data at that moment.
            updateCurrentInfo()
            // Pre items are put in front of the launched items and next items after them, so
            // indices of the launched items shift by the size of preBrowseMediaList.
            openImageAdapter.addFrontData(preBrowseMediaList)
            openImageAdapter.addData(nextBrowseMediaList)
        }
        ImmersionBar.with(this, false).apply {
            // This ARGB value is black at alpha 0x1A, about 10% opacity.
            navigationBarColor("#1A000000")
            init()
        }
    }

    /**
     * The authority string has to match a FileProvider entry in the app manifest, or getUriForFile
     * cannot map the file to a content URI.
     */
    private fun getShareUri(file: File): Uri {
        return FileProvider.getUriForFile(this, "com.solnevik.onediary.fileprovider", file)
    }

    /**
     * Builds an ACTION_SEND intent for the current item's local file and wraps the path in a
     * FileProvider content URI.
     */
    private fun shareMedia() {
        val imageurlList = openImageAdapter.getData()
        if (currentPosition < imageurlList?.size ?: 0) {
            val openImageUrl = imageurlList?.get(currentPosition) as OpenImageUrl
            var uriPath = ""
            val intent = Intent(Intent.ACTION_SEND)
            when (openImageUrl.type) {
                MediaType.IMAGE -> {
                    uriPath = "${openImageUrl.imageUrl}"
                    intent.type = "image/*"
                }

                MediaType.VIDEO -> {
                    uriPath = "${openImageUrl.videoUrl}"
                    if (openImageUrl.videoUrl.endsWith(".aac", true) || openImageUrl.videoUrl.endsWith(".mp3", true)) {
                        intent.type = "audio/*"
                    } else {
                        intent.type = "video/*"
                    }
                }

                MediaType.NONE -> {
                    uriPath = "${openImageUrl.imageUrl}"
                    intent.type = "image/*"
                }

                else -> {
                    uriPath = ""
                }
            }
            intent.putExtra(Intent.EXTRA_STREAM, getShareUri(File(uriPath)))
            startActivity(intent)
        }
    }

    override fun setIndicatorPosition(position: Int, count: Int) {
        super.setIndicatorPosition(position, count)
        // The library also reports the page here, which keeps currentPosition in step even when
        // onPageSelected is not the first to fire.
        currentPosition = position
    }

    fun updateCurrentInfo() {
        // Any exception is swallowed, including a ClassCastException when the item is not a
        // BrowseMediaBean. In that case the previous text and buttons stay as they were.
        runCatching {
            val imageurlList = openImageAdapter.getData()
            if (currentPosition < imageurlList?.size ?: 0) {
                val openImageUrl = imageurlList?.get(currentPosition) as BrowseMediaBean
                // Both counters get the same text. With showIndex 2 and showCount 5 they read
                // "2/5".
                rootBinding.tvPosition.text = openImageUrl.showIndex.toString() + "/" + openImageUrl.showCount
                rootBinding.tvPosition1.text = openImageUrl.showIndex.toString() + "/" + openImageUrl.showCount
                rootBinding.tvContent.text = openImageUrl.contentStr
                rootBinding.tvTitle.text = openImageUrl.dateStr
                diaryId  = openImageUrl.diaryId
                val imageIsHttp = openImageUrl.imageUrl.startsWith("http")
                val videoIsHttp = openImageUrl.videoUrl.startsWith("http")
                // An item counts as remote when either URL starts with "http". Share and download
                // only work on local files, so the buttons are hidden for remote items.
                if (videoIsHttp || imageIsHttp) {
                    rootBinding.ivDownload.gone()
                    rootBinding.ivShare.gone()
                } else {
                    rootBinding.ivDownload.show()
                    rootBinding.ivShare.show()
                }
            }
        }

    }

    /**
     * Copies the current item's local file into shared storage. On Android Q and later it goes
     * through MediaStore; on older versions it is written by path.
     */
    private fun downloadMedia() {
        if (currentPosition < openImageAdapter.getData()?.size ?: 0) {
            // The defaults cover images. The VIDEO branch switches both the folder and the
            // MediaStore collection, and uses the same extension test as shareMedia.
            var saveDir = Environment.DIRECTORY_PICTURES
            var sourceUrl = ""
            var imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            var mimeType = ""
            val mediaBean = openImageAdapter.getData()?.get(currentPosition) as OpenImageUrl
            when (mediaBean.type) {
                MediaType.IMAGE -> {
                    sourceUrl = mediaBean.imageUrl
                    mimeType = "image/*"
                }

                MediaType.VIDEO -> {
                    sourceUrl = mediaBean.videoUrl
                    if (mediaBean.videoUrl.endsWith(".aac", true) || mediaBean.videoUrl.endsWith(".mp3", true)) {
                        saveDir = Environment.DIRECTORY_MUSIC
                        imageUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        mimeType = "audio/*"
                    } else {
                        saveDir = Environment.DIRECTORY_MOVIES
                        imageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        mimeType = "video/*"
                    }
                }

                MediaType.NONE -> {
                    sourceUrl = mediaBean.imageUrl
                    mimeType = "image/*"
                }

                else -> {
                    sourceUrl = ""
                    mimeType = ""
                }
            }
            // The file name of the source path becomes the saved name in both branches.
            val saveFile = File(sourceUrl)
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, saveFile.name)
                        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                        put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            saveDir
                        )
                    }
                    saveFile.run {
                        // If insert returns null, no bytes are copied and no toast is shown.
                        contentResolver.insert(imageUri, contentValues)?.let {
                            contentResolver.openOutputStream(it).use { out ->
                                Files.copy(saveFile.toPath(), out)
                                "Download Success!".showShort()
                            }
                        }
                    }

                } else {
                    val mediaFile = File(
                        Environment.getExternalStoragePublicDirectory(saveDir).absolutePath + "/" + saveFile.name
                    )
                    // An existing file with the same name in the public folder is left alone, with
                    // no copy and no toast.
                    if (!mediaFile.exists()) {
                        saveFile.copyFileTo(mediaFile)
                        "Download Success!".showShort()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "Download Fail!".showShort()
            }
        }
    }

    fun setCurrentPosition(position: Int) {
        this.currentPosition = position
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes the activity directly and consumes the event; every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    companion object {

        /**
         * This key names the intent extra that holds the whole bundle. The other keys name entries
         * inside that bundle.
         */
        private const val EXTRA_BUNDLE = "param.data"
        private const val EXTRA_TITLE = "param.title"
        private const val EXTRA_CONTENT = "param.content"
        private const val EXTRA_IS_MEDIA = "param.is.media"
        private const val EXTRA_PRE_LIST = "param.pre.list"
        private const val EXTRA_NEXT_LIST = "param.next.list"

        /**
         * keyPosi is returned for every click-view lookup, whatever arguments the callback gets.
         * position sets the page that opens first.
         */
        fun launch(
            activity: Activity,
            clickRecyclerView: RecyclerView,
            keyPosi: Int,
            openImageUrls: List<OpenImageUrl>,
            position: Int,
            title: String?,
            preBrowseMediaList: ArrayList<BrowseMediaBean>,
            nextBrowseMediaList: ArrayList<BrowseMediaBean>
        ) {

            val firstPosi = position
            val openImageBuilder = OpenImage.with(activity)
                .setClickRecyclerView(clickRecyclerView) { _, _ ->
                    keyPosi
                }
                .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                .setImageUrlList(openImageUrls)
                .setOpenImageStyle(R.style.BrowseMediaTheme)
                .setClickPosition(firstPosi)

            val transitionName = getBundleKey()
            val bundle = Bundle().apply {
                // A null title is left out, and onCreate then falls back to an empty string.
                if (title != null) {
                    putString(getTitleKey(), title)
                }
                // Every launch through this method turns on media mode, so onCreate always adds
                // the pre and next lists.
                putBoolean(getIsMediaKey(), true)
                putSerializable(getPreListKey(), preBrowseMediaList)
                putSerializable(getNextListKey(), nextBrowseMediaList)
            }

            // The bundle key is passed alongside the bundle so onCreate can read the bundle back
            // with getBundleExtra. Auto-scroll to the scanned position is turned off, and video
            // pages are created by BrowseFragmentFactory.
            openImageBuilder
                .setOpenImageActivityCls(
                    HomeMediaBrowseMediaActivity::class.java,
                    transitionName,
                    bundle
                )
                .addPageTransformer(ScaleInTransformer())
                .setAutoScrollScanPosition(false)
                .setVideoFragmentCreate(BrowseFragmentFactory())
                .show()
        }

        fun getBundleKey(): String {
            return EXTRA_BUNDLE
        }

        fun getTitleKey(): String {
            return EXTRA_TITLE
        }

        fun getIsMediaKey(): String {
            return EXTRA_IS_MEDIA
        }

        fun getPreListKey(): String {
            return EXTRA_PRE_LIST
        }

        fun getNextListKey(): String {
            return EXTRA_NEXT_LIST
        }

    }

}
