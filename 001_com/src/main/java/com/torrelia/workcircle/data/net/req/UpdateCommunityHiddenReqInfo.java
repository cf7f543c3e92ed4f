package com.torrelia.workcircle.data.net.req;

import com.torrelia.workcircle.bean.BaseModel;

/**
 * Request body of 下架某条工作圈: the post's id.
 */
public class UpdateCommunityHiddenReqInfo extends BaseModel {
    private String communityId;

    public UpdateCommunityHiddenReqInfo(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityId() {
        return communityId;
    }
}
