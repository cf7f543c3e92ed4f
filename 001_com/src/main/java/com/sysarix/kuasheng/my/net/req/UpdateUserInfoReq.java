package com.sysarix.kuasheng.my.net.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

/**
 * Body of kuasheng.ksInitBase.updateInfo: the user's openId plus the one field being changed
 * (an extension field by name and value, the signature, the avatar URL or the duty description).
 * Fields left null are not sent.
 */
public class UpdateUserInfoReq extends BaseModel {
    private String openId;
    private String extName;
    private String extValue;
    private String signature;
    private String icon;
    private String dutyDesc;

    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getExtName() { return extName; }
    public void setExtName(String extName) { this.extName = extName; }
    public String getExtValue() { return extValue; }
    public void setExtValue(String extValue) { this.extValue = extValue; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getDutyDesc() { return dutyDesc; }
    public void setDutyDesc(String dutyDesc) { this.dutyDesc = dutyDesc; }
}
