/*
 * Mutable row model read by PopupMenuAdapter, with public fields set through several constructor
 * shapes. In the adapter, 0 for icon, textColorResId or bgColorResId means "not set". Constructors
 * that don't take selected leave it false.
 */
package com.sysarix.kuasheng.common.ui.popupmenu;

public class PopupMenuItem {
    public int bgColorResId;
    public int tag;
    public int icon;
    public String iconUrl;
    public String title;
    public boolean selected;
    public String key;
    public boolean isRedPoint;
    public int textColorResId;
    public Object data;

    /**
     * Chains through the four-argument constructor with selected false.
     */
    public PopupMenuItem(int tag, int icon, String title) {
        this(tag, icon, title, false);
    }

    public PopupMenuItem(int tag, String iconUrl, int icon, String title) {
        this.tag = tag;
        this.title = title;
        this.icon = icon;
        this.iconUrl = iconUrl;
        this.selected = false;
    }

    /**
     * Leaves tag at 0 and iconUrl null, so this item shows only the resource icon, if any.
     */
    public PopupMenuItem(String key, int icon, String title) {
        this.key = key;
        this.icon = icon;
        this.title = title;
    }

    public PopupMenuItem(int tag, int icon, String title, boolean selected) {
        this.tag = tag;
        this.icon = icon;
        this.title = title;
        this.selected = selected;
    }

    public PopupMenuItem(int tag, int icon, String title, int textColorResId) {
        this.tag = tag;
        this.icon = icon;
        this.title = title;
        this.textColorResId = textColorResId;
    }

    /**
     * Icon 0 with a null iconUrl means the adapter hides the icon for this item.
     */
    public PopupMenuItem(int tag, String title) {
        this(tag, 0, title);
    }

}
