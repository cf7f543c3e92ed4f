package com.sysarix.kuasheng.biz.kyephone.call.model;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

/**
 * Reply of kuasheng.crmCustomer.checkPhone: the CRM customer the number belongs to (phoneFrom),
 * the sales account that looks after it (sellAccount), and whether the call goes through the
 * employee's own SIM card (selfFlag, KYEPhoneConfig.SELF_FLAG / SELF_FLAG_OTHER). A number that
 * matches no customer comes back without phoneFrom.
 */
public class CheckPhoneResInfo extends BaseModel {

    private String phoneFrom;
    private String sellAccount;
    private String selfFlag;

    public String getPhoneFrom() {
        return phoneFrom;
    }

    public void setPhoneFrom(String phoneFrom) {
        this.phoneFrom = phoneFrom;
    }

    public String getSellAccount() {
        return sellAccount;
    }

    public void setSellAccount(String sellAccount) {
        this.sellAccount = sellAccount;
    }

    public String getSelfFlag() {
        return selfFlag;
    }

    public void setSelfFlag(String selfFlag) {
        this.selfFlag = selfFlag;
    }
}
