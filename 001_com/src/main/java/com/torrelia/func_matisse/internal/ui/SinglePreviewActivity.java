/*
 * Previews only the already-selected items, starting on the first one with the toolbar and
 * selection strip hidden. Selection callbacks jump the pager or toggle an item's dismissed state
 * in the selected-items adapter.
 */
package com.torrelia.func_matisse.internal.ui;

import android.os.Bundle;
import android.view.View;

import com.torrelia.func_matisse.internal.entity.Item;

public class SinglePreviewActivity extends BasePreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBottomSelectListView.setVisibility(View.GONE);
        mTopToolbar.setVisibility(View.GONE);

        mAdapter.addAll(mSelectedList);
        mAdapter.notifyDataSetChanged();
        // In countable mode the first item shows as number 1; otherwise it shows a plain check.
        if (mSpec.countable) {
            mCheckView.setCheckedNum(1);
        } else {
            mCheckView.setChecked(true);
        }
        mPreviousPos = 0;
        // Expects mSelectedList to hold at least one item.
        updateSize(mSelectedList.get(0));
        updataSelectTarget(mSelectedList.get(0));
        updataTitle(0);
    }

    @Override
    public void onSelectedTargetChange(Item item, int position) {
        // Passing false jumps to the page without a scroll animation.
        mPager.setCurrentItem(position, false);
    }

    @Override
    public void onSelectedRemove(Item item) {
        // Marks the item as dismissed instead of removing it from the adapter.
        mSelectedAdapter.addDismissData(item);
    }

    @Override
    public void onSelectedAdd(Item item) {
        mSelectedAdapter.removeDismissData(item);
    }
}
