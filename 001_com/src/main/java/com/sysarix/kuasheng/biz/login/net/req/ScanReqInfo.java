/*
 * Plain request body for a scan login call: five string fields, each with an unchecked getter and
 * setter, so any field left unset stays null when the object is sent.
 */
package com.sysarix.kuasheng.biz.login.net.req;

public class ScanReqInfo {

    /**
     * Token is stored exactly as given; nothing here validates or trims it.
     */
    private String lgToken;
    // 特殊账户必:scanType=1 提交扫码登录必,默认:2　
    private String qrcodeType;
    /**
     * Every field is a String, so numeric flags such as the scan type are set as "1" or "2", not
     * as numbers.
     */
    private String scanType;
    /**
     * 工号加1(仅限特殊账号登陆)
     */
    private String employeeNumber;
    /**
     * 特殊账号登陆:1(仅限特殊账号登陆)
     */
    private String specialAccount;

    public String getLgToken() {
        return lgToken;
    }

    public void setLgToken(String lgToken) {
        this.lgToken = lgToken;
    }

    public String getQrcodeType() {
        return qrcodeType;
    }

    public void setQrcodeType(String qrcodeType) {
        this.qrcodeType = qrcodeType;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getSpecialAccount() {
        return specialAccount;
    }

    public void setSpecialAccount(String specialAccount) {
        this.specialAccount = specialAccount;
    }
}
