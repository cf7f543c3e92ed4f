package com.torrelia.workcircle.data.net.req;

import com.torrelia.workcircle.bean.BaseModel;

/**
 * Request body carrying one id (动态id).
 */
public class CommunityReqInfo extends BaseModel {
    private String communityId;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}
