package app.calendar.util

import android.graphics.Color
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import popup.PopupBuilder

/**
 * 显示居中弹窗
 */
fun BasePopupView.showCenterPopup(isDismissOnBackPressed: Boolean? = true) {
    // The same isDismissOnBackPressed value goes to both e and d; null is passed on unchanged.
    PopupBuilder.Builder(context)
        .h(true)
        .i(false)
        .c(false)
        .e(isDismissOnBackPressed)
        .d(isDismissOnBackPressed)
        .a(this)
        .H()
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
    // bgColor and textColor affect only bubble popups.
    if (this is BubbleAttachPopupView) {
        this.O(bgColor)
            .P(textColor)
    }
    PopupBuilder.Builder(context)
        .j(offsetX)
        .k(offsetY)
        .f(false)
        .g(true)
        .b(relativeView)
        .a(this)
        .H()
}
