package com.sysarix.locationkit.bean;

/**
 * 业务节点上报失败信息（map.tracloud.bqErrorLog.collectBizFailedInfo）。
 */
public class CollectBizFailedInfo {

    private String bqNum;
    private String jobNum;
    private String opName;
    private long opTime;
    private int opType;
    private String waybillNum;
    private String errorCode;
    private String errorMsg;

    public String getBqNum() {
        return bqNum;
    }

    public void setBqNum(String bqNum) {
        this.bqNum = bqNum;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}
