/*
 * Binds a Section into the split row layout. It sets the title from the section's text and, when
 * the section has a positive height, resizes the row container to that height. It declares
 * ACCESSORY_TYPE_SPLIT as its item view type.
 */
package com.sysarix.kuasheng.common.ui.grouplist.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.grouplist.Section;
import com.sysarix.kuasheng.common.ui.grouplist.SectionItemType;

public class SplitSectionViewHolder extends BaseSectionViewHolder {

    @Override
    public int getItemViewType() {
        return SectionItemType.ACCESSORY_TYPE_SPLIT;
    }

    public int getLayoutId() {
        return R.layout.item_split_menu;
    }

    @Override
    public void convert(BaseViewHolder helper, Section data) {


        // Empty text clears the title, so recycled views show no old text.
        if (!TextUtils.isEmpty(data.getText())) {
            helper.setText(R.id.tv_title, data.getText());
        } else {
            helper.setText(R.id.tv_title, "");
        }

        View containerView = helper.getView(R.id.container);

        // Heights of zero or below leave the container's layout params as they are. A positive
        // float is truncated to whole pixels, so 48.7 becomes a height of 48 px.
        if (data.getHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
            layoutParams.height = (int) data.getHeight();
            containerView.setLayoutParams(layoutParams);
        }

    }
}
