package com.tencent.wemeet.sdk.view.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The axis a DiscreteScrollView pages along.
 */
public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
