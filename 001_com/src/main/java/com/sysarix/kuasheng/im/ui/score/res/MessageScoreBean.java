/*
 * Holds a score message's title, publish time as text, cover image, description, module and
 * notification ids, a read flag and an accessory count, all through plain getters and setters.
 */
package com.sysarix.kuasheng.im.ui.score.res;

import java.io.Serializable;

/**
 * 描述: 评分消息实体
 */

public class MessageScoreBean implements Serializable {
    /**
     * It implements Serializable directly rather than extending BaseModel, and it declares no
     * serialVersionUID, so Java derives one from the class shape. Adding or changing fields can
     * therefore make earlier serialized copies unreadable.
     */
    private String title;
    private String publisherTime;
    private String coverImg;
    private String desc;
    private String moduleId;//应用消息ID
    private String newsNotificationId;//消息ID
    /**
     * isRead and totalAccessory are ints that default to 0 when never set.
     */
    private int isRead;
    private int totalAccessory;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublisherTime() {
        return publisherTime;
    }

    public void setPublisherTime(String publisherTime) {
        this.publisherTime = publisherTime;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getTotalAccessory() {
        return totalAccessory;
    }

    public void setTotalAccessory(int totalAccessory) {
        this.totalAccessory = totalAccessory;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getNewsNotificationId() {
        return newsNotificationId;
    }

    public void setNewsNotificationId(String newsNotificationId) {
        this.newsNotificationId = newsNotificationId;
    }
}
