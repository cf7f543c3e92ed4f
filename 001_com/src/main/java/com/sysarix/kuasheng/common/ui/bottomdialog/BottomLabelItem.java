/*
 * Mutable data for one label row of the bottom list. Its int fields use 0 to mean "unset", which
 * makes BottomLabelBinder keep the layout's defaults. Setters return this so an item can be built
 * in one chained expression.
 */
package com.sysarix.kuasheng.common.ui.bottomdialog;

public class BottomLabelItem {
    private String title;
    /**
     * Used as a color int by setTextColor, despite the name; 0 means unset.
     */
    private int titleColorRes;
    /**
     * Drawable or color resource id for the row background; 0 means unset.
     */
    private int itemBkRes;
    /**
     * Row height in pixels; 0 means unset.
     */
    private int itemHeight;
    /**
     * Title size in sp; 0 means unset.
     */
    private int titleTextSize;

    public BottomLabelItem(String title, int titleColorRes, int itemBkRes, int itemHeight, int titleTextSize) {
        this.title = title;
        this.titleColorRes = titleColorRes;
        this.itemBkRes = itemBkRes;
        this.itemHeight = itemHeight;
        this.titleTextSize = titleTextSize;
    }

    /**
     * All int fields stay 0, so the row is drawn with the layout's own color, size, height and
     * background.
     */
    public BottomLabelItem(String title) {
        this.title = title;
    }

    public BottomLabelItem(String title, int titleColorRes) {
        this.title = title;
        this.titleColorRes = titleColorRes;
    }

    public String getTitle() {
        return title;
    }

    public BottomLabelItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getTitleColorRes() {
        return titleColorRes;
    }

    public BottomLabelItem setTitleColorRes(int titleColorRes) {
        this.titleColorRes = titleColorRes;
        return this;
    }

    public int getItemBkRes() {
        return itemBkRes;
    }

    public BottomLabelItem setItemBkRes(int itemBkRes) {
        this.itemBkRes = itemBkRes;
        return this;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public BottomLabelItem setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public BottomLabelItem setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }
}
