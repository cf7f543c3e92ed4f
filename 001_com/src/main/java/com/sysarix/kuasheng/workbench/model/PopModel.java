/*
 * Holds a popup's content, with one getter and one setter per field and no other logic. Only the
 * implicit constructor exists, so int fields start at 0 and String fields at null until they are
 * set. Nothing here checks that fields agree; for example, button texts are not checked against
 * popupsButtonAmount.
 */
package com.sysarix.kuasheng.workbench.model;

public class PopModel {

    /**
     * The image is kept as one encoded string; this class never decodes it.
     */
    private String imageBase64;
    private String name;
    private int skipType;
    /**
     * skipType, accessUrl, appId, paramJson and menuCode are stored side by side with no rule
     * linking them. paramJson stays a raw string and is not parsed here. appId is a String here,
     * while the recent-use models keep app ids as int.
     */
    private String accessUrl;
    private String appId;
    private String paramJson;
    private String menuCode;
    /**
     * No range check is made, so any value set is returned unchanged.
     */
    private int enabledStatus;

    /**
     * The rich title and content are a separate pair from popupsTitle and popupsContent. Both
     * pairs can be set at once, and neither overrides the other in this class.
     */
    private String richPopupsTitle;
    private String richPopupsContent;
    private String popupsTitle;
    private String location;

    /**
     * advType and popupsStyle are plain ints, and this class defines no set of allowed codes for
     * them.
     */
    private int advType;
    private String id;
    private int popupsStyle;
    private String popupsHeadImg;
    private String popupsContent;
    /**
     * Each button has a text and an int action code (One and Two). popupsButtonAmount is stored
     * separately and is not derived from which texts are set.
     */
    private String buttonContentOne;
    private int buttonOperateOne;
    private String buttonContentTwo;
    private int buttonOperateTwo;
    /**
     * No unit is attached to countdown here; it is returned exactly as set.
     */
    private int countdown;
    private int popupsButtonAmount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getParamJson() {
        return paramJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    public int getEnabledStatus() {
        return enabledStatus;
    }

    public void setEnabledStatus(int enabledStatus) {
        this.enabledStatus = enabledStatus;
    }

    public int getAdvType() {
        return advType;
    }

    public void setAdvType(int advType) {
        this.advType = advType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPopupsStyle() {
        return popupsStyle;
    }

    public void setPopupsStyle(int popupsStyle) {
        this.popupsStyle = popupsStyle;
    }

    public String getPopupsHeadImg() {
        return popupsHeadImg;
    }

    public void setPopupsHeadImg(String popupsHeadImg) {
        this.popupsHeadImg = popupsHeadImg;
    }

    public String getPopupsTitle() {
        return popupsTitle;
    }

    public void setPopupsTitle(String popupsTitle) {
        this.popupsTitle = popupsTitle;
    }

    public String getPopupsContent() {
        return popupsContent;
    }

    public void setPopupsContent(String popupsContent) {
        this.popupsContent = popupsContent;
    }

    public String getButtonContentOne() {
        return buttonContentOne;
    }

    public void setButtonContentOne(String buttonContentOne) {
        this.buttonContentOne = buttonContentOne;
    }

    public int getButtonOperateOne() {
        return buttonOperateOne;
    }

    public void setButtonOperateOne(int buttonOperateOne) {
        this.buttonOperateOne = buttonOperateOne;
    }

    public String getButtonContentTwo() {
        return buttonContentTwo;
    }

    public void setButtonContentTwo(String buttonContentTwo) {
        this.buttonContentTwo = buttonContentTwo;
    }

    public int getButtonOperateTwo() {
        return buttonOperateTwo;
    }

    public void setButtonOperateTwo(int buttonOperateTwo) {
        this.buttonOperateTwo = buttonOperateTwo;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getPopupsButtonAmount() {
        return popupsButtonAmount;
    }

    public void setPopupsButtonAmount(int popupsButtonAmount) {
        this.popupsButtonAmount = popupsButtonAmount;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getRichPopupsContent() {
        return richPopupsContent;
    }

    public void setRichPopupsContent(String richPopupsContent) {
        this.richPopupsContent = richPopupsContent;
    }

    public String getRichPopupsTitle() {
        return richPopupsTitle;
    }

    public void setRichPopupsTitle(String richPopupsTitle) {
        this.richPopupsTitle = richPopupsTitle;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
