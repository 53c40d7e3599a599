/*
 * Shows a diary entry's date and time in a compound row and lets the user change it. setDate
 * splits one formatted string into three text views: day, "month year / weekday", and time.
 * Tapping the row opens SelectDateTimeDialog seeded with currentDate and routes the picked value
 * back into setDate. setColor and setEnabled only change how the row is tinted.
 */
package com.solnevik.onediary.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import app.ext.setClickListener
import app.ext.formatDate
import app.ext.setCompoundDrawableTint
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ViewDiaryDateBinding
import com.solnevik.onediary.dialog.SelectDateTimeDialog
import com.solnevik.onediary.utils.ColorUtils
import java.util.Date

class DiaryDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewDiaryDateBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_diary_date, this)
    )

    init {
        // currentDate is lateinit, so setDate must run before the first tap; otherwise reading it
        // throws UninitializedPropertyAccessException.
        setClickListener {
            SelectDateTimeDialog(context, currentDate) {
                setDate(it)
            }.show()
        }
    }

    fun setColor(color: String) {
        // The colour string goes through Color.parseColor, which throws IllegalArgumentException
        // on text it cannot parse.
        val textColor = Color.parseColor(color)
        binding.tvDay.setTextColor(textColor)
        binding.tvDate.setTextColor(textColor)
        TextViewCompat.setCompoundDrawableTintList(
            binding.tvDate,
            ColorStateList.valueOf(textColor)
        )
        binding.tvTime.setTextColor(ColorUtils.withAlpha(textColor, 0.4f))
    }

    lateinit var currentDate: Date

    fun setDate(date: Date) {
        currentDate = date
        // The pattern gives five space-separated fields: day, month abbreviation, year, weekday
        // abbreviation and time. The indices below depend on that order and on no field containing
        // a space itself.
        val strings = date.formatDate("dd MMM yyyy EEE HH:mm").split(" ")
        binding.tvDay.text = strings[0]
        binding.tvDate.text = "${strings[1]} ${strings[2]} / ${strings[3]}"
        binding.tvTime.text = strings[4]
    }

    /**
     * Disabling removes the date icon's tint, and enabling again does not restore it, so setColor
     * has to be called again afterwards.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            binding.tvDate.setCompoundDrawableTint(null)
        }
    }
}
