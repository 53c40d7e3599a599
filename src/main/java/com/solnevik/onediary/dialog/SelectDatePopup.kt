/*
 * Shows a bottom sheet where the user either picks one month from year and month wheels or picks
 * custom start and end dates, then passes the chosen range to the clickOk callback. onCreate seeds
 * the wheel month and year from oldStart and the custom dates from oldStart and oldEnd, then wires
 * the wheels, the date fields and the buttons. It calls updateViewState last to draw the first
 * state. Every listener shares the mutable current* fields, and updateViewState runs again after
 * each change to switch panels and to choose between the active and the disabled OK button.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.calendar.util.countDaysBetween
import app.calendar.util.getFormattedMonthRange
import app.calendar.util.getMonthName
import app.calendar.util.showCenterPopup
import app.ext.setClickListener
import app.ext.gone
import app.ext.show
import app.ext.showShort
import app.ext.showShortFormat
import app.util.DateUtils
import com.lxj.xpopup.core.BottomPopupView
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.LayoutPopSelectDateBinding
import com.solnevik.onediary.widget.wheel.WheelView

/**
 * oldStart must parse as yyyy-MM-dd, since onCreate reads the wheel month and year from it; oldEnd
 * is only shown and passed on.
 */
class SelectDatePopup(
    context: Context,
    private val initialShowCustomView: Boolean,
    val oldStart: String,
    val oldEnd: String,
    val clickOk: (isCustomSelect: Boolean, startDate: String, endDate: String) -> Unit
) : BottomPopupView(context) {

    var showCustomView: Boolean = false

    var currentStartDate = "" //当前选中的开始时间
    var currentEndDate = ""  //当前选中的结束时间

    var currentMonth = 1 //当前选中的月份

    var currentYear = 2024 //当前选中的年份

    val monthList = mutableListOf<Int>()

    val yearList = mutableListOf<Int>()

    /**
     * The binding is inflated when the popup is constructed, so its views already exist when
     * addInnerContent attaches the root.
     */
    val binding = getViewBinding<LayoutPopSelectDateBinding>()

    /**
     * The current fields must be seeded from the old values before setupWheels reads currentYear
     * and currentMonth.
     */
    override fun onCreate() {
        super.onCreate()
        currentMonth = DateUtils.getMonth(DateUtils.parseDate(oldStart, "yyyy-MM-dd"))
        currentYear = DateUtils.getYear(DateUtils.parseDate(oldStart, "yyyy-MM-dd"))
        currentStartDate = oldStart
        currentEndDate = oldEnd
        showCustomView = initialShowCustomView
        setupWheels()
        bindCustomDateViews()
        bindActionButtons()
        updateViewState()
    }

    override fun addInnerContent() {
        bottomPopupContainer.addView(binding.root)
    }

    fun bindCustomDateViews() {
        with(binding) {
            tvCustomStartVal.text = currentStartDate
            tvCustomEndVal.text = currentEndDate
            tvCustomStartVal.setClickListener {
                SelectDateCalenderPopup(context, currentStartDate) {
                    currentStartDate = it
                    tvCustomStartVal.text = currentStartDate
                    updateViewState()
                }.showCenterPopup()
            }
            tvCustomEndVal.setClickListener {
                SelectDateCalenderPopup(context, currentEndDate) {
                    currentEndDate = it
                    tvCustomEndVal.text = currentEndDate
                    updateViewState()
                }.showCenterPopup()
            }
            // Tapping the disabled OK repeats the message for the current range; a result of 0
            // stays silent because updateViewState hides this view in that case.
            tvOkDisable.setClickListener {
                when (countDaysBetween(currentStartDate, currentEndDate)) {
                    1 -> {
                        context.getString(R.string.the_number_of_days_cannot_exceed_60_days)
                            .showShort()
                    }

                    0 -> {

                    }

                    else -> {
                        context.getString(R.string.the_start_date_cannot_be_after_the_end_date)
                            .showShort()
                    }
                }
            }

        }
    }

    fun setupWheels() {
        // 年份数据
        for (i in 1901..DateUtils.getYear()) {
            // Years run from 1901 through the current year inclusive, so index 0 is 1901 and the
            // last index is this year.
            yearList.add(i)
        }
        // The current year lists only the months up to the present one, e.g. in June the wheel
        // holds 1 to 6; any other year holds all 12.
        monthList.clear()
        if (currentYear == DateUtils.getYear()) {
            for (i in 1..DateUtils.getMonth()) {
                monthList.add(i)
            }
        } else {
            for (i in 1..12) {
                monthList.add(i)
            }
        }

        binding.wheelMonth.adapter = object : WheelView.Adapter {
            override fun getItemCount() = monthList.size

            // Each label is built by parsing the year and month with the pattern yyyy-M, e.g.
            // "2023-3", and taking that date's month name.
            override fun getItem(index: Int): String =
                DateUtils.parseDate("${currentYear}-${monthList[index]}", "yyyy-M").getMonthName()

        }
        binding.wheelYear.adapter = object : WheelView.Adapter {
            override fun getItemCount() = yearList.size

            override fun getItem(index: Int): String =
                yearList[index].toString()
        }
        binding.wheelMonth.setCurrentItem(monthList.indexOf(currentMonth))
        binding.wheelYear.setCurrentItem(yearList.indexOf(currentYear))
        binding.wheelMonth.addOnItemSelectedListener { _, index ->
            currentMonth = monthList[index]
        }
        binding.wheelYear.addOnItemSelectedListener { _, index ->
            currentYear = yearList[index]
            // The month list is rebuilt in place, so the month adapter, which reads monthList
            // directly, only needs a notify to show the new count; currentMonth is left unchanged.
            monthList.clear()
            if (currentYear == DateUtils.getYear()) {
                for (i in 1..DateUtils.getMonth()) {
                    monthList.add(i)
                }
            } else {
                for (i in 1..12) {
                    monthList.add(i)
                }
            }
            (binding.wheelMonth.adapter as WheelView.Adapter).notifyDataSetChanged()
        }
    }

    fun bindActionButtons() = with(binding) {

        tvSelectMonth.setClickListener {
            showCustomView = false
            updateViewState()
        }

        tvSelectCustom.setClickListener {
            showCustomView = true
            updateViewState()
        }

        tvOk.setClickListener {
            if (showCustomView) {
                //自定义
                clickOk.invoke(true, currentStartDate, currentEndDate)
            } else {
                //按月份
                val result = getFormattedMonthRange(currentYear,currentMonth,"yyyy-MM-dd")
                // Month mode ignores the custom dates. It sends the first and second values from
                // getFormattedMonthRange for the chosen year and month, with the flag set to
                // false.
                clickOk.invoke(false, result.first, result.second)
            }
            dismiss()
        }

        tvCancel.setClickListener {
            dismiss()
        }
    }

    fun updateViewState() = with(binding) {
        if (showCustomView) {
            tvSelectMonth.setTextColor(Color.parseColor("#66444444"))
            tvSelectCustom.setTextColor(Color.parseColor("#444444"))
            llMonth.gone()
            llCustom.show()
            // Only a result of 0 enables OK. A result of 1 shows the 60-day message and any other
            // value shows the start-after-end message, and both of these show the disabled button
            // instead. The toasts appear on every refresh in custom mode, including the first one
            // from onCreate.
            when (countDaysBetween(currentStartDate, currentEndDate)) {
                1 -> {
                    //不符合
                    R.string.the_number_of_days_cannot_exceed_60_days.showShortFormat()
                    tvOkDisable.show()
                    tvOk.gone()
                }

                0 -> {
                    tvOkDisable.gone()
                    tvOk.show()
                }

                else -> {
                    R.string.the_start_date_cannot_be_after_the_end_date.showShortFormat()
                    tvOkDisable.show()
                    tvOk.gone()
                }
            }
        } else {
            tvSelectCustom.setTextColor(Color.parseColor("#66444444"))
            tvSelectMonth.setTextColor(Color.parseColor("#444444"))
            llMonth.show()
            llCustom.gone()
            tvOkDisable.gone()
            tvOk.show()
        }
    }

    /**
     * Calls the generated static inflate(LayoutInflater, ViewGroup, Boolean) of the binding class
     * by reflection, with a null receiver because the method is static.
     */
    internal inline fun <reified T : ViewBinding> getViewBinding(): T {
        val inflate = T::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        inflate.isAccessible = true
        // attachToParent is false so that the root is added only once, by addInnerContent.
        return inflate.invoke(
            null,
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        ) as T
    }
}
