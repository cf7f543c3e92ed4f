/*
 * Callback that receives the clicked SelectSection and its position in the list.
 */
package com.sysarix.kuasheng.common.ui.selectList;

public interface OnSelectItemClickListener {
    void onItemClick(SelectSection section, int position);
}
