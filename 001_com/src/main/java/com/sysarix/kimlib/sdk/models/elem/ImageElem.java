package com.sysarix.kimlib.sdk.models.elem;

/**
 * A picture message; width and height are in pixels.
 */
public class ImageElem extends MessageElem {

    private String url;                   // 下载地址
    private String filePath;              // 本地路径
    private String fileName;              // 文件名
    private long fileSize;                // 文件大小
    private int width;                    // 宽
    private int height;                   // 高
    private String extension;             // 扩展名
    private String md5;                   // 文件md5
    private int original;                 // 1: sent as the original picture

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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getOriginal() {
        return original;
    }

    public void setOriginal(int original) {
        this.original = original;
    }
}
