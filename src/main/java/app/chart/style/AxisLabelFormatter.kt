/*
 * Maps x-axis positions to day-of-month labels taken from the timestamps in the chart's own data
 * list.
 */
package app.chart.style

import com.github.mikephil.charting.formatter.ValueFormatter
import app.util.DateUtils

// 自定义X轴标签格式化器
class AxisLabelFormatter(
    private val xAxisLabels: List<Pair<Long, Float>>
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val index = value.toInt()
        // Only in-range even indices get a label, so index 3 stays blank.
        return if (index >= 0 && index < xAxisLabels.size && index  % 2 == 0) {

            DateUtils.formatMillisAt(xAxisLabels[index].first, "d")
        } else {
            ""
        }
    }
}
