package com.dalsabex.opensdk.bean;

/**
 * Body of playbackUrl (808 devices): the client token, the segment's times ("yyyyMMddHHmmss" from TimerUtil) and its size in bytes.
 */
public class GetUrlReq {

    private String clientToken;
    private String startTime;
    private String endTime;
    private long fileSize;

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
