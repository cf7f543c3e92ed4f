/*
 * Callback for a long press on a grouped-list Section, with its group position.
 */
package com.sysarix.kuasheng.common.ui.grouplist;

public interface OnItemLongClickListener {

    /**
     * 长按
     */
    void onItemLongClick(Section item, int groupPosition);
}
