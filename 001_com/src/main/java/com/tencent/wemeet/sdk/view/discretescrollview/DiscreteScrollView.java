package com.tencent.wemeet.sdk.view.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.sdk.view.discretescrollview.transform.DiscreteScrollItemTransformer;
import com.tencent.wemeet.sdk.view.discretescrollview.util.ScrollListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that pages one item at a time: the item nearest the middle snaps to it, the items are restyled by the item
 * transformer as they move, and the listeners hear when a page change starts, moves and ends.
 */
public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int itemTransitionTimeMillis = 150;
    private int currentPosition = NO_POSITION;
    private boolean scrolling;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public DSVOrientation getOrientation() {
        return layoutManager.getOrientation() == HORIZONTAL ? DSVOrientation.HORIZONTAL : DSVOrientation.VERTICAL;
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        transformItems();
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    public void removeScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.remove(listener);
    }

    public void addScrollListener(@NonNull ScrollListener<?> listener) {
        addScrollStateChangeListener(new ScrollListenerAdapter(listener));
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                return Math.min(itemTransitionTimeMillis, super.calculateTimeForScrolling(dx));
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
        if (!scrolling) {
            int centred = centredPosition();
            if (centred != NO_POSITION && centred != currentPosition) {
                currentPosition = centred;
                notifyItemChanged(centred);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE && !scrolling) {
            scrolling = true;
            ViewHolder holder = holderAt(currentPosition);
            if (holder == null) {
                return;
            }
            for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                listener.onScrollStart(holder, currentPosition);
            }
        } else if (state == SCROLL_STATE_IDLE && scrolling) {
            scrolling = false;
            int centred = centredPosition();
            if (centred == NO_POSITION) {
                return;
            }
            ViewHolder holder = holderAt(centred);
            if (holder != null) {
                for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                    listener.onScrollEnd(holder, centred);
                }
            }
            if (centred != currentPosition) {
                currentPosition = centred;
                notifyItemChanged(centred);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
        View current = layoutManager.findViewByPosition(currentPosition);
        int centred = centredPosition();
        if (current == null || centred == NO_POSITION) {
            return;
        }
        float offset = offsetFromMiddle(current);
        float scrollPosition = Math.max(-1f, Math.min(1f, -offset));
        int newIndex = centred != currentPosition ? centred
                : currentPosition + (offset > 0 ? -1 : 1);
        ViewHolder currentHolder = holderAt(currentPosition);
        ViewHolder newHolder = holderAt(newIndex);
        if (currentHolder == null || newHolder == null) {
            return;
        }
        for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
            listener.onScroll(scrollPosition, currentPosition, newIndex, currentHolder, newHolder);
        }
    }

    private void notifyItemChanged(int position) {
        ViewHolder holder = holderAt(position);
        for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, offsetFromMiddle(child));
        }
    }

    /** How many item sizes [child]'s middle lies from this list's middle (negative before it). */
    private float offsetFromMiddle(View child) {
        boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
        float size = horizontal ? child.getWidth() : child.getHeight();
        if (size == 0) {
            return 0f;
        }
        float middle = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
        float listMiddle = horizontal ? getWidth() / 2f : getHeight() / 2f;
        return (middle - listMiddle) / size;
    }

    private int centredPosition() {
        View nearest = null;
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float d = Math.abs(offsetFromMiddle(child));
            if (d < distance) {
                distance = d;
                nearest = child;
            }
        }
        return nearest == null ? NO_POSITION : getChildAdapterPosition(nearest);
    }

    @Nullable
    private ViewHolder holderAt(int position) {
        return position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {

        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @NonNull T currentHolder, @NonNull T newCurrent);
    }

    public interface ScrollListener<T extends ViewHolder> {

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @NonNull T currentHolder, @NonNull T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {

        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
