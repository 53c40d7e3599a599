/*
 * Shows a centered month calendar that opens on selectedDate, given as "yyyy-MM-dd", and returns
 * the chosen day to clickOk in the same format. Arrow buttons step one month, or keep the selected
 * month and day and move one year. Tapping the header opens SelectDateMonthPopup to jump to a
 * month. A month-change listener keeps the header text and the forward-arrow tints current.
 * Confirm reads the calendar view's selected day, then dismisses.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.calendar.util.showCenterPopup
import app.ext.formatDate
import app.ext.setClickListener
import app.util.DateUtils
import com.haibin.calendarview.Calendar as CalendarDay
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.core.CenterPopupView
import com.mc.fastkit.log.LogUtils
import com.solnevik.onediary.databinding.LayoutPopSelectDateCalenderBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SelectDateCalenderPopup(
    context: Context,
    var selectedDate: String,
    val clickOk: (String) -> Unit
) : CenterPopupView(context) {

    /**
     * Pattern for both parsing the incoming selectedDate and formatting the confirmed result;
     * SimpleDateFormat uses the default locale here.
     */
    var YMD = "yyyy-MM-dd"

    /**
     * Inflated at construction against centerPopupContainer; addInnerContent attaches it.
     */
    val binding: LayoutPopSelectDateCalenderBinding = getViewBinding()
    override fun onCreate() {
        super.onCreate()
        setupListeners()
    }

    private fun setupListeners() {
        // Starts as the current month and is replaced by the month-change listener once the view
        // scrolls.
        binding.tvDate.text = DateUtils.formatNow("MMM yyyy")
        binding.calendarView.setOnMonthChangeListener { year, month ->
            // Day 0 of the 1-based month rolls back to the last day of that month
            binding.tvDate.text = DateUtils.formatDate(Calendar.getInstance(Locale.getDefault()).apply {
                set(year, month, 0)
            }.time, "MMM yyyy")
            //next
            if (binding.calendarView.curYear == year && binding.calendarView.curMonth == month) {
                // When the view shows the month that the calendar reports as current, the next
                // arrow loses its grey tint; on any other month it is tinted #444444. The year
                // arrow follows the same rule, comparing years only.
                binding.ivNext.imageTintList = null
            } else {
                binding.ivNext.imageTintList = ColorStateList.valueOf(Color.parseColor("#444444"))
            }
            if (binding.calendarView.curYear == year) {
                binding.ivYearNext.imageTintList = null
            } else {
                binding.ivYearNext.imageTintList = ColorStateList.valueOf(Color.parseColor("#444444"))
            }
        }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: CalendarDay, isCuss: Boolean) {
                if (isCuss) {
                    // Only calls with isCuss true update selectedDate; other calls are ignored.
                    selectedDate = SimpleDateFormat(YMD).format(calendar.date)
                }
            }

            override fun onCalendarOutOfRange(calendar: CalendarDay) {}
        })
        val calendar = Calendar.getInstance().apply {
            // The input must match yyyy-MM-dd. Otherwise parse throws ParseException, and a null
            // result would fail the !! check.
            time = SimpleDateFormat(YMD).parse(selectedDate)!!
        }
        binding.calendarView.setSelectSingleMode()
        binding.ivPre.setClickListener {
            binding.calendarView.scrollToPre(true)
        }
        binding.ivNext.setClickListener {
            binding.calendarView.scrollToNext(true)
        }
        binding.ivYearPre.setClickListener {
            // Moves back one year from the selected day, not the displayed month, keeping its
            // month and day.
            setCalendarDate(
                binding.calendarView.selectedCalendar.year - 1,
                binding.calendarView.selectedCalendar.month,
                binding.calendarView.selectedCalendar.day
            )
        }
        binding.ivYearNext.setClickListener {
            setCalendarDate(
                binding.calendarView.selectedCalendar.year + 1,
                binding.calendarView.selectedCalendar.month,
                binding.calendarView.selectedCalendar.day
            )
        }
        binding.tvDate.setClickListener {
            val year = binding.calendarView.selectedCalendar.year
            // Seeds the month picker with the selected year and month. Its callback selects and
            // scrolls to the chosen month, keeping the current day number.
            val month = binding.calendarView.selectedCalendar.month
            (
                SelectDateMonthPopup(context, year, month) { year, month ->
                    LogUtils.debug("year=$year month=$month ")
                    binding.calendarView.setSelectedCalendar(
                        year,
                        month,
                        binding.calendarView.selectedCalendar.day
                    )
                    binding.calendarView.scrollToCalendar(
                        year,
                        month,
                        binding.calendarView.selectedCalendar.day
                    )
                }
            ).showCenterPopup()
        }

        binding.tvConfirm.setClickListener {
            // The result comes from the calendar view's selected day, not from the selectedDate
            // field.
            clickOk(SimpleDateFormat(YMD).format(binding.calendarView.selectedCalendar.date))
            dismiss()
        }
        // Calendar.MONTH is zero-based, so 1 is added to match the view's numbering; a March date
        // gives MONTH 2, passed as 3.
        setCalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    private fun setCalendarDate(year: Int, month: Int, day: Int) {
        // Passes true for an animated scroll to the given year, month and day.
        binding.calendarView.scrollToCalendar(year, month, day, true)
    }

    override fun addInnerContent() {
        centerPopupContainer.addView(binding.root)
    }

    // Inflates T through the static inflate(LayoutInflater, ViewGroup, boolean) of the generated binding
    internal inline fun <reified T : ViewBinding> getViewBinding(): T {
        // The same reflective static inflate as in SelectActivityPopup, but using the center
        // container as the parent.
        val declaredMethod = T::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        declaredMethod.isAccessible = true
        return declaredMethod.invoke(null, LayoutInflater.from(context), centerPopupContainer, false) as T
    }

}
