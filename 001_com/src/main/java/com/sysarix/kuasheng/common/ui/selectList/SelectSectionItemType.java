/*
 * Item type constants for SelectSection, each equal to one view holder's getItemViewType.
 */
package com.sysarix.kuasheng.common.ui.selectList;

public class SelectSectionItemType {
    public static final int SELECT_TYPE_NORMAL = 0;

    public static final int ACCESSORY_TYPE_SPLIT = 1;

    // 文字居中
    public static final int ACCESSORY_TYPE_TEXT_CENTER = 2;
}
