package com.tencent.wemeet.sdk.view.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list inside a page of a DiscreteScrollView (a red packet's receivers).
 */
public class SlideOptimiRecyclerView extends RecyclerView {

    public SlideOptimiRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SlideOptimiRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideOptimiRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
