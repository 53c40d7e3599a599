/*
 * Draws a scrollable column or row of adapter texts around a fixed centre slot, framed by two
 * divider lines. Touch input moves offset directly while dragging, starts a fling on a fast
 * release, or scrolls a tapped item to the centre. computeScroll and settle then snap offset to a
 * multiple of itemSize; only at that point does currentItem change and the listeners hear of it.
 * ATTACHED maps each adapter to the view showing it, so the adapter's own notifyDataSetChanged can
 * reach that view.
 */
package com.solnevik.onediary.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A picker that scrolls its adapter's items past a centre slot, flings and snaps to an item, and
 * reports the item that settles there. A DrawManager draws each visible item.
 */
public class WheelView extends View {
    /**
     * Weak keys let an adapter be collected once nothing else holds it. An adapter maps to at most
     * one view, so setting it on a second view redirects its notifications there.
     */
    private static final Map<Adapter, WheelView> ATTACHED = new WeakHashMap<>();

    private final WheelConfig config;
    private final DrawManager drawManager = new WheelDrawManager();
    private final OverScroller scroller;
    private final List<OnItemSelectedListener> listeners = new ArrayList<>();
    private final Paint dividerPaint = new Paint();
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private Adapter adapter;
    private VelocityTracker velocityTracker;
    /** Scroll position along the wheel's axis: item i is centred at i * itemSize. */
    private int offset;
    /**
     * Changes only when motion has settled on a slot, on setAdapter, setCurrentItem or
     * onDataSetChanged. During a drag it can lag behind offset.
     */
    private int currentItem;
    private float lastTouch;
    private float downTouch;
    /**
     * While true, computeScroll does not call settle, so a finger resting on the wheel is not
     * pulled to a slot.
     */
    private boolean touching;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new WheelConfig(context, attrs);
        drawManager.updateConfig(config);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        dividerPaint.setColor(config.dividerColor);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        // The old adapter's entry is dropped so its notifications no longer reach this view.
        if (this.adapter != null) ATTACHED.remove(this.adapter);
        this.adapter = adapter;
        if (adapter != null) ATTACHED.put(adapter, this);
        scroller.forceFinished(true);
        // With an empty or null adapter, clamp gives max(0, min(i, -1)) = 0, so currentItem and
        // offset reset to 0.
        currentItem = clamp(currentItem);
        offset = currentItem * config.itemSize;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow may have removed the mapping, so it is restored here. The data is
        // refreshed in case the adapter changed while the view was detached.
        if (adapter != null) {
            ATTACHED.put(adapter, this);
            onDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the entry only if this view still owns it. Another view that took over the same
        // adapter keeps receiving notifications.
        if (adapter != null && ATTACHED.get(adapter) == this) ATTACHED.remove(adapter);
        super.onDetachedFromWindow();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item without animation and without calling the listeners. */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        currentItem = clamp(index);
        offset = currentItem * config.itemSize;
        invalidate();
    }

