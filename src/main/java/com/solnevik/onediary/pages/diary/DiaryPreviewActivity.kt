/*
 * Shows a read-only preview of one diary entry, built from the extras that start packs into an
 * Intent: the entry, an optional background, optional stickers and a flag choosing PDF or image
 * output. initContent fills the header and date at once, but puts body content, location and text
 * colors inside the rich view's page-load callback. Stickers and background images are added
 * straight away. Download and share run an export on lifecycleScope behind a loading dialog,
 * passing the root view and background, and applyTextColors picks the tint from the configured
 * font colors.
 */
package com.solnevik.onediary.pages.diary

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ext.gone
import app.ext.setClickListener
import app.ext.setPaddingTop
import app.ext.getStatusBarHeight
import coil.load
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.databinding.ActivityDiaryPreviewBinding
import com.solnevik.onediary.dialog.LoadingDialog
import com.solnevik.onediary.room.entity.BgEntity
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.StickerEntity
import com.solnevik.onediary.utils.DiaryShareHelper
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.onediary.widget.MoodResources
import kotlinx.coroutines.launch

class DiaryPreviewActivity : BaseFrameActivity<ActivityDiaryPreviewBinding>() {

    override fun initContent(savedInstanceState: Bundle?) {
        // The "diary" extra is required and read with !!. start leaves "stickers" out for a null
        // list, which reads as no stickers.
        val diary = intent.getParcelableExtra<DiaryEntity>("diary")!!
        val bg = intent.getParcelableExtra<BgEntity>("diaryBg")
        val stickers = intent.getParcelableArrayListExtra<StickerEntity>("stickers") ?: arrayListOf()
        val isPdf = intent.getBooleanExtra("isPdf", false)

        binding.titleBar.setPaddingTop(getStatusBarHeight())

        // The mood icon shows only for non-demo entries whose getRealMotion value is nonzero; any
        // other entry hides the view with gone.
        if (!diary.isDemo && diary.aiResponse.getRealMotion() != 0) {
            binding.ivEmotion.load(MoodResources.moodIcon(diary.aiResponse.getRealMotion()))
        } else {
            binding.ivEmotion.gone()
        }

        // The title is visible only when the style's title text is non-empty, and the style itself
        // is applied whenever title is non-null.
        binding.tvTitle.isVisible = !diary.title?.title.isNullOrEmpty()
        diary.title?.let { binding.tvTitle.style = it }
        // Disabling the date view stops the preview from changing the date it shows.
        binding.dateView.isEnabled = false
        binding.dateView.setDate(diary.date)
        // Content, location and colors are applied once the editor is ready
        binding.richView.addPageLoadCallback {
            binding.richView.setBodyTop(0)
            diary.content?.let { binding.richView.setContents(it) }
            binding.richView.setLocationStatus(1, diary.location ?: "")
            applyTextColors(diary, bg)
        }

        // Stickers are added in list order, and each call is given false.
        stickers.forEach {
            DiaryShareHelper.addStickerView(binding.richView, it, false)
        }

        // With no background entity, all three image loads receive null.
        binding.ivBg.load(bg?.background)
        binding.ivTopDec.load(bg?.topDec)
        binding.ivBottomDec.load(bg?.bottomDec)

        binding.ivClose.setClickListener {
            finish()
        }

        binding.ivDownload.setClickListener {
            lifecycleScope.launch {
                // The export is called inside the coroutine, so the dialog is dismissed only after
                // the export call returns.
                val loading = LoadingDialog(context).show()
                if (isPdf) {
                    DiaryShareHelper.exportPdfToDownload(binding.root, bg)
                } else {
                    DiaryShareHelper.exportImageToDownload(binding.root, bg)
                }
                loading.dismiss()
            }
        }

        binding.ivShare.setClickListener {
            lifecycleScope.launch {
                val loading = LoadingDialog(context).show()
                if (isPdf) {
                    DiaryShareHelper.shareDiaryPdf(binding.root, bg)
                } else {
                    DiaryShareHelper.shareDiaryImage(binding.root, bg)
                }
                loading.dismiss()
            }
        }
    }

    /**
     * Both branches run the same steps and differ only in which end of the font color list they
     * read and in the fallback. For a list [A, B, C], a dark background picks C and a light one
     * picks A. If the config or its list is null, the fallback is "#FFFFFF" or "#444444". The
     * title is recolored only when its text is empty, and the body font only when textLength is
     * zero or less.
     */
    fun applyTextColors(diary: DiaryEntity, bg: BgEntity?) {
        if (bg?.isDark == true) {
            // Dark backgrounds take the configured font colors from the end of the list
            val fontColor = AppSettings.getInitConfig()?.fontColor?.reversed()?.first()?.name ?: "#FFFFFF"
            val iconColor = ColorStateList.valueOf(Color.parseColor(fontColor))
            binding.ivClose.imageTintList = iconColor
            binding.ivDownload.imageTintList = iconColor
            binding.ivShare.imageTintList = iconColor
            binding.dateView.setColor(fontColor)
            if (binding.tvTitle.text.isNullOrEmpty()) {
                binding.tvTitle.setTextColor(iconColor)
            }
            if (diary.textLength <= 0) {
                binding.richView.setFontColor(fontColor)
            }
        } else {
            val fontColor = AppSettings.getInitConfig()?.fontColor?.first()?.name ?: "#444444"
            val iconColor = ColorStateList.valueOf(Color.parseColor(fontColor))
            binding.ivClose.imageTintList = iconColor
            binding.ivDownload.imageTintList = iconColor
            binding.ivShare.imageTintList = iconColor
            binding.dateView.setColor(fontColor)
            if (binding.tvTitle.text.isNullOrEmpty()) {
                binding.tvTitle.setTextColor(iconColor)
            }
            if (diary.textLength <= 0) {
                binding.richView.setFontColor(fontColor)
            }
        }
    }

    companion object {

        /**
         * Builds the Intent and starts it from the given context. The stickers extra is set only
         * for a non-null list, copied into an ArrayList for putParcelableArrayListExtra. isPdf
         * defaults to image output.
         */
        fun start(
            context: Context,
            diaryEntity: DiaryEntity,
            bgEntity: BgEntity?,
            inputStickers: List<StickerEntity>?,
            isPdf: Boolean = false
        ) {
            Intent(context, DiaryPreviewActivity::class.java).apply {
                putExtra("diary", diaryEntity)
                putExtra("diaryBg", bgEntity)
                inputStickers?.let {
                    putParcelableArrayListExtra(
                        "stickers",
                        ArrayList(inputStickers)
                    )
                }
                putExtra("isPdf", isPdf)
                context.startActivity(this)
            }
        }
    }
}
