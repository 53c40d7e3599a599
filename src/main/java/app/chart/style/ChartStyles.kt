package app.chart.style

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.solnevik.common.R
import db.ContextAttrs
import k2.g_2
import l2.LineDataSet
import l2.k_2
import l2.o_2
import l2.p_2
import s2.d
import zb.DateRange

fun PieChart.stylePieChart() {
    setUsePercentValues(true)
    description.g(false)
    q(0f, 10f, 5f, 5f)
    setDragDecelerationFrictionCoef(0.95f)
    // The 50 is only an initial value; setPieData replaces it with the completed count.
    centerText = 50.toString()
    setCenterTextColor(ContextAttrs.attrColor(context,R.attr.textPrimary))
    setCenterTextTypeface(Typeface.DEFAULT_BOLD)
    setCenterTextSize(20f)

    rotationAngle = 0F
    setRotationEnabled(false)
    setHighlightPerTapEnabled(false)
    setDrawHoleEnabled(true)
    holeRadius = 60f
    setHoleColor(Color.TRANSPARENT)
    setTransparentCircleColor(Color.TRANSPARENT)
    setTransparentCircleAlpha(0)
    // disable the legend
    legend.g(false)


    setEntryLabelColor(Color.parseColor("#FF444444"))
    setEntryLabelTextSize(20f)
}

fun LineChart.styleLineChart() {
    // 基本样式配置
    description.g(false)
    setTouchEnabled(true)
    setPinchZoom(false)
    setScaleEnabled(false)
    setDrawMarkers(false)
    legend.g(false)

    // X轴配置
    xAxis.i(10f)
    xAxis.V(g_2.a_2.BOTTOM)
    xAxis.h(ContextAttrs.attrColor(context,R.attr.textSecondary))
    xAxis.K(false)
    xAxis.J(true)
    xAxis.F(ContextAttrs.attrColor(context, R.attr.textSecondary))
    xAxis.G(0.5f)

    // 左Y轴配置
    axisLeft.g(true)
    axisLeft.L(false)
    axisLeft.H(100f)
    axisLeft.I(0f)
    axisLeft.J(false)
    axisLeft.k(10f, 10f, 0f)


    // 右Y轴配置
    axisRight.g(false)


}

fun PieChart.setPieData(completedCount: Int, values: ArrayList<PieEntry>, colors: List<Int>) {

    val set = p_2(values, "")
    set.s0(false)

    set.D0(2f)
    set.u0(d(0f,40f))
    set.C0(5f)
    // 设置每个饼块的颜色
    set.r0(colors)


    val data = o_2(set)
    data.t(false)
    setData(data)

    j(null)


    // The center shows the raw completed count, even though the slices use percent values.
    setCenterText(completedCount.toString())
    invalidate()

}

fun LineChart.setLineData(list: List<DateRange<Long, Float>>) {
    val values = ArrayList<Entry>()
    val labels = ArrayList<Any>()

    // 处理数据
    list.forEachIndexed { index, triple ->
        labels.add(triple.first)
        // Values of zero or below get no point but keep their label, so x stays the list index and
        // the line skips that entry instead of shifting later points left.
        if (triple.second > 0f) {
            values.add(Entry(index.toFloat(), triple.second))
        }
    }

    // 配置X轴
    xAxis.I(0f)
    // The range 0..size-1 matches the indices used as x values; an empty list gives a maximum of
    // -1.
    xAxis.H((list.size - 1).toFloat())
    xAxis.M(1f)
    xAxis.O(list.size / 2, false)

    // The formatter gets the same list, so label indices line up with the entry x values.
    val formatter = AxisLabelFormatter(list)
    xAxis.R(formatter)

    setScaleEnabled(false)
    // 如果数据点过多，允许拖动
    if (list.size > 31) {
        P(0f, 30f)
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

    // Existing data is refilled with the new values, and the styling in the else branch runs only
    // when no data is set yet.
    if (data != null && data.f() > 0) {
        val dataset = data.e(0)
        (dataset as LineDataSet).apply {
            z0(values)
            data.s()
            this@setLineData.p()
        }
    } else {
        val dataSet = LineDataSet(values, "").apply {
            // 设置数据点样式
            I0(LineDataSet.Mode.HORIZONTAL_BEZIER)
            q0(ContextAttrs.attrColor(context, R.attr.appPrimary))
            B0(3f)
            G0(9f)
            D0(ContextAttrs.attrColor(context, R.attr.BgPrimary))
            E0(ContextAttrs.attrColor(context, R.attr.appPrimary))
            F0(4f)
            t0(false)
            H0(1f)

        }

        // 设置数据集
        val dataSets = k_2(dataSet).apply {
            t(false)
        }
        setData(dataSets)
    }
    invalidate()
}
