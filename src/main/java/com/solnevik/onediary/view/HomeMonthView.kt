package com.solnevik.onediary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Log

import androidx.core.content.res.ResourcesCompat

import com.haibin.calendarview.MonthView
import com.solnevik.common.R

import theme.resolveColor

import h9.a_2

import dimen.dpToPx
import dimen.spToPx

import ext.fromMillis
import app.util.DateUtils

import java.util.HashMap

class HomeMonthView(context: Context) : MonthView(context) {
    private val innerPadding = 4f.dpToPx()
    private val bottomOffset = 4f.dpToPx()

    private val textSize = 16f

    /**
     * Caches text paints by color so each color builds one Paint and does one font lookup, instead
     * of one per drawn cell.
     */
    var catchPaint: MutableMap<Int, Paint> = HashMap()
    var defaultPaint =
        Paint().apply {
            color = context.resolveColor(R.attr.homeMediaTipsText)
            typeface = ResourcesCompat.getFont(context, R.font.objectivity_medium_8)
            textSize = 16f.spToPx()
        }
    val pointPaint =
        Paint().apply {
            isAntiAlias = true
            color = context.resolveColor(R.attr.appPrimary)
            style = Paint.Style.FILL
        }
    val selPointPaint =
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#ffffff")
            style = Paint.Style.FILL
        }

    override fun p() {
    }

    /**
     * Draws a 2dp dot at the same spot as the small dot in v, but in the primary color instead of
     * white.
     */
    override fun u(canvas: Canvas, calendar: a_2?, x: Int, y: Int) {
        val pointX = x + G / 2
        val pointY = y + F - 3f.dpToPx() - bottomOffset
        canvas.drawCircle(pointX.toFloat(), pointY, 2f.dpToPx(), pointPaint)
    }

    override fun v(
        canvas: Canvas,
        calendar: a_2,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        // The filled circle's radius is half of F minus both paddings. For example, with F = 120px
        // and 4dp = 12px at 3x density, (120 - 12 - 12) / 2 = 48px.
        val pointX = x + G / 2f
        val pointY = y + F / 2f + 2f.dpToPx()
        val radius = (F - innerPadding - bottomOffset) / 2f

        canvas.drawCircle(pointX, pointY, radius, pointPaint)
        val pointX2 = x + G / 2
        val pointY2 = y + F - 3f.dpToPx() - bottomOffset
        canvas.drawCircle(pointX2.toFloat(), pointY2, 2f.dpToPx(), selPointPaint)

        return false
    }

    override fun w(
        canvas: Canvas, calendar: a_2, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean
    ) {
        val textWidth = defaultPaint.measureText(calendar.day.toString())
        // Text starts half its measured width left of x + G / 2, and both terms are truncated to
        // Int.
        val startX = x + G / 2 - (textWidth).toInt() / 2
        Log.v("onDrawText", "mSchemePaint.getColor() = ${this.x.color}")
        Log.v("onDrawText", "calendar.getScheme() = ${calendar.scheme}")
        val schemes = calendar.schemes

        // Color priority is selected (white), then today (primary), then the first scheme's color,
        // then defaultPaint.
        if (isSelected) {
            canvas.drawText(
                calendar.day.toString(),
                startX.toFloat(),
                y + H.toFloat(),
                getTextPaint(Color.parseColor("#ffffff"))
            )

        } else {
            // This counts as today only when daysBetween reports a difference of 0.
            val isCurrentDate_bool =
                DateUtils.daysBetween(DateUtils.currentMillis().fromMillis(), calendar.date).toInt() == 0
            if (isCurrentDate_bool) {
                canvas.drawText(
                    calendar.day.toString(),
                    startX.toFloat(),
                    y + H.toFloat(),
                    getTextPaint(
                        context.resolveColor(R.attr.appPrimary)
                    )
                )
                return
            } else if (schemes?.isNotEmpty() == true) {
                // When a day has several schemes, only the first one's color is used.
                val singleCalendar = schemes[0]
                canvas.drawText(
                    calendar.day.toString(),
                    startX.toFloat(),
                    y + H.toFloat(),
                    getTextPaint(singleCalendar.shcemeColor)
                )
            } else {
                canvas.drawText(
                    calendar.day.toString(), startX.toFloat(), y + H.toFloat(), defaultPaint
                )
            }
        }



    }

    /**
     * Paints are never evicted, so the cache grows by one entry per distinct color requested.
     */
    fun getTextPaint(color: Int): Paint {
        val result = catchPaint[color]
        if (result != null) return result
        val newPaint = Paint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.objectivity_medium_8)
            this.color = color
            textSize = this@HomeMonthView.textSize.spToPx()
        }
        catchPaint[color] = newPaint
        return newPaint
    }
}
