package im.yixin.b.qiye.common.media.picker.model;

import java.io.Serializable;

/**
 * A picture of the picker: its media id, its file (path and absolute path), a web picture's address, its size in
 * bytes and dimensions, and whether it is chosen.
 */
public class PhotoInfo implements Serializable {
    private int imageId;
    private String filePath;
    private String absolutePath;
    private String imageUrl;
    private long size;
    private int width;
    private int height;
    private boolean choose;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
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

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
