// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo: the options XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Option defaults; atView and popupAnimation stay null until set.
 */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean autoFocusEditText = true;
    public boolean isCenterHorizontal = false;
    public boolean isRequestFocus = true;
    public boolean isTouchThrough = false;
    public View atView;
    public int offsetX, offsetY;
    public PopupAnimation popupAnimation;
}
