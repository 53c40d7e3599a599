/*
 * Month cell painter that singles out days for which DateUtils.daysBetween(now, date) is positive.
 * These days get a bold grey paint and no selection circle. Any other selected day gets a circle
 * in mSelectedPaint, with its radius recomputed in onPreviewHook. Text otherwise uses the
 * library's selected, current-day or current-month paints.
 */
package com.solnevik.onediary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.haibin.calendarview.MonthView
import com.solnevik.onediary.R

import com.haibin.calendarview.Calendar

import kotlin.math.min

import app.ext.toDate
import app.util.DateUtils

class SimpleMonthView(context: Context) : MonthView(context) {

    private var circleRadius = 0f
    private val titlePaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        color = context.getColor(R.color.c_40_444444)
        isFakeBoldText = true
        // Only the text size at construction is taken; later changes to mSelectTextPaint's size
        // are not followed.
        textSize = mSelectTextPaint.textSize
    }
    override fun onPreviewHook() {
        // min yields an Int, so the division by 5 truncates before the scaling by 2f: a minimum of
        // 104 gives 20, then 40f.
        circleRadius = min(mItemWidth, mItemHeight) / 5 *2f
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        val now = System.currentTimeMillis().toDate()
        // Both branches return true; days with a positive day difference only skip drawing the
        // circle.
        return if (DateUtils.daysBetween(now, calendar.date) > 0) {
            true
        } else {
            canvas.drawCircle(
                (x + mItemWidth / 2).toFloat(),
                (y + mItemHeight / 2).toFloat(),
                circleRadius,
                mSelectedPaint
            )
            true
        }
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val textBaseY = (y + mTextBaseLine).toFloat()
        val textX = x + mItemWidth / 2f
        val now = System.currentTimeMillis().toDate()
        // The order matters: the positive-difference check comes before the selection check, so a
        // selected day of that kind still draws with titlePaint.
        val paint = when {
            DateUtils.daysBetween(now, calendar.date) > 0 -> titlePaint
            isSelected -> mSelectTextPaint
            else -> if (calendar.isCurrentDay) mCurDayTextPaint else mCurMonthTextPaint
        }
        canvas.drawText(calendar.day.toString(), textX, textBaseY, paint)
    }

}
