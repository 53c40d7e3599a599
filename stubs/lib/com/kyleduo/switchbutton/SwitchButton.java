// Stands in for kyleduo SwitchButton (not served): a switch whose track drawable can be swapped.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchButton extends SwitchCompat {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackDrawableRes(int backDrawableRes) {
        setTrackResource(backDrawableRes);
    }
}
