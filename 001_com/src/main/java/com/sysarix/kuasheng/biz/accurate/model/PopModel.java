/*
 * Holds the data for one targeted pop-up: display texts and their rich-text variants, button
 * labels and actions, the countdown, and identifiers. It is a plain bean of private fields with
 * getters and setters. Only getAutoRead transforms its value, turning the stored int into a
 * boolean. The text dialog reads the title and content pairs, the button fields, the countdown,
 * the action code, the URL, the menu code, the parameters and the id.
 */
package com.sysarix.kuasheng.biz.accurate.model;

/**
 * 精准发送弹框数据
 */

public class PopModel {
    /**
     * Fields stay null or 0 until set, except autoRead, which starts at 1.
     */
    private String name;

    /**
     * 跳转方式
     */
    private int skipType;

    /**
     * 跳转外掉H5的url
     */
    private String accessUrl;

    /**
     * 跳转内掉H5的id
     */
    private String appId;

    /**
     * 请求H5的参数
     */
    private String paramJson;

    /**
     * 弹窗启用状态
     */
    private int enabledStatus;

    /**
     * 轮播类型
     */
    private int advType;

    /**
     * 弹框id
     */
    private String id;

    /**
     * 弹框样式
     */
    private int popupsStyle;

    /**
     * 推送图片
     */
    private String popupsHeadImg;

    /**
     * 弹框标题
     */
    private String popupsTitle;

    /**
     * 弹框内容
     */
    private String popupsContent;

    /**
     * 按钮标题1
     */
    private String buttonContentOne;

    /**
     * 按钮1跳转动作 1 公共H5页面 2 工作台小应用
     */
    private int buttonOperateOne;

    /**
     * 按钮标题2
     */
    private String buttonContentTwo;

    /**
     * 按钮2跳转动作
     */
    private int buttonOperateTwo;

    /**
     * 按钮倒计时（秒），默认为0
     */
    private int buttonCountdown;

    /**
     * 弹框按钮数量，大于1时显示两个按钮
     */
    private int popupsButtonAmount;

    /**
     * 按钮1内链的id
     */
    private String menuCode;

    /**
     * 图片Base64数据
     */
    private String imageBase64;

    /**
     * 推送富文本 文本弹窗
     */
    private String richPopupsContent;

    /**
     * 推送富文本 文本弹窗标题
     */
    private String richPopupsTitle;

    /**
     * 图片弹框地址
     */
    private String location;

    /**
     * 自动读取，为0时 getAutoRead 返回 true，默认为1
     */
    private int autoRead = 1;

    /**
     * Stored and returned unchanged; no method here interprets it.
     */
    private int hasClose;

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

    /**
     * The text dialog passes this through Integer.parseInt for its click reports, so it needs to
     * be a decimal number within int range.
     */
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

    /**
     * Shown only when getRichPopupsTitle holds no content.
     */
    public String getPopupsTitle() {
        return popupsTitle;
    }

    public void setPopupsTitle(String popupsTitle) {
        this.popupsTitle = popupsTitle;
    }

    /**
     * Fallback content, used only when the rich content is empty.
     */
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

    /**
     * The dialog checks for 1 and 2; any other value, including the default 0, gives a click with
     * no navigation.
     */
    public int getButtonOperateOne() {
        return buttonOperateOne;
    }

    public void setButtonOperateOne(int buttonOperateOne) {
        this.buttonOperateOne = buttonOperateOne;
    }

    /**
     * Left button label; during a countdown an empty value is replaced by a default label.
     */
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

    /**
     * Read in seconds; the dialog multiplies it by 1000 for its timer, so 3 means a three-second
     * wait and 0 or less means no wait.
     */
    public int getButtonCountdown() {
        return buttonCountdown;
    }

    public void setButtonCountdown(int buttonCountdown) {
        this.buttonCountdown = buttonCountdown;
    }

    /**
     * Values above 1 show both buttons; 0, 1 or a negative value gives the single-button layout.
     */
    public int getPopupsButtonAmount() {
        return popupsButtonAmount;
    }

    public void setPopupsButtonAmount(int popupsButtonAmount) {
        this.popupsButtonAmount = popupsButtonAmount;
    }

    /**
     * Used together with getParamJson only when buttonOperateOne is 2.
     */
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

    /**
     * Takes precedence over popupsContent whenever it is not empty.
     */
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

    /**
     * Maps the stored int: 0 gives true and any other value false, so the default of 1 yields
     * false until setAutoRead(0) is called.
     */
    public boolean getAutoRead() {
        boolean flag = false;
        if (0 == autoRead) {
            return true;
        } else {
            return flag;
        }
    }

    /**
     * Stores the raw int with no range check; only 0 makes getAutoRead return true.
     */
    public void setAutoRead(int autoRead) {


        this.autoRead = autoRead;
    }

    public int getHasClose() {
        return hasClose;
    }

    public void setHasClose(int hasClose) {
        this.hasClose = hasClose;
    }
}
