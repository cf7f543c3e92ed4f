package com.dalsabex.opensdk.play.bean;

import java.util.List;

/**
 * The recording query of the decrypted playback info: the VRM reply (XML, Hik devices) and the 808 platform's segment list.
 */
public class QueryVrmBean {

    private String vrmResult;
    private List<BackPlayItem> hatcResult;

    public String getVrmResult() {
        return vrmResult;
    }

    public void setVrmResult(String vrmResult) {
        this.vrmResult = vrmResult;
    }

    public List<BackPlayItem> getHatcResult() {
        return hatcResult;
    }

    public void setHatcResult(List<BackPlayItem> hatcResult) {
        this.hatcResult = hatcResult;
    }

    /**
     * One 808 recorded segment: start and end ("yyyy-MM-dd HH:mm:ss") and size in bytes.
     */
    public static class BackPlayItem {

        private String startTime;
        private String endTime;
        private long fileSize;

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
}
