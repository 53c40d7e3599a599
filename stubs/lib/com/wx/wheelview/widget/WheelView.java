// Stands in for wx WheelView (com.wx.wheelview, not served): a scrolling list of the adapter's items that snaps to rows and reports the one in the middle.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {
    /**
     * Only Holo is defined here; the library's Skin also has Common and None.
     */
    public enum Skin { Holo }

    public static class WheelViewStyle {
        public int holoBorderColor = 0xFFCCCCCC;
        public int textColor = 0xFF999999;
        public int selectedTextColor = 0xFF000000;
        public int textSize = 16;
        public int selectedTextSize = 16;
    }

    private final int itemHeight;
    private final Paint borderPaint = new Paint();
    private int wheelSize = 3;
    private int selection;
    private List<?> data = new ArrayList<>();
    private ArrayWheelAdapter wheelAdapter;
    private final Rows rows = new Rows();
    private Skin skin;
    private WheelViewStyle style = new WheelViewStyle();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnItemClickListener((parent, view, position, id) -> smoothScrollToPositionFromTop(position - wheelSize / 2, 0));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                View top = getChildAt(0);
                if (state != SCROLL_STATE_IDLE || top == null || top.getTop() == 0) return;
                smoothScrollBy(-top.getTop() * 2 < itemHeight ? top.getTop() : top.getBottom(), 100);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                View top = getChildAt(0);
                if (top == null || data.isEmpty()) return;
                // The middle row is only recorded for getSelectionItem and no selection listener
                // is called, unlike wx WheelView's OnWheelItemSelectedListener.
                selection = Math.min(data.size() - 1, first + (-top.getTop() * 2 < itemHeight ? 0 : 1));
                refreshRows();
            }
        });
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        rows.notifyDataSetChanged();
    }

    @Override
    public void setSelection(int selection) {
        this.selection = selection;
        super.setSelection(selection);
    }

    public void setWheelData(List<?> data) {
        this.data = data;
        if (wheelAdapter == null) return;
        wheelAdapter.setData(data);
        rows.notifyDataSetChanged();
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        wheelAdapter = adapter;
        adapter.setData(data);
        setAdapter(rows);
        super.setSelection(selection);
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        refreshRows();
        invalidate();
    }

    public Object getSelectionItem() {
        return data.isEmpty() ? null : data.get(Math.max(0, Math.min(selection, data.size() - 1)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin != Skin.Holo) return;
        borderPaint.setColor(style.holoBorderColor);
        int top = itemHeight * (wheelSize / 2);
        canvas.drawRect(0, top, getWidth(), top + 2, borderPaint);
        canvas.drawRect(0, top + itemHeight - 2, getWidth(), top + itemHeight, borderPaint);
    }

    private void refreshRows() {
        int center = selection + wheelSize / 2;
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof TextView)) continue;
            styleRow((TextView) getChildAt(i), getFirstVisiblePosition() + i == center);
        }
    }

    private void styleRow(TextView row, boolean selected) {
        row.setTextColor(selected ? style.selectedTextColor : style.textColor);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? style.selectedTextSize : style.textSize);
    }

    /** The adapter's rows with blank rows above and below, so the first and last items can reach the middle. */
    private class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            return wheelAdapter.getCount() + wheelSize / 2 * 2;
        }

        @Override
        public Object getItem(int position) {
            int index = position - wheelSize / 2;
            return index < 0 || index >= wheelAdapter.getCount() ? null : wheelAdapter.getItem(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position) == null ? 1 : 0;
        }

        @Override
        public boolean isEnabled(int position) {
            return getItem(position) != null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = getItem(position) == null ? (convertView != null ? convertView : new View(getContext()))
                    : wheelAdapter.getView(position - wheelSize / 2, convertView, parent);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            if (row instanceof TextView) styleRow((TextView) row, position - wheelSize / 2 == selection);
            return row;
        }
    }
}
