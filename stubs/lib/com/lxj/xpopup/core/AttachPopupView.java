// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView: content placed next to the popupInfo.atView anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, true);
    }

    /** Below the anchor (above it when there is no room), aligned to its nearer side or centred on it, then offset. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo == null ? null : popupInfo.atView;
        // With no anchor the content stays at the top-left, whereas XPopup can also place an
        // attach popup at the last touch point.
        if (anchor == null) return;
        int[] at = new int[2], own = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(own);
        int ax = at[0] - own[0], ay = at[1] - own[1];
        int w = attachPopupContainer.getMeasuredWidth(), h = attachPopupContainer.getMeasuredHeight();
        int x = popupInfo.isCenterHorizontal ? ax + (anchor.getWidth() - w) / 2
                : ax + anchor.getWidth() / 2 > getWidth() / 2 ? ax + anchor.getWidth() - w : ax;
        int y = ay + anchor.getHeight() + popupInfo.offsetY;
        if (y + h > getHeight() && ay - h - popupInfo.offsetY >= 0) y = ay - h - popupInfo.offsetY;
        attachPopupContainer.setTranslationX(Math.max(0, Math.min(x + popupInfo.offsetX, getWidth() - w)));
        attachPopupContainer.setTranslationY(y);
    }
}
