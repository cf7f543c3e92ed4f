package com.torrelia.workcircle.data.net.req;

import com.torrelia.workcircle.bean.BaseModel;

/**
 * Request body carrying one id (评论id).
 */
public class CommonReqInfo extends BaseModel {
    private String commentId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
