/*
 * Mutable pair of strings, a baq number and log text, with plain accessors and no validation.
 */
package com.sysarix.locationkit.bean;

public class LogBean {

    //baq编号
    private String baqNum;
    //日志
    private String logInfo;

    public String getBaqNum() {
        return baqNum;
    }

    public void setBaqNum(String baqNum) {
        this.baqNum = baqNum;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }
}
