package com.sysarix.kyemap.bean;

import java.io.Serializable;

/**
 * A record file not uploaded yet (its name, path, size and date), as the upload-file table keeps it.
 */
public class FileNoUpLoadInfoBean implements Serializable {
    private long date;
    private String fileName;
    private String filePath;
    private long fileSize;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
