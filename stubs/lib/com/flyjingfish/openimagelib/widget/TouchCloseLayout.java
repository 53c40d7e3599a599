// Stand-in for OpenImage's TouchCloseLayout: the frame around the viewer pages (no drag-to-close in this stand-in).
package com.flyjingfish.openimagelib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TouchCloseLayout extends FrameLayout {

    public TouchCloseLayout(Context context) {
        super(context);
    }

    public TouchCloseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
