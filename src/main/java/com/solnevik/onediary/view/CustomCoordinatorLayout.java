/*
 * Enlarges a header view while the user drags downward with the header at the top of the screen
 * and the layout unscrolled, then animates it back when the finger lifts. dispatchTouchEvent
 * watches each gesture, turns the vertical drag into extra width and passes it to setZoom, which
 * rewrites the header's layout params. On ACTION_UP, resetZoom runs a ValueAnimator whose frames
 * feed back into setZoom until the extra width reaches zero. setmZoomView must be called before
 * any touch arrives, because dispatchTouchEvent dereferences zoomView on every event.
 */
package com.solnevik.onediary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CustomCoordinatorLayout extends CoordinatorLayout {

    public View zoomView; // 头部View
    public int zoomWidth; // 头部View宽度
    public int zoomHeight; // 头部View高度
    /**
     * The drag distance is multiplied by this, so a 100px downward drag adds 60px of width.
     */
    public float zoomFactor = 0.6F; // 缩放系数
    /**
     * The reset animation lasts extra width times this, in milliseconds, so 200px of extra width
     * shrinks back in 60 ms.
     */
    public float animDurationFactor = 0.3F; // 动画时长系数
    /**
     * Set by the first qualifying move and cleared on ACTION_UP; while true, later moves keep the
     * stored start point and skip the scroll check.
     */
    public boolean isZooming;
    public float touchStartY;
    public float touchStartX;
    /**
     * Tells ACTION_UP whether the last qualifying move went upward, so an upward drag that never
     * zoomed skips the reset.
     */
    public boolean isUpwardDrag;


    public CustomCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmZoomView(View mZoomView) {
        this.zoomView = mZoomView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int[] loc = new int[2];
        zoomView.getLocationOnScreen(loc);
        // Screen y of the header's top edge; zooming is considered only when this is exactly 0.
        int location = loc[1];
        // The base size is cached once the header has been measured. It is then kept while the
        // header is enlarged, so it stays the unzoomed size.
        if (zoomWidth <= 0 || zoomHeight <= 0) {
            zoomWidth = zoomView.getMeasuredWidth();
            zoomHeight = zoomView.getMeasuredHeight();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 头部View是否可见
                if (location == 0) {
                    isUpwardDrag = false;
                    if (isZooming || getScrollY() == 0) {
                        // Until zooming starts, each move resets the start point to itself. That
                        // move's distance is therefore 0, which still sets isZooming with no
                        // growth, and later moves measure from here.
                        if (!isZooming) {
                            touchStartY = ev.getY();
                            touchStartX = ev.getX();
                        }
                        // Positive when horizontal travel dominates, for example dx 30 and dy 10
                        // give 20, and the event passes through unchanged.
                        float difX = Math.abs(ev.getX() - touchStartX) - Math.abs(ev.getY() - touchStartY);
                        // 如果水平滑动距离大于竖直滑动距离，则不进行缩放处理
                        if (difX > 0) {
                            return super.dispatchTouchEvent(ev);
                        }
                        // A drag of 100px down gives 60px of extra width; a negative result means
                        // the finger is above its start.
                        int dragDistanceY = (int) ((ev.getY() - touchStartY) * zoomFactor);
                        if (dragDistanceY >= 0) { // 向下拖动将头部放大
                            isZooming = true;
                            setZoom(dragDistanceY);
                        } else { // 向上拖动时
                            isUpwardDrag = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP: // 手指抬起时，头部缩小回初始大小
                // The header resets unless the last move was upward with no zoom in progress.
                if (!isUpwardDrag || isZooming) {
                    isZooming = false;
                    resetZoom();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * ratio is the extra width in pixels; 0 restores the cached size. Nothing changes until the
     * base size is known.
     */
    public void setZoom(float ratio) {// 放大头部View
        if (zoomWidth <= 0 || zoomHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        // Width grows by exactly ratio and height by the same factor. With a 1080x600 header and
        // ratio 60, the result is 1140x633.
        int zoomW = (int) (zoomWidth * ((zoomWidth + ratio) / zoomWidth));
        int zoomH = (int) (zoomHeight * ((zoomWidth + ratio) / zoomWidth));
        // The cast on the next line requires the header's parent to give it MarginLayoutParams.
        // The margin for 1140 wide is -30, which keeps the enlarged header centred.
        lp.width = zoomW;
        lp.height = zoomH;
        // 设置左边距为负数使其向左移动
        ((MarginLayoutParams) lp).setMargins(-(zoomW - zoomWidth) / 2, 0, 0, 0);
        zoomView.setLayoutParams(lp);
    }

    public final void resetZoom() {// 缩小头部View
        // Current extra width, read from the header's measured width.
        float start = zoomView.getMeasuredWidth() - zoomWidth;
        // When start is 0, the animation has zero duration and just reapplies the base size.
        ValueAnimator animator = ValueAnimator.ofFloat(start, 0).setDuration((long) (start * animDurationFactor));
        animator.addUpdateListener(this::onZoomAnimationUpdate);
        animator.start();
    }

    public final void onZoomAnimationUpdate(ValueAnimator animation) {
        setZoom((Float) animation.getAnimatedValue());
    }
}
