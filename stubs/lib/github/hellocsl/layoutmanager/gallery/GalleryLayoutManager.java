// Stand-in for GalleryLayoutManager: a horizontal list that snaps the nearest item to the centre and reports it as selected.
package github.hellocsl.layoutmanager.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryLayoutManager extends LinearLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    public interface ItemTransformer {
        /** fractionFromCenter: 0 for the centred item, ±1 for an item one item width away. */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fractionFromCenter);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private int curSelectedPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) updateSelected();
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    /** The adapter position of the centred item, or NO_POSITION before the first layout. */
    public int getCurSelectedPosition() {
        return curSelectedPosition;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Side padding of half the free width lets the first and last items reach the centre.
        if (recyclerView != null && getChildCount() > 0) {
            int pad = Math.max(0, (getWidth() - getDecoratedMeasuredWidth(getChildAt(0))) / 2);
            if (pad != recyclerView.getPaddingLeft() || pad != recyclerView.getPaddingRight()) {
                RecyclerView rv = recyclerView;
                int selected = Math.max(0, curSelectedPosition);
                rv.post(() -> {
                    rv.setPadding(pad, rv.getPaddingTop(), pad, rv.getPaddingBottom());
                    scrollToPositionWithOffset(selected, 0);
                });
            }
        }
        transformItems();
        updateSelected();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    /** Scrolls so that the item at position comes to the centre. */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private void transformItems() {
        if (itemTransformer == null) return;
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            itemTransformer.transformItem(this, child, (childCenter - center) / Math.max(1, getDecoratedMeasuredWidth(child)));
        }
    }

    private void updateSelected() {
        View snap = getChildCount() > 0 ? snapHelper.findSnapView(this) : null;
        // The selection is only stored for getCurSelectedPosition and nobody is told, whereas
        // GalleryLayoutManager reports changes through its OnItemSelectedListener.
        if (snap != null) curSelectedPosition = getPosition(snap);
    }
}
