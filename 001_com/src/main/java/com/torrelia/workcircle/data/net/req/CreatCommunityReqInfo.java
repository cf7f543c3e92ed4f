/*
 * Holds the body of a request that publishes a post: a type code, text, picture and video values,
 * the publisher's employee number, and who may see the post. Visibility is given either by the
 * all-visible flag or by three separate lists of custom label ids, open ids and IM user ids, each
 * with its own element type. The class only stores values through plain getters and setters and
 * checks nothing.
 */
package com.torrelia.workcircle.data.net.req;

import com.torrelia.workcircle.bean.BaseModel;

import java.util.List;

/**
 * 创建工作圈的请求体model
 */
public class CreatCommunityReqInfo extends BaseModel {

    /**
     * A new instance has type 0 until setPublishType is called, since an int field cannot be null.
     */
    private int publishType;

    private String publishContent; //文本内容

    private String publishPic;

    private String employeeNumber;

    private String publishVideo;


     /*可见性*/
    private boolean allVisibleFlag; //是否全部可见
    /**
     * These three lists stay null until their setters are called, and allVisibleFlag starts as
     * false on a new instance.
     */
    private List<Integer> customLabelIds; //自定义标签id
    private List<String> customOpenIds;
    private List<Long> customImUserIds;


    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public String getPublishContent() {
        return publishContent;
    }

    public void setPublishContent(String publishContent) {
        this.publishContent = publishContent;
    }

    public String getPublishPic() {
        return publishPic;
    }

    public void setPublishPic(String publishPic) {
        this.publishPic = publishPic;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(String publishVideo) {
        this.publishVideo = publishVideo;
    }

    public boolean isAllVisibleFlag() {
        return allVisibleFlag;
    }

    public void setAllVisibleFlag(boolean allVisibleFlag) {
        this.allVisibleFlag = allVisibleFlag;
    }

    public List<Integer> getCustomLabelIds() {
        return customLabelIds;
    }

    public void setCustomLabelIds(List<Integer> customLabelIds) {
        this.customLabelIds = customLabelIds;
    }

    public List<String> getCustomOpenIds() {
        return customOpenIds;
    }

    public void setCustomOpenIds(List<String> customOpenIds) {
        this.customOpenIds = customOpenIds;
    }

    public List<Long> getCustomImUserIds() {
        return customImUserIds;
    }

    public void setCustomImUserIds(List<Long> customImUserIds) {
        this.customImUserIds = customImUserIds;
    }
}
