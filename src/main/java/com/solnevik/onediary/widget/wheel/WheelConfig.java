package com.solnevik.onediary.widget.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.solnevik.onediary.R;

/**
 * The WheelView attributes, in pixels where they are sizes.
 */
public class WheelConfig {
    public int itemSize;
    /** Items shown on each side of the selected one (wheelItemCount / 2). */
    public int halfVisibleCount;
    public boolean fadeEnabled;
    /** 0 center, 1 right, 2 left (wheelGravity). */
    public int gravity;
    /** 0 horizontal, 1 vertical (wheelOrientation). */
    public int orientation;
    public float textSize;
    public int textColor;
    public int textCenterColor;
    public int dividerColor;
    public float dividerSize;
    public float dividerPadding;

    public WheelConfig(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        itemSize = a.getDimensionPixelSize(R.styleable.WheelView_wheelItemSize, dp(context, 40));
        halfVisibleCount = Math.max(a.getInt(R.styleable.WheelView_wheelItemCount, 5), 1) / 2;
        fadeEnabled = a.getBoolean(R.styleable.WheelView_wheelGradient, true);
        gravity = a.getInt(R.styleable.WheelView_wheelGravity, 0);
        orientation = a.getInt(R.styleable.WheelView_wheelOrientation, 1);
        textSize = a.getDimension(R.styleable.WheelView_wheelTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        textColor = a.getColor(R.styleable.WheelView_wheelTextColor, 0xFF999999);
        textCenterColor = a.getColor(R.styleable.WheelView_wheelTextCenterColor, 0xFF333333);
        dividerColor = a.getColor(R.styleable.WheelView_wheelDividerColor, 0x1F000000);
        dividerSize = a.getDimension(R.styleable.WheelView_wheelDividerSize, 1);
        dividerPadding = a.getDimension(R.styleable.WheelView_wheelDividerPadding, 0);
        a.recycle();
    }

    public boolean isVertical() {
        return orientation == 1;
    }

    /** Items that fade out on each side of the selected one. */
    public int getFadeItemCount() {
        return halfVisibleCount;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Says how many item slots a DrawManager draws for halfVisibleCount items on each side of the
     * selected one.
     */
    public interface IndexCalculator {
        int computeItemCount(int halfVisibleCount, int step);

        int adjustIndex(int virtualIdx);
    }
}
