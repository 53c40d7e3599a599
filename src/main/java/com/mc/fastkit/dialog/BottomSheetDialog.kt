/*
 * Wraps dialog content in a SheetLayout anchored at bottom centre. The sheet is set up from init,
 * so an overriding setupSheet runs before subclass properties are initialised. Slide callbacks
 * update lastOffset and drive the background fraction, and reaching the hidden state dismisses the
 * dialog.
 */
package com.mc.fastkit.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mc.fastkit.view.sheet.SheetLayout
import com.mc.fastkit.view.sheet.SheetState

abstract class BottomSheetDialog<T : BottomSheetDialog<T>>(context: Context) :
    SimpleDialog<T>(context) {

    var lastOffset: Float? = null

    val sheetLayout = SheetLayout(context)

    init {
        setupSheet()
    }

    override fun setContentView(contentView: View) {
        // The content view must already carry MarginLayoutParams. Its size and margins move to the
        // sheet and are zeroed on the content so they are not applied twice.
        val lp = contentView.layoutParams as ViewGroup.MarginLayoutParams
        sheetLayout.layoutParams = FrameLayout.LayoutParams(lp)
        lp.setMargins(0, 0, 0, 0)
        sheetLayout.addView(contentView)
        super.setContentView(sheetLayout)
    }

    open fun setupSheet() {
        withGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

        sheetLayout
            .setDraggable(false)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOnSlideListener(this::onSlide)
            .setOnStateChangedListener(this::onStateChanged)

    }

    // Tracks the remaining visible height and maps it to the background fraction.
    private fun onSlide(slideOffset: Float) {
        // The first callback only seeds lastOffset with the full collapsed height and applies no
        // fraction.
        if (lastOffset == null) {
            lastOffset = sheetLayout.getCollapsedHeight().toFloat()
            return
        }
        // Each slideOffset is subtracted from the remaining height, capped at the collapsed
        // height. With collapsed 400 and last 400, an offset of 100 gives 300 and fraction 0.75,
        // while an offset of -50 gives 450, which is capped to 400.
        lastOffset =
            if ((lastOffset!! - slideOffset) >= sheetLayout.getCollapsedHeight())
                sheetLayout.getCollapsedHeight().toFloat()
            else (lastOffset!! - slideOffset)
        // Floors at 0 so the fraction stays within 0..1.
        lastOffset = if (lastOffset!! <= 0) 0f else lastOffset
        backgroundAnimator!!.applyFraction(lastOffset!! / sheetLayout.getCollapsedHeight())
    }

    private fun onStateChanged(oldState: SheetState, newState: SheetState) {
        // Only the hidden state closes the dialog.
        if (newState == SheetState.HIDDEN)
            dismiss()
    }

}
