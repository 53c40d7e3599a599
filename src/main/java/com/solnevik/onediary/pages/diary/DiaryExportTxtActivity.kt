/*
 * Shows one diary entry as plain text and lets the user copy, save or share that text. initContent
 * reads the entry from the intent extra, fills the date, title, content and location views, and
 * hides the ones that are empty. buildExportText then rebuilds the export string from those views,
 * so the views must be filled before any button can export anything. Saving and sharing write the
 * file on the IO dispatcher inside lifecycleScope while a loading dialog is shown, then dismiss
 * it.
 */
package com.solnevik.onediary.pages.diary

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ext.formatDate
import app.ext.setClickListener
import app.ext.showLongFormat
import app.ext.showShortFormat
import app.util.DateUtils
import app.util.FileUtils
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ActivityDiaryExportTxtBinding
import com.solnevik.onediary.dialog.LoadingDialog
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.utils.DiaryShareHelper
import com.solnevik.onediary.widget.AppSettings
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiaryExportTxtActivity : BaseFrameActivity<ActivityDiaryExportTxtBinding>() {


    companion object {
        fun start(context: Context, diary: DiaryEntity) {
            val intent = Intent(context, DiaryExportTxtActivity::class.java)
            // The "diary" key must match the key read back in initContent.
            intent.putExtra("diary", diary)
            context.startActivity(intent)
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // The !! throws if the activity was started without the "diary" extra, so start is the
        // expected way to open it.
        val diary = intent.getParcelableExtra<DiaryEntity>("diary")!!


        binding.tvDate.text =
            "${diary.date.formatDate("dd MMM yyyy")} ${formatTime(diary.date.time)}"

        // Visibility also acts as the export flag, because buildExportText includes only the
        // fields whose views are visible.
        binding.tvTitle.isVisible = !diary.title?.title.isNullOrEmpty()
        binding.tvTitle.text = diary.title?.title
        binding.tvContent.isVisible = !diary.plainText.isNullOrEmpty()
        diary.plainText?.run {
            binding.tvContent.text = DiaryShareHelper.decodeText(this)
        }
        binding.tvLocation.isVisible = !diary.location.isNullOrEmpty()
        binding.tvLocation.text = diary.location ?: ""
        binding.ivClose.setClickListener {
            finish()
        }
        binding.ivCopy.setClickListener {
            // The clipboard gets the same text that the save and share actions write to files.
            ContextCompat.getSystemService(this@DiaryExportTxtActivity, ClipboardManager::class.java)?.setPrimaryClip(
                ClipData.newPlainText(
                    "label", buildExportText()
                )
            )
            R.string.text_copied.showShortFormat()
        }
        binding.ivDownload.setClickListener {
            lifecycleScope.launch {
                val loadingDialog = LoadingDialog(context).show();
                FileUtils.ensureDirectoryPath(AppSettings.downloadDir)
                val exportFile =
                    File("${AppSettings.downloadDir}/${System.currentTimeMillis()}.txt")
                withContext(Dispatchers.IO) {
                    exportFile.writeText(buildExportText())
                }

                loadingDialog.dismiss()
                R.string.download_to_path.showLongFormat(
                    "Download/" + exportFile.absolutePath.substringAfter("Download/")
                )

            }
        }
        binding.ivShare.setClickListener {
            lifecycleScope.launch {
                val dialog = LoadingDialog(context).show()
                // Every share writes to the same cache file name, so each share overwrites the
                // previous file.
                val file = File("${externalCacheDir?.absolutePath}/diaryShare.txt")
                withContext(Dispatchers.IO) {
                    file.writeText(buildExportText())
                }
                DiaryShareHelper.shareFile(
                    context, "text/plain", file.absolutePath, "Download Diary"
                )
                dialog.dismiss()
            }
        }

    }

    private fun formatTime(timeMillis: Long): String {
        // For 14:05, this gives "14:05" on a 24-hour device and, in an English locale, "PM 02:05"
        // otherwise, with the marker before the time.
        val patternTxt = if (DateFormat.is24HourFormat(context)) {
            "HH:mm"
        } else {
            "a hh:mm"
        }
        return DateUtils.formatMillis(timeMillis, patternTxt)
    }

    private fun buildExportText(): String {
        // The result is the date line followed by each visible field, each ending in a blank line.
        // For example, with only content visible it is "date\n\ncontent\n\n".
        val content = StringBuilder(binding.tvDate.text)
        content.append("\n\n")
        if (binding.tvTitle.isVisible) {
            content.append(binding.tvTitle.text)
            content.append("\n\n")
        }
        if (binding.tvContent.isVisible) {
            content.append(binding.tvContent.text)
            content.append("\n\n")

        }
        if (binding.tvLocation.isVisible) {
            content.append(binding.tvLocation.text)
            content.append("\n\n")
        }
        return content.toString()
    }
}
