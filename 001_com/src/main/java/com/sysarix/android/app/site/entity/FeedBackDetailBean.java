package com.sysarix.android.app.site.entity;

/**
 * One video feedback in the feedback list, as the site-video service returns it: the vehicle and
 * its network, the video channel and feedback type codes, when and why, and its status code
 * ("0" unresolved, "1" resolved, "2" unnecessary).
 */
public class FeedBackDetailBean {

    private String plateNumber;
    private String useNetwork;
    private String networkLeader;
    private String videoChannel;
    private String feedbackType;
    private String feedbackDate;
    private String reason;
    private String remark;
    private String status;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getUseNetwork() {
        return useNetwork;
    }

    public void setUseNetwork(String useNetwork) {
        this.useNetwork = useNetwork;
    }

    public String getNetworkLeader() {
        return networkLeader;
    }

    public void setNetworkLeader(String networkLeader) {
        this.networkLeader = networkLeader;
    }

    public String getVideoChannel() {
        return videoChannel;
    }

    public void setVideoChannel(String videoChannel) {
        this.videoChannel = videoChannel;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
