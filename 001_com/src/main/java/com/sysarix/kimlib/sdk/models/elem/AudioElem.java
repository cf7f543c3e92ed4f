package com.sysarix.kimlib.sdk.models.elem;

/**
 * A voice message: the local file, its uploaded url, and its length in seconds.
 */
public class AudioElem extends MessageElem {

    private String url;                   // 下载地址
    private String filePath;              // 本地路径
    private String fileName;              // 文件名
    private long fileSize;                // 文件大小
    private int duration;                 // 时长
    private String md5;                   // 文件md5

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
