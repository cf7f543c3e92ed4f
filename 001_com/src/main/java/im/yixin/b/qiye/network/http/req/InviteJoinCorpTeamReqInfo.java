/*
 * Request body inviting users into a team. The team id is sent as "gid", and the user ids, packed
 * into one string, are sent as "uids".
 */
package im.yixin.b.qiye.network.http.req;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 邀请好友进群api
 */
public class InviteJoinCorpTeamReqInfo implements Serializable {

    @JSONField(name = "gid")
    String teamId;

    @JSONField(name = "uids")
    String userIds;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }
}
