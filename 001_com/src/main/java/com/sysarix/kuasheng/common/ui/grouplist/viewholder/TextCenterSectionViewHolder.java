/*
 * Binds a Section into the centered text row layout, setting the title and, when the section's
 * text size is positive, overriding the TextView's size.
 */
package com.sysarix.kuasheng.common.ui.grouplist.viewholder;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.grouplist.Section;
import com.sysarix.kuasheng.common.ui.grouplist.SectionItemType;

public class TextCenterSectionViewHolder extends BaseSectionViewHolder {

    @Override
    public int getItemViewType() {
        return SectionItemType.ACCESSORY_TYPE_TEXT_CENTER;
    }

    public int getLayoutId() {
        return R.layout.item_text_center_menu;
    }

    @Override
    public void convert(BaseViewHolder helper, Section data) {

        helper.setText(R.id.title_tv, data.getText());


        // setTextSize(float) takes the value in sp, so a Section text size of 16 shows as 16sp.
        // Zero or below keeps the size from the layout.
        if (data.getTextSize() > 0) {
            TextView textView = helper.getView(R.id.title_tv);

            textView.setTextSize(data.getTextSize());
        }

    }
}
