/*
 * Integer view-type codes for grouped-list rows; the split and text-center view holders return
 * SPLIT and TEXT_CENTER from getItemViewType.
 */
package com.sysarix.kuasheng.common.ui.grouplist;

public class SectionItemType {
    public final static int ACCESSORY_TYPE_NONE = 0;
    public final static int ACCESSORY_TYPE_SPLIT = 1;
    public final static int ACCESSORY_TYPE_TEXT_CENTER = 2;
}
