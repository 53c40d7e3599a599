package dimens

import app.ext.AppContext
import app.ext.dpToPxFloat
import app.ext.dpToPxInt
import app.ext.spToPx

/**
 * Sizes, in pixels, of the day cells the mood calendar views draw.
 */
object CalendarDimens {
    fun textSize(): Float = AppContext.get().spToPx(12).toFloat()

    /** Added to the cell's text baseline. */
    fun baselineOffset(): Float = 1.dpToPxFloat()

    /** Half the side of a mood icon or day background. */
    fun iconRadius(): Int = 14.dpToPxInt()

    /** How far a mood icon moves off the cell centre when two share a cell (twice that for three). */
    fun iconSpacing(): Int = 6.dpToPxInt()
}
