package com.sysarix.kuangsheng.biz.medal.widget;

import android.view.View;
import android.widget.ImageView;

/**
 * The paged medal grid. Only its item contract is used in the tree (CustomMetaMode fills a grid
 * cell from a medal): the cell's name, its icon, and any further views of the cell.
 */
public class PageGridView {

    public interface ItemModel {
        String getItemName();

        void setIcon(ImageView iconImageView);

        void setItemView(View itemView);
    }
}
