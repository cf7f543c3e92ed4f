package com.torrelia.workcircle.data.net.req;

import com.torrelia.workcircle.bean.BaseModel;

/**
 * Request body of 举报某条工作圈: the post's id.
 */
public class ReportCommunityReqInfo extends BaseModel {
    private String communityId;

    public ReportCommunityReqInfo(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityId() {
        return communityId;
    }
}
