/*
 * Draws each day of a month page of the haibin CalendarView: one to three mood icons when the day
 * has schemes, otherwise a background bitmap from the theme, and then the day number over it.
 * onPreviewHook decodes the bitmaps and their full-size source rectangles. onDrawText and
 * drawMoodIcon read these for every cell, so onPreviewHook has to run before any cell with schemes
 * is drawn. While drawing, onDrawText also writes the cell position into the first scheme's obj.
 * Selection is switched off and the scheme and selected hooks draw nothing, so all painting
 * happens in onDrawText.
 */
package com.solnevik.onediary.view.moodcalendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.graphics.drawable.toBitmap
import com.haibin.calendarview.MonthView
import com.solnevik.common.R.attr
import com.solnevik.onediary.R.drawable
import com.solnevik.onediary.bean.MoodCalendarClickPoint
import theme.resolveColorAttr
import theme.resolveDrawableAttr
import com.haibin.calendarview.Calendar as CalendarDay
import dimens.CalendarDimens
import app.ext.toDate
import app.util.DateUtils

class MoodCalendarMonthView(context: Context) : MonthView(context) {
    //日期数字画笔
    private val primaryTextPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.textAlign = Paint.Align.CENTER
        this.color = context.resolveColorAttr(attr.textPrimary)
        this.isFakeBoldText = true
        this.textSize = CalendarDimens.textSize()
    }
    //日期数字画笔
    private val secondaryTextPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.textAlign = Paint.Align.CENTER
        // Used for the day number of days outside the shown month, whichever text branch is taken.
        this.color = context.resolveColorAttr(attr.textSecondary)
        this.isFakeBoldText = true
        this.textSize = CalendarDimens.textSize()
    }

    //日期数字画笔
    private val todayTextPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.textAlign = Paint.Align.CENTER
        // Chosen only by the DateUtils.isToday branch of onDrawText.
        this.color = context.resolveColorAttr(attr.appPrimary)
        this.isFakeBoldText = true
        this.textSize = CalendarDimens.textSize()
    }

    //日期数字画笔
    private val schemeTextPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.textAlign = Paint.Align.CENTER
        // Same settings as primaryTextPaint; chosen for current-month days whose
        // DateUtils.daysBetween from now is positive.
        this.color = context.resolveColorAttr(attr.textPrimary)
        this.isFakeBoldText = true
        this.textSize = CalendarDimens.textSize()
    }
    /**
     * Default paint that draws bitmaps unchanged.
     */
    private val bitmapPaint: Paint = Paint()

    /**
     * Saturation 0 turns every drawn pixel grey; applied to the mood icons of days outside the
     * shown month.
     */
    private val grayscalePaint: Paint = Paint().apply {
        this.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
            this.setSaturation(0f)
        })
    }

    /**
     * These stay null until onPreviewHook() assigns them; the backgrounds below are skipped through ?. while
     * null, but drawMoodIcon's !! throws on a null mood bitmap.
     */
    private var curCalendarIcon: Bitmap? = null
    private var otherCalendarIcon: Bitmap? = null
    private var radIcon: Bitmap? = null
    private var goodIcon: Bitmap? = null
    private var mehIcon: Bitmap? = null
    private var badIcon: Bitmap? = null
    private var awfulIcon: Bitmap? = null


    /**
     * Source rectangles cover the whole bitmap, so drawBitmap scales the entire image into each
     * cell's icon square.
     */
    private var curCalendarBounds: Rect? = null
    private var otherCalendarBounds: Rect? = null
    /**
     * Measured from radIcon alone and used as the source for all five mood bitmaps; while it is
     * null, drawBitmap takes each whole bitmap instead.
     */
    private var moodIconBounds: Rect? = null

    override fun onPreviewHook() {
        // Every call decodes fresh bitmaps and replaces the ones held before.
        super.onPreviewHook()

        // A theme attribute with no drawable yields null here, which leaves that background unset
        // and skipped in onDrawText.
        curCalendarIcon = context.resolveDrawableAttr(attr.homeStatisticCurCalendar)?.toBitmap()
        curCalendarIcon?.let { curCalendarBounds = Rect(0, 0, it.width, it.height) }
        otherCalendarIcon = context.resolveDrawableAttr(attr.homeStatisticOtherCalendar)?.toBitmap()
        otherCalendarIcon?.let { otherCalendarBounds = Rect(0, 0, it.width, it.height) }

        // decodeResource returns null when a resource cannot be decoded.
        radIcon = BitmapFactory.decodeResource(context.resources, drawable.ic_mood_rad)
        goodIcon = BitmapFactory.decodeResource(context.resources, drawable.ic_mood_good)
        mehIcon = BitmapFactory.decodeResource(context.resources, drawable.ic_mood_meh)
        badIcon = BitmapFactory.decodeResource(context.resources, drawable.ic_mood_bad)
        awfulIcon = BitmapFactory.decodeResource(context.resources, drawable.ic_mood_awful)
        radIcon?.let { moodIconBounds = Rect(0, 0, it.width, it.height) }
    }

    /**
     * Tells the library that cells cannot be selected.
     */
    override fun isSelectable(): Boolean = false


    /**
     * Left empty because scheme icons are drawn inside onDrawText.
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: CalendarDay?, x: Int, y: Int) {


    }

    /**
     * Draws no selection state and returns false.
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: CalendarDay?, x: Int, y: Int, hasScheme: Boolean): Boolean {

        return false
    }

    /**
     * Draws one cell from its top-left corner (x, y): scheme icons or a background square centred
     * on (cx, cy), then the day number centred horizontally at the shifted text baseline.
     */
    override fun onDrawText(canvas: Canvas, calendar: CalendarDay, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        // Example: x = 0, mItemWidth = 100, y = 200 and mItemHeight = 80 give cx = 50.0 and cy = 240.0; every icon
        // square below is 2 × iconRadius() wide around cx.toInt(), cy.toInt().
        val baselineY = y + mTextBaseLine + CalendarDimens.baselineOffset()
        val cx = x + mItemWidth / 2.0f

        val cy = y + mItemHeight / 2.0f
        if (hasScheme) {
            // Stores the horizontal centre and the top edge y, not cy, on the first scheme; it is
            // overwritten each time the cell is redrawn.
            calendar.schemes[0].obj = MoodCalendarClickPoint(cx.toInt(), y)
            // Up to three mood icons, laid out side by side around the cell centre
            if (calendar.schemes.size == 1) {
                // One scheme: a single square centred on the cell.
                val bounds = Rect(cx.toInt() - CalendarDimens.iconRadius(), cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius(), cy.toInt() + CalendarDimens.iconRadius())
                drawMoodIcon(canvas, calendar.schemes[0].scheme, bounds, calendar.isCurrentMonth)
            } else if (calendar.schemes.size == 2) {
                // Two schemes: schemes[1] sits iconSpacing left of centre and schemes[0]
                // iconSpacing right. With cx = 50, iconRadius 10 and iconSpacing 8, the squares
                // span 32–52 and 48–68 and overlap, and schemes[0] is drawn on top.
                val bounds = Rect(cx.toInt() - CalendarDimens.iconRadius() - CalendarDimens.iconSpacing(), cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius() - CalendarDimens.iconSpacing(), cy.toInt() + CalendarDimens.iconRadius())
                drawMoodIcon(canvas, calendar.schemes[1].scheme, bounds, calendar.isCurrentMonth)
                val bounds2 = Rect(cx.toInt() - CalendarDimens.iconRadius() + CalendarDimens.iconSpacing(), cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius() + CalendarDimens.iconSpacing(), cy.toInt() + CalendarDimens.iconRadius())
                drawMoodIcon(canvas, calendar.schemes[0].scheme, bounds2, calendar.isCurrentMonth)
            } else if (calendar.schemes.size > 2) {
                // Three or more: only indices 2, 1 and 0 are drawn, left to right, at −2, 0 and +2
                // times iconSpacing. With cx = 50 and iconSpacing 8 the centres fall at 34, 50 and
                // 66, and entries past index 2 are ignored.
                val bounds = Rect(cx.toInt() - CalendarDimens.iconRadius() - CalendarDimens.iconSpacing() * 2, cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius() - CalendarDimens.iconSpacing() * 2, cy.toInt() + CalendarDimens.iconRadius())
                drawMoodIcon(canvas, calendar.schemes[2].scheme, bounds, calendar.isCurrentMonth)

                val bounds2 = Rect(cx.toInt() - CalendarDimens.iconRadius(), cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius(), cy.toInt() + CalendarDimens.iconRadius())
                drawMoodIcon(canvas, calendar.schemes[1].scheme, bounds2, calendar.isCurrentMonth)

                val bounds3 = Rect(cx.toInt() - CalendarDimens.iconRadius() + CalendarDimens.iconSpacing() * 2, cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius() + CalendarDimens.iconSpacing() * 2, cy.toInt() + CalendarDimens.iconRadius())
                drawMoodIcon(canvas, calendar.schemes[0].scheme, bounds3, calendar.isCurrentMonth)
            }


        } else {
            // No scheme: the background depends on whether the day belongs to the shown month, and
            // it is skipped while its bitmap is null.
            if (calendar.isCurrentMonth) {
                val bounds = Rect(cx.toInt() - CalendarDimens.iconRadius(), cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius(), cy.toInt() + CalendarDimens.iconRadius())
                curCalendarIcon?.apply {
                    canvas.drawBitmap(this, curCalendarBounds, bounds, bitmapPaint)
                }
            } else {
                val bounds = Rect(cx.toInt() - CalendarDimens.iconRadius(), cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius(), cy.toInt() + CalendarDimens.iconRadius())
                otherCalendarIcon?.apply {
                    canvas.drawBitmap(this, otherCalendarBounds, bounds, bitmapPaint)
                }
            }
        }
        // The text paint is picked in order: positive daysBetween(now, date) first, then today,
        // then every other day.
        val now = System.currentTimeMillis()
        if (DateUtils.daysBetween(now.toDate(), calendar.date) > 0) {
            canvas.drawText(calendar.day.toString(),
                cx,
                baselineY,
                if (calendar.isCurrentMonth) schemeTextPaint else secondaryTextPaint
            )
        } else if (DateUtils.isToday(calendar.date)) {
            // Today keeps the appPrimary colour even when it falls outside the shown month.
            canvas.drawText(calendar.day.toString(), cx, baselineY, todayTextPaint)
        } else {
            canvas.drawText(calendar.day.toString(), cx, baselineY, if (calendar.isCurrentMonth) primaryTextPaint else secondaryTextPaint)
        }

    }

    // Scheme "1".."5" picks the mood icon; anything else falls back to the first one
    private fun drawMoodIcon(canvas: Canvas, schemeKey: String?, bounds: Rect, isCurrentMonth: Boolean) {
        val mood = when (schemeKey) {
            "1" -> {
                radIcon
            }
            "2" -> {
                goodIcon
            }
            "3" -> {
                mehIcon
            }
            "4" -> {
                badIcon
            }
            "5" -> {
                awfulIcon
            }
            else -> {
                radIcon
            }
        }

        // Only the moodIconBounds part of the bitmap is scaled into bounds; days outside the shown
        // month are drawn through grayscalePaint.
        canvas.drawBitmap(mood!!, moodIconBounds, bounds, if (isCurrentMonth) bitmapPaint else grayscalePaint)
    }
}
