package com.tencent.wemeet.sdk.view.discretescrollview.transform;

import android.view.View;

/**
 * Implementations restyle each child view as the list scrolls.
 */
public interface DiscreteScrollItemTransformer {

    /**
     * 在位置改变时执行变换
     *
     * @param item     RecyclerView children要变换的view
     * @param position item相对于当前position的位置
     */
    void transformItem(View item, float position);
}
