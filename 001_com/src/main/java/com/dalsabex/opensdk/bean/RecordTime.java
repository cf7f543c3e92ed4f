package com.dalsabex.opensdk.bean;

import java.util.Calendar;

/**
 * One recorded segment of a camera: its start, its end and (808 devices) its size in bytes.
 */
public class RecordTime {

    private Calendar startTime;
    private Calendar endTime;
    private long fileSize;

    public RecordTime() {
    }

    public RecordTime(Calendar startTime, Calendar endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
