/*
 * Callback for a click on a grouped-list Section, with its group position.
 */
package com.sysarix.kuasheng.common.ui.grouplist;

public interface OnItemClickListener {
    /**
     * group item 点击
     */
    void onItemClick(Section item, int groupPosition);
}
