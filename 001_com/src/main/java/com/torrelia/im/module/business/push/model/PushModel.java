/*
 * Holds the fields of an older-format push message, which PushMessageView fills with Gson from the
 * mobile URL JSON. There, isClick decides whether the detail row is shown and answers taps, and a
 * value of 0 means not clickable.
 */
package com.torrelia.im.module.business.push.model;

import com.torrelia.im.base.BaseModel;

/**
 * Gson matches JSON keys to these field names, so renaming a field changes which key it reads.
 */
public class PushModel extends BaseModel {
    //是否可查看详情，0:不可点击
    private int isClick;
    //消息分类（消息类型）
    private int pushType;
    // 业务参数
    private String bizParam;
    //定义模块
    private String moduleId;
    //跳转业务类型
    private int skipType;

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setBizParam(String bizParam) {
        this.bizParam = bizParam;
    }

    public int getIsClick() {
        return isClick;
    }

    public int getPushType() {
        return pushType;
    }

    public String getBizParam() {
        return bizParam;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
}
