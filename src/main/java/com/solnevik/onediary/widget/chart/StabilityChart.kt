/*
 * Draws a horizontal row of rounded bars, one per value, all centered on a dashed horizontal
 * midline. Values of zero or more become gradient bars whose height grows linearly with the value,
 * and negative values become a small gray square. onMeasure sizes the width from the value count
 * and sets centerY, which onDraw then reads, so new data goes through setData to trigger both
 * passes.
 */
package com.solnevik.onediary.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.ext.dpToPxFloat
import java.util.ArrayList

class StabilityChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val dotSize = context.dpToPxFloat(4f)
    private val dotSpacing = context.dpToPxFloat(6f)
    private val cornerRadius = context.dpToPxFloat(2f)
    private var values: List<Number>? = null
    /**
     * minValue and maxValue bound the value range that onDraw maps onto the view height.
     */
    private var minValue = 0f
    private val maxValue = 100f
    private var centerY = 0f
    private val dashPaint = Paint().apply {
        color = Color.parseColor("#4D444444")
        strokeWidth = context.dpToPxFloat(1f)
        style = Paint.Style.STROKE
        // A 1dp dash followed by a 10dp gap makes the line look dotted.
        pathEffect = DashPathEffect(floatArrayOf(context.dpToPxFloat(1f), context.dpToPxFloat(10f)), 0f)
    }
    private val solidPaint = Paint().apply {
        color = Color.parseColor("#FFB3B3B3")
        strokeWidth = dotSize
    }

    /**
     * Its shader is replaced for every non-negative bar in onDraw, so one Paint serves all of
     * them.
     */
    private val gradientPaint = Paint()

    init {
        values = ArrayList()
    }

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Item count used for the width in onMeasure; the fallback of 30 applies only while values is
     * null.
     */
    private val dataSize: Int
        get() = if (values != null) {
            values!!.size
        } else {
            30
        }

    /**
     * The measured width depends on the item count, so a new layout is requested as well as a
     * redraw.
     */
    fun setData(data: List<Number>) {
        values = data
        requestLayout()
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 先绘制虚线
        canvas.drawLine(0f, centerY, viewWidth.toFloat(), centerY, dashPaint)
        // Example at density 1 (dotSize 4px): a 104px-high view gives scale (104 - 4) / 100 = 1,
        // so a value of 100 yields a 104px bar that fills the height.
        val scale = (viewHeight - dotSize) / (maxValue - minValue)
        // 再绘制圆角矩形
        values?.forEachIndexed { index, valueObj ->
            val value = valueObj.toFloat()
            // Zero takes the gradient branch below, and only values under zero are drawn as fixed
            // gray squares.
            if (value < 0) {
                // 负值用灰色矩形
                val left = (dotSize + dotSpacing) * index
                val top = centerY - dotSize / 2
                val right = left + dotSize
                val bottom = centerY + dotSize / 2
                canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, solidPaint)
            } else {
                // 正值用渐变矩形
                val left = (dotSize + dotSpacing) * index
                // Adding dotSize keeps a zero value visible as a dot-sized bar and keeps the
                // gradient radius above zero.
                val height = value * scale + dotSize
                val top = centerY - height / 2
                val right = left + dotSize
                val bottom = centerY + height / 2
                // Centered on the bar's middle with a radius of half its height, so the color runs
                // from the first color at the center to the second at the top and bottom ends;
                // MIRROR covers pixels beyond the radius.
                val shader = RadialGradient(
                    left + dotSize / 2,
                    this.centerY,
                    height / 2,
                    Color.parseColor("#FFFF776A"),
                    Color.parseColor("#FFFFCA6A"),
                    Shader.TileMode.MIRROR
                )
                gradientPaint.shader = shader
                canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, gradientPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each item takes a dot plus a gap, minus the trailing gap: 30 items at 4px and 6px give
        // 300 - 6 = 294px, and an empty list gives -6, clamped to 0.
        val minWidth = ((dataSize * (dotSize + dotSpacing)).toInt() - dotSpacing).toInt().coerceAtLeast(0)
        // The offered height is used as the preferred height in every mode, so the result is
        // always the size the spec carries.
        val minHeight = MeasureSpec.getSize(heightMeasureSpec)

        viewWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            // AT_MOST takes the smaller of the available width and the content width.
            MeasureSpec.AT_MOST -> MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(minWidth)
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> minWidth
        }

        viewHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> MeasureSpec.getSize(heightMeasureSpec).coerceAtMost(minHeight)
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> minHeight
        }
        // Stored for onDraw, so until the first measure the midline is drawn at 0.
        centerY = viewHeight / 2f

        setMeasuredDimension(viewWidth, viewHeight)
    }
}
