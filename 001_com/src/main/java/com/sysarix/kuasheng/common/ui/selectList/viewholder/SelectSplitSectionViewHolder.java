/*
 * Binds a split row: a title, which is blank when the section has none, and an optional fixed
 * container height.
 */
package com.sysarix.kuasheng.common.ui.selectList.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.selectList.SelectSection;

public class SelectSplitSectionViewHolder extends BaseSelectSectionViewHolder {
    @Override
    public int getLayoutId() {
        return R.layout.item_split_menu;
    }

    @Override
    public int getItemViewType() {
        // Equals SelectSectionItemType.ACCESSORY_TYPE_SPLIT.
        return 1;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SelectSection sessionSection) {
        // Empty text clears the title, so a recycled view shows no earlier row's title.
        if (!TextUtils.isEmpty(sessionSection.getText()))
            baseViewHolder.setText(R.id.tv_title, sessionSection.getText());
        else
            baseViewHolder.setText(R.id.tv_title, "");
        View view = baseViewHolder.getView(R.id.container);
        // Only a positive height overrides the layout; for example, 96f becomes a 96 px container.
        if (sessionSection.getHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (int) sessionSection.getHeight();
            view.setLayoutParams(layoutParams);
        }
    }
}