    public void addOnItemSelectedListener(OnItemSelectedListener listener) {
        listeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int clamp(int index) {
        // Maps any index into [0, count-1]. With 5 items, 7 becomes 4 and -2 becomes 0; with no
        // items every index becomes 0.
        return Math.max(0, Math.min(index, count() - 1));
    }

    /** After a data change, keeps the position if it still exists, else the last item, and reports a move. */
    void onDataSetChanged() {
        scroller.forceFinished(true);
        int old = currentItem;
        currentItem = clamp(currentItem);
        offset = currentItem * config.itemSize;
        requestLayout();
        invalidate();
        // Listeners hear only of a real move, and never when the list is empty.
        if (old != currentItem && count() > 0) notifySelected();
    }

    private void notifySelected() {
        // Iterates over a copy, so a listener can add another listener during the callback without
        // a ConcurrentModificationException.
        for (OnItemSelectedListener l : new ArrayList<>(listeners)) l.onItemSelected(this, currentItem);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The visible slots along the axis. For example, itemSize 40 and halfVisibleCount 2 give
        // 40 * 5 = 200 px.
        int along = config.itemSize * (config.halfVisibleCount * 2 + 1);
        float across = config.itemSize;
        Paint paint = new Paint();
        paint.setTextSize(config.textSize);
        // The cross size is the widest item text plus one itemSize, and never less than itemSize.
        // This measures every item on every measure pass.
        for (int i = 0; i < count(); i++) across = Math.max(across, paint.measureText(adapter.getItem(i)) + config.itemSize);
        int w = (config.isVertical() ? (int) across : along) + getPaddingLeft() + getPaddingRight();
        int h = (config.isVertical() ? along : (int) across) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is stored on drawManager, where the tap handler in onTouchEvent reads the
        // centre. A tap before the first draw therefore sees an empty rectangle.
        Rect view = drawManager.viewRect;
        view.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        int size = config.itemSize;
        boolean vertical = config.isVertical();
        float center = vertical ? view.exactCenterY() : view.exactCenterX();
        // Reset each frame; the drawManager sets it when it draws an item as selected.
        drawManager.selectedIndex = -1;
        int slots = drawManager.getIndexCalculator().computeItemCount(config.halfVisibleCount, 1);
        // The item nearest the centre. With offset 90 and size 40, 2.25 rounds to 2. With the
        // default calculator and halfVisibleCount 2, slots is 7, so the loop covers items 2-3
        // through 2+3, skipping any outside [0, count).
        int middle = Math.round(offset / (float) size);
        for (int i = middle - slots / 2; i <= middle + slots / 2; i++) {
            if (i < 0 || i >= count()) continue;
            // Item i's slot is centred at center + i*size - offset. With center 100, i 2, offset
            // 90 and size 40, it starts at 100 + 80 - 90 - 20 = 70.
            int start = Math.round(center + i * size - offset - size / 2f);
            if (vertical) drawManager.itemRect.set(view.left, start, view.right, start + size);
            else drawManager.itemRect.set(start, view.top, start + size, view.bottom);
            drawManager.draw(canvas, drawManager.itemRect, i, adapter.getItem(i));
        }
        if (config.dividerSize > 0) {
            float pad = config.dividerPadding;
            // The two dividers mark the edges of the centre slot, each dividerSize thick and inset
            // by dividerPadding at both ends.
            float[] lines = {center - size / 2f, center + size / 2f};
            for (float line : lines) {
                if (vertical) canvas.drawRect(view.left + pad, line - config.dividerSize / 2, view.right - pad, line + config.dividerSize / 2, dividerPaint);
                else canvas.drawRect(line - config.dividerSize / 2, view.top + pad, line + config.dividerSize / 2, view.bottom - pad, dividerPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view refuses the gesture, so it receives no further events for it.
        if (count() == 0) return false;
        float pos = config.isVertical() ? event.getY() : event.getX();
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downTouch = lastTouch = pos;
                touching = true;
                dragging = false;
                // Keeps a scrolling parent from taking over the gesture once this wheel has seen
                // the down event.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement only counts once the finger has travelled more than touchSlop from the
                // down position; until then, a release counts as a tap.
                if (!dragging && Math.abs(pos - downTouch) > touchSlop) dragging = true;
                if (dragging) {
                    // Moving the finger forward by d pixels lowers offset by d. The result is held
                    // in [0, (count-1)*itemSize], so dragging cannot pass the first or last item.
                    offset = Math.max(0, Math.min(offset - Math.round(pos - lastTouch), (count() - 1) * config.itemSize));
                    lastTouch = pos;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second along both axes, with each axis capped at maxFling.
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float v = config.isVertical() ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging && Math.abs(v) > minFling) {
                    // The velocity is negated for the same reason the drag subtracts movement. The
                    // fling's bounds are the same range as in the drag.
                    scroller.fling(0, offset, 0, -(int) v, 0, 0, 0, (count() - 1) * config.itemSize);
                } else if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap moves the tapped item to the centre.
                    Rect view = drawManager.viewRect;
                    float center = config.isVertical() ? view.exactCenterY() : view.exactCenterX();
                    // Converts the tap into an index. With offset 80, centre 100, tap at 180 and
                    // size 40, (80 + 80) / 40 = 4, so item 4 scrolls to the centre over 250 ms.
                    int target = clamp(Math.round((offset + pos - center) / config.itemSize));
                    scroller.startScroll(0, offset, 0, target * config.itemSize - offset, 250);
                    performClick();
                }
                touching = dragging = false;
                // Returns at once if a fling or scroll has just started; computeScroll calls
                // settle again when that ends.
                settle();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
            // While the scroller is still running, snapping waits; the frame posted above keeps
            // computeScroll coming.
            if (!scroller.isFinished()) return;
        }
        if (!touching) settle();
    }

    /** Snaps to the nearest item once scrolling stops, then reports it if it changed. */
    private void settle() {
        // Acts only when no scroll is running, so a snap never interrupts a fling.
        if (!scroller.isFinished() || count() == 0) return;
        // Snaps to the nearest slot. With offset 90 and size 40, the target is round(2.25) * 40 =
        // 80, so a 200 ms scroll of -10 starts. When that scroll finishes, settle runs again,
        // finds offset 80, sets currentItem to 2 and calls the listeners.
        int target = clamp(Math.round(offset / (float) config.itemSize)) * config.itemSize;
        if (offset != target) {
            scroller.startScroll(0, offset, 0, target - offset, 200);
            postInvalidateOnAnimation();
        } else if (currentItem != target / config.itemSize) {
            currentItem = target / config.itemSize;
            notifySelected();
        }
    }

    /** The items shown; getItem gives an item's text. */
    public interface Adapter {
        int getItemCount();

        String getItem(int index);

        /** Redraws the wheel showing this adapter after its items changed. */
        default void notifyDataSetChanged() {
            // Finds the view through ATTACHED. If the adapter is not on any attached view, the
            // call does nothing.
            WheelView view = ATTACHED.get(this);
            if (view != null) view.onDataSetChanged();
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, int index);
    }

    /**
     * Draws one item in its slot; selectedIndex is reset to -1 before each frame and names the
     * item drawn as selected.
     */
    public abstract static class DrawManager {
        /**
         * Each DrawManager subclass shares this calculator unless it overrides getIndexCalculator.
         */
        private static final WheelConfig.IndexCalculator DEFAULT_CALCULATOR = new WheelConfig.IndexCalculator() {
            @Override
            public int computeItemCount(int halfVisibleCount, int step) {
                // The visible items plus one partly shown at each end while scrolling.
                return (halfVisibleCount * 2 + 1) * step + 2;
            }

            @Override
            public int adjustIndex(int virtualIdx) {
                return virtualIdx;
            }
        };

        protected WheelConfig config;
        protected final Rect viewRect = new Rect();
        protected final Rect itemRect = new Rect();
        protected int selectedIndex = -1;
        private ItemDrawer itemDrawer;

        /**
         * Also builds the ItemDrawer, so getItemDrawer returns null until this has been called.
         * WheelView calls it from its constructor.
         */
        public void updateConfig(WheelConfig config) {
            this.config = config;
            itemDrawer = new ItemDrawer(config);
        }

        public abstract void draw(Canvas canvas, Rect bounds, int index, String value);

        public ItemDrawer getItemDrawer() {
            return itemDrawer;
        }

        public WheelConfig.IndexCalculator getIndexCalculator() {
            return DEFAULT_CALCULATOR;
        }
    }

    /** Draws an item's text in the selected or normal colour, aligned by wheelGravity. */
    public static class ItemDrawer {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final WheelConfig config;

        ItemDrawer(WheelConfig config) {
            this.config = config;
            paint.setTextSize(config.textSize);
        }

        public void drawSelected(Canvas canvas, Rect rect, int alpha, String text) {
            draw(canvas, rect, alpha, text, config.textCenterColor);
        }

        public void drawNormal(Canvas canvas, Rect rect, int alpha, String text) {
            draw(canvas, rect, alpha, text, config.textColor);
        }

        private void draw(Canvas canvas, Rect rect, int alpha, String text, int color) {
            paint.setColor(color);
            // Scales the requested alpha by the colour's own alpha. For example, alpha 128 gives
            // 128 on an opaque colour and 64 on one with alpha 128.
            paint.setAlpha(alpha * Color.alpha(color) / 255);
            float x;
            if (config.gravity == 1) {
                paint.setTextAlign(Paint.Align.RIGHT);
                // Right and left gravity reuse dividerPadding as the text inset from the slot
                // edge.
                x = rect.right - config.dividerPadding;
            } else if (config.gravity == 2) {
                paint.setTextAlign(Paint.Align.LEFT);
                x = rect.left + config.dividerPadding;
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
                x = rect.exactCenterX();
            }
            // ascent is negative, so subtracting half of descent + ascent from the centre puts the
            // baseline where the text's vertical middle sits on the slot centre.
            canvas.drawText(text, x, rect.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
