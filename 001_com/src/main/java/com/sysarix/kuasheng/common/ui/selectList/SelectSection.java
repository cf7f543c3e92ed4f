/*
 * Holds the data for one row of a selectable list. The constructor is private, so rows are built
 * through the static factory and chained setters. The row's itemType chooses which item provider
 * draws it. Those providers read the row's text, selection, size and icon fields while binding,
 * and apply size fields only when they are above 0.
 */
package com.sysarix.kuasheng.common.ui.selectList;

import android.view.View;

import java.io.Serializable;

public class SelectSection implements Serializable {

    private int sessionType;

    private long sessionId;

    /**
     * item type
     */
    private int itemType;

    /**
     * session title
     */
    private CharSequence text;

    /**
     * 是否展示next
     */
    private boolean showNext = true;

    /**
     * Row height in pixels, cast to int when applied; 0, the default, keeps the layout's own
     * height.
     */
    private float height;

    /**
     * Icon height in pixels, applied only above 0; the icon's width is left as laid out.
     */
    private float iconSize;

    /**
     * Read only by the centred-text row, where values above 0 go to TextView.setTextSize(float),
     * which reads them as sp.
     */
    private float textSize;

    private int unReadCount;

    private String subText;

    /**
     * Drawable resource id; 0 means no local icon, and the id is also passed to the URL loader
     * when iconUrl is used.
     */
    private int iconRes;

    /**
     * Used only when it starts with "http", which also covers https; any other value falls back to
     * iconRes.
     */
    private String iconUrl;

    private boolean selected = false;

    private View.OnClickListener onClickListener;

    private Object tag;

    /**
     * Only way to create an instance, for example newSection().setText("A").setHeight(120).
     */
    public static SelectSection newSection() {
        return new SelectSection();
    }

    private SelectSection() {
    }

    public SelectSection setSessionType(int sessionType) {
        this.sessionType = sessionType;
        return this;
    }

    public SelectSection setSessionId(long sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Unlike the other setters this returns void, so it must be called apart from a setter chain.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSessionType() {
        return sessionType;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getItemType() {
        return itemType;
    }

    public SelectSection setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public SelectSection setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public boolean isShowNext() {
        return showNext;
    }

    public SelectSection setShowNext(boolean showNext) {
        this.showNext = showNext;
        return this;
    }

    public int getIconRes() {
        return iconRes;
    }

    public SelectSection setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public SelectSection setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }


    public float getIconSize() {
        return iconSize;
    }

    public SelectSection setIconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public float getHeight() {
        return height;
    }

    public SelectSection setHeight(float height) {
        this.height = height;
        return this;
    }

    public float getTextSize() {
        return textSize;
    }

    public SelectSection setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public SelectSection setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public String getSubText() {
        return subText;
    }

    public SelectSection setSubText(String subText) {
        this.subText = subText;
        return this;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public SelectSection setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public SelectSection setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
