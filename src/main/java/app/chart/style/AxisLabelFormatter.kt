package app.chart.style

import m2.e_2
import app.util.DateUtils
import zb.DateRange

// 自定义X轴标签格式化器
class AxisLabelFormatter(
    private val xAxisLabels: List<DateRange<Long, Float>>
) : e_2() {

    override fun b(value: Float): String {
        val index = value.toInt()
        // Only even, in-range indices get a day-of-month label; odd and out-of-range ones stay
        // blank.
        return if (index >= 0 && index < xAxisLabels.size && index  % 2 == 0) {

            DateUtils.formatMillisAt(xAxisLabels[index].first, "d")
        } else {
            ""
        }
    }
}
