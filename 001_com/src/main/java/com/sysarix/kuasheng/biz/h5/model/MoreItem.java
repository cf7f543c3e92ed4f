/*
 * A serializable entry for a menu of extra actions: an int type code, a title, and an image given
 * either as a URL string or as a resource id. The TYPE_ constants are the codes 1 to 7 that type
 * is meant to hold.
 */
package com.sysarix.kuasheng.biz.h5.model;

import java.io.Serializable;

public class MoreItem implements Serializable {
    public static final int TYPE_ADD_SHORTCUT = 1;

    public static final int TYPE_EVA = 2;

    public static final int TYPE_CHARGE = 3;

    public static final int TYPE_REFRESH = 4;

    public static final int TYPE_FIX_WHITE = 5;

    public static final int TYPE_BUSINESS_LEADER = 6;

    public static final int TYPE_RESTART_APP = 7;

    private int type;
    private String title;
    private String headUrl;
    private int headSrcId;


    /**
     * This constructor leaves headSrcId at 0. The resource-id constructor below leaves headUrl
     * null.
     */
    public MoreItem(int type, String title, String headUrl) {
        this.type = type;
        this.title = title;
        this.headUrl = headUrl;
    }

    public MoreItem(int type, String title, int resId) {
        this.type = type;
        this.title = title;
        this.headSrcId = resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getHeadSrcId() {
        return headSrcId;
    }

    public void setHeadSrcId(int headSrcId) {
        this.headSrcId = headSrcId;
    }
}
