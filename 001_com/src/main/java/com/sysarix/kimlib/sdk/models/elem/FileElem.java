package com.sysarix.kimlib.sdk.models.elem;

/**
 * A file message.
 */
public class FileElem extends MessageElem {

    private String url;                   // 下载地址
    private String filePath;              // 本地路径
    private String fileName;              // 文件名
    private long fileSize;                // 文件大小
    private String extension;             // 扩展名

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

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
