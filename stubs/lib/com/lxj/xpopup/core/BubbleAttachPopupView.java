// Stand-in for XPopup's com.lxj.xpopup.core.BubbleAttachPopupView: an attach popup drawn as a coloured bubble.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class BubbleAttachPopupView extends AttachPopupView {

    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        // A rounded rectangle without the arrow that XPopup's bubble draws toward the anchor.
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(color);
        bubble.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        attachPopupContainer.setBackground(bubble);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        attachPopupContainer.setElevation(4 * getResources().getDisplayMetrics().density);
        attachPopupContainer.setOutlineAmbientShadowColor(color);
        attachPopupContainer.setOutlineSpotShadowColor(color);
        return this;
    }
}
