/*
 * Holds the data for one row of a grouped menu list: text, subtext, an icon resource or URL,
 * sizes, an unread count, a click listener and a free tag. A Section can only be created through
 * newSection(). Every setter except setLastSection returns the same instance, so values can be
 * chained in one expression. The view holders in the viewholder package apply height and text size
 * only when they are above zero, so a float left at 0 has no effect there.
 */
package com.sysarix.kuasheng.common.ui.grouplist;

import android.view.View;

import java.io.Serializable;

public class Section implements Serializable {

    /**
     * This is the only way to create a Section, since the constructor is private. Fields start at
     * their defaults, with showNext set to true.
     */
    public static Section newSection() {
        return new Section();
    }


    private int sessionType; //回话类型

    private long sessionId;

    private int itemType;

    private CharSequence text;

    private int iconRes;

    private String iconUrl;

    private float iconSize;

    private float textSize;

    private float height;

    /**
     * Defaults to true, so a row keeps it on unless setShowNext(false) is called.
     */
    private boolean showNext = true;

    private String subText;

    private int unReadCount;

    private Object tag;

    //最后一个分组
    private boolean isLastSection = false;
    private View.OnClickListener onClickListener;

    private Section() {
    }


    public Section setSessionType(int sessionType) {
        this.sessionType = sessionType;
        return this;
    }

    public Section setSessionId(long sessionId) {
        this.sessionId = sessionId;
        return this;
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

    public Section setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public Section setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public boolean isShowNext() {
        return showNext;
    }

    public Section setShowNext(boolean showNext) {
        this.showNext = showNext;
        return this;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Section setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Section setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public float getIconSize() {
        return iconSize;
    }

    public Section setIconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /**
     * The int overload only widens to float and delegates, so setIconSize(24) and setIconSize(24f)
     * store the same value; setHeight(int) works the same way.
     */
    public Section setIconSize(int iconSize) {
        return setIconSize((float) iconSize);
    }

    public float getHeight() {
        return height;
    }

    public Section setHeight(float height) {
        this.height = height;
        return this;
    }

    public Section setHeight(int height) {
        return setHeight((float) height);
    }

    public float getTextSize() {
        return textSize;
    }

    public Section setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public Section setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }


    public String getSubText() {
        return subText;
    }

    public Section setSubText(String subText) {
        this.subText = subText;
        return this;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public Section setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public Section setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public boolean isLastSection() {
        return isLastSection;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a setter chain.
     */
    public void setLastSection(boolean lastSection) {
        isLastSection = lastSection;
    }

}
