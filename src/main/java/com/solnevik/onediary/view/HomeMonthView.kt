/*
 * Custom cell painter for the CalendarView month grid. A day with schemes gets a small
 * primary-colored dot near its bottom edge. The selected day gets a filled primary circle with a
 * white dot in that same spot. The day number is white when selected, primary for today, the first
 * scheme's color for a day with schemes, and defaultPaint otherwise. Text paints are built on
 * demand per color and kept in catchPaint, so each distinct color creates only one Paint.
 */
package com.solnevik.onediary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Log

import androidx.core.content.res.ResourcesCompat

import com.haibin.calendarview.MonthView
import com.solnevik.common.R

import theme.resolveColorAttr

import com.haibin.calendarview.Calendar

import app.ext.dpToPxFloat
import app.ext.spToPx

import app.ext.toDate
import app.util.DateUtils

import java.util.HashMap

class HomeMonthView(context: Context) : MonthView(context) {
    /**
     * innerPadding shrinks the selection circle; bottomOffset also shrinks it and lifts the small
     * dots off the cell's bottom edge.
     */
    private val innerPadding = context.dpToPxFloat(4f)
    private val bottomOffset = context.dpToPxFloat(4f)

    /**
     * Size in sp used only by getTextPaint; defaultPaint sets its 16sp separately, so the two must
     * be changed together to stay aligned.
     */
    private val textSize = 16f

    /**
     * Keyed by ARGB color int; entries are added for each new color and never removed.
     */
    var catchPaint: MutableMap<Int, Paint> = HashMap()
    var defaultPaint =
        Paint().apply {
            color = context.resolveColorAttr(R.attr.homeMediaTipsText)
            typeface = ResourcesCompat.getFont(context, R.font.objectivity_medium_8)
            textSize = context.spToPx(16).toFloat()
        }
    /**
     * Shared by the scheme dot and the selection circle, so both take the theme's appPrimary
     * color.
     */
    val pointPaint =
        Paint().apply {
            isAntiAlias = true
            color = context.resolveColorAttr(R.attr.appPrimary)
            style = Paint.Style.FILL
        }
    /**
     * Draws the small dot over the selection circle.
     */
    val selPointPaint =
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#ffffff")
            style = Paint.Style.FILL
        }

    override fun onPreviewHook() {
    }

    /**
     * Draws a 2dp dot at the same spot as the small dot in onDrawSelected, but in the primary color
     * instead of white.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar?, x: Int, y: Int) {
        val pointX = x + mItemWidth / 2
        // The dot's center sits 3dp plus bottomOffset above the cell bottom, so with a 2dp radius
        // its lowest point is 5dp above the bottom edge.
        val pointY = y + mItemHeight - context.dpToPxFloat(3f) - bottomOffset
        canvas.drawCircle(pointX.toFloat(), pointY, context.dpToPxFloat(2f), pointPaint)
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        // The filled circle's radius is half of mItemHeight minus both paddings. For example, with
        // mItemHeight = 120px and 4dp = 12px at 3x density, (120 - 12 - 12) / 2 = 48px.
        val pointX = x + mItemWidth / 2f
        // The circle's center is 2dp below the cell's vertical middle.
        val pointY = y + mItemHeight / 2f + context.dpToPxFloat(2f)
        val radius = (mItemHeight - innerPadding - bottomOffset) / 2f

        canvas.drawCircle(pointX, pointY, radius, pointPaint)
        val pointX2 = x + mItemWidth / 2
        val pointY2 = y + mItemHeight - context.dpToPxFloat(3f) - bottomOffset
        canvas.drawCircle(pointX2.toFloat(), pointY2, context.dpToPxFloat(2f), selPointPaint)

        return false
    }

    override fun onDrawText(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean
    ) {
        // Measured with defaultPaint even when another paint draws the text; getTextPaint uses the
        // same font and 16sp, so the widths match.
        val textWidth = defaultPaint.measureText(calendar.day.toString())
        // Text starts half its measured width left of x + mItemWidth / 2, and both terms are truncated to
        // Int.
        val startX = x + mItemWidth / 2 - (textWidth).toInt() / 2
        Log.v("onDrawText", "mSchemePaint.getColor() = ${mSchemePaint.color}")
        Log.v("onDrawText", "calendar.getScheme() = ${calendar.scheme}")
        val schemes = calendar.schemes

        if (isSelected) {
            canvas.drawText(
                calendar.day.toString(),
                startX.toFloat(),
                y + mTextBaseLine,
                getTextPaint(Color.parseColor("#ffffff"))
            )

        } else {
            // A zero day difference between now and the cell's date, as DateUtils.daysBetween
            // counts it, marks today.
            val isToday =
                DateUtils.daysBetween(System.currentTimeMillis().toDate(), calendar.date).toInt() == 0
            // Today takes precedence over schemes, so a today cell with schemes still draws in the
            // primary color.
            if (isToday) {
                canvas.drawText(
                    calendar.day.toString(),
                    startX.toFloat(),
                    y + mTextBaseLine,
                    getTextPaint(
                        context.resolveColorAttr(R.attr.appPrimary)
                    )
                )
                return
            } else if (schemes?.isNotEmpty() == true) {
                // When a day has several schemes, only the first one's color is used.
                val singleCalendar = schemes[0]
                canvas.drawText(
                    calendar.day.toString(),
                    startX.toFloat(),
                    y + mTextBaseLine,
                    getTextPaint(singleCalendar.shcemeColor)
                )
            } else {
                canvas.drawText(
                    calendar.day.toString(), startX.toFloat(), y + mTextBaseLine, defaultPaint
                )
            }
        }



    }

    /**
     * Example: the first call with white creates, stores and returns a paint, and later calls with
     * white return that same instance. Because callers share it, a caller must not change its
     * settings.
     */
    fun getTextPaint(color: Int): Paint {
        val result = catchPaint[color]
        if (result != null) return result
        val newPaint = Paint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.objectivity_medium_8)
            this.color = color
            textSize = context.spToPx(this@HomeMonthView.textSize.toInt()).toFloat()
        }
        catchPaint[color] = newPaint
        return newPaint
    }
}
