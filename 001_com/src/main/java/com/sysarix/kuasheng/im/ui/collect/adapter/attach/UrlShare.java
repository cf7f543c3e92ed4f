/*
 * Carries a shareable link card: title, url, description, icon as a URL or as bytes, image, link
 * type, app and menu codes, params, button and app names, extra text and show type. The static
 * create overloads fill different subsets of these fields. toJson overwrites all of them and
 * returns Gson text through GsonUtils. toJSONObject converts the object with fastjson and
 * GsonUtils into a JSONObject with the icon fields removed.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.attach;

import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;

import java.io.Serializable;

public class UrlShare implements Serializable {
    public static final int SHOW_TYPE_APP_SHARE = 3;
    /**
     * 标题
     */
    protected String title;

    /**
     * 跳转地址
     */
    protected String url;

    /**
     *内容
     */
    protected String desc;

    /**
     * icon url地址
     */
    protected String icon;

    /**
     * Set equal to icon by the two create overloads that take an icon URL, so it still carries the
     * icon after toJSONObject drops the icon key.
     */
    protected String img;

    /**
     * 链接类型
     */
    protected int linkType;

    /**
     * appID
     */
    protected String appId;

    /**
     * 原生应用编码
     */
    protected String menuCode;

    /**
     * 参数json
     */
    protected Object params;

    /**
     * 图标
     */
    public byte[] binIcon;

    /**
     * 按钮名称
     */
    protected String butName;

    /**
     * 应用名称
     */
    protected String appName;

    /**
     * 补充内容
     */
    protected String supContent;

    /**
     * 展示类型
     */
    protected int showType;

    /**
     * Replaces every one of the fourteen fields on this instance before serializing, so values set
     * earlier through setters or create are overwritten, including with null; the returned string
     * is taken from the whole object.
     */
    public String toJson(String title, String icon, String desc, String url, String img, byte[] binIcon
            , int linkType, String appId, String menuCode, Object params
            , String butName, String appName, String supContent, int showType) {
        this.title = title;
        this.icon = icon;
        this.desc = desc;
        this.url = url;
        this.img = img;
        this.binIcon = binIcon;
        this.linkType = linkType;
        this.appId = appId;
        this.menuCode = menuCode;
        this.params = params;
        this.butName = butName;
        this.appName = appName;
        this.supContent = supContent;
        this.showType = showType;
        return GsonUtils.toJson(this);
    }

    public String getButName() {
        return butName;
    }

    public void setButName(String butName) {
        this.butName = butName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSupContent() {
        return supContent;
    }

    public void setSupContent(String supContent) {
        this.supContent = supContent;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Fills only title, binIcon, desc and url; icon and img stay null, unlike the String
     * overloads.
     */
    public static UrlShare create(String title, byte[] binIcon, String desc, String url) {
        UrlShare urlShare = new UrlShare();
        urlShare.title = title;
        urlShare.binIcon = binIcon;
        urlShare.desc = desc;
        urlShare.url = url;
        return urlShare;
    }

    public static UrlShare create(String title, String icon, String desc, String url) {
        UrlShare urlShare = new UrlShare();
        urlShare.title = title;
        urlShare.icon = icon;
        urlShare.img = icon;
        urlShare.desc = desc;
        urlShare.url = url;
        return urlShare;
    }

    /**
     * Unlike the other overloads it also sets linkType, menuCode and showType, and re-parses
     * params from its toString text, so a String holding {"k":1} becomes a JSONObject with key k
     * and null stays null; appId, butName, appName and supContent are left unset.
     */
    public static UrlShare create(String title, String icon, String desc, String url
            , int linkType, Object params, String menuCode, int showType) {
        UrlShare urlShare = new UrlShare();
        urlShare.title = title;
        urlShare.icon = icon;
        urlShare.img = icon;
        urlShare.desc = desc;
        urlShare.url = url;
        urlShare.linkType = linkType;
        urlShare.params = params != null ? JSONObject.parseObject(params.toString()) : null;
        urlShare.menuCode = menuCode;
        urlShare.showType = showType;
        return urlShare;
    }

    public JSONObject toJSONObject() {
        // fastjson writes the object out, then GsonUtils reads the text back into a fastjson
        // JSONObject, which is a map, so single keys can be removed.
        String s = JSONObject.toJSONString(this);
        JSONObject obj = GsonUtils.fromJson(s, JSONObject.class);
        // Both icon forms are dropped from the result; img still holds the icon URL when one of
        // the String create overloads built the object.
        obj.remove("binIcon");
        obj.remove("icon");
        return obj;
    }
}
