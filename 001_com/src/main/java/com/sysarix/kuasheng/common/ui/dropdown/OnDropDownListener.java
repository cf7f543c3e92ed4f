package com.sysarix.kuasheng.common.ui.dropdown;

import android.view.View;

/**
 * 用于监听Item点击事件
 */

public interface OnDropDownListener {

    /**
     * 点击的Item
     * @param view
     * @param tabPos tab号
     * @param listPos listview号
     */
    public void onItemClick(View view, int tabPos, int listPos);

}
