/*
 * Shows a centered popup where the user picks a year and a month on two wheels, starting from
 * oldYear and oldMonth and never offering anything later than the current month. The init block
 * creates the view binding, addInnerContent attaches its root, and onCreate fills the wheels and
 * wires the buttons. currentYear, currentMonth and the two lists are shared between the wheel
 * adapters and the selection listeners. OK passes the selected year and month to clickOk and then
 * dismisses the popup.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util.DateUtils.formatDate
import app.ext.setClickListener
import app.util.DateUtils
import com.lxj.xpopup.core.CenterPopupView
import com.solnevik.onediary.databinding.LayoutPopSelectDateMonthBinding
import com.solnevik.onediary.widget.wheel.WheelView

class SelectDateMonthPopup(
    context: Context,
    val oldYear: Int,
    val oldMonth: Int,
    val clickOk: (year: Int, month: Int) -> Unit) : CenterPopupView(context) {
    val binding: LayoutPopSelectDateMonthBinding

    init {
        // Calls the generated static inflate with attachToParent false, so the root is only added
        // to the container later, in addInnerContent.
        @Suppress("UNCHECKED_CAST") val m = LayoutPopSelectDateMonthBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        m.isAccessible = true
        binding = m.invoke(null, LayoutInflater.from(context), this.centerPopupContainer, false) as LayoutPopSelectDateMonthBinding
    }


    var YMD = "yyyy-MM-dd"
    var currentMonth = 1
    var currentYear = 2024
    val monthList = mutableListOf<Int>()
    val yearList = mutableListOf<Int>()

    override fun onCreate() {
        super.onCreate()

        currentMonth = DateUtils.getMonth()
        currentYear = DateUtils.getYear()

       setupWheels()


        binding.tvOk.setClickListener {
            clickOk.invoke(currentYear, currentMonth)
            dismiss()
        }
        binding.tvCancel.setClickListener {
            dismiss()
        }
    }

    override fun addInnerContent() {
        centerPopupContainer.addView(binding.root)
    }

    /**
     * Both lists hold actual year and month values, and the wheels hold positions, so every change
     * of selection is translated through the list that the adapter reads.
     */
    fun setupWheels(){
        currentMonth = oldMonth
        currentYear = oldYear

        (1901..DateUtils.getYear()).forEach {
            yearList.add(it)
        }

        monthList.clear()
        // For the current year, only months up to the current month are listed: in April the list
        // is 1..4, while any earlier year gets 1..12.
        if(currentYear == DateUtils.getYear()){
            (1.. DateUtils.getMonth()).forEach {
                monthList.add(it)
            }
        }else{
            (1..12).forEach {
                monthList.add(it)
            }
        }

        binding.wheelMonth.setAdapter(object : WheelView.Adapter {

            override fun getItem(index: Int): String {
                // Joins the year and month into a string such as "2023-7", parses it with "yyyy-M"
                // and formats it as the full month name.
                val date = DateUtils.parseDate(currentYear.toString()+"-"+monthList[index] ,"yyyy-M")
                return formatDate(date,"MMMM")
            }

            override fun getItemCount(): Int {
                return monthList.size
            }

        })
        binding.wheelYear.setAdapter(object : WheelView.Adapter {

            override fun getItem(index: Int): String {
                return yearList[index].toString()
            }

            override fun getItemCount(): Int {
                return yearList.size
            }

        })

        binding.wheelMonth.addOnItemSelectedListener { wheelView, i ->
            currentMonth = monthList[i]
        }
        // After a year change the month list is rebuilt for that year and the month wheel is
        // refreshed, because its adapter reads monthList directly.
        binding.wheelYear.addOnItemSelectedListener { wheelView, i ->
            currentYear = yearList[i]

            monthList.clear()
            if(currentYear == DateUtils.getYear()){
                (1.. DateUtils.getMonth()).forEach {
                    monthList.add(it)
                }
            }else{
                (1..12).forEach {
                    monthList.add(it)
                }
            }
            (binding.wheelMonth.adapter as WheelView.Adapter).notifyDataSetChanged()
        }

        // indexOf returns -1 when the value is missing from its list, for example an oldYear
        // before 1901 or a month later than the current one in the current year.
        binding.wheelMonth.setCurrentItem(monthList.indexOf(currentMonth))
        binding.wheelYear.setCurrentItem(yearList.indexOf(currentYear))
    }

    // Inflates the binding class T through its static inflate(LayoutInflater, ViewGroup, Boolean) method
    internal inline fun <reified T : ViewBinding> getViewBinding(): T {
        val m = T::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        m.isAccessible = true
        return m.invoke(null, LayoutInflater.from(context), centerPopupContainer, false) as T
    }
}
