/*
 * Serializable data for one drop-down row: display text, an optional title, an int type, and two
 * icon resource ids for the selected and unselected states. The icon fields default to 0, which
 * DropDownAdapter2 treats as no icon. Since it is Serializable, it can be put into a Bundle or
 * Intent as a Serializable extra.
 */
package com.sysarix.kuasheng.common.ui.dropdown;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 下拉数据源
 */
public class DropDownItem implements Serializable {

    /**
     * Stored and returned only; DropDownAdapter and DropDownAdapter2 do not read it.
     */
    private int type;
    private String text;
    private String textTitle;
    /**
     * Drawable resource ids. A value above 0 makes DropDownAdapter2 draw the icon left of the
     * text.
     */
    private int iconSelect;
    private int iconUnSelect;

    public DropDownItem() {
    }

    public DropDownItem(String text) {
        this.text = text;
    }

    public DropDownItem(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public DropDownItem(int type, String text,int iconSelect ,int iconUnSelect) {
        this.type = type;
        this.iconSelect = iconSelect;
        this.iconUnSelect = iconUnSelect;
        this.text = text;
    }

    public DropDownItem(int type, String text, String textTitle,int iconSelect ,int iconUnSelect) {
        this.type = type;
        this.iconSelect = iconSelect;
        this.iconUnSelect = iconUnSelect;
        this.text = text;
        this.textTitle = textTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 返回标题，如果没有设置textTitle，则默认使用text
     */
    public String getTextTitle() {
        // A null or empty textTitle falls back to text, so this returns null only when text is
        // null and textTitle is null or empty.
        if (!TextUtils.isEmpty(textTitle))
            return textTitle;
        return text;
    }

    public String getTextTitle2() {
        // Returns the raw field with no fallback, so the result can be null or empty.
        return textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public int getIconSelect() {
        return iconSelect;
    }

    public void setIconSelect(int iconSelect) {
        this.iconSelect = iconSelect;
    }

    public int getIconUnSelect() {
        return iconUnSelect;
    }

    public void setIconUnSelect(int iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }
}
