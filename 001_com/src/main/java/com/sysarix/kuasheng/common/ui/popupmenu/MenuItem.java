/*
 * A plain data holder for one menu entry: its label text, an optional resource id, a click
 * listener and an enabled flag. Only the label is used for equality, so two entries with the same
 * text but different listeners or ids compare equal and hash the same.
 */
package com.sysarix.kuasheng.common.ui.popupmenu;

import java.util.Objects;

public class MenuItem {
    private String item;
    /**
     * -1 is the default when no resource id is supplied, as with the one- and two-argument
     * constructors.
     */
    private int itemResId = -1;
    private FloatMenu.OnItemClickListener onClickListener;
    /**
     * Entries start enabled, and only setEnable changes this.
     */
    private boolean isEnable = true;

    public MenuItem() {
    }

    public MenuItem(String item) {
        this.item = item;
    }

    public MenuItem(String item, FloatMenu.OnItemClickListener onClickListener) {
        this.item = item;
        this.onClickListener = onClickListener;
    }

    public MenuItem(String item, int itemResId, FloatMenu.OnItemClickListener onClickListener) {
        this.item = item;
        this.itemResId = itemResId;
        this.onClickListener = onClickListener;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getItemResId() {
        return itemResId;
    }

    public void setItemResId(int itemResId) {
        this.itemResId = itemResId;
    }

    public FloatMenu.OnItemClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(FloatMenu.OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MenuItem menuItem = (MenuItem) o;
        return Objects.equals(item, menuItem.item);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item);
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
