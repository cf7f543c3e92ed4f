package com.ky.android.photo.bean;

import java.io.Serializable;

/**
 * One page of the preview: an image (type 0) or a video (type 1), its address, thumbnail and local
 * copies, and the state the preview keeps for it while open.
 */
public class ImageModel implements Serializable {
    private String url;
    private String thumb;
    private int type;
    private String path;
    private transient Object data;
    private int duration;
    private int width;
    private int height;
    private long fileSize;
    private int original;
    private String preUrl;
    private String cachePath;
    private String scanResult;
    private boolean saveToAlbum;
    private boolean downLoadPreview;
    private boolean downLoad;

    public ImageModel(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public ImageModel(String url, String thumb, int type) {
        this.url = url;
        this.thumb = thumb;
        this.type = type;
    }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getThumb() { return thumb; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public int getOriginal() { return original; }
    public void setOriginal(int original) { this.original = original; }
    public String getPreUrl() { return preUrl; }
    public void setPreUrl(String preUrl) { this.preUrl = preUrl; }
    public String getCachePath() { return cachePath; }
    public void setCachePath(String cachePath) { this.cachePath = cachePath; }
    public String getScanResult() { return scanResult; }
    public void setScanResult(String scanResult) { this.scanResult = scanResult; }
    public boolean isSaveToAlbum() { return saveToAlbum; }
    public void setSaveToAlbum(boolean saveToAlbum) { this.saveToAlbum = saveToAlbum; }
    public boolean getDownLoadPreview() { return downLoadPreview; }
    public boolean isDownLoadPreview() { return downLoadPreview; }
    public void setDownLoadPreview(boolean downLoadPreview) { this.downLoadPreview = downLoadPreview; }
    public boolean isDownLoad() { return downLoad; }
    public void setDownLoad(boolean downLoad) { this.downLoad = downLoad; }
}
