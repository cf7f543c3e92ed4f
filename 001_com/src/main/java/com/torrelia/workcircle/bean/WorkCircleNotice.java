package com.torrelia.workcircle.bean;

/**
 * One entry of "kuasheng.communityNotice.notices": who liked, commented on or replied to which
 * post. type: 1 like, 2 comment, 3 reply, 4 publish; status 0 means the post was removed.
 */
public class WorkCircleNotice extends BaseModel {
    private String communityId;
    private String type;
    private int status;
    private String name;
    private long fromImUserId;
    private String comment;
    private String toEmployeeNumber;
    private String toEmployeeName;
    private String date;
    private String pic;
    private String content;

    public String getCommunityId() {
        return communityId;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public long getFromImUserId() {
        return fromImUserId;
    }

    public String getComment() {
        return comment;
    }

    public String getToEmployeeNumber() {
        return toEmployeeNumber;
    }

    public String getToEmployeeName() {
        return toEmployeeName;
    }

    public String getDate() {
        return date;
    }

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }
}
