/*
 * A date-and-time picker dialog that builds its result in one working java.util.Calendar, which
 * starts at the given date and time. Clicking a day, changing the month, picking a month in the
 * popup or picking a time in the TimePickerDialog each overwrite only their own fields of it. Date
 * changes keep the hour and minute, and time changes keep the date. The hour and minute fields
 * only seed the time picker. Confirm dismisses the dialog and passes the calendar's current Date
 * to onSelected.
 */
package com.solnevik.onediary.dialog

import android.app.TimePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateFormat
import com.haibin.calendarview.Calendar as CalendarDay
import com.haibin.calendarview.CalendarView
import com.mc.fastkit.dialog.BindingDialog
import com.solnevik.onediary.databinding.DialogSelectDateTimeBinding
import app.util.DateUtils.formatDate
import app.ext.setClickListener
import app.calendar.util.showCenterPopup
import app.util.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SelectDateTimeDialog(
    context: Context,
    selectDate: Date,
    private val onSelected: (Date) -> Unit
) : BindingDialog<DialogSelectDateTimeBinding, SelectDateTimeDialog>(context) {

    /**
     * Hour of day from 0 to 23 and the minute, used to preset the TimePickerDialog; after each
     * pick they are updated, so reopening the picker shows the last choice.
     */
    private var hour = 0

    private var minute = 0

    private var selectedDate: Date = selectDate

    /**
     * The working date and time that Confirm returns; the listeners below all write into this one
     * instance.
     */
    private val calendar = Calendar.getInstance()

    private val is24Hour = DateFormat.is24HourFormat(context)

    private fun formatTime(millis: Long): String {
        // In 12-hour mode the AM/PM marker comes first, for example "PM 02:05"; the 24-hour
        // setting is read once, when the dialog is constructed.
        return DateUtils.formatMillis(millis, if (is24Hour) "HH:mm" else "a hh:mm")
    }

    private fun onMonthChanged(year: Int, month: Int) {
        binding.tvDate.text = Calendar.getInstance(Locale.getDefault()).let {
            // month is 1-based here, so day 0 of that zero-based month is the last day of the shown month
            it[year, month] = 0
            formatDate(it.time, "MMM yyyy")
        }
        // A month other than the view's curYear/curMonth moves the working date to day 1 of that
        // month and greys the next arrow; otherwise the date moves to curDay and the tint is
        // cleared.
        if (binding.calendarView.curYear != year || binding.calendarView.curMonth != month) {
            binding.ivNext.imageTintList = ColorStateList.valueOf(Color.parseColor("#444444"))
            // Calendar.set(year, month, day) leaves the hour and minute untouched, so a picked
            // time survives month changes.
            calendar[year, month - 1] = 1
        } else {
            binding.ivNext.imageTintList = null
            calendar[year, month - 1] = binding.calendarView.curDay
        }
    }

    override fun initViews() {
        binding.tvDate.text = formatDate(selectedDate, "MMM yyyy")
        // Parsed from a fixed "HH:mm" string so the hour stays in the 24-hour range the picker
        // expects, whatever the display format; for example 14:05 gives hour 14 and minute 5.
        DateUtils.formatDate(selectedDate, "HH:mm").split(":").let {
            hour = it[0].toInt()
            minute = it[1].toInt()
        }
        binding.tvTime.text = formatTime(selectedDate.time)
        calendar.time = selectedDate
        // The calendar view takes 1-based months, so the zero-based Calendar.MONTH gets +1.
        binding.calendarView.scrollToCalendar(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        binding.calendarView.setOnMonthChangeListener { year, month ->
            onMonthChanged(year, month)
        }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {

            override fun onCalendarOutOfRange(calendar: CalendarDay) {}

            // Only user clicks move the working date. CalendarDay months are 1-based.
            override fun onCalendarSelect(calendar: CalendarDay, isClick: Boolean) {
                if (isClick) {
                    this@SelectDateTimeDialog.calendar[calendar.year, calendar.month - 1] = calendar.day
                }
            }
        })
        binding.tvTime.setClickListener {
            TimePickerDialog(
                context,
                { _, hourOfDay, minute ->
                    this.hour = hourOfDay
                    this.minute = minute
                    // Only the hour and minute are replaced; the date and the seconds stay as they
                    // were.
                    calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                    calendar[Calendar.MINUTE] = minute
                    binding.tvTime.text = formatTime(calendar.timeInMillis)
                },
                hour,
                minute,
                is24Hour
            ).show()
        }
        binding.ivPre.setClickListener {
            binding.calendarView.scrollToPre(true)
        }
        binding.ivNext.setClickListener {
            binding.calendarView.scrollToNext(true)
        }
        binding.tvDate.setClickListener {
            val year = binding.calendarView.curYear
            val month = binding.calendarView.curMonth
            // The view's current day is reused as the day in the month chosen in the popup.
            val day = binding.calendarView.curDay
            (
                SelectDateMonthPopup(context, year, month) { _year, _month ->
                    calendar[_year, _month - 1] = day
                    binding.calendarView.scrollToCalendar(_year, _month, day)
                }
            ).showCenterPopup()
        }
        binding.tvConfirm.setClickListener {
            // The callback receives a Date built from the calendar at the moment Confirm is
            // pressed.
            dismiss()
            onSelected(calendar.time)
        }
    }
}
