package com.sysarix.kuasheng.common.ui.bottomdialog;

/**
 * A divider row in a bottom list dialog: its height in pixels and, when not 0, its colour
 * (drawn by BottomDividerBinder).
 */
public class BottomDividerItem {
    private final int height;
    private int resId;

    public BottomDividerItem(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
