// Stand-in for DiscreteScrollView (library not served here): only the members this app calls. A
// horizontal RecyclerView that snaps one item to the centre, keeps the current item and tells
// OnItemChangedListeners when it changes (after a scroll settles, on scrollToPosition and
// smoothScrollToPosition, and for item 0 once data is first laid out).
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener<?>> onItemChangedListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private boolean slideOnFling;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Orientation is fixed to horizontal in this stub, while the library's view can also be
        // set to vertical with setOrientation.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // This stub uses a plain LinearLayoutManager and does not override setLayoutManager, so
        // any manager can be set. The library's view lays out items with its own layout manager
        // and rejects any other one passed to setLayoutManager.
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        attachSnapHelper();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        setCurrent(getChildAdapterPosition(snapView));
                    }
                }
            }
        });
    }

    private void attachSnapHelper() {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        // Sliding on fling may pass several items; otherwise a fling moves by one item.
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setSlideOnFling(boolean enabled) {
        if (slideOnFling != enabled) {
            slideOnFling = enabled;
            attachSnapHelper();
        }
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> onItemChangedListener) {
        onItemChangedListeners.add(onItemChangedListener);
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    private int itemCount() {
        Adapter<?> adapter = getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= itemCount()) {
            return;
        }
        layoutManager.scrollToPositionWithOffset(position, 0);
        setCurrent(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (position < 0 || position >= itemCount()) {
            return;
        }
        if (getChildCount() == 0) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        } else {
            LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                }
            };
            scroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(scroller);
        }
        setCurrent(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Pad both sides so the first and last items can sit in the centre too.
        if (getChildCount() > 0) {
            int pad = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            if (pad != getPaddingLeft() || pad != getPaddingRight()) {
                setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
            }
        }
        if (itemCount() == 0) {
            currentPosition = NO_POSITION;
        } else if (currentPosition == NO_POSITION || currentPosition >= itemCount()) {
            // Told after the layout pass, so listeners may change other views freely.
            post(new Runnable() {
                @Override
                public void run() {
                    int count = itemCount();
                    if (count > 0 && (currentPosition == NO_POSITION || currentPosition >= count)) {
                        setCurrent(Math.min(Math.max(currentPosition, 0), count - 1));
                    }
                }
            });
        }
    }

    private void setCurrent(int position) {
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        notifyCurrentItemChanged();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyCurrentItemChanged() {
        ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
        for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, currentPosition);
        }
    }
}
