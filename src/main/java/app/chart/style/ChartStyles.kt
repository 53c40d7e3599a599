/*
 * Styles MPAndroidChart pie and line charts with theme colors and loads their data. The style
 * functions set fixed appearance, and setPieData and setLineData then build the datasets.
 * setLineData reuses an existing first dataset when the chart already has one, so the look chosen
 * at first creation carries over across refreshes. The line chart's x positions are list indices,
 * labelled through AxisLabelFormatter over the same list.
 */
package app.chart.style

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.solnevik.common.R
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.utils.MPPointF
import theme.resolveColorAttr

fun PieChart.stylePieChart() {
    setUsePercentValues(true)
    description.setEnabled(false)
    setExtraOffsets(0f, 10f, 5f, 5f)
    setDragDecelerationFrictionCoef(0.95f)
    // Placeholder center text, which setPieData replaces with the completed count.
    centerText = 50.toString()
    setCenterTextColor(context.resolveColorAttr(R.attr.textPrimary))
    setCenterTextTypeface(Typeface.DEFAULT_BOLD)
    setCenterTextSize(20f)

    rotationAngle = 0F
    setRotationEnabled(false)
    setHighlightPerTapEnabled(false)
    setDrawHoleEnabled(true)
    // The hole takes 60 percent of the radius, leaving a ring for the slices.
    holeRadius = 60f
    setHoleColor(Color.TRANSPARENT)
    setTransparentCircleColor(Color.TRANSPARENT)
    setTransparentCircleAlpha(0)
    // disable the legend
    legend.setEnabled(false)


    setEntryLabelColor(Color.parseColor("#FF444444"))
    setEntryLabelTextSize(20f)
}

fun LineChart.styleLineChart() {
    // 基本样式配置
    description.setEnabled(false)
    setTouchEnabled(true)
    setPinchZoom(false)
    setScaleEnabled(false)
    setDrawMarkers(false)
    legend.setEnabled(false)

    // X轴配置
    xAxis.setTextSize(10f)
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
    xAxis.setTextColor(context.resolveColorAttr(R.attr.textSecondary))
    xAxis.setDrawGridLines(false)
    xAxis.setDrawAxisLine(true)
    xAxis.setAxisLineColor(context.resolveColorAttr(R.attr.textSecondary))
    xAxis.setAxisLineWidth(0.5f)

    // 左Y轴配置
    axisLeft.setEnabled(true)
    axisLeft.setDrawLabels(false)
    // The Y range is fixed at 0 to 100 rather than fitted to the data.
    axisLeft.setAxisMaximum(100f)
    axisLeft.setAxisMinimum(0f)
    axisLeft.setDrawAxisLine(false)
    axisLeft.enableGridDashedLine(10f, 10f, 0f)


    // 右Y轴配置
    axisRight.setEnabled(false)


}

fun PieChart.setPieData(completedCount: Int, values: ArrayList<PieEntry>, colors: List<Int>) {

    val set = PieDataSet(values, "")
    set.setDrawIcons(false)

    set.setSliceSpace(2f)
    set.setIconsOffset(MPPointF(0f,40f))
    set.setSelectionShift(5f)
    // 设置每个饼块的颜色
    set.setColors(colors)


    val data = PieData(set)
    data.setDrawValues(false)
    setData(data)

    // Clears any previous highlight before the redraw.
    highlightValues(null)


    setCenterText(completedCount.toString())
    invalidate()

}

fun LineChart.setLineData(list: List<Pair<Long, Float>>) {
    val values = ArrayList<Entry>()
    val labels = ArrayList<Any>()

    // 处理数据
    list.forEachIndexed { index, triple ->
        labels.add(triple.first)
        // Zero or negative values get no point, but their index still gets a label, so [5, 0, 7]
        // plots only x=0 and x=2.
        if (triple.second > 0f) {
            values.add(Entry(index.toFloat(), triple.second))
        }
    }

    // 配置X轴
    xAxis.setAxisMinimum(0f)
    // The axis spans indices 0 to size-1, so an empty list gives a maximum of -1.
    xAxis.setAxisMaximum((list.size - 1).toFloat())
    xAxis.setGranularity(1f)
    // Asks for about half as many labels as points, in line with the formatter labelling only even
    // indices; 20 points request 10 labels.
    xAxis.setLabelCount(list.size / 2, false)

    val formatter = AxisLabelFormatter(list)
    xAxis.setValueFormatter(formatter)

    setScaleEnabled(false)
    // 如果数据点过多，允许拖动
    if (list.size > 31) {
        setVisibleXRange(0f, 30f)
        setNestedScrollingEnabled(true)
        setHorizontalScrollBarEnabled(true)
        setDragEnabled(true)
        setDragXEnabled(true)
    } else {
        setNestedScrollingEnabled(false)
        setHorizontalScrollBarEnabled(false)
        setDragEnabled(false)
        setDragXEnabled(false)
    }

    // Reuses the first existing dataset so its styling stays; that dataset must be a LineDataSet
    // or the cast throws.
    if (data != null && data.getDataSetCount() > 0) {
        val dataset = data.getDataSetByIndex(0)
        (dataset as LineDataSet).apply {
            setEntries(values)
            // Both the data and the chart are told of the change before invalidate redraws.
            data.notifyDataChanged()
            this@setLineData.notifyDataSetChanged()
        }
    } else {
        // On the first call, builds and styles a new dataset.
        val dataSet = LineDataSet(values, "").apply {
            // 设置数据点样式
            setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            setColor(context.resolveColorAttr(R.attr.appPrimary))
            setLineWidth(3f)
            setCircleRadius(9f)
            setCircleColor(context.resolveColorAttr(R.attr.BgPrimary))
            setCircleHoleColor(context.resolveColorAttr(R.attr.appPrimary))
            setCircleHoleRadius(4f)
            setDrawValues(false)
            setCubicIntensity(1f)

        }

        // 设置数据集
        val dataSets = LineData(dataSet).apply {
            setDrawValues(false)
        }
        setData(dataSets)
    }
    invalidate()
}
