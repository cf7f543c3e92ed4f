/*
 * Adapts a ScrollListener so it can be registered where a ScrollStateChangeListener is expected.
 * Scroll start and end events are dropped, and only onScroll progress reaches the wrapped
 * listener.
 */
package com.tencent.wemeet.sdk.view.discretescrollview.util;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.sdk.view.discretescrollview.DiscreteScrollView;

public class ScrollListenerAdapter<T extends RecyclerView.ViewHolder>
        implements DiscreteScrollView.ScrollStateChangeListener<T> {

    private DiscreteScrollView.ScrollListener<T> adaptee;

    public ScrollListenerAdapter(DiscreteScrollView.ScrollListener<T> adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void onScrollStart(T currentItemHolder, int adapterPosition) {
    }

    @Override
    public void onScrollEnd(T currentItemHolder, int adapterPosition) {
    }

    @Override
    public void onScroll(float position, int currentIndex, int newIndex,
                         T currentHolder, T newCurrent) {
        adaptee.onScroll(position, currentIndex, newIndex, currentHolder, newCurrent);
    }

    @Override
    public boolean equals(Object obj) {
        // Adapters are compared by the listener they wrap, so a new adapter built around the same
        // listener equals one already registered.
        if (obj instanceof ScrollListenerAdapter) {
            return adaptee.equals(((ScrollListenerAdapter) obj).adaptee);
        }
        return super.equals(obj);
    }
}
