/*
 * Full-screen popup that shows one letter's date and text and closes on any tap.
 */
package com.solnevik.onediary.pages.home

import android.view.LayoutInflater
import app.ext.formatDate
import app.ext.setClickListener
import com.solnevik.onediary.bean.Ailetters
import com.solnevik.onediary.databinding.DialogAiLettersDetailBinding
import com.solnevik.onediary.dialog.BaseFullPopupView
import androidx.fragment.app.FragmentActivity
import java.util.Date

class AiLettersDetailDialog(context: FragmentActivity, val letter: Ailetters) :
    BaseFullPopupView(context) {
    /**
     * Inflated against the popup container without attaching, so the container's layout params
     * apply.
     */
    override val binding: DialogAiLettersDetailBinding =
        DialogAiLettersDetailBinding.inflate(LayoutInflater.from(this.context), fullPopupContainer, false)

    override fun onCreate() {
        binding.run {
            // The close icon and a tap on the root both take the same dismiss() path.
            ivClose.setClickListener { dismiss() }
            root.setClickListener { dismiss() }
            // Uses a day-first format, unlike the list rows' yyyy-MM-dd.
            tvDate.text = Date(letter.timeStamp).formatDate("dd MM yyyy")
            // 将内容中的字面量 "\n" 转为换行
            tvContent.text = letter.content.replace("\\n", "\n")
        }
    }
}
