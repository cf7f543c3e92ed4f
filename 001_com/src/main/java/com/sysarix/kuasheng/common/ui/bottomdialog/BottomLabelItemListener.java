package com.sysarix.kuasheng.common.ui.bottomdialog;

import android.view.View;

/**
 * Receives clicks on BottomLabelItem rows.
 */
public interface BottomLabelItemListener {
    /**
     * @param itemView the adapter view.
     * @param item     the bound item.
     * @param position the adapter view position.
     */
    void onItemClick(View itemView, BottomLabelItem item, int position);
}
