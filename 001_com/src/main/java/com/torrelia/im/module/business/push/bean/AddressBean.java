/*
 * A plain data holder for one set of return-goods settings. It keeps a notice flag and a return
 * type as strings, a discount as a double, and a list of per-customer PushAddressBean entries.
 * Each field has a matching getter and setter that does no checks or conversion.
 */
package com.torrelia.im.module.business.push.bean;

import com.torrelia.im.base.BaseModel;

import java.util.List;

public class AddressBean extends BaseModel {
    //退货通知开关
    private String backGoodsNoticeFlag;
    //退货类型
    private String backType;
    //退货折扣
    private double backDiscount;
    /**
     * Stays null until the setter runs. The setter stores the given list reference as it is,
     * without copying it.
     */
    private List<PushAddressBean> customerBackGoodsList;

    public String getBackGoodsNoticeFlag() {
        return backGoodsNoticeFlag;
    }

    public void setBackGoodsNoticeFlag(String backGoodsNoticeFlag) {
        this.backGoodsNoticeFlag = backGoodsNoticeFlag;
    }

    public String getBackType() {
        return backType;
    }

    public void setBackType(String backType) {
        this.backType = backType;
    }

    public double getBackDiscount() {
        return backDiscount;
    }

    public void setBackDiscount(double backDiscount) {
        this.backDiscount = backDiscount;
    }

    public List<PushAddressBean> getCustomerBackGoodsList() {
        return customerBackGoodsList;
    }

    public void setCustomerBackGoodsList(List<PushAddressBean> customerBackGoodsList) {
        this.customerBackGoodsList = customerBackGoodsList;
    }
}
