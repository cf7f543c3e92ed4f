/*
 * Binds a row with a centred title, setting its text and, when one is given, its text size.
 */
package com.sysarix.kuasheng.common.ui.selectList.viewholder;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.selectList.SelectSection;

public class SelectTextCenterSectionViewHolder extends BaseSelectSectionViewHolder {
    @Override
    public int getLayoutId() {
        return R.layout.item_text_center_menu;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SelectSection sessionSection) {
        baseViewHolder.setText(R.id.title_tv, sessionSection.getText());
        // Values above 0 go through setTextSize(float), which reads them as sp, whereas the normal
        // row sets its title size in pixels.
        if (sessionSection.getTextSize() > 0)
            ((TextView) baseViewHolder.getView(R.id.title_tv)).setTextSize(sessionSection.getTextSize());

    }
}
