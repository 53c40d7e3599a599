/*
 * Both functions show the receiver popup through an XPopup builder: one centered, with focus
 * requested and touches blocked, and one anchored to a view with bubble colors and offsets.
 */
package app.calendar.util

import android.graphics.Color
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.XPopup

/**
 * 显示居中弹窗
 */
fun BasePopupView.showCenterPopup(isDismissOnBackPressed: Boolean? = true) {
    // The same isDismissOnBackPressed value goes to both dismiss options; null is passed on unchanged.
    XPopup.Builder(context)
        .isRequestFocus(true)
        .isTouchThrough(false)
        .autoFocusEditText(false)
        .dismissOnTouchOutside(isDismissOnBackPressed)
        .dismissOnBackPressed(isDismissOnBackPressed)
        .asCustom(this)
        .show()
}

/**
 * 显示附着视图的弹窗
 */
fun BasePopupView.showAttachPopup(
    relativeView: View?,
    offsetX: Int = 0,
    offsetY: Int = 10,
    bgColor: Int = Color.parseColor("#cc181818"),
    textColor: Int = Color.parseColor("#26354A")
) {
    // Only bubble-style popups take the colors, and textColor is applied as the bubble's shadow
    // color. Other popup types ignore both color arguments.
    if (this is BubbleAttachPopupView) {
        this.setBubbleBgColor(bgColor)
            .setBubbleShadowColor(textColor)
    }
    // The popup is positioned against relativeView, shifted by the offsets and centered
    // horizontally, with no dimmed background.
    XPopup.Builder(context)
        .offsetX(offsetX)
        .offsetY(offsetY)
        .hasShadowBg(false)
        .isCenterHorizontal(true)
        .atView(relativeView)
        .asCustom(this)
        .show()
}
