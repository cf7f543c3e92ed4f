package com.sysarix.kuasheng.biz.h5.tools.image;

/** One picture of the phone's album: path, name, MIME type and date taken (seconds). */
public class LocalMedia {
    private String path;
    private String name;
    private String pictureType;
    private long time;

    public LocalMedia(String path, String name, String pictureType, long time) {
        this.path = path;
        this.name = name;
        this.pictureType = pictureType;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getPictureType() {
        return pictureType;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "LocalMedia{path='" + path + "', name='" + name + "', pictureType='" + pictureType + "', time=" + time + '}';
    }
}
