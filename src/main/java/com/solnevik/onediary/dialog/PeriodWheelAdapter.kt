/*
 * Feeds the shared exportPeriodBeans list to a WheelView, showing each entry's label at its list
 * index.
 */
package com.solnevik.onediary.dialog

import com.solnevik.onediary.bean.exportPeriodBeans
import com.solnevik.onediary.widget.wheel.WheelView

class PeriodWheelAdapter : WheelView.Adapter {
    override fun getItemCount(): Int = exportPeriodBeans.size

    override fun getItem(index: Int): String = exportPeriodBeans[index].label
}
