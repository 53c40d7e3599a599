/*
 * Lets the user choose an export period, a start and end date, and a TXT or PDF format for the
 * diary. The chosen period bean drives bindDateViews, which fills startDate and endDate and their
 * labels. Picking a new period reruns bindDateViews. Tapping a format flips exportAsTxt, and
 * bindExportToggles then repaints both format buttons.
 */
package com.solnevik.onediary.pages.mine

import android.graphics.Color
import android.os.Bundle
import app.calendar.util.getPastDates
import app.calendar.util.getRecentDateLabels
import app.calendar.util.showCenterPopup
import app.ext.setClickListener
import app.ext.showShort
import app.util.DateUtils
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.bean.exportPeriodBeans
import com.solnevik.onediary.databinding.ActivityDiaryExportBinding
import com.solnevik.onediary.dialog.SelectDateCalenderPopup
import com.solnevik.onediary.dialog.SelectExportPeriodPopup

class DiaryExportActivity : BaseFrameActivity<ActivityDiaryExportBinding>() {


    override fun initContent(savedInstanceState: Bundle?) {
        init()
    }

    /**
     * True selects TXT and false selects PDF; bindExportToggles reads it to decide which button is
     * drawn opaque.
     */
    var exportAsTxt = true

    /**
     * Starts as the first entry of exportPeriodBeans; its value picks the branch in bindDateViews
     * and decides whether the date pickers open.
     */
    var exportPeriod = exportPeriodBeans[0]

    /**
     * Set in yyyy-MM-dd form by bindDateViews or by the calendar popup's result, and handed back
     * to the popup as its initial selection.
     */
    var startDate: String=""

    var endDate: String=""

    private fun init() {
        binding.ivBack.setClickListener { finish() }

        // Runs once at setup so the labels match the initial period before any click.
        bindDateViews()

        binding.tvExportPeriod.setClickListener {
            // The popup gets the current value so it can mark it; choosing a period rebinds the
            // dates, which overwrites any dates picked by hand.
            SelectExportPeriodPopup(context, exportPeriod.value) {
                exportPeriod = it
                bindDateViews()
            }.showCenterPopup()
        }

        binding. llExportPdf.setClickListener {
            this.exportAsTxt = false
            bindExportToggles()
        }
        binding. llExportTxt.setClickListener {
            "aaa".showShort()
            this.exportAsTxt = true
            bindExportToggles()
        }

        binding.tvStartDate.setClickListener {
            // Value 0 falls to the else branch of bindDateViews, so for it the dates stay greyed
            // and the picker does not open.
            if(exportPeriod.value!= 0)
            SelectDateCalenderPopup(context,startDate) {
                startDate=it
                binding.tvStartDate.text=startDate
            }.showCenterPopup()
        }

        binding.tvEndDate.setClickListener {
            if(exportPeriod.value!= 0)
                SelectDateCalenderPopup(context,endDate) {
                    endDate=it
                    binding.tvEndDate.text=endDate
                }.showCenterPopup()
        }


        binding.llExport.setClickListener {

        }
    }

    private fun bindDateViews() {
        binding.tvExportPeriod.text = exportPeriod.label
        // Resets both to full grey first, because the else branch may have faded them on an
        // earlier call.
        binding.tvStartDate.setTextColor(Color.parseColor("#444444"))
        binding.tvEndDate.setTextColor(Color.parseColor("#444444"))
        // 1 and 3 use the recent dates, 2 the past 30 days; anything else spans all entries
        when (exportPeriod.value) {
            1 -> {
                val dates = getRecentDateLabels()
                startDate = DateUtils.formatDate(dates.first(), "yyyy-MM-dd")
                endDate = DateUtils.formatDate(dates.last(), "yyyy-MM-dd")
                binding.tvStartDate.text = startDate
                binding.tvEndDate.text = endDate
            }
            2 -> {
                val dates = getPastDates(30)
                startDate = DateUtils.formatDate(dates.first(), "yyyy-MM-dd")
                endDate = DateUtils.formatDate(dates.last(), "yyyy-MM-dd")
                binding.tvStartDate.text = startDate
                binding.tvEndDate.text = endDate
            }
            3 -> {

                val dates = getRecentDateLabels()
                startDate = DateUtils.formatDate(dates.first(), "yyyy-MM-dd")
                endDate = DateUtils.formatDate(dates.last(), "yyyy-MM-dd")
                binding.tvStartDate.text = startDate
                binding.tvEndDate.text = endDate
            }
            else -> {
                // startDate and endDate are not touched here and keep whatever an earlier period
                // or picker set; only the labels change. The 66 alpha prefix makes the text
                // translucent.
                binding.tvStartDate.text = "First Entry"
                binding.tvStartDate.setTextColor(Color.parseColor("#66444444"))
                binding.tvEndDate.text = "Last Entry"
                binding.tvEndDate.setTextColor(Color.parseColor("#66444444"))
            }
        }
    }

    /**
     * Paints the selected format opaque (FF alpha) and the other faded (66 alpha); commit applies
     * the changed attributes.
     */
    private fun bindExportToggles() {
        if (exportAsTxt) {
            binding. llExportTxt.currentAttrs.setSolidColor("#FF444444").commit()
        } else {
            binding. llExportTxt.currentAttrs.setSolidColor("#66444444").commit()
        }

        if (exportAsTxt) {
            binding. llExportPdf.currentAttrs.setSolidColor("#66444444").commit()
        } else {
            binding. llExportPdf.currentAttrs.setSolidColor("#FF444444").commit()
        }
    }




}
