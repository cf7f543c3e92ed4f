package com.sysarix.android.app.site.entity;

/**
 * One kind of video feedback the user can pick (type code and its name), with the text the user
 * wrote for it.
 */
public class FeedTypeBean {

    private String type;
    private String feedName;
    private String feedContent;

    public FeedTypeBean() {
    }

    public FeedTypeBean(String type, String feedName) {
        this.type = type;
        this.feedName = feedName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFeedName() {
        return feedName;
    }

    public void setFeedName(String feedName) {
        this.feedName = feedName;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public void setFeedContent(String feedContent) {
        this.feedContent = feedContent;
    }
}
