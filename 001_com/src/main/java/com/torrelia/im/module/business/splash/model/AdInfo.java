package com.torrelia.im.module.business.splash.model;

import java.io.Serializable;

/**
 * One launch-screen advert as the ad list answers it: its kind (classid; 14 is the launch screen), its
 * picture and video, the period it runs in ("yyyy-MM-dd HH:mm:ss"), when it last changed, and its place
 * in the list.
 */
public class AdInfo implements Serializable {
    private int classid;
    private String smallImg;
    private String videoUrl;
    private String startDate;
    private String endDate;
    private String lastModifyDate;
    private int sort;

    public int getClassid() {
        return classid;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLastModifyDate() {
        return lastModifyDate;
    }

    public int getSort() {
        return sort;
    }
}
