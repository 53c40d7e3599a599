package com.solnevik.onediary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.haibin.calendarview.MonthView
import com.solnevik.onediary.R

import h9.a_2

import kotlin.math.min

import ext.fromMillis
import app.util.DateUtils

class SimpleMonthView(context: Context) : MonthView(context) {

    private var circleRadius = 0f
    private val titlePaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        color = context.getColor(R.color.c_40_444444)
        isFakeBoldText = true
        textSize = A.textSize
    }
    override fun p() {
        // Integer division happens before the multiply. For example, min = 52 gives 52 / 5 = 10,
        // then 10 * 2 = 20f, not 20.8.
        circleRadius = min(G, F) / 5 *2f
    }

    override fun u(canvas: Canvas?, calendar: a_2?, x: Int, y: Int) {
    }

    override fun v(
        canvas: Canvas,
        calendar: a_2,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        val now = DateUtils.currentMillis().fromMillis()
        // No circle is drawn when daysBetween(now, date) is positive; both branches return true.
        return if (DateUtils.daysBetween(now, calendar.date) > 0) {
            true
        } else {
            canvas.drawCircle(
                (x + G / 2).toFloat(),
                (y + F / 2).toFloat(),
                circleRadius,
                this.y
            )
            true
        }
    }

    override fun w(
        canvas: Canvas,
        calendar: a_2,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val textBaseY = (y + H).toFloat()
        val textX = x + G / 2f
        val now = DateUtils.currentMillis().fromMillis()
        // Order matters: the positive-day check comes before selection, so those days always use
        // titlePaint.
        val paint = when {
            DateUtils.daysBetween(now, calendar.date) > 0 -> titlePaint
            isSelected -> A
            else -> if (calendar.isCurrentDay) B else b
        }
        canvas.drawText(calendar.day.toString(), textX, textBaseY, paint)
    }

}
