/*
 * Draws each day of a week row of the haibin CalendarView the same way as the month page: up to
 * three mood icons for days with schemes, a background bitmap for days without, and the day number
 * above them. The bitmaps loaded by onPreviewHook must be ready before a cell with schemes is
 * drawn. Each such cell's centre is written into its first scheme's obj. Unlike the month page,
 * the icons keep full colour for every day, the mood bitmaps are decoded through AppContext rather
 * than the view's context, and the text colour ignores isCurrentMonth.
 */
package com.solnevik.onediary.view.moodcalendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.graphics.drawable.toBitmap
import com.haibin.calendarview.WeekView
import com.solnevik.common.R.attr
import com.solnevik.onediary.R.drawable
import com.solnevik.onediary.bean.MoodCalendarClickPoint
import app.ext.AppContext
import app.ext.toDate
import app.util.DateUtils
import theme.resolveColorAttr
import theme.resolveDrawableAttr
import com.haibin.calendarview.Calendar as CalendarDay
import dimens.CalendarDimens

class MoodCalendarWeekView(context: Context) : WeekView(context) {
    //日期数字画笔
    private val primaryTextPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.textAlign = Paint.Align.CENTER
        // Used for days that neither have a positive daysBetween from now nor are marked
        // isCurrentDay, in any month.
        this.color = context.resolveColorAttr(attr.textPrimary)
        this.isFakeBoldText = true
        this.textSize = CalendarDimens.textSize()
    }

    //日期数字画笔
    private val todayTextPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.textAlign = Paint.Align.CENTER
        // Chosen for the day the library marks isCurrentDay.
        this.color = context.resolveColorAttr(attr.appPrimary)
        this.isFakeBoldText = true
        this.textSize = CalendarDimens.textSize()
    }

    //日期数字画笔
    private val secondaryTextPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.textAlign = Paint.Align.CENTER
        // Here chosen for every day whose daysBetween(now, date) is positive, whatever its month.
        this.color = context.resolveColorAttr(attr.textSecondary)
        this.isFakeBoldText = true
        this.textSize = CalendarDimens.textSize()

    }

    /**
     * Draws all bitmaps, mood icons included, without any filter.
     */
    private val bitmapPaint: Paint = Paint()

    /**
     * These stay null until onPreviewHook() assigns them; backgrounds below are skipped through ?. while null,
     * but drawMoodIcon's !! throws on a null mood bitmap.
     */
    private var curCalendarIcon: Bitmap? = null
    private var otherCalendarIcon: Bitmap? = null
    private var radIcon: Bitmap? = null
    private var goodIcon: Bitmap? = null
    private var mehIcon: Bitmap? = null
    private var badIcon: Bitmap? = null
    private var awfulIcon: Bitmap? = null

    /**
     * Full-bitmap source rectangles, so each background is scaled whole into the icon square.
     */
    private var curCalendarBounds: Rect? = null
    private var otherCalendarBounds: Rect? = null
    /**
     * Taken from radIcon's size and used as the source for all five mood bitmaps; while it is
     * null, drawBitmap takes each whole bitmap.
     */
    private var moodIconBounds: Rect? = null

    override fun onPreviewHook() {
        super.onPreviewHook()

        curCalendarIcon = context.resolveDrawableAttr(attr.homeStatisticCurCalendar)?.toBitmap()
        curCalendarIcon?.let { curCalendarBounds = Rect(0, 0, it.width, it.height) }
        otherCalendarIcon = context.resolveDrawableAttr(attr.homeStatisticOtherCalendar)?.toBitmap()
        otherCalendarIcon?.let { otherCalendarBounds = Rect(0, 0, it.width, it.height) }

        // Mood bitmaps come from the application resources through AppContext, not from this
        // view's context; decodeResource returns null for a resource it cannot decode.
        radIcon = BitmapFactory.decodeResource(AppContext.get().resources, drawable.ic_mood_rad)
        goodIcon = BitmapFactory.decodeResource(AppContext.get().resources, drawable.ic_mood_good)
        mehIcon = BitmapFactory.decodeResource(AppContext.get().resources, drawable.ic_mood_meh)
        badIcon = BitmapFactory.decodeResource(AppContext.get().resources, drawable.ic_mood_bad)
        awfulIcon = BitmapFactory.decodeResource(AppContext.get().resources, drawable.ic_mood_awful)
        radIcon?.let { moodIconBounds = Rect(0, 0, it.width, it.height) }
    }

    /**
     * Left empty because scheme icons are drawn in onDrawText.
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: CalendarDay?, x: Int) {
    }

    /**
     * Draws no selection state and returns false.
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: CalendarDay?, x: Int, hasScheme: Boolean): Boolean {
        return false
    }

    /**
     * Week cells receive only x. Because y is not a parameter here, it resolves to a member of the
     * view, and both baselineY and cy are built on it.
     */
    override fun onDrawText(canvas: Canvas, calendar: CalendarDay, x: Int, hasScheme: Boolean, isSelected: Boolean) {
        val baselineY = y + mTextBaseLine + CalendarDimens.baselineOffset()
        // Example: x = 0, mItemWidth = 100 and mItemHeight = 80 put cx at 50.0 and cy 40 below y; icon squares are 2
        // × iconRadius() wide around those points.
        val cx = x + mItemWidth / 2.0f

        val cy = y + mItemHeight / 2.0f
        if (hasScheme) {
            // Stores the cell centre (cx, cy) on the first scheme, overwriting it on each redraw.
            calendar.schemes[0].obj = MoodCalendarClickPoint(cx.toInt(), cy.toInt())
            // Up to three mood icons, laid out side by side around the cell centre
            if (calendar.schemes.size == 1) {
                // One scheme: a single square centred on the cell.
                val bounds = Rect(cx.toInt() - CalendarDimens.iconRadius(), cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius(), cy.toInt() + CalendarDimens.iconRadius())
                drawMoodIcon(canvas, calendar.schemes[0].scheme, bounds)
            } else if (calendar.schemes.size == 2) {
                // Two schemes: schemes[1] sits iconSpacing left of centre and schemes[0] the same
                // amount right. schemes[0] is drawn last, so it covers any overlap.
                val bounds = Rect(cx.toInt() - CalendarDimens.iconRadius() - CalendarDimens.iconSpacing(), cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius() - CalendarDimens.iconSpacing(), cy.toInt() + CalendarDimens.iconRadius())
                drawMoodIcon(canvas, calendar.schemes[1].scheme, bounds)
                val bounds2 = Rect(cx.toInt() - CalendarDimens.iconRadius() + CalendarDimens.iconSpacing(), cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius() + CalendarDimens.iconSpacing(), cy.toInt() + CalendarDimens.iconRadius())
                drawMoodIcon(canvas, calendar.schemes[0].scheme, bounds2)
            } else if (calendar.schemes.size > 2) {
                // Three or more: indices 2, 1 and 0 go left to right at −2, 0 and +2 times
                // iconSpacing. With cx = 50 and iconSpacing 8 the centres are 34, 50 and 66, and
                // later entries are skipped.
                val bounds = Rect(cx.toInt() - CalendarDimens.iconRadius() - CalendarDimens.iconSpacing() * 2, cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius() - CalendarDimens.iconSpacing() * 2, cy.toInt() + CalendarDimens.iconRadius())
                drawMoodIcon(canvas, calendar.schemes[2].scheme, bounds)

                val bounds2 = Rect(cx.toInt() - CalendarDimens.iconRadius(), cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius(), cy.toInt() + CalendarDimens.iconRadius())
                drawMoodIcon(canvas, calendar.schemes[1].scheme, bounds2)

                val bounds3 = Rect(cx.toInt() - CalendarDimens.iconRadius() + CalendarDimens.iconSpacing() * 2, cy.toInt() - CalendarDimens.iconRadius(),
                    cx.toInt() + CalendarDimens.iconRadius() + CalendarDimens.iconSpacing() * 2, cy.toInt() + CalendarDimens.iconRadius())
                drawMoodIcon(canvas, calendar.schemes[0].scheme, bounds3)
            }


        } else {
            // No scheme: the background is picked by isCurrentMonth, and nothing is drawn while
            // that bitmap is null.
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
        val now = System.currentTimeMillis()

        // Days with a positive daysBetween(now, date) always use secondaryTextPaint, even when
        // isCurrentDay is set.
        if (DateUtils.daysBetween(now.toDate(), calendar.date) > 0) {
            canvas.drawText(calendar.day.toString(),
                cx,
                baselineY,
                secondaryTextPaint
            )
        } else {
            // Otherwise isCurrentDay picks the today colour, and every other day uses
            // primaryTextPaint in any month.
            canvas.drawText(calendar.day.toString(),
                cx,
                baselineY,
                if (calendar.isCurrentDay) todayTextPaint else primaryTextPaint
            )
        }

    }

    // Scheme "1".."5" picks the mood icon; anything else falls back to the first one
    private fun drawMoodIcon(canvas: Canvas, schemeKey: String?, bounds: Rect) {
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

        // Scales the moodIconBounds part of the chosen bitmap into bounds, in full colour for
        // every day.
        canvas.drawBitmap(mood!!, moodIconBounds, bounds, bitmapPaint)
    }
}
