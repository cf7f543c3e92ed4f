/*
 * Callback both list adapters use to report a tapped row's position.
 */
package com.sysarix.kuasheng.func.map.ui.locationselect;

public interface OnClickItemListener {
    void onClickItem(int pos);
}
