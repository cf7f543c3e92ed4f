/*
 * Carries one boolean flag decoded from a response, read and written only through its getter and
 * setter, and false until set.
 */
package com.torrelia.im.module.business.qrcodelogin.model;

import com.torrelia.im.base.BaseModel;

/**
 * Description: 功能---网络请求成功数据模型，json转换成的实体，
 */
public class QRModel extends BaseModel {

    private boolean employee_code_input;

    public boolean isEmployee_code_input() {
        return employee_code_input;
    }

    public void setEmployee_code_input(boolean employee_code_input) {
        this.employee_code_input = employee_code_input;
    }
}
